/*
 * Robolectric tests of SettingsHelper, which keeps the line filter, station history and chosen
 * From and To stations in the app's "KLLRT" shared preferences. They check what each reader
 * returns after writes, including raw stored text that cannot be parsed.
 */
package com.beldevio.kllrt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsHelperTest {

    private final SettingsHelper settings = new SettingsHelper(RuntimeEnvironment.getApplication());

    @Test
    public void lineFilterRoundTrip() {
        Map<String, Boolean> lines = new HashMap<>();
        lines.put("AMPANG", true);
        lines.put("KTM_SKYPARK", false);
        settings.saveSelectedSub(lines);
        assertEquals(lines, settings.readSelectedSub());

        lines.put("KTM_SKYPARK", true);
        settings.saveSelectedSub(lines);
        // Once every line in the map is selected, the saved filter reads back as an empty map.
        assertTrue(settings.readSelectedSub().isEmpty());

        // The raw preference string is written directly; with an unparseable entry present, the
        // whole read yields an empty map rather than partial results.
        RuntimeEnvironment.getApplication().getSharedPreferences("KLLRT", Context.MODE_PRIVATE).edit()
                .putString("selected_sub", "AMPANG:0&KTM_SEREMBAN_BUS:1&broken").commit();
        assertTrue(settings.readSelectedSub().isEmpty());
    }

    @Test
    public void historyKeepsRecentDistinctCodes() {
        for (int i = 1; i <= 25; i++) {
            settings.addHistory("KJ" + i);
        }
        settings.addHistory("KJ20");
        String[] history = settings.getHistory();
        // After 25 distinct codes and a repeat of KJ20, 19 entries remain, with KJ20 moved to the
        // front ahead of KJ25.
        assertEquals(19, history.length);
        assertEquals("KJ20", history[0]);
        assertEquals("KJ25", history[1]);

        settings.clearHistory();
        settings.addHistory("SBK01");
        settings.addHistory("KJ3");
        // After clearing, SBK01 is added but not kept, while KJ3 is.
        assertArrayEquals(new String[]{"KJ3"}, settings.getHistory());
    }

    @Test
    public void stationsDefaultAndRetiredCodesReroute() {
        // With nothing saved, the readers return KJ10 and KJ15.
        assertEquals("KJ10", settings.readFrom());
        assertEquals("KJ15", settings.readTo());
        settings.saveFrom("SBK01");
        settings.saveTo("KB18");
        // Saved SBK01 reads back as PY04, and saved KB18 as KJ10.
        assertEquals("PY04", settings.readFrom());
        assertEquals("KJ10", settings.readTo());
    }
}
