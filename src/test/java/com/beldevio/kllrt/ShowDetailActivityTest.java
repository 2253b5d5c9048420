/*
 * Robolectric tests for the route detail screen. Clicking a route card on the main screen starts
 * it, and the screen is built from the intent that click records. `steps` pulls one TextView from
 * every StepControl row in the details layout, so tests compare text per step by index. The next,
 * previous and now buttons shift the route between train departures. The time button opens a
 * timetable dialog filled in the background, which the last two tests wait for by polling the main
 * looper. MainActivityTest helpers set the departure time and stations beforehand.
 */
package com.beldevio.kllrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.app.NavUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ShowDetailActivityTest {

    /** Opens the details of the main screen's route card at the given position. */
    static ShowDetailActivity openCard(MainActivity main, int position) {
        // The card click records a start intent that getNextStartedActivity consumes; setup() then
        // takes the new screen through create, start and resume.
        MainActivityTest.cards(main).get(position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ShowDetailActivity.class, intent).setup().get();
    }

    static List<String> steps(ShowDetailActivity detail, int id) {
        LinearLayout details = detail.findViewById(R.id.details);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < details.getChildCount(); i++) {
            if (details.getChildAt(i) instanceof StepControl) {
                TextView text = details.getChildAt(i).findViewById(id);
                // isShown is false when the view or any ancestor is hidden, so hidden fields
                // become "" and list indexes stay aligned with the step rows.
                texts.add(text.isShown() ? text.getText().toString() : "");
            }
        }
        return texts;
    }

    @Test
    public void detailsShowStepsAndMoveBetweenTrains() {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.departAt(main, 9, 0);
        ShowDetailActivity detail = openCard(main, 0);
        assertEquals("(KJ10) KLCC", steps(detail, R.id.txtStation).get(0));
        // The sixth step's last-price field shows the fare.
        assertEquals("RM1.50", steps(detail, R.id.txtPriceLast).get(5));
        assertEquals("9:00 AM", steps(detail, R.id.txtTime).get(0));

        detail.findViewById(R.id.buttonNext).performClick();
        // One press of next moves the first step from 9:00 to 9:05.
        assertEquals("9:05 AM", steps(detail, R.id.txtTime).get(0));
        assertEquals("9:20 AM", steps(detail, R.id.txtTime).get(5));
        detail.findViewById(R.id.buttonPrevious).performClick();
        detail.findViewById(R.id.buttonPrevious).performClick();
        // Two presses of previous from 9:05 land on 8:57, past the 9:00 start, so previous walks
        // through earlier departures rather than back to the requested time.
        assertEquals("8:57 AM", steps(detail, R.id.txtTime).get(0));
        detail.findViewById(R.id.buttonNow).performClick();
        // Only the step count is checked after now, since the times depend on the clock.
        assertEquals(6, steps(detail, R.id.txtTime).size());

        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityName(detail));
        // The home item is handled and reports true.
        assertTrue(detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }

    @Test
    public void previousTrainKeepsEachLegAfterTheOneBefore() {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.departAt(main, 9, 0);
        MainActivityTest.choose(main, "KJ10", "SP20");
        ShowDetailActivity detail = openCard(main, 0);
        detail.findViewById(R.id.buttonNext).performClick();
        detail.findViewById(R.id.buttonNext).performClick();
        detail.findViewById(R.id.buttonPrevious).performClick();
        List<String> times = steps(detail, R.id.txtTime);
        // Two nexts and one previous leave the first leg on 9:05.
        assertEquals("9:05 AM", times.get(0));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        // Each step time must be no earlier than the one before it, across every leg change.
        for (int i = 1; i < times.size(); i++) {
            assertFalse(LocalTime.parse(times.get(i), format).isBefore(LocalTime.parse(times.get(i - 1), format)));
        }
    }

    @Test
    public void interchangesAndWalkwaysAreNoted() {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.departAt(main, 9, 0);
        MainActivityTest.choose(main, "KJ10", "SP20");
        // Each openCard call builds a new detail screen from the same main screen; on the first
        // card the seventh step is labelled a covered walkway, on the second the fifth step an
        // interchange.
        List<String> walk = steps(openCard(main, 0), R.id.textInterchangeLabel);
        assertEquals("Covered Walkway", walk.get(6));
        List<String> interchange = steps(openCard(main, 1), R.id.textInterchangeLabel);
        assertEquals("Interchange", interchange.get(4));
    }

    @Test
    public void timetableListsRunsOfAKtmLeg() throws InterruptedException {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.choose(main, "KB10", "KB01");
        ShowDetailActivity detail = openCard(main, 0);
        detail.findViewById(R.id.buttonTime).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Polls up to 200 times at 20 ms, re-reading the latest dialog on each pass, since the
        // dialog holding the table may only appear once the data arrives.
        for (int i = 0; i < 200 && dialog.findViewById(R.id.times) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        TableLayout times = dialog.findViewById(R.id.times);
        // One header row plus 34 weekday runs, the same count TimersTest expects from
        // KTMTTimer.getStartSchedule for KB10 to KB09.
        assertEquals(1 + 34, times.getChildCount());
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioWeekday)).isChecked());
        View firstRun = times.getChildAt(1);
        // Columns 1 to 3 of a run row hold departure, arrival and duration: 5:58 AM to 6:38 AM
        // gives 40m.
        assertEquals("5:58 AM", ((TextView) ((LinearLayout) firstRun).getChildAt(1)).getText().toString());
        assertEquals("6:38 AM", ((TextView) ((LinearLayout) firstRun).getChildAt(2)).getText().toString());
        assertEquals("40m", ((TextView) ((LinearLayout) firstRun).getChildAt(3)).getText().toString());

        ((RadioButton) dialog.findViewById(R.id.radioWeekEnd)).setChecked(true);
        // Checking the weekend button rebuilds the table at once, with 17 runs.
        assertEquals(1 + 17, times.getChildCount());
    }

    @Test
    public void closingWhileTheTimetableLoadsShowsNoTimetable() throws InterruptedException {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.choose(main, "KB10", "KB01");
        MainActivityTest.cards(main).get(0).performClick();
        ActivityController<ShowDetailActivity> controller = Robolectric.buildActivity(ShowDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        controller.get().findViewById(R.id.buttonTime).performClick();
        // The screen is destroyed right after the timetable is requested, while its background
        // load may still be running.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits, up to about four seconds, while the main looper has nothing queued, that is until
        // the background load posts its result.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Once the posted result has run, the latest dialog must hold no timetable table.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.times));
    }
}
