/*
 * Shows the timed steps of one route passed in through the launching Intent. The user can move to
 * the next or previous departure, jump to the current time, or open a full weekday/weekend
 * timetable. A time change resets every node's time to -1, runs TimeAllocator.AllocateTime over
 * the node list with a start time, and then rebuilds the step cards through initSteps. Next and
 * previous first search on a cloned node list, so the shown route only changes when a valid
 * alternative is found. The activity also serves as the raw-resource reader passed as this to
 * Navigator and AllocateTime.
 */
package com.beldevio.kllrt;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.Navigation;
import com.beldevio.kllrt.Navigation.Navigator;
import com.beldevio.kllrt.Navigation.PricePath;
import com.beldevio.kllrt.Navigation.StepPath;
import com.beldevio.kllrt.Navigation.TimeEntry;
import com.beldevio.kllrt.Timers.TimeAllocator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShowDetailActivity extends AppCompatActivity implements Logic.IBufferReaderProvider {

    final Navigator navigator = new Navigator(this);
    final TimeAllocator timeAllocator = new TimeAllocator();
    private Navigation navigation;
    /**
     * Weekday and weekend timetables. Both stay null until the first showTimeTable call fills them
     * on a worker thread, and a null timeTable is the only check for whether loading has happened.
     */
    private List<TimeEntry> timeTable = null;
    private List<TimeEntry> timeTableWeekend = null;

    /**
     * Read once from settings in onCreate and used for every time allocation. Choosing weekday or
     * weekend in the timetable dialog does not change it.
     */
    private Constants.DayType dayType = Constants.DayType.Weekday;
    private AdvHelper advHelper;
    private SettingsHelper settingsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.direction);

        settingsHelper = new SettingsHelper(this);
        advHelper = new AdvHelper(this, settingsHelper);

        dayType = settingsHelper.readIsWeekday() ?
                  Constants.DayType.Weekday :
                  Constants.DayType.Weekend;
        // getSupportActionBar can return null, for example with a theme that has no action bar;
        // the catch keeps the screen usable without an up button.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        initUI();
    }

    /**
     * The up button returns to the parent activity declared for this one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initUI() {
        final TextView route = findViewById(R.id.textResult);
        if (dayType == Constants.DayType.Weekend) {
            route.setText("Time: Saturday, sunday and Public Holiday");
        }

        // The launching Intent must carry the route under 'NAV'; without it, navigation is null
        // and initSteps fails.
        Intent intent = getIntent();
        navigation = intent.getParcelableExtra("NAV");

        final ImageButton btnTime = findViewById(R.id.buttonTime);
        final ImageButton btnNext = findViewById(R.id.buttonNext);
        final ImageButton btnPrev = findViewById(R.id.buttonPrevious);
        final ImageButton btnNow = findViewById(R.id.buttonNow);

        // One listener serves all four buttons and picks the action by comparing the clicked view
        // with each button.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == btnTime) {
                    showTimeTable(navigation);
                }
                if (view == btnNext) {
                    nextTrain();
                }
                if (view == btnPrev) {
                    previousTrain();
                }
                if (view == btnNow) {
                    showNow();
                }
            }
        };

        btnTime.setOnClickListener(listener);
        btnNext.setOnClickListener(listener);
        btnPrev.setOnClickListener(listener);
        btnNow.setOnClickListener(listener);

        initSteps();

    }

    /**
     * Clears the container, rebuilds one StepControl per node with the first and last flagged,
     * then appends a native ad view. Every time change calls this again, so removeAllViews is what
     * keeps old cards from piling up.
     */
    private void initSteps() {
        final LinearLayout layout = findViewById(R.id.details);
        layout.removeAllViews();
        List<StepPath> stepPaths = navigation.getNodes();

        for (int i = 0; i < stepPaths.size(); i++) {
            StepPath stepPath = stepPaths.get(i);
            Boolean isFirst = i == 0;
            Boolean isLast = i == stepPaths.size() - 1;

            // Each card receives the route's full price path list, not only the part for its own
            // step.
            List<PricePath> pricePaths = navigation.getPricePaths();
            addStepCard(layout, stepPath, isFirst, isLast, pricePaths);
        }
        NativeAdv nativeAdv = new NativeAdv(this);
        layout.addView(nativeAdv);
        nativeAdv.initialise();
    }

    /**
     * Picks the node whose time defines the route's start. That is the second node when there are
     * more than two nodes and the first two differ in their first sub-line entry, otherwise the
     * first node. Returns a clone, so callers can shift it without altering a node.
     */
    private SimpleTime getInitialTime(List<StepPath> nodes) {
        boolean skippedWalking = nodes.size() > 2 &&
                                 !nodes.get(0).getSubLine()[0].equals(nodes.get(1).getSubLine()[0]);
        return skippedWalking ? nodes.get(1).getDateTime()
                                     .Clone() : nodes.get(0).getDateTime().Clone();
    }

    /**
     * Searches forward minute by minute for a start time whose allocation differs from the current
     * one. Each try runs on a cloned node list. A try counts only if every node ends with a
     * non-negative hour (reset leaves -1) and the first node's time differs from refTime. For
     * example, with a reference of 08:05 the tries run 08:06, 08:07 and so on, up to 60 tries
     * ending at 09:05; if none succeeds, the screen stays as it was.
     */
    private void nextTrain() {
        try {
            List<StepPath> testing = Navigator.cloneNodes(navigation.getNodes());

            SimpleTime refTime = getInitialTime(testing).Clone();

            // Kept separate from refTime because the loop shifts this one while refTime must stay
            // fixed for the comparison. Being a clone also protects it from the reset of the nodes
            // below.
            SimpleTime noWalkingForTest = getInitialTime(testing);

            boolean valid;
            int count = 0;
            do {
                noWalkingForTest.addMinute(1);

                // Resetting before each try keeps times from the previous try from leaking into
                // this allocation.
                for (StepPath node : testing)
                    node.getDateTime().reset();
                timeAllocator.AllocateTime(testing,
                                           noWalkingForTest,
                                           this,
                                           dayType,
                                           false);
                valid = true;
                for (StepPath testNode : testing) {
                    valid &= (testNode.getDateTime().getHour() >= 0);
                    if (!valid)
                        break;
                }
                if (valid)
                    valid = !(refTime.isSame(testing.get(0).getDateTime()));
                count++;
            } while (!valid && count < 60);

            // Replays the winning start time on the real nodes, so the displayed route matches the
            // tested copy.
            if (valid) {
                for (StepPath node : navigation.getNodes())
                    node.getDateTime().reset();
                timeAllocator.AllocateTime(navigation.getNodes(),
                                           noWalkingForTest,
                                           this,
                                           dayType,
                                           false);
                initSteps();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mirror of nextTrain that moves back one minute per try and passes true rather than false as
     * the last AllocateTime argument. The same 60-try limit and validity checks apply.
     */
    private void previousTrain() {
        try {
            List<StepPath> testing = Navigator.cloneNodes(navigation.getNodes());
            SimpleTime refTime = getInitialTime(Navigator.cloneNodes(navigation.getNodes())).Clone();
            SimpleTime noWalkingForTest = getInitialTime(testing);

            boolean valid;
            int count = 0;
            do {
                // addMinute wraps below midnight, so a search starting at 00:02 continues through
                // 00:01, 00:00 and then 23:59.
                noWalkingForTest.addMinute(-1);

                for (StepPath node : testing)
                    node.getDateTime().reset();
                timeAllocator.AllocateTime(testing,
                                           noWalkingForTest,
                                           this,
                                           dayType,
                                           true);
                valid = true;
                for (StepPath testNode : testing) {
                    valid &= (testNode.getDateTime().getHour() >= 0);
                    if (!valid)
                        break;
                }
                if (valid)
                    valid = !(refTime.isSame(testing.get(0).getDateTime()));
                count++;
            } while (!valid && count < 60);

            if (valid) {
                for (StepPath node : navigation.getNodes())
                    node.getDateTime().reset();
                timeAllocator.AllocateTime(navigation.getNodes(),
                                           noWalkingForTest,
                                           this,
                                           dayType,
                                           true);
                initSteps();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Re-allocates the route from the current clock hour and minute, without the validity search
     * used by next and previous.
     */
    private void showNow() {
        try {
            Date nowDate = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(nowDate);
            SimpleTime refTime = new SimpleTime(cal.get(Calendar.HOUR_OF_DAY),
                                                cal.get(Calendar.MINUTE));
            for (StepPath node : navigation.getNodes())
                node.getDateTime().reset();
            timeAllocator.AllocateTime(navigation.getNodes(),
                                       refTime,
                                       this,
                                       dayType,
                                       false);
            initSteps();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the timetable dialog. Both lists must already be loaded, which showTimeTable ensures.
     * The radio buttons start from the saved weekday setting, and switching them only redraws the
     * table from the other preloaded list.
     */
    private void initTimeUI() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.time_table, null);
        builder.setView(dialogView);

        final Button btnOk = dialogView.findViewById(R.id.buttonOK);

        final AlertDialog alertDialog = builder.create();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == btnOk) {
                    alertDialog.dismiss();
                }
            }
        });

        boolean weekday = settingsHelper.readIsWeekday();
        InitTimeList(dialogView, weekday);

        final RadioButton radioDay = dialogView.findViewById(R.id.radioWeekday);
        final RadioButton radioEnd = dialogView.findViewById(R.id.radioWeekEnd);
        if (weekday)
            radioDay.setChecked(true);
        else
            radioEnd.setChecked(true);

        final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                InitTimeList(dialogView, radioDay.isChecked());
            }
        });

        alertDialog.show();
    }

    private void InitTimeList(View dialogView, boolean weekday) {
        final TableLayout times = dialogView.findViewById(R.id.times);

        // Removes rows from the end down to index 1, so the table's first child, which comes from
        // the layout, stays in place.
        for (int i = times.getChildCount() - 1; i > 0; i--) {
            times.removeView(times.getChildAt(i));
        }

        List<TimeEntry> timeTable = weekday ? this.timeTable : timeTableWeekend;
        for (int i = 0; i < timeTable.size(); i++) {
            TimeEntry timeEntry = timeTable.get(i);

            TableRow row = new TableRow(this);
            row.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView index = new TextView(this);
            index.setText((i + 1) + ".");
            row.addView(index);

            // The depart, arrive and duration cells share these weight-1 params, so they split the
            // row's remaining width equally.
            TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                     ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                     1);

            TextView txtDepart = new TextView(this);
            txtDepart.setLayoutParams(params);
            txtDepart.setGravity(Gravity.END);
            txtDepart.setText(timeEntry.getDepart().toString());
            row.addView(txtDepart);

            TextView txtArrive = new TextView(this);
            txtArrive.setLayoutParams(params);
            txtArrive.setGravity(Gravity.END);
            txtArrive.setText(timeEntry.getArrive().toString());
            row.addView(txtArrive);

            TextView txtDuration = new TextView(this);
            txtDuration.setLayoutParams(params);
            txtDuration.setGravity(Gravity.END);
            txtDuration.setText(getDuration(timeEntry));
            row.addView(txtDuration);

            times.addView(row);
        }
    }

    /**
     * Formats minutes: 45 gives '45m' and 65 gives '1h 5m'. Exactly 60 stays '60m' because the
     * test is strictly greater than 60.
     */
    private String getDuration(TimeEntry timeEntry) {
        int duration = timeEntry.getDuraton();
        String left = duration + "m";
        if (duration > 60)
            left = (duration / 60) + "h " + (duration % 60) + "m";
        return left;
    }

    /**
     * On first use, loads both weekday and weekend tables on a background thread behind a progress
     * dialog. The Handler is created here on the UI thread and receives the completion message, so
     * initTimeUI and dismiss run on the UI thread. Later calls reuse the loaded lists.
     */
    private void showTimeTable(final Navigation navigation) {

        if (timeTable == null) {
            final ProgressDialog progress = ProgressDialog.show(this, "Loading",
                                                                "Wait while loading...");
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // A screen closed while loading has no window left to show the timetable in.
                    if (isDestroyed()) {
                        return;
                    }
                    initTimeUI();
                    progress.dismiss();
                }
            };

            new Thread(new Runnable() {
                public void run() {
                    timeTable = navigator.getTimeTable(navigation,
                                                       timeAllocator,
                                                       Constants.DayType.Weekday);
                    timeTableWeekend = navigator.getTimeTable(navigation,
                                                              timeAllocator,
                                                              Constants.DayType.Weekend);
                    handler.sendEmptyMessage(0);
                }
            }).start();
        } else {
            initTimeUI();
        }
    }

    private void addStepCard(LinearLayout layout, StepPath stepPath, Boolean isFirst, Boolean isLast,
                             List<PricePath> pricePaths) {
        StepControl stepCard = new StepControl(this);
        stepCard.bindData(stepPath, isFirst, isLast, pricePaths);
        layout.addView(stepCard);
    }

    /**
     * Opens a raw resource by id for the timetable loaders; the reader decodes bytes with the
     * platform default charset.
     */
    @Override
    public BufferedReader getReader(int id) {
        InputStream inputStream = getResources().openRawResource(id);
        return new BufferedReader(new InputStreamReader(inputStream));
    }
}
