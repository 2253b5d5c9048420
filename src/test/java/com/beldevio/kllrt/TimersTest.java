/*
 * Tests of the classes that stamp a time on each StepPath of a route. KJTimer_Weekday gives fixed
 * headways, and KTMTTimer and FileTimerHelper read timetables through LogicTest.RAW. TimeAllocator
 * passes each line's run of steps to its own timer, and SimpleTime does the minute arithmetic.
 * `steps` builds bare paths from station codes, and `times` joins the stamped times into one
 * comma-terminated string so whole paths compare exactly.
 */
package com.beldevio.kllrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldevio.kllrt.Algorithm.Vertex;
import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.StepPath;
import com.beldevio.kllrt.Timers.FileTimerHelper;
import com.beldevio.kllrt.Timers.KJTimer_Weekday;
import com.beldevio.kllrt.Timers.KTMTTimer;
import com.beldevio.kllrt.Timers.TimeAllocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    /** Steps on one line, or on the line named before each id as "LINE:ID". */
    static List<StepPath> steps(String line, String... ids) {
        List<StepPath> steps = new ArrayList<>();
        for (String id : ids) {
            String[] parts = id.split(":");
            // "SRIPETALING:SP7" yields line SRIPETALING and code SP7; a bare "KJ3" takes the
            // default line, which may be null when every id names its own line.
            String sub = parts.length > 1 ? parts[0] : line;
            String code = parts[parts.length - 1];
            // The code serves as both Vertex arguments, with no interchange and -1 passed as is.
            steps.add(new StepPath(new Vertex(code, code), Constants.InterchangeType.None.getId(), -1, new String[]{sub}));
        }
        return steps;
    }

    static String times(List<StepPath> steps) {
        StringBuilder text = new StringBuilder();
        for (StepPath step : steps) {
            // Every time is followed by a comma, so the expected strings end in one too.
            text.append(step.getDateTime()).append(',');
        }
        return text.toString();
    }

    @Test
    public void fixedTimerHeadwaysAndClosingTimes() {
        KJTimer_Weekday timer = new KJTimer_Weekday();
        // At 9:02 the next KJ10 train is 9:05, and at 7:01 it is 7:03; with the last argument true
        // the earlier train, 9:00, is returned instead.
        assertEquals("9:05 AM", timer.getEstimatedTime(new SimpleTime(9, 2), "KJ10", false).toString());
        assertEquals("7:03 AM", timer.getEstimatedTime(new SimpleTime(7, 1), "KJ10", false).toString());
        assertEquals("9:00 AM", timer.getEstimatedTime(new SimpleTime(9, 2), "KJ10", true).toString());
        // After closing at 23:40, or before opening at 0:30, the first train of the next morning,
        // 6:00, is returned.
        assertEquals("6:00 AM", timer.getEstimatedTime(new SimpleTime(23, 40), "KJ1", false).toString());
        assertEquals("6:00 AM", timer.getEstimatedTime(new SimpleTime(0, 30), "KJ10", false).toString());
        assertEquals("23:50", timer.getStationCloseTime("KJ10").getHour() + ":" + timer.getStationCloseTime("KJ10").getMinute());

        List<StepPath> path = steps("KELANAJAYA", "KJ3", "KJ4", "KJ5", "KJ6");
        assertTrue(timer.setTime(path, new SimpleTime(9, 0), null, Constants.DayType.Weekday, false));
        // Stops follow at 3, 4 and 3 minute gaps, giving offsets 0, 3, 7 and 10 in either
        // direction.
        assertEquals("9:00 AM,9:03 AM,9:07 AM,9:10 AM,", times(path));
        List<StepPath> back = steps("KELANAJAYA", "KJ6", "KJ5", "KJ4", "KJ3");
        assertTrue(timer.setTime(back, new SimpleTime(9, 0), null, Constants.DayType.Weekday, false));
        assertEquals("9:00 AM,9:03 AM,9:07 AM,9:10 AM,", times(back));
    }

    @Test
    public void ktmTimerFollowsOneRunInEitherDirection() {
        KTMTTimer timer = new KTMTTimer();
        List<StepPath> south = steps("KTM_SEREMBAN", "KB10", "KB09", "KB08");
        assertTrue(timer.setTime(south, new SimpleTime(9, 0), LogicTest.RAW, Constants.DayType.Weekday, false));
        // The first weekday southbound run after 9:00 leaves KB10 at 9:28, with 4 minutes per stop
        // after that.
        assertEquals("9:28 AM,9:32 AM,9:36 AM,", times(south));

        List<StepPath> north = steps("KTM_SEREMBAN", "KB08", "KB09", "KB10");
        assertTrue(timer.setTime(north, new SimpleTime(9, 0), LogicTest.RAW, Constants.DayType.Weekend, false));
        // Northbound on a weekend, the run found leaves KB08 at 9:08.
        assertEquals("9:08 AM,9:12 AM,9:16 AM,", times(north));

        List<StepPath> late = steps("KTM_SEREMBAN", "KB10", "KB09");
        assertTrue(timer.setTime(late, new SimpleTime(23, 50), LogicTest.RAW, Constants.DayType.Weekday, false));
        // Past the last run at 23:50, the first morning run, 5:58, is used, the same first row the
        // detail timetable shows.
        assertEquals("5:58 AM,6:02 AM,", times(late));

        assertEquals(34, timer.getStartSchedule(steps("KTM_SEREMBAN", "KB10", "KB09"), LogicTest.RAW, Constants.DayType.Weekday).length);
        // KD09 is not on the given line, so setTime reports failure.
        assertFalse(timer.setTime(steps("KTM_SEREMBAN", "KB10", "KD09"), new SimpleTime(9, 0), LogicTest.RAW, Constants.DayType.Weekday, false));
    }

    @Test
    public void fileTimerHelperPicksARunOfTheBlockInRidingOrder() throws IOException {
        int[] files = {R.raw.kliat_klia_to_klsentral_weekday};
        List<String[]> pair = new ArrayList<>();
        pair.add(new String[]{"KLT05", "KLT01"});
        List<StepPath> path = steps("KLIA_TRANSIT", "KLT05", "KLT04", "KLT03", "KLT02", "KLT01");
        assertTrue(FileTimerHelper.AssignTime(path, new SimpleTime(9, 0), LogicTest.RAW, files, new ArrayList<>(pair), false));
        // The first run after 9:00 leaves KLT05 at 9:07 and reaches KLT01 at 9:35, 7 minutes per
        // stop.
        assertEquals("9:07 AM,9:14 AM,9:21 AM,9:28 AM,9:35 AM,", times(path));

        List<StepPath> arrival = steps("KLIA_TRANSIT", "KLT05", "KLT01");
        assertTrue(FileTimerHelper.AssignTime(arrival, new SimpleTime(9, 0), LogicTest.RAW, files, new ArrayList<>(pair), true));
        // With the last argument true, the earlier run is taken: 8:47 from KLT05 and 9:15 at
        // KLT01, 28 minutes, the same run's times even though the middle stops are left out.
        assertEquals("8:47 AM,9:15 AM,", times(arrival));

        List<StepPath> late = steps("KLIA_TRANSIT", "A", "B");
        // An inline timetable replaces the raw files, with rows of four comma-separated fields
        // whose third field is empty.
        Logic.IBufferReaderProvider blankFirstRun = id -> new BufferedReader(new StringReader("T,A,,5:10\nT,B,,5:15\n"));
        assertTrue(FileTimerHelper.AssignTime(late, new SimpleTime(23, 0), blankFirstRun, files, new ArrayList<>(Collections.singletonList(new String[]{"A", "B"})), false));
        // At 23:00, after every run, the first run is used: 5:10 and 5:15.
        assertEquals("5:10 AM,5:15 AM,", times(late));

        SimpleTime[] schedule = FileTimerHelper.GetSchedule("KLT01", "KLT05", LogicTest.RAW, files);
        assertEquals("5:00 AM", schedule[0].toString());
        // The reverse direction's schedule starts at 5:00, then 5:20.
        assertEquals("5:20 AM", schedule[1].toString());
    }

    @Test
    public void simpleTimeBorrowsWholeHoursAndKeepsTheNextDayLater() {
        SimpleTime time = new SimpleTime(10, 0);
        time.addMinute(-60);
        assertEquals("9:00 AM", time.toString());
        time.addMinute(-75);
        // 9:00 minus 75 minutes borrows two whole hours and gives 7:45.
        assertEquals("7:45 AM", time.toString());

        SimpleTime evening = new SimpleTime(22, 0);
        SimpleTime earlyMorning = new SimpleTime(23, 30);
        earlyMorning.addMinute(60);
        assertFalse(evening.isLaterThan(earlyMorning));
        // 23:30 plus 60 minutes passes midnight, yet counts as later than 22:00 on the same
        // evening.
        assertTrue(earlyMorning.isLaterThan(evening));
    }

    @Test
    public void timeAllocatorTimesEachLineWithItsOwnTimer() {
        List<StepPath> path = steps(null, "KELANAJAYA:KJ12", "KELANAJAYA:KJ13", "SRIPETALING:SP7", "SRIPETALING:SP8");
        assertTrue(new TimeAllocator().AllocateTime(path, new SimpleTime(9, 0), LogicTest.RAW, Constants.DayType.Weekday, false));
        // KJ12 and KJ13 get 9:00 and 9:03; the Sri Petaling timer then sets SP7 at 9:10 and SP8 at
        // 9:13.
        assertEquals("9:00 AM,9:03 AM,9:10 AM,9:13 AM,", times(path));

        List<StepPath> ktm = steps(null, "KELANAJAYA:KJ16", "KELANAJAYA:KJ17", "KTM_PORTKLANG:KD01", "KTM_PORTKLANG:KD02");
        assertTrue(new TimeAllocator().AllocateTime(ktm, new SimpleTime(9, 0), LogicTest.RAW, Constants.DayType.Weekday, false));
        // After KJ17 at 9:03, the KTM timer picks KD01 at 9:30 and adds 4 minutes for KD02.
        assertEquals("9:00 AM,9:03 AM,9:30 AM,9:34 AM,", times(ktm));

        List<StepPath> monorail = steps("MONORAIL", "MR1", "MR2", "MR3", "MR4");
        assertTrue(new TimeAllocator().AllocateTime(monorail, new SimpleTime(10, 2), LogicTest.RAW, Constants.DayType.Weekend, false));
        // On a weekend at 10:02, the monorail's first train is 10:07, with stops 3, 3 and 4
        // minutes apart.
        assertEquals("10:07 AM,10:10 AM,10:13 AM,10:17 AM,", times(monorail));

        // KB05 under KTM_PORTKLANG cannot be timed, so the whole allocation returns false.
        assertFalse(new TimeAllocator().AllocateTime(steps("KTM_PORTKLANG", "KD01", "KB05"), new SimpleTime(9, 0), LogicTest.RAW, Constants.DayType.Weekday, false));
    }
}
