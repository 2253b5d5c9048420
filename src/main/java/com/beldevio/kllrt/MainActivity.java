/*
 * Runs the main screen of a journey planner. The user picks an origin and a destination station, a
 * departure time, a day type, a payment type, a sort order and a set of allowed lines, and the
 * screen lists the matching routes as cards. Every choice is saved through SettingsHelper and then
 * goes to doCalculation, which rereads all settings, asks Navigator for routes, rebuilds the
 * option panel and refreshes the summary label and the no-result message. Station picks come back
 * through onActivityResult, keyed by the FROM and TO request codes. The other settings are edited
 * in popup menus and dialogs built here, and the static departTime uses an hour of -1 to mean
 * "depart now".
 */
package com.beldevio.kllrt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.Navigation;
import com.beldevio.kllrt.Navigation.Navigator;
import com.beldevio.kllrt.Navigation.Station;
import com.beldevio.kllrt.Navigation.StationObject;
import com.beldevio.kllrt.SelectSub.DataBinder;
import com.beldevio.kllrt.SelectSub.LineSelectionItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies text readers from raw resources through getReader, and opens a route's detail screen
 * through showDetails.
 */
public class MainActivity extends AppCompatActivity implements Logic.IBufferReaderProvider, OptionCardControl.IShowDetailsHandler {

    /**
     * Request codes given to startActivityForResult; onActivityResult uses them to decide whether
     * the returned station becomes the origin or the destination.
     */
    static final int FROM = 1;
    static final int TO = 2;
    /**
     * Extra key from which onActivityResult reads the chosen station code in the returned intent.
     */
    static final String STATION_ID ="stationID";

    private Button btnFrom;
    private Button btnTo;
    private ImageView imageSFrom;
    private ImageView imageStart;
    private ImageView imageEnd;
    private ImageView imageSTo;
    private ImageButton btnSwap;
    private Button buttonNow;

    private SettingsHelper settingsHelper;
    private AdvHelper advHelper;

    private ImageButton buttonDirectionFrom;
    private ImageButton buttonDirectionTo;
    private View buttonMenu;
    private View buttonFunctionMenu;

