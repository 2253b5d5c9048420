/*
 * Robolectric tests that drive MainActivity through its buttons, popup menus and dialogs, then
 * read the route cards in optionsPanel. Station pairs are set through SettingsHelper followed by
 * doCalculation, while time, payment, sort order and line filter go through their dialogs. The
 * static helpers here are also used by GPSActivityTest and MapActivityTest, which is why several
 * are package-visible.
 */
package com.beldevio.kllrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.beldevio.kllrt.SelectSub.LineSelectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs the activity through create, start and resume; with fresh settings the screen
     * routes KJ10 to KJ15.
     */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Keeps only OptionCardControl children, because the panel also holds other views such as the
     * NativeAdv at index 1.
     */
    static List<OptionCardControl> cards(MainActivity activity) {
        LinearLayout panel = activity.findViewById(R.id.optionsPanel);
        List<OptionCardControl> cards = new ArrayList<>();
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i) instanceof OptionCardControl) {
                cards.add((OptionCardControl) panel.getChildAt(i));
            }
        }
        return cards;
    }

    static String cost(OptionCardControl card) {
        return ((TextView) card.findViewById(R.id.textViewCost)).getText().toString();
    }

    /** The shown texts of one view in each station row of the card, each followed by '|'. */
    static String rows(OptionCardControl card, int id) {
        LinearLayout items = card.findViewById(R.id.option_item);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView view = items.getChildAt(i).findViewById(id);
            // A hidden view adds an empty entry, so the count of '|' always equals the row count;
            // two rows give "a|b|".
            text.append(view.getVisibility() == View.VISIBLE ? view.getText() : "").append('|');
        }
        return text.toString();
    }

    static String stations(OptionCardControl card) {
        return rows(card, R.id.text);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks an item of the popup menu that the view opens, as a tap would. */
    static void menu(MainActivity activity, int buttonId, int itemId) {
        activity.findViewById(buttonId).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener directly with the found item; an item id missing from the latest
        // popup makes findItem return null.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the last action closed the dialog or opened none.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    /** Sets a fixed departure time through the time dialog. */
    static void departAt(MainActivity activity, int hour, int minute) {
        menu(activity, R.id.buttonSettingsMenu, R.id.menu_time);
        TimePicker picker = (TimePicker) dialogView(R.id.timePicker);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        // OK applies the chosen time, which the summary then shows as "Depart: h:mm AM".
        dialogView(R.id.buttonOK).performClick();
    }

    static void choose(MainActivity activity, String from, String to) {
        SettingsHelper settings = new SettingsHelper(activity);
        settings.saveFrom(from);
        settings.saveTo(to);
        // doCalculation reads the stored pair, so the cards afterwards follow the new stations.
        activity.doCalculation();
    }

    @Test
    public void mainScreenShowsStoredStationsSummaryAndRoute() {
        MainActivity activity = launch();
        assertEquals("(KJ10) KLCC", text(activity, R.id.btnFrom));
        assertEquals("(KJ15) KL Sentral", text(activity, R.id.btnTo));
        // The departure time follows the clock, so only its form is matched; payment and sort show
        // their defaults.
        assertTrue(text(activity, R.id.textResult).matches("Depart: \\d+:\\d\\d [AP]M, Payment: Cash, Sort by: Fastest"));
        List<OptionCardControl> cards = cards(activity);
        assertEquals(1, cards.size());
        assertTrue(cost(cards.get(0)).startsWith("Price: RM 1.50\nduration: "));
        assertEquals("(KJ10) KLCC|(KJ15) KL Sentral|", stations(cards.get(0)));
        assertEquals(View.GONE, activity.findViewById(R.id.textViewNoResult).getVisibility());
    }

    @Test
    public void routesOnKtmAndAirportLinesAndAcrossCompanies() {
        MainActivity activity = launch();
        // A fixed 9:00 departure keeps train times repeatable from run to run.
        departAt(activity, 9, 0);
        choose(activity, "KB10", "KB01");
        OptionCardControl ktm = cards(activity).get(0);
        assertEquals("9:28 AM|10:08 AM|", rows(ktm, R.id.textTime));
        // Duration counts from the 9:00 departure, not the 9:28 boarding: 10:08 minus 9:00 is 68
        // minutes, shown as 1h 8minutes.
        assertEquals("Price: RM 3.00\nduration: 1h 8minutes", cost(ktm));

        choose(activity, "KJ10", "KLT05");
        OptionCardControl transit = cards(activity).get(0);
        // KL Sentral appears twice under different line codes where the route changes line.
        assertEquals("(KJ10) KLCC|(KJ15) KL Sentral|(KLT01) KL Sentral|(KLT05) KLIA|", stations(transit));
        // 15.50 is the 1.50 token fare for KJ10 to KJ15 plus the 14.00 for KLT01 to KLT05 that
        // LogicTest checks.
        assertEquals("Price: RM 15.50\nduration: 48 minutes", cost(transit));

        choose(activity, "KJ10", "KLE03");
        OptionCardControl express = cards(activity).get(0);
        assertEquals("(KJ10) KLCC|(KJ15) KL Sentral|(KLE01) KL Sentral|(KLE03) KLIA 2|", stations(express));
        assertEquals("Price: RM 51.50\nduration: 43 minutes", cost(express));
        assertEquals("Covered", ((TextView) express.findViewById(R.id.textViewType)).getText().toString());
    }

    @Test
    public void adsStayEmpty() {
        MainActivity activity = launch();
        LinearLayout panel = activity.findViewById(R.id.optionsPanel);
        // Child 1 of the panel is the native ad row; its template stays hidden while the banner
        // view is visible.
        assertTrue(panel.getChildAt(1) instanceof NativeAdv);
        assertEquals(View.GONE, panel.getChildAt(1).findViewById(R.id.my_template).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void swapExchangesStations() {
        MainActivity activity = launch();
        activity.findViewById(R.id.buttonSwap).performClick();
        assertEquals("(KJ15) KL Sentral", text(activity, R.id.btnFrom));
        assertEquals("(KJ10) KLCC", text(activity, R.id.btnTo));
        assertEquals("(KJ15) KL Sentral|(KJ10) KLCC|", stations(cards(activity).get(0)));
    }

    @Test
    public void timeDialogNowAndWeekendSwitch() {
        MainActivity activity = launch();
        departAt(activity, 8, 30);
        assertTrue(text(activity, R.id.textResult).startsWith("Depart: 8:30 AM,"));
        assertTrue(cost(cards(activity).get(0)).contains("duration: "));

        Switch weekend = activity.findViewById(R.id.switchWeekend);
        // The weekend switch stores weekday as false, and the time dialog opens with the weekend
        // radio checked.
        weekend.performClick();
        assertFalse(new SettingsHelper(activity).readIsWeekday());
        menu(activity, R.id.buttonSettingsMenu, R.id.menu_time);
        assertTrue(((RadioButton) dialogView(R.id.radioWeekEnd)).isChecked());
        ((RadioButton) dialogView(R.id.radioWeekday)).setChecked(true);
        // Now resets to the current time and stores the weekday choice, which also clears the
        // weekend switch.
        dialogView(R.id.buttonNow).performClick();
        assertTrue(new SettingsHelper(activity).readIsWeekday());
        assertFalse(weekend.isChecked());
        LinearLayout panel = activity.findViewById(R.id.optionsPanel);
        // Cards plus one: the only other panel child is the ad row.
        assertEquals(cards(activity).size() + 1, panel.getChildCount());
        assertFalse(text(activity, R.id.textResult).startsWith("Depart: 8:30 AM,"));

        departAt(activity, 8, 30);
        // The main screen's Now button also drops the fixed 8:30 time.
        activity.findViewById(R.id.buttonNow).performClick();
        assertFalse(text(activity, R.id.textResult).startsWith("Depart: 8:30 AM,"));
    }

    @Test
    public void paymentTypeChangesFares() {
        MainActivity activity = launch();
        // Each expected price lines up with the radio at the same index; they match the card,
        // seven-day, thirty-day and token fares in LogicTest. Cash comes last so the summary ends
        // on Cash.
        String[] expected = {"1.40", "7.70", "24.00", "1.50"};
        int[] radios = {R.id.radioCard, R.id.radioWeekly, R.id.radioMonthly, R.id.radioCash};
        for (int i = 0; i < radios.length; i++) {
            menu(activity, R.id.buttonSettingsMenu, R.id.menu_payment);
            ((RadioButton) dialogView(radios[i])).setChecked(true);
            dialogView(R.id.buttonOK).performClick();
            assertTrue(cost(cards(activity).get(0)).startsWith("Price: RM " + expected[i]));
        }
        assertTrue(text(activity, R.id.textResult).contains("Payment: Cash"));
    }

    @Test
    public void sortDialogOrdersByPriceOrTime() {
        MainActivity activity = launch();
        departAt(activity, 9, 0);
        choose(activity, "KJ10", "SP20");
        // Sorted by time, the first KJ10 to SP20 card costs 8.00; sorted by price, a 2.20 card
        // moves to the top.
        assertTrue(cost(cards(activity).get(0)).startsWith("Price: RM 8.00"));

        menu(activity, R.id.buttonSettingsMenu, R.id.menu_order_by);
        ((RadioButton) dialogView(R.id.radioButtonPrice)).setChecked(true);
        dialogView(R.id.buttonOK).performClick();
        assertTrue(text(activity, R.id.textResult).endsWith("Sort by: Cheapest"));
        assertTrue(cost(cards(activity).get(0)).startsWith("Price: RM 2.20"));
    }

    @Test
    public void lineFilterLeavesOutUntickedLines() {
        MainActivity activity = launch();
        choose(activity, "KJ10", "SP20");
        assertEquals(3, cards(activity).size());

        // Without the KLIA Transit line, three cards remain and none passes a KLT station.
        untick(activity, "ERL KLIA Transit Line");
        for (OptionCardControl card : cards(activity)) {
            assertFalse(stations(card).contains("KLT"));
        }
        assertEquals(3, cards(activity).size());

        untick(activity, "LRT Sri Petaling Line");
        // Without the Sri Petaling line no route is left, and the text explains that a filter is
        // on.
        assertEquals(0, cards(activity).size());
        assertEquals(activity.getString(R.string.no_result_filter_on), text(activity, R.id.textViewNoResult));

        menu(activity, R.id.buttonSettingsMenu, R.id.menu_line);
        // All ticks every line again and restores the three cards.
        dialogView(R.id.buttonAll).performClick();
        assertEquals(3, cards(activity).size());
    }

    private static void untick(MainActivity activity, String line) {
        menu(activity, R.id.buttonSettingsMenu, R.id.menu_line);
        LinearLayout rows = (LinearLayout) dialogView(R.id.layout);
        // The dialog is expected to list 12 lines; a name that matches no row leaves every box
        // ticked without failing.
        assertEquals(12, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            LineSelectionItem row = (LineSelectionItem) rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.textSublineName)).getText().toString().equals(line)) {
                ((CheckBox) row.findViewById(R.id.checkBox)).setChecked(false);
            }
        }
        dialogView(R.id.buttonOK).performClick();
    }

    @Test
    public void helpDialogOpensAndCloses() {
        MainActivity activity = launch();
        menu(activity, R.id.buttonSettingsMenu, R.id.menu_help);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonOK).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensStoreOrWebPage() {
        MainActivity activity = launch();
        // With activity checking on, starting an intent that no installed activity handles fails
        // the test.
        shadowOf(activity.getApplication()).checkActivities(true);
        register(activity, "browser", "http");
        menu(activity, R.id.buttonSettingsMenu, R.id.menu_rate);
        // With only an http viewer installed, the web page is opened.
        assertEquals("http://play.google.com/store/apps/details?id=com.beldevio.kllrt",
                shadowOf(activity).getNextStartedActivity().getDataString());

        register(activity, "store", "market");
        menu(activity, R.id.buttonSettingsMenu, R.id.menu_rate);
        // Once a market viewer exists, the market URI is opened instead.
        assertEquals("market://details?id=com.beldevio.kllrt", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Installs an activity of another program that views URIs of the scheme. */
    static void register(android.app.Activity activity, String name, String scheme) {
        ComponentName component = new ComponentName("org.example." + name, "org.example." + name + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        // The component must be added before its filter so the package manager can resolve view
        // intents with this scheme to it.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void directionButtonsOpenMapIntent() {
        MainActivity activity = launch();
        register(activity, "maps", "geo");
        activity.findViewById(R.id.imageSFromDirection).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // From-direction opens a geo URI at KJ10's latitude, both as position and query; the
        // to-direction below uses KJ15's.
        assertTrue(intent.getDataString().matches("geo:3\\.158964[0-9]*,101\\.[0-9]+\\?q=3\\.158964.*"));
        activity.findViewById(R.id.imageSFToDirection).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().matches("geo:3\\.134338[0-9]*,101\\.[0-9]+\\?q=3\\.134338.*"));
    }

    @Test
    public void functionMenuOpensThePickerForEitherStation() {
        MainActivity activity = launch();
        menu(activity, R.id.buttonFunctionMenu, R.id.menu_from);
        // Each menu item opens the picker with its own request code, FROM or TO.
        assertEquals(MainActivity.FROM, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        menu(activity, R.id.buttonFunctionMenu, R.id.menu_to);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.TO, request.requestCode);
        assertEquals(SelectStationActivity.class.getName(), request.intent.getComponent().getClassName());
    }
}
