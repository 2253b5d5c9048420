/*
 * Stores and restores the app's user settings in one private SharedPreferences file: origin and
 * destination codes, payment type, sort option, weekday or weekend mode, a map of selected
 * entries, a recent-history list, an ad-free expiry time, a popup timestamp and an on/off option.
 * Each public read/save pair hands off to a typed private helper (readX/saveX, readXInt, readLong,
 * readXBool and their save counterparts). Every helper opens the file through the stored Context
 * and catches any exception, returning the caller's default, 0 or an empty string on failure.
 * Saved codes pass through reroute or history filtering on the way out, so values saved earlier
 * come back mapped to current codes.
 */
package com.beldevio.kllrt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beldevio.kllrt.Navigation.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsHelper {
    /**
     * Preference keys. All values live in the one file named by PREFS_NAME, so renaming a key
     * leaves the value already stored under the old key unread.
     */
    private final String PREFS_NAME = "KLLRT";
    private final String PREFS_FROM = "form_station";
    private final String PREFS_TO = "to_station";
    private final String PREFS_PAYMENT_TYPE = "payment_type";
    private final String PREFS_SORT_OPTION = "sort_option";
    private final String PREFS_SELECTED_SUB = "selected_sub";
    private final String PREFS_WEEKDAY = "weekday";
    private final String ADV_TIME = "adv_time";
    private final String POPUP_TIME = "popup_time";
    private final String OPTION_SWITCH = "option_switch";
    private final String HISTORY = "history";
    /**
     * Length of the ad-free window granted by setAdvTimeRewardedVideo: 3 × 60 × 60 × 1000 =
     * 10,800,000 ms, which is three hours.
     */
    private final long
    rewardedAdvDuration = 3 * 60 * 60 * 1000;

    /**
     * Used only to open the preferences file on each read or write; no preferences object is
     * cached between calls.
     */
    private Context _context;

    public SettingsHelper(Context context) {
        _context = context;
    }

    /**
     * Returns 0 when nothing has been saved yet or when the read fails.
     */
    public int readPaymentType() {
        return readXInt(PREFS_PAYMENT_TYPE);
    }

    public void savePaymentType(int paymentType) {
        saveXInt(PREFS_PAYMENT_TYPE, paymentType);
    }

    /**
     * Maps a fixed set of codes to replacement station codes and returns any other code unchanged;
     * an empty code also maps to KJ10. Both readFrom and readTo pass their result through here, so
     * a saved code from this list never reaches callers.
     */
    private String reroute(String code) {
        if (code.equals(""))
            return Constants.ST.KJ10.toString();
        else if (code.equals("KB18"))
            return Constants.ST.KJ10.toString();
        else if (code.equals("KB19"))
            return Constants.ST.KJ10.toString();
        else if (code.equals("KA01_BC_Bus"))
            return Constants.ST.KJ10.toString();
        else if (code.equals("KC01_Bus"))
            return Constants.ST.KJ10.toString();
        else if (code.equals("KA01_PK_Bus"))
            return Constants.ST.KJ10.toString();
        else if (code.equals("KA05_Bus"))
            return Constants.ST.KJ10.toString();
        else if (code.equals("SBK01"))
            return Constants.ST.PY04.toString();
        else if (code.equals("SBK02"))
            return Constants.ST.PY03.toString();
        else
            return code;
    }

    /**
     * An unset origin defaults to KJ10 before rerouting; for example, a saved 'SBK01' comes back
     * as PY04.
     */
    public String readFrom() {
        String code = readX(PREFS_FROM);
        return reroute(code.equals("") ? Constants.ST.KJ10.toString() : code);
    }

    public void saveFrom(String code) {
        saveX(PREFS_FROM, code);
    }

    /**
     * Works like readFrom, except that an unset destination defaults to KJ15.
     */
    public String readTo() {
        String code = readX(PREFS_TO);
        return reroute(code.equals("") ? Constants.ST.KJ15.toString() : code);
    }

    public void saveTo(String code) {
        saveX(PREFS_TO, code);
    }

    public int readSortOption() {
        return readXInt(PREFS_SORT_OPTION);
    }

    public void saveSortOption(int option) {
        saveXInt(PREFS_SORT_OPTION, option);
    }

    /**
     * Stored inverted: 0 means weekday and 1 means weekend, so the unset default of 0 reads as
     * weekday.
     */
    public boolean readIsWeekday() {
        return readXInt(PREFS_WEEKDAY) == 0;
    }

    public void saveIsWeekday(boolean weekday) {
        saveXInt(PREFS_WEEKDAY, weekday ? 0 : 1);
    }

    /**
     * Serialises the map as key:flag pairs joined by '&'; for example, {A=true, B=false} becomes
     * 'A:1&B:0' in map iteration order. When every value is true, or the map is empty, an empty
     * string is stored instead. readSelectedSub turns that back into an empty map, so callers see
     * 'all selected' as no entries.
     */
    public void saveSelectedSub(Map<String, Boolean> selectedSub) {
        ArrayList<String> items = new ArrayList<>();
        boolean isSelectedAll = true;

        for (Map.Entry<String, Boolean> entry : selectedSub.entrySet()) {
            items.add(entry.getKey() + ":"
                    + (entry.getValue() ? "1" : "0"));
            isSelectedAll &= entry.getValue();
        }
        String latestText = TextUtils.join("&", items);
        latestText = isSelectedAll ? "" : latestText;
        saveX(PREFS_SELECTED_SUB, latestText);
    }

    /**
     * Reverses saveSelectedSub. A malformed item, such as one without ':' so that stationPair[1]
     * is out of range, makes the catch return an empty map rather than a partial one.
     */
    public Map<String, Boolean> readSelectedSub() {
        try {
            String selectedSub = readX(PREFS_SELECTED_SUB);
            if(selectedSub.equals(""))
                return new HashMap<>();
            String[] items = selectedSub.split("&");
            Map<String, Boolean> selectedStations = new HashMap<>();
            for (String item : items) {
                String[] stationPair = item.split(":");
                if (stationPair[0].equalsIgnoreCase("KTM_SEREMBAN_BUS"))
                    continue; // skip KTM Seremban Bus
                if (stationPair[0].equalsIgnoreCase("KTM_SEGAMBUT_BUS"))
                    continue; // skip KTM Segambut Bus
                selectedStations.put(stationPair[0], stationPair[1].equals("1"));
            }
            return selectedStations;
        }catch(Exception e){
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * Splits the comma-separated history and drops a fixed set of codes, so they never appear in
     * the list and are never re-saved by addHistory. Returns an empty array for an unset or empty
     * value.
     */
    String[] getHistory() {
        String historyStr = readX(HISTORY);
        String[] histories = historyStr.split(",");
        // Splitting an empty string yields a single empty element, and this guard also catches
        // that case.
        if(historyStr.isEmpty() || histories.length == 1 && histories[0].equals(""))
            return new String[0];

        List<String> historyList = new ArrayList<>();
        for(int i=0 ;i<histories.length ;i++){
            if(histories[i].equals("KA01_BC_Bus"))
                continue;
            if(histories[i].equals("KC01_Bus"))
                continue;
            if(histories[i].equals("KA01_PK_Bus"))
                continue;
            if(histories[i].equals("KA05_Bus"))
                continue;
            if(histories[i].equals("SBK01"))
                continue;
            if(histories[i].equals("SBK02"))
                continue;
            historyList.add(histories[i]);
        }

        return historyList.toArray(new String[historyList.size()]);
    }

    /**
     * Puts newHistory at the front, then copies up to 19 older entries that are neither duplicates
     * nor empty, so at most 20 entries are stored. The loop index counts entries examined, not
     * entries kept. For example, if newHistory was the fourth old entry, that slot is used up by
     * the skip and only 19 entries remain.
     */
    void addHistory(String newHistory) {
        String[] latestHist = getHistory();

        List<String> historyList = new ArrayList<>();
        historyList.add(newHistory);
        for(int i=0 ;i<19;i++) {
            if(i>=latestHist.length)
                break;
            String tmp = latestHist[i];
            if(historyList.contains(tmp))
                continue;
            if(tmp.isEmpty())
                continue;
            historyList.add(tmp);
        }

        String[] histories = (historyList.toArray(new String[historyList.size()]));

        String saveStr = TextUtils.join(",", histories);
        saveX(HISTORY, saveStr);
    }

    public void clearHistory() {
        saveX(HISTORY, "");
    }

    /**
     * Starts the ad-free window by storing now plus three hours as the expiry that showAdv
     * compares against.
     */
    public void setAdvTimeRewardedVideo() {
        saveLong(ADV_TIME, Calendar.getInstance().getTime().getTime() + rewardedAdvDuration);
    }

    /**
     * Returns true once the current time passes the stored expiry. With no expiry saved, readLong
     * gives 0, so ads always show.
     */
    public boolean showAdv() {
        long time = readLong(ADV_TIME);
        long now = Calendar.getInstance().getTime().getTime();
        return now > time;
    }

    private void setPopupTime() {
        saveLong(POPUP_TIME, Calendar.getInstance().getTime().getTime());
    }

    /**
     * The first call only records the current time and returns false. Later calls return true when
     * more than 32 × 60 × 60 × 1000 = 115,200,000 ms (32 hours) have passed, and they restart the
     * clock, so the popup appears at most once per 32 hours.
     */
    public boolean showPopup() {
        long ptime = readLong(POPUP_TIME);
        if (ptime == 0) {
            setPopupTime();
            return false;
        }
        long now = Calendar.getInstance().getTime().getTime();
        if(now - ptime > 32*60*60*1000) {
            setPopupTime();
            return true;
        }
        return false;
    }

    /**
     * Defaults to true when the switch has never been saved.
     */
    public boolean readOptions() {
        return readXBool(OPTION_SWITCH, true);
    }

    public void setOptions(boolean options) {
        saveXBool(OPTION_SWITCH, options);
    }

    /**
     * Returns 0 when the key is absent or the read throws, for example when the key holds a value
     * of a different type.
     */
    private long readLong(String field) {
        try {
            SharedPreferences preferences = _context.getSharedPreferences(PREFS_NAME,
                                                                          Context.MODE_PRIVATE);
            return preferences.getLong(field, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void saveLong(String field, long lng) {
        try {
            SharedPreferences preferences = _context.getSharedPreferences(PREFS_NAME,
                                                                          Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(field, lng);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a following read in this process already sees the new value.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every string read falls back to an empty string, which the public readers treat as unset.
     */
    private String readX(String field) {
        try {
            SharedPreferences preferences = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return preferences.getString(field, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void saveX(String field, String value) {
        try {
            SharedPreferences preferences = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(field, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int readXInt(String field) {
        try {
            SharedPreferences preferences = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return preferences.getInt(field, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void saveXInt(String field, int value) {
        try {
            SharedPreferences preferences = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(field, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean readXBool(String field, boolean defaultValue) {
        try {
            SharedPreferences preferences = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return preferences.getBoolean(field, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    private void saveXBool(String field, boolean value) {
        try {
            SharedPreferences preferences = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(field, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