    /**
     * Being static, it outlives this activity instance and is shared by any instance in the
     * process. It is null until the first doCalculation, which replaces null with (-1,-1). An hour
     * of -1 means the current clock time is used. showTimePicker reads it without a null check,
     * which is fine because initControl always ends in doCalculation before any dialog can open.
     */
    private static SimpleTime departTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The helpers must exist before initControl, because initControl ends with doCalculation,
        // which reads every stored setting. advHelper receives the same settingsHelper instance.
        settingsHelper = new SettingsHelper(this);
        advHelper = new AdvHelper(this, settingsHelper);
        initControl();

    }

    private void initControl(){
        btnFrom = findViewById(R.id.btnFrom);
        btnTo = findViewById(R.id.btnTo);
        imageSFrom = findViewById(R.id.imageSFrom);
        imageStart = findViewById(R.id.imageStart);
        imageSTo = findViewById(R.id.imageSTo);
        imageEnd = findViewById(R.id.imageEnd);
        btnSwap = findViewById(R.id.buttonSwap);
        buttonNow = findViewById(R.id.buttonNow);
        TextView txtResult = findViewById(R.id.textResult);
        buttonDirectionFrom = findViewById(R.id.imageSFromDirection);
        buttonDirectionTo = findViewById(R.id.imageSFToDirection);
        buttonMenu = findViewById(R.id.buttonSettingsMenu);
        buttonFunctionMenu = findViewById(R.id.buttonFunctionMenu);

        // One listener serves every clickable view and matches the clicked view by identity
        // against the fields, so each field must be assigned above before a click can arrive. The
        // branches are separate ifs rather than else-ifs; each view still matches at most one,
        // since the targets are distinct objects.
        View.OnClickListener ocl = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(v == buttonMenu) {
                    showSettingsPopup(buttonMenu);
                }

                if(v == buttonFunctionMenu) {
                    showFunctionPopup(buttonFunctionMenu);
                }

                // The text button and both images open the same station picker; request code FROM
                // tells onActivityResult to store the answer as the origin.
                if(v == btnFrom || v == imageSFrom || v == imageStart){
                    //User wish to change from station
                    Intent intent = new Intent(MainActivity.this, SelectStationActivity.class);
                    startActivityForResult(intent, FROM);
                }

                if(v == btnTo || v == imageSTo || v == imageEnd){
                    //User wish to change to station
                    Intent intent = new Intent(MainActivity.this, SelectStationActivity.class);
                    startActivityForResult(intent, TO);
                }

                if(v == btnSwap){
                    swapLocation();
                }

                if(v == txtResult){
                    showTimePicker();
                }

                // Setting hour and minute to -1 returns to "depart now", and doCalculation then
                // substitutes the current clock time.
                if(v == buttonNow){
                    //Reset
                    departTime = new SimpleTime(-1, -1);
                    doCalculation();
                }

                if(v == buttonDirectionFrom){
                    // Looks up the stored origin code. If no station matches, for example when
                    // none has been chosen yet, the tap does nothing.
                    StationObject station = Station.getStation().findStationByCodeString(settingsHelper.readFrom());
                    if(station != null) {
                        GPSActivity.performDirection(station, MainActivity.this);
                    }
                }

                if(v == buttonDirectionTo){
                    // Same lookup for the stored destination; an unmatched code also makes the tap
                    // a no-op.
                    StationObject station = Station.getStation().findStationByCodeString(settingsHelper.readTo());
                    if(station != null) {
                        GPSActivity.performDirection(station, MainActivity.this);
                    }
                }
            }
        };
        btnFrom.setOnClickListener(ocl);
        imageStart.setOnClickListener(ocl);
        imageSFrom.setOnClickListener(ocl);
        btnTo.setOnClickListener(ocl);
        imageEnd.setOnClickListener(ocl);
        imageSTo.setOnClickListener(ocl);
        btnSwap.setOnClickListener(ocl);
        buttonNow.setOnClickListener(ocl);
        buttonMenu.setOnClickListener(ocl);
        buttonFunctionMenu.setOnClickListener(ocl);
        buttonDirectionFrom.setOnClickListener(ocl);
        buttonDirectionTo.setOnClickListener(ocl);
        txtResult.setOnClickListener(ocl);

        // The switch is checked for weekend, so the saved weekday flag is its inverse. initLabel
        // syncs its checked state from settings, which fires this listener with the stored value
        // already in place, so only a change of the stored day type recomputes.
        Switch switchWeekType = findViewById(R.id.switchWeekend);
        switchWeekType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (settingsHelper.readIsWeekday() == isChecked) {
                    settingsHelper.saveIsWeekday(!isChecked);
                    doCalculation();
                }
            }
        });

        // Initial computation, which also makes sure departTime is non-null before any dialog
        // reads it.
        doCalculation();
    }

    /**
     * Refreshes both station buttons from the saved codes. An empty stored code leaves that
     * button's current text and icon untouched.
     */
    private void setupLocationButtons(){
        //Setup location button texts
        String stationID = settingsHelper.readFrom();
        if(!stationID.equals("")){
            StationObject station = Station.getStation().safeFindStationByCodeString(stationID);
            // The icon map is keyed by the station's subline string, and its Integer value is
            // unboxed by setImageResource, so every subline string needs an entry.
            Integer iconID = Mappers.GetIconMap().get(station.getSubline().toString());
            ImageView imgView = findViewById(R.id.imageStart);
            imgView.setImageResource(iconID);
            btnFrom.setText(station.getLabel());
        }

        stationID = settingsHelper.readTo();
        if(!stationID.equals("")){
            StationObject station = Station.getStation().safeFindStationByCodeString(stationID);
            Integer iconID = Mappers.GetIconMap().get(station.getSubline().toString());
            ImageView imgView = findViewById(R.id.imageEnd);
            imgView.setImageResource(iconID);
            btnTo.setText(station.getLabel());
        }
    }

    /**
     * Each route becomes its own card, bound to the resolved departure time rather than the -1
     * sentinel, and appended in the order Navigator returned the routes.
     */
    private void addOptionTextBox(LinearLayout layout, Navigation nav, SimpleTime time){
        OptionCardControl optionBox = new OptionCardControl(this, nav);
        optionBox.bindData(nav, time);

        layout.addView(optionBox);
    }

    @Override
    public void showDetails(Navigation nav){
        Intent intent = new Intent(MainActivity.this, ShowDetailActivity.class);
        intent.putExtra("NAV", nav);
        startActivity(intent);
    }

    private void rateMe(){
        // Tries the store app's scheme first. If no installed activity can handle it,
        // startActivity throws ActivityNotFoundException and the web page for the same package id
        // is opened instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    private void showSettingsPopup(View v) {

        android.widget.PopupMenu popup = new android.widget.PopupMenu(this, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each handled item returns true to consume the click; any other id returns false.
                switch (item.getItemId()){
                    case R.id.menu_payment:
                        showPaymentType();
                        return true;
                    case R.id.menu_order_by:
                        showSortOptions();
                        return true;
                    case R.id.menu_line:
                        showSelectSubline();
                        return true;
                    case R.id.menu_rate:
                        rateMe();
                        return true;
                    case R.id.menu_time:
                        showTimePicker();
                        return true;
                    case R.id.menu_help:
                        showHelp();
                        return true;
                    default:
                        return false;
                }

            }
        });

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.settings_menu, popup.getMenu());

        // The line-filter title gets a trailing asterisk whenever the stored selection map is
        // non-empty, even if every line in it is true. Only the All button, which saves an empty
        // map, removes the asterisk.
        MenuItem item = popup.getMenu().findItem(R.id.menu_line);
        Boolean bFilterOn = !settingsHelper.readSelectedSub().isEmpty();
        String title = this.getString(R.string.transit_filter);
        if(bFilterOn){
            item.setTitle(title + " *");
        } else {
            item.setTitle(title);
        }

        popup.show();
    }

    /**
     * The station items reuse the FROM and TO request codes, so their results arrive through the
     * same onActivityResult path as the main buttons.
     */
    private void showFunctionPopup(View v){
        android.widget.PopupMenu popup = new android.widget.PopupMenu(this, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.menu_from:
                    {
                        Intent intent = new Intent(MainActivity.this, SelectStationActivity.class);
                        startActivityForResult(intent, FROM);
                        return true;
                    }
                    case R.id.menu_to:
                    {
                        Intent intent = new Intent(MainActivity.this, SelectStationActivity.class);
                        startActivityForResult(intent, TO);
                        return true;
                    }
                    case R.id.menu_time:
                        showTimePicker();
                        return true;
                    case R.id.map:
                        Intent intent = new Intent(MainActivity.this, MapActivity.class);
                        startActivity(intent);
                        return true;
                }
                // Ids not listed above fall through to false and leave the click unconsumed.
                return false;
            }
        });

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.function_menu, popup.getMenu());

        popup.show();
    }

    /**
     * Shows the help layout in a dialog whose OK button only dismisses it.
     */
    private void showHelp(){
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View viewLayout = layoutInflater.inflate(R.layout.user_manual, null);
        builderDialog.setView(viewLayout);
        final AlertDialog alertDialog = builderDialog.create();

        Button buttonOK = viewLayout.findViewById(R.id.buttonOK);
        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Builds one checkable row per line, seeded from the stored map. The DataBinder list keeps
     * each row's state so OK can read it back. Rows appear in the order of the addSubline calls.
     */
    private void showSelectSubline(){
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View viewLayout = layoutInflater.inflate(R.layout.line_select, null);
        builderDialog.setView(viewLayout);

        LinearLayout layout = viewLayout.findViewById(R.id.layout);
        final ArrayList<DataBinder> sublines = new ArrayList<DataBinder>();

        //Read preferences if any
        Map<String, Boolean> existingSelections = settingsHelper.readSelectedSub();

        addSubline(layout, sublines, existingSelections, Constants.SUB.AMPANG);
        addSubline(layout, sublines , existingSelections, Constants.SUB.SRIPETALING);
        addSubline(layout, sublines , existingSelections, Constants.SUB.KELANAJAYA);
        addSubline(layout, sublines , existingSelections, Constants.SUB.MONORAIL);
        addSubline(layout, sublines , existingSelections, Constants.SUB.BRTSUNWAY);

        // NEW LRT
        addSubline(layout, sublines , existingSelections, Constants.SUB.SGBULOH_KAJANG);
        addSubline(layout, sublines , existingSelections, Constants.SUB.SGBULOH_PUTRAJAYA);

        // KLIA ADD
        addSubline(layout, sublines , existingSelections, Constants.SUB.KLIA_EXPRESS);
        addSubline(layout, sublines , existingSelections, Constants.SUB.KLIA_TRANSIT);

        // KTM ADD
        addSubline(layout, sublines , existingSelections, Constants.SUB.KTM_PORTKLANG);
        addSubline(layout, sublines , existingSelections, Constants.SUB.KTM_SEREMBAN);
        addSubline(layout, sublines , existingSelections, Constants.SUB.KTM_SKYPARK);

        // END KTM


        final AlertDialog alertDialog = builderDialog.create();
        // The buttons are found in the inflated layout rather than in the dialog, so they can be
        // wired before show.
        Button buttonBack = viewLayout.findViewById(R.id.buttonBack);
        Button buttonAll = viewLayout.findViewById(R.id.buttonAll);
        Button buttonOK = viewLayout.findViewById(R.id.buttonOK);

        //define on click event
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty map is how "no filter" is stored. initLabel treats an empty map as
                // showing all lines, and addSubline treats missing keys as selected.
                if(v == buttonAll){
                    //Reset array
                    Map<String, Boolean> existingSelections = new HashMap<String, Boolean>();
                    settingsHelper.saveSelectedSub(existingSelections);
                    doCalculation();
                }
                // Stores one entry for every listed line, true or false. After OK the map is
                // therefore never empty, and the filter counts as on.
                if(v == buttonOK){
                    Map<String, Boolean> selectedSublines = new HashMap<String, Boolean>();
                    for(DataBinder item : sublines){
                        selectedSublines.put(item.getSub().toString(), item.getSelected(true));
                    }
                    settingsHelper.saveSelectedSub(selectedSublines);
                    doCalculation();
                }
                // Every button closes the dialog, Back included; Back saves nothing and leaves the
                // routes unchanged.
                alertDialog.dismiss();
            }
        };
        buttonBack.setOnClickListener(ocl);
        buttonAll.setOnClickListener(ocl);
        buttonOK.setOnClickListener(ocl);

        alertDialog.show();
    }

    /**
     * A line missing from the stored map defaults to selected, so with an empty map every row
     * starts checked. Example: if the map holds only AMPANG's key mapped to false, that row starts
     * unchecked and all the others checked.
     */
    private void addSubline(LinearLayout layout, ArrayList<DataBinder> subs, Map<String, Boolean> previousSelection, Constants.SUB sub){
        String key = sub.toString();
        Boolean selected = (previousSelection.containsKey(key))?previousSelection.get(key):true;
        DataBinder dataBinder = new DataBinder(sub, selected);
        subs.add(dataBinder);

        LineSelectionItem item = new LineSelectionItem(this);
        item.bindData(dataBinder);
        layout.addView(item);
    }

    /**
     * Pre-checks the radio matching the stored code. A stored value outside 0 to 3 leaves every
     * radio unchecked.
     */
    private void showPaymentType(){
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View viewLayout = layoutInflater.inflate(R.layout.payment_select, null);
        builderDialog.setView(viewLayout);
        final AlertDialog alertDialog = builderDialog.create();
        Button buttonBack = viewLayout.findViewById(R.id.buttonBack);
        Button buttonOK = viewLayout.findViewById(R.id.buttonOK);
        final RadioButton radioCash = viewLayout.findViewById(R.id.radioCash);
        final RadioButton radioCard = viewLayout.findViewById(R.id.radioCard);
        final RadioButton radioWeekly = viewLayout.findViewById(R.id.radioWeekly);
        final RadioButton radioMonthly = viewLayout.findViewById(R.id.radioMonthly);

        // Payment types: 0 cash, 1 card, 2 weekly, 3 monthly
        int iPaymentType = settingsHelper.readPaymentType();
        if(iPaymentType == Constants.PaymentType.CASH){
            radioCash.setChecked(true);
        } else if(iPaymentType == Constants.PaymentType.CARD){
            radioCard.setChecked(true);
        } else if(iPaymentType == Constants.PaymentType.MONTHLY){
            radioMonthly.setChecked(true);
        } else if(iPaymentType == Constants.PaymentType.WEEKLY){
            radioWeekly.setChecked(true);
        }



        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no radio is checked, nothing is saved, but routes are still recalculated with
                // the old value.
                if(v == buttonOK){
                    if(radioCash.isChecked()){
                        settingsHelper.savePaymentType(Constants.PaymentType.CASH);
                    } else if(radioCard.isChecked()){
                        settingsHelper.savePaymentType(Constants.PaymentType.CARD);
                    } else if(radioWeekly.isChecked()){
                        settingsHelper.savePaymentType(Constants.PaymentType.WEEKLY);
                    } else if(radioMonthly.isChecked()){
                        settingsHelper.savePaymentType(Constants.PaymentType.MONTHLY);
                    }
                    //Reload with the new payment
                    doCalculation();
                }
                // Back and OK both close the dialog; only OK saves and recalculates.
                alertDialog.dismiss();
            }
        };
        buttonBack.setOnClickListener(ocl);
        buttonOK.setOnClickListener(ocl);

        alertDialog.show();
    }

    /**
     * Any stored value other than 1 shows time as selected, so unknown values display as sorting
     * by time.
     */
    private void showSortOptions(){
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View viewLayout = layoutInflater.inflate(R.layout.sort_option, null);
        builderDialog.setView(viewLayout);


        Button buttonOK = viewLayout.findViewById(R.id.buttonOK);
        Button buttonBack = viewLayout.findViewById(R.id.buttonBack);
        final RadioButton radioPrice = viewLayout.findViewById(R.id.radioButtonPrice);
        final RadioButton radioTime = viewLayout.findViewById(R.id.radioButtonTime);

        // Sort options: 0 by time, 1 by price
        int sortOption = settingsHelper.readSortOption();
        if(sortOption == Constants.SortOption.PRICE){
            radioPrice.setChecked(true);
        } else {
            radioTime.setChecked(true);
        }

        final AlertDialog alertDialog = builderDialog.create();

        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == buttonOK){

                    // Only a checked radio is saved; Back skips saving and recalculation.
                    if(radioPrice.isChecked()){
                        settingsHelper.saveSortOption(Constants.SortOption.PRICE);
                    } else if(radioTime.isChecked()){
                        settingsHelper.saveSortOption(Constants.SortOption.TIME);
                    }
                    doCalculation();
                }
                alertDialog.dismiss();
            }
        };
        buttonOK.setOnClickListener(ocl);
        buttonBack.setOnClickListener(ocl);

        alertDialog.show();
    }


    /**
     * Exchanges the two stored station codes and recomputes, and doCalculation redraws both
     * buttons from the swapped values. If one side is empty, the empty code moves to the other
     * side.
     */
    private void swapLocation(){
        //SaveFrom
        String from = settingsHelper.readFrom();
        String to = settingsHelper.readTo();
        settingsHelper.saveFrom(to);
        settingsHelper.saveTo(from);
        doCalculation();
    }


    /**
     * Pre-fills the day type from settings. The picker's time is pre-filled only when a fixed
     * departure time is set; in "now" mode the picker keeps its own default.
     */
    private void showTimePicker(){
        final AlertDialog.Builder builderDialog = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View viewLayout = layoutInflater.inflate(R.layout.time_main_option, null);
        builderDialog.setView(viewLayout);
        final AlertDialog alertDialog = builderDialog.create();

        Button buttonOK = viewLayout.findViewById(R.id.buttonOK);
        Button buttonNow = viewLayout.findViewById(R.id.buttonNow);
        Button buttonBack = viewLayout.findViewById(R.id.buttonBack);

        final TimePicker timePicker = viewLayout.findViewById(R.id.timePicker);

        RadioButton radioWeekday = viewLayout.findViewById(R.id.radioWeekday);
        final  RadioButton radioWeekend = viewLayout.findViewById(R.id.radioWeekEnd);

        Constants.DayType type = (settingsHelper.readIsWeekday())?Constants.DayType.Weekday:Constants.DayType.Weekend;
        if(type == Constants.DayType.Weekday){
            radioWeekday.setChecked(true);
        } else {
            radioWeekend.setChecked(true);
        }

        // An hour of -1 marks "now", so the picker is left at its default in that case.
        if(departTime.getHour() >= 0){
            timePicker.setCurrentHour(departTime.getHour());
            timePicker.setCurrentMinute(departTime.getMinute());
        }

        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == buttonOK){
                    // OK stores a fixed time, for example a picker showing 8:30 gives
                    // SimpleTime(8, 30), and also saves the day type from the radios. Back
                    // dismisses without saving either.
                    departTime = new SimpleTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                    settingsHelper.saveIsWeekday(radioWeekday.isChecked());
                    doCalculation();
                }
                if(v == buttonNow){
                    // Now returns to the -1 sentinel but still saves the chosen day type before
                    // recomputing.
                    departTime = new SimpleTime(-1, -1);
                    //Save day of week
                    settingsHelper.saveIsWeekday(radioWeekday.isChecked());
                    doCalculation();
                }
                alertDialog.dismiss();
            }
        };
        buttonOK.setOnClickListener(ocl);
        buttonBack.setOnClickListener(ocl);
        buttonNow.setOnClickListener(ocl);

        alertDialog.show();
    }

    /**
     * The departTime parameter shadows the static field and receives the resolved time from
     * doCalculation, so the label shows a real clock time rather than -1. Payment codes outside 0
     * to 3 give an empty payment name.
     */
    private void initLabel(SimpleTime departTime, int iPaymentType, Constants.DayType type, List<Navigation> output){
        String paymentType = "";
        switch (iPaymentType){
            case Constants.PaymentType.MONTHLY:
                paymentType = "Monthly";
                break;
            case Constants.PaymentType.WEEKLY:
                paymentType = "Weekly";
                break;
            case Constants.PaymentType.CASH:
                paymentType = "Cash";
                break;
            case Constants.PaymentType.CARD:
                paymentType = "Card";
                break;
        }

        // The sort option is read again here rather than passed in; it is the same stored value
        // doCalculation used for this query. Codes other than 0 and 1 keep the "Fastest" default.
        int iSortOption = settingsHelper.readSortOption();
        String sortOption = "Fastest";
        switch (iSortOption) {
            case Constants.SortOption.TIME:
                sortOption = "Fastest";
                break;
            case Constants.SortOption.PRICE:
                sortOption = "Cheapest";
                break;
        }

        TextView txtResult = findViewById(R.id.textResult);
        String resultValue = "Depart: "+ departTime + ", Payment: " + paymentType +", Sort by: " + sortOption;

        // An empty selection map means no line filter, and that decides which no-result message
        // appears.
        Boolean showAll = settingsHelper.readSelectedSub().isEmpty();

        txtResult.setText(resultValue);

        //Keep this as last thing to account for button click event
        Switch switchWeekType = findViewById(R.id.switchWeekend);
        // setChecked with a different value fires the switch listener, which finds the same day
        // type already stored and does not calculate again.
        if(switchWeekType.isChecked() != (type == Constants.DayType.Weekend)){
            switchWeekType.setChecked((type == Constants.DayType.Weekend));
        }

        TextView txtNoResult = findViewById(R.id.textViewNoResult);
        // An empty list comes either from no route being found or from an exception caught in
        // doCalculation; both cases show the message.
        if(output.size()==0){
            String notFoundMsg;
            if(showAll){
                notFoundMsg = this.getString(R.string.no_result_main);
            }
            else {
                notFoundMsg = this.getString(R.string.no_result_filter_on);
            }
            txtNoResult.setText(notFoundMsg);
            txtNoResult.setVisibility(View.VISIBLE);

        } else {
            txtNoResult.setVisibility(View.GONE);
        }
    }

    @Override
    public BufferedReader getReader(int resourceID) {
        InputStream dataIn = getResources().openRawResource(resourceID);
        return new BufferedReader(new InputStreamReader(dataIn));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. For FROM, the chosen code updates the button at once,
        // becomes the stored origin and is added to history before the routes are recomputed.
        if(requestCode==FROM && resultCode == RESULT_OK){
            String resultString = data.getStringExtra(STATION_ID);
            StationObject station = Station.getStation().findStationByCodeString(resultString);
            btnFrom.setText(station.getLabel());
            //Save it away for later
            settingsHelper.saveFrom(resultString);
            settingsHelper.addHistory(resultString);
            doCalculation();
        } else if (requestCode==TO && resultCode == RESULT_OK){
            String resultString = data.getStringExtra(STATION_ID);
            StationObject station = Station.getStation().findStationByCodeString(resultString);
            btnTo.setText(station.getLabel());
            //Save it away for later
            settingsHelper.saveTo(resultString);
            settingsHelper.addHistory(resultString);
            doCalculation();
        }
        // The superclass call runs for every result, including cancelled and unknown request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recomputes the whole screen. It redraws the station buttons, clears the option panel so
     * repeated calls don't stack old cards, resolves the departure time, queries the routes, adds
     * one card per route, then updates the label and inserts an ad.
     */
    void doCalculation(){

        setupLocationButtons();

        List<Navigation> output;
        LinearLayout layout = findViewById(R.id.optionsPanel);
        // Every call starts from an empty panel; without this, each recompute would append another
        // full set of cards.
        layout.removeAllViews();
        Date now = new Date();
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(now);

        //If depart = -1,-1. Repopulate with "Now" for message reference
        SimpleTime time;
        // Null only before the first call, since the field is static and never reset to null.
        if(departTime == null){
            departTime = new SimpleTime(-1, -1);
        }

        // Example: with the sentinel at 14:05 local time, time becomes SimpleTime(14, 5).
        // Otherwise time is taken from departTime.Clone().
        if(departTime.getHour() == -1){
            //Replace with current date time info
            time = new SimpleTime(rightNow.get(Calendar.HOUR_OF_DAY), rightNow.get(Calendar.MINUTE));
        } else {
            time = departTime.Clone();
        }
        int iPaymentType = settingsHelper.readPaymentType();
        Constants.DayType dayType = (settingsHelper.readIsWeekday())?Constants.DayType.Weekday:Constants.DayType.Weekend;

        try {
            // A new Navigator is built on every calculation, constructed with this activity.
            Navigator nav = new Navigator(this);
            output = nav.getDirections(
                    settingsHelper.readFrom(),
                    settingsHelper.readTo(),
                    iPaymentType,
                    settingsHelper.readSelectedSub(),
                    time,
                    settingsHelper.readSortOption(),
                    dayType);

        } catch(Exception e){
            e.printStackTrace();
            output = new ArrayList<Navigation>();
        }

        for(Navigation navigation : output){
            addOptionTextBox(layout, navigation, time);
        }


        // Runs after the cards are added; it gets the same resolved time, payment and day type
        // that were used for the query.
        initLabel(time, iPaymentType, dayType, output);

        // The ad view is inserted only when at least one route exists. It goes at index 1, right
        // after the first route card; with a single route that places it at the end.
        if(output.size()>0) {
            NativeAdv nativeAdv = new NativeAdv(this);
            layout.addView(nativeAdv, 1);
            nativeAdv.initialise();
        }
    }

}
