/*
 * Robolectric tests for the station picker. A From or To button on the main screen starts the
 * picker for a result. `open` builds the picker from that recorded request, and `tap` reads back
 * the intent the picker finishes with. The test then hands that intent to MainActivity through
 * receiveResult and checks the button text, the stored setting and the route cards. The filter box
 * is applied on another thread, so typeFilter relies on awaitRows to poll the adapter and drain
 * the main looper. Each list's adapter counts one extra row, its footer.
 */
package com.beldevio.kllrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.beldevio.kllrt.Navigation.StationObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectStationActivityTest {

    /**
     * getNextStartedActivityForResult consumes the recorded request, so each call must follow its
     * own button click; a test that also needs the request intent peeks at it first.
     */
    static SelectStationActivity open(MainActivity main) {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(SelectStationActivity.class, request.intent).setup().get();
    }

    /**
     * The cast holds only for rows that hold stations, so callers pass positions below the station
     * count and never the footer's position.
     */
    static StationObject item(ListView list, int position) {
        return (StationObject) list.getAdapter().getItem(position);
    }

    /** Taps a row, as a user would, and returns the picker's result. */
    static Intent tap(Activity picker, ListView list, int position) {
        // A freshly built row view is passed with the position used as both position and id, so
        // the list's item-click listener fires as it would for a touch.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // A pick must finish the picker with RESULT_OK; any other outcome fails here before the
        // result intent is returned.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /**
     * For example, "kd1" with 10 waits for an adapter count of 11, the ten matches plus the
     * footer.
     */
    static void typeFilter(SelectStationActivity picker, String text, int expectedCount) throws InterruptedException {
        ((EditText) picker.findViewById(R.id.editFilter)).setText(text);
        awaitRows(picker.findViewById(R.id.listViewAll), expectedCount);
    }

    /** Waits for the filter thread until the list holds the stations and its footer. */
    static void awaitRows(ListView list, int expectedCount) throws InterruptedException {
        // Polls at most 100 times at 20 ms, about two seconds, and stops early on the expected
        // count; on timeout it returns quietly and the caller's assertions report the mismatch.
        for (int i = 0; i < 100 && list.getAdapter().getCount() != expectedCount + 1; i++) {
            Thread.sleep(20);
            // Draining the main looper lets results posted from the filter thread reach the
            // adapter; without it they would stay queued and the count would not change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pickingAStationReturnsItToTheMainScreen() throws InterruptedException {
        MainActivity main = MainActivityTest.launch();
        main.findViewById(R.id.btnTo).performClick();
        // Peeking leaves the request queued for open() to consume, while keeping its intent for
        // receiveResult below.
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        SelectStationActivity picker = open(main);

        ListView all = picker.findViewById(R.id.listViewAll);
        assertEquals(View.VISIBLE, all.getVisibility());
        // 240 stations plus the footer row.
        assertEquals(240 + 1, all.getAdapter().getCount());
        for (int i = 1; i < 240; i++) {
            // Each adjacent pair is compared ignoring case, so the full list must be sorted by
            // name.
            assertTrue(item(all, i - 1).getName().compareToIgnoreCase(item(all, i).getName()) <= 0);
        }

        typeFilter(picker, "kd1", 10);
        for (int i = 0; i < 10; i++) {
            // Lower-case "kd1" matches labels beginning "(KD1", so matching ignores case and
            // reaches the code part of the label.
            assertTrue(item(all, i).getLabel().startsWith("(KD1"));
        }
        typeFilter(picker, "muhibbah", 1);
        assertEquals("(SP20) Muhibbah", item(all, 0).getLabel());
        Intent result = tap(picker, all, 0);
        assertEquals("SP20", result.getStringExtra(MainActivity.STATION_ID));

        // Robolectric pairs the original request intent with its request code, so the main screen
        // receives the pick as if the picker had closed normally.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("(SP20) Muhibbah", MainActivityTest.text(main, R.id.btnTo));
        assertEquals("SP20", new SettingsHelper(main).readTo());
        assertEquals(3, MainActivityTest.cards(main).size());
    }

    @Test
    public void historyListsRecentPicksAndClears() throws InterruptedException {
        MainActivity main = MainActivityTest.launch();
        SettingsHelper settings = new SettingsHelper(main);
        // KJ1 is added twice. The picker shows it once, as the newest entry. KJ99 stays in stored
        // history (three entries, checked below) but is not listed.
        settings.addHistory("KJ99");
        settings.addHistory("KJ1");
        settings.addHistory("SP20");
        settings.addHistory("KJ1");

        main.findViewById(R.id.btnFrom).performClick();
        SelectStationActivity picker = open(main);
        ListView history = picker.findViewById(R.id.listViewHistory);
        assertEquals(View.VISIBLE, history.getVisibility());
        // When history exists, the picker opens on the history list and hides the full list.
        assertEquals(View.GONE, picker.findViewById(R.id.listViewAll).getVisibility());
        assertEquals("KJ1", item(history, 0).getCode().toString());
        assertEquals("SP20", item(history, 1).getCode().toString());
        // Two listed stations plus the footer.
        assertEquals(2 + 1, history.getAdapter().getCount());

        picker.findViewById(R.id.btnClearHistory).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels, so the stored history keeps its three entries.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, settings.getHistory().length);
        picker.findViewById(R.id.btnClearHistory).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button clears the history, after which the picker switches to the full list
        // and hides the history list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, settings.getHistory().length);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.listViewAll).getVisibility());
        assertEquals(View.GONE, history.getVisibility());
        // After clearing, filtering and then emptying the filter must keep the full list showing
        // rather than bring back the history list.
        typeFilter(picker, "Ampang", 3);
        typeFilter(picker, "", 240);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.listViewAll).getVisibility());
        assertEquals(View.GONE, history.getVisibility());

        typeFilter(picker, "Ampang", 3);
        ListView all = picker.findViewById(R.id.listViewAll);
        ((HeaderViewListAdapter) all.getAdapter()).getFilter().filter(null);
        awaitRows(all, 240);
        assertEquals(240 + 1, all.getAdapter().getCount());
    }
}
