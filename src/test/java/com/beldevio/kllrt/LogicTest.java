/*
 * Checks Logic.calculateFare against the raw fare tables: one known fare per payment type, per-day
 * values in the pass tables, and AG codes rewritten to their table codes in the given context. It
 * also checks that unknown pairs and unknown types are handled. The first option of each result
 * carries the fare and the lines.
 */
package com.beldevio.kllrt;

import static org.junit.Assert.assertEquals;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Loaders.LogicContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class LogicTest {

    /** Reads the raw resources as the activities do. */
    static final Logic.IBufferReaderProvider RAW = id -> new BufferedReader(new InputStreamReader(
            RuntimeEnvironment.getApplication().getResources().openRawResource(id)));

    private static Option[] fare(int type, String from, String to) {
        return new Logic(RAW).calculateFare(new LogicContext(type, from, to, 0, 0), true);
    }

    @Test
    public void fareOfEachTableKind() {
        assertEquals(1.5, fare(Logic.TOKEN, "KJ10", "KJ15")[0].getFare(), 1e-9);
        assertEquals(1.4, fare(Logic.CARD, "KJ15", "KJ10")[0].getFare(), 1e-9);
        assertEquals(1.8, fare(Logic.KTMCASH, "KA01_BC", "KA05")[0].getFare(), 1e-9);
        assertEquals(18, fare(Logic.KTMWEEKLY, "KA01_PK", "KA05")[0].getFare(), 1e-9);
        assertEquals(0.9, fare(Logic.KTMCONSESSION, "KA05", "KA01_BC")[0].getFare(), 1e-9);
        assertEquals(14, fare(Logic.KLIA_TRANSIT_CASH, "KLT01", "KLT05")[0].getFare(), 1e-9);
        assertEquals(7, fare(Logic.KLIACHILD, "KLT01", "KLT05")[0].getFare(), 1e-9);
        assertEquals(35, fare(Logic.KLIA_EXPRESS_CASH, "KLE01", "KLE02")[0].getFare(), 1e-9);
        assertEquals(9, fare(Logic.KTM_SKP_CARD, "KS02", "KS03")[0].getFare(), 1e-9);
        // A station to itself costs 0.
        assertEquals(0, fare(Logic.TOKEN, "MR4", "MR4")[0].getFare(), 1e-9);
        assertEquals("KJ", fare(Logic.TOKEN, "KJ10", "SP20")[0].getFromLine());
        // The to line is "AP" even though the code starts with SP, so line names come from the
        // tables, not the code prefix.
        assertEquals("AP", fare(Logic.TOKEN, "KJ10", "SP20")[0].getToLine());
    }

    @Test
    public void passTablesHoldPerDayValues() {
        assertEquals(7.7, fare(Logic.SMART7, "KJ10", "KJ15")[0].getFare(), 1e-9);
        assertEquals(24, fare(Logic.SMART30, "KJ10", "KJ15")[0].getFare(), 1e-9);
    }

    @Test
    public void ampangCodesRedirectToTheFareTableCodes() {
        LogicContext context = new LogicContext(Logic.TOKEN, "AG3", "SP5", 0, 0);
        Option[] viaRedirect = new Logic(RAW).calculateFare(context, true);
        // calculateFare rewrites the context itself, so AG3 is read back as SP3, and the fare
        // equals a direct SP3 to SP5 lookup.
        assertEquals("SP3", context.getFrom());
        assertEquals(fare(Logic.TOKEN, "SP3", "SP5")[0].getFare(), viaRedirect[0].getFare(), 1e-9);
        assertEquals(1.6, fare(Logic.TOKEN, "AG12", "AG18")[0].getFare(), 1e-9);
        // AG11 to SP11 prices at 0, as the same-station pair MR4 to MR4 does.
        assertEquals(0, fare(Logic.TOKEN, "AG11", "SP11")[0].getFare(), 1e-9);
    }

    @Test
    public void unknownPairsGiveNoOptionAndUnknownTypesReadTheTokenTable() {
        // A pair absent from the table gives an empty array, not null.
        assertEquals(0, fare(Logic.TOKEN, "KJ10", "KLT01").length);
        assertEquals(0, fare(Logic.KTMCASH, "NOPE", "KA05").length);
        // An unknown type 99 reads the token table, giving the same 1.5 as TOKEN.
        assertEquals(1.5, fare(99, "KJ10", "KJ15")[0].getFare(), 1e-9);
    }
}
