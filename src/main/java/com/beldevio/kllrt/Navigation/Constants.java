/*
 * Groups the program's fixed values as nested classes of one holder. SortOption and PaymentType
 * are bare int constants. The others are small constant classes whose instances carry a display
 * label and an integer code, both set once in the constructor, read back through toString and, in
 * some of them, getId or a static values() copy. Every field is final and every shared instance is
 * built in a static initializer, so nothing here changes after class loading. No class overrides
 * equals or hashCode, so two objects match only when they are the same reference; callers should
 * compare against these shared constants, not against new instances.
 */
package com.beldevio.kllrt.Navigation;

/**
 * This class holds the top level constants used in other files.
 */

public final class Constants {
    /**
     * Typed constant for the kind of day. Its two shared instances take their codes from the
     * private ints below.
     */
    public static final class DayType {
        /**
         * Compile-time int constants, so their values are fixed even where they are read during
         * static initialization.
         */
        private static final int WEEKDAY = 0;
        private static final int WEEKEND = 1;

        /**
         * These two instances are the values to compare against. A separately constructed DayType
         * with the same label and code is a different object under ==, and under equals as well,
         * since equals is not overridden.
         */
        public static final DayType Weekday = new DayType("Weekday", WEEKDAY);
        public static final DayType Weekend = new DayType("Weekend", WEEKEND);

        /**
         * Stored but not exposed by any accessor of this class; only code inside Constants can
         * read a private field of a nested class.
         */
        private final int code;
        private final String label;

        /**
         * The label comes first and the code second, the same argument order as every other
         * constructor in this holder.
         */
        public DayType(String s, int c) {
            code = c;
            label = s;
        }

        /**
         * Wraps the label rather than returning it bare. Weekday, for example, prints as
         * DayType{s='Weekday'}, unlike the other classes here, whose toString returns the label
         * alone.
         */
        @Override
        public String toString() {
            return "DayType{" +
                    "s='" + label + '\'' +
                    '}';
        }
    }

    /**
     * Plain int codes with no wrapper type, so any int is accepted where a sort option is
     * expected; only 0 and 1 have names here.
     */
    public static final class SortOption {
        public static final int TIME = 0;
        public static final int PRICE = 1;
    }

    /**
     * Int codes 0 to 3 for how a fare is paid. As with SortOption, nothing restricts a caller to
     * these four values.
     */
    public static final class PaymentType {
        public static final int CASH = 0;
        public static final int CARD = 1;
        public static final int WEEKLY = 2;
        public static final int MONTHLY = 3;
    }

    /**
     * Typed constant for how two points connect. Its instances use codes 0, 1 and 2, plus -1 for
     * None, and the code is readable through getId.
     */
    public static final class InterchangeType {
        public static final InterchangeType Interchange = new InterchangeType("Interchange", 0);
        public static final InterchangeType ConnectedNoCover = new InterchangeType("Connected open", 1);
        public static final InterchangeType ConnectedCover = new InterchangeType("Connected covered", 2);
        /**
         * None uses -1, so a caller testing getId() >= 0 separates real connection kinds from this
         * one.
         */
        public static final InterchangeType None = new InterchangeType("None", -1);

        private final String label;
        private final int code;

        public InterchangeType(String s, int c) {
            label = s;
            code = c;
        }

        /**
         * Returns the raw code, for example 2 for ConnectedCover and -1 for None.
         */
        public int getId() {
            return code;
        }

        /**
         * Returns the human-readable label, such as "Connected covered" for ConnectedCover, not
         * the field name.
         */
        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Two-valued typed constant with codes 0 and 1. Only toString exposes anything outside
     * Constants.
     */
    public static final class Mode {
        public static final Mode Interchange = new Mode("Interchange", 0);
        public static final Mode Transit = new Mode("Transit", 1);

        private final String label;
        private final int code;

        public Mode(String s, int c) {
            label = s;
            code = c;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Holds a label and code but defines no toString and no accessor, so printing an instance
     * falls back to Object's default text.
     */
    public static final class LinkedStation {
        public static final LinkedStation masjidJamek     = new LinkedStation("masjidJamek", 0);
        public static final LinkedStation klSentral       = new LinkedStation("klSentral", 1);
        public static final LinkedStation hangtuah        = new LinkedStation("hangtuah", 2);
        /**
         * This constant and masjidJamek carry the same label and code, so their fields alone
         * cannot tell them apart and only the reference does. The same holds for klia with
         * klSentral, and for klia2 and bandarTasikSelatan with hangtuah.
         */
        public static final LinkedStation putraHeight     = new LinkedStation("masjidJamek", 0);
        public static final LinkedStation klia            = new LinkedStation("klSentral", 1);
        public static final LinkedStation klia2           = new LinkedStation("hangtuah", 2);
        public static final LinkedStation bandarTasikSelatan = new LinkedStation("hangtuah", 2);

        private final String label;
        private final int code;

        /**
         * Public, so other code can create more instances; those are never == to the shared
         * constants above.
         */
        public LinkedStation(String s, int c) {
            label = s;
            code = c;
        }
    }

    /**
     * Typed constant with codes 0 to 4 and display labels. toString returns the label, so KLIAT
     * prints as "KLIA Transit" and not as its field name.
     */
    public static final class COMPANY {
        public static final COMPANY RapidKL = new COMPANY("RapidKL", 0);
        public static final COMPANY KLIAT = new COMPANY("KLIA Transit", 1);
        public static final COMPANY KLIAE = new COMPANY("KLIA Express", 2);
        public static final COMPANY KTM = new COMPANY("KTM", 3);
        public static final COMPANY KTM_SKP = new COMPANY("KTM_SKP_CARD", 4);

        private final String label;
        private final int code;

        public COMPANY(String s, int c) {
            label = s;
            code = c;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Typed constant whose codes run from 0 to 12. ALL holds code 11, and that code does not
     * follow the declaration order of the lines around it.
     */
    public static final class SUB {
        public static final SUB AMPANG = new SUB("AMPANG", 0);
        public static final SUB SRIPETALING = new SUB("SRIPETALING", 1);
        public static final SUB KELANAJAYA = new SUB("KELANAJAYA", 2);
        public static final SUB MONORAIL = new SUB("MONORAIL", 3);
        public static final SUB BRTSUNWAY = new SUB("BRTSUNWAY", 4);
        public static final SUB KTM_SEREMBAN = new SUB("KTM_SEREMBAN",5);
        public static final SUB KTM_PORTKLANG = new SUB("KTM_PORTKLANG",6);
        public static final SUB KTM_SKYPARK = new SUB("KTM_SKYPARK",12);
        public static final SUB SGBULOH_KAJANG = new SUB("SGBULOH_KAJANG",7);
        public static final SUB SGBULOH_PUTRAJAYA = new SUB("SGBULOH_PUTRAJAYA",8);
        public static final SUB KLIA_EXPRESS = new SUB("KLIA_EXPRESS",9);
        public static final SUB KLIA_TRANSIT = new SUB("KLIA_TRANSIT",10);
        /**
         * ALL is kept out of VALUES below, so iterating values() visits twelve entries and never
         * yields ALL; a caller wanting the catch-all must name it directly.
         */
        public static final SUB ALL = new SUB("ALL",11);

        // Every line except ALL
        private static final SUB[] VALUES = {AMPANG, SRIPETALING, KELANAJAYA, MONORAIL, BRTSUNWAY,
                KTM_SEREMBAN, KTM_PORTKLANG, KTM_SKYPARK, SGBULOH_KAJANG, SGBULOH_PUTRAJAYA,
                KLIA_EXPRESS, KLIA_TRANSIT};

        /**
         * Codes need not match positions in VALUES. KTM_SKYPARK sits at index 7 of values() but
         * has code 12, and SGBULOH_KAJANG sits at index 8 with code 7.
         */
        private final String label;
        private final int code;

        /**
         * Returns a fresh shallow copy on each call, so a caller can sort or overwrite its array
         * without changing the shared VALUES. The elements are still the shared instances.
         */
        public static SUB[] values() {
            return VALUES.clone();
        }

        /**
         * Public like the other constructors, and with no check on the code, so duplicates or
         * out-of-range codes are accepted.
         */
        public SUB(String s, int c) {
            label = s;
            code = c;
        }

        /**
         * The label here matches the field name exactly, for example "SGBULOH_PUTRAJAYA".
         */
        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Typed constant with one shared instance per label and an integer code. Codes are not unique
     * across the class, so a search by code may find more than one instance and must not assume a
     * single match.
     */
    public static final class ST {
        /**
         * From KJ1 through KJ37, with the SB entries between them, the code equals the entry's
         * index in values(): KJ32 is at index 39 with code 39, and KJ37 is at index 44 with code
         * 44.
         */
        public static final ST KJ1 = new ST("KJ1", 1);
        public static final ST KJ2 = new ST("KJ2", 2);
        public static final ST KJ3 = new ST("KJ3", 3);
        public static final ST KJ4 = new ST("KJ4", 4);
        public static final ST KJ5 = new ST("KJ5", 5);
        public static final ST KJ6 = new ST("KJ6", 6);
        public static final ST KJ7 = new ST("KJ7", 7);
        public static final ST KJ8 = new ST("KJ8", 8);
        public static final ST KJ9 = new ST("KJ9", 9);
        public static final ST KJ10 = new ST("KJ10", 10);
        public static final ST KJ11 = new ST("KJ11", 11);
        public static final ST KJ12 = new ST("KJ12", 12);
        public static final ST KJ13 = new ST("KJ13", 13);
        public static final ST KJ14 = new ST("KJ14", 14);
        public static final ST KJ15 = new ST("KJ15", 15);
        public static final ST KJ16 = new ST("KJ16", 16);
        public static final ST KJ17 = new ST("KJ17", 17);
        public static final ST KJ18 = new ST("KJ18", 18);
        public static final ST KJ19 = new ST("KJ19", 19);
        public static final ST KJ20 = new ST("KJ20", 20);
        public static final ST KJ21 = new ST("KJ21", 21);
        public static final ST KJ22 = new ST("KJ22", 22);
        public static final ST KJ23 = new ST("KJ23", 23);
        public static final ST KJ24 = new ST("KJ24", 24);
        public static final ST KJ25 = new ST("KJ25", 25);
        public static final ST KJ26 = new ST("KJ26", 26);
        public static final ST KJ27 = new ST("KJ27", 27);
        public static final ST KJ28 = new ST("KJ28", 28);
        public static final ST KJ29 = new ST("KJ29", 29);
        public static final ST KJ30 = new ST("KJ30", 30);
        public static final ST KJ31 = new ST("KJ31", 31);
        public static final ST SB1 = new ST("SB1", 32);
        public static final ST SB2 = new ST("SB2", 33);
        public static final ST SB3 = new ST("SB3", 34);
        public static final ST SB4 = new ST("SB4", 35);
        public static final ST SB5 = new ST("SB5", 36);
        public static final ST SB6 = new ST("SB6", 37);
        public static final ST SB7 = new ST("SB7", 38);
        public static final ST KJ32 = new ST("KJ32", 39);
        public static final ST KJ33 = new ST("KJ33", 40);
        public static final ST KJ34 = new ST("KJ34", 41);
        public static final ST KJ35 = new ST("KJ35", 42);
        public static final ST KJ36 = new ST("KJ36", 43);
        public static final ST KJ37 = new ST("KJ37", 44);
        public static final ST AG18 = new ST("AG18", 45);
        public static final ST AG17 = new ST("AG17", 46);
        public static final ST AG16 = new ST("AG16", 47);
        public static final ST AG15 = new ST("AG15", 48);
        public static final ST AG14 = new ST("AG14", 49);
        public static final ST AG13 = new ST("AG13", 50);
        public static final ST AG12 = new ST("AG12", 51);
        public static final ST SP1 = new ST("SP1", 52);
        public static final ST SP2 = new ST("SP2", 53);
        public static final ST SP3 = new ST("SP3", 54);
        public static final ST SP4 = new ST("SP4", 55);
        public static final ST SP5 = new ST("SP5", 56);
        public static final ST SP6 = new ST("SP6", 57);
        public static final ST SP7 = new ST("SP7", 58);
        public static final ST SP8 = new ST("SP8", 59);
        public static final ST SP9 = new ST("SP9", 60);
        public static final ST SP10 = new ST("SP10", 61);
        /**
         * These codes start at 200 and are not in label order: AG2 has 209 while AG3 has 201. In
         * values() AG1 sits at index 45 but has code 200, so from here on index and code differ.
         */
        public static final ST AG1 = new ST("AG1",200);
        public static final ST AG2 = new ST("AG2",209);
        public static final ST AG3 = new ST("AG3",201);
        public static final ST AG4 = new ST("AG4",202);
        public static final ST AG5 = new ST("AG5",203);
        public static final ST AG6 = new ST("AG6",204);
        public static final ST AG7 = new ST("AG7",205);
        public static final ST AG8 = new ST("AG8",206);
        public static final ST AG9 = new ST("AG9",207);
        public static final ST AG10 = new ST("AG10",208);

        /**
         * AG11 returns to the low range with code 62, while SP11 uses 230, so neighbouring labels
         * can have far-apart codes.
         */
        public static final ST AG11 = new ST("AG11", 62);
        public static final ST SP11 = new ST("SP11", 230);
        public static final ST SP12 = new ST("SP12", 63);
        public static final ST SP13 = new ST("SP13", 64);
        public static final ST SP14 = new ST("SP14", 65);
        public static final ST SP15 = new ST("SP15", 66);
        public static final ST SP16 = new ST("SP16", 67);
        public static final ST SP17 = new ST("SP17", 68);
        public static final ST SP18 = new ST("SP18", 69);
        public static final ST SP19 = new ST("SP19", 70);
        public static final ST SP20 = new ST("SP20", 71);
        public static final ST SP21 = new ST("SP21", 72);
        public static final ST SP22 = new ST("SP22", 73);
        /**
         * There is no SP23 or SP30, and codes keep counting without gaps (SP22 is 73, SP24 is 74),
         * so a label number cannot be turned into a code by arithmetic.
         */
        public static final ST SP24 = new ST("SP24", 74);
        public static final ST SP25 = new ST("SP25", 75);
        public static final ST SP26 = new ST("SP26", 76);
        public static final ST SP27 = new ST("SP27", 77);
        public static final ST SP28 = new ST("SP28", 78);
        public static final ST SP29 = new ST("SP29", 79);
        public static final ST SP31 = new ST("SP31", 80);
        public static final ST MR1 = new ST("MR1", 81);
        public static final ST MR2 = new ST("MR2", 82);
        public static final ST MR3 = new ST("MR3", 83);
        public static final ST MR4 = new ST("MR4", 84);
        public static final ST MR5 = new ST("MR5", 85);
        public static final ST MR6 = new ST("MR6", 86);
        public static final ST MR7 = new ST("MR7", 87);
        public static final ST MR8 = new ST("MR8", 88);
        public static final ST MR9 = new ST("MR9", 89);
        public static final ST MR10 = new ST("MR10", 90);
        public static final ST MR11 = new ST("MR11", 91);
        public static final ST KA15 = new ST("KA15", 92);
        public static final ST KA14 = new ST("KA14", 93);
        public static final ST KA13 = new ST("KA13", 94);
        public static final ST KA12 = new ST("KA12", 95);
        public static final ST KA11 = new ST("KA11", 96);
        public static final ST KA10 = new ST("KA10", 97);
        public static final ST KA09 = new ST("KA09", 98);
        public static final ST KA08 = new ST("KA08", 99);
        public static final ST KA07 = new ST("KA07", 100);
        public static final ST KA06 = new ST("KA06", 101);
        public static final ST KA05 = new ST("KA05",102);
        public static final ST KC05 = new ST("KC05",103);
        public static final ST KC04 = new ST("KC04",104);
        public static final ST KC03 = new ST("KC03",105);
        public static final ST KC02 = new ST("KC02",106);
        public static final ST KC01 = new ST("KC01",107);

        /**
         * Two groups share the KA04 to KA01 numbering and are told apart only by the suffix and by
         * their code ranges, 108 to 111 and 226 to 229.
         */
        public static final ST KA04_PK = new ST("KA04_PK", 108);
        public static final ST KA03_PK = new ST("KA03_PK",109);
        public static final ST KA02_PK = new ST("KA02_PK",110);
        public static final ST KA01_PK = new ST("KA01_PK",111);

        public static final ST KA04_BC = new ST("KA04_BC", 226);
        public static final ST KA03_BC = new ST("KA03_BC",227);
        public static final ST KA02_BC = new ST("KA02_BC",228);
        public static final ST KA01_BC = new ST("KA01_BC",229);

        /**
         * These three use code 0, the same as NONE, so a code of 0 does not by itself mean NONE.
         */
        public static final ST KS01 = new ST("KS01", 0);
        public static final ST KS02 = new ST("KS02", 0);
        public static final ST KS03 = new ST("KS03", 0);
        /**
         * KD01 uses 111, which KA01_PK also uses, so a lookup by code alone is ambiguous there.
         */
        public static final ST KD01 = new ST("KD01", 111);
        public static final ST KD02 = new ST("KD02", 112);
        public static final ST KD03 = new ST("KD03", 113);
        public static final ST KD04 = new ST("KD04", 114);
        public static final ST KD05 = new ST("KD05", 115);
        public static final ST KD06 = new ST("KD06", 116);
        public static final ST KD07 = new ST("KD07", 117);
        public static final ST KD08 = new ST("KD08", 118);
        public static final ST KD09 = new ST("KD09", 119);
        public static final ST KD10 = new ST("KD10", 120);
        public static final ST KD11 = new ST("KD11", 121);
        public static final ST KD12 = new ST("KD12", 122);
        public static final ST KD13 = new ST("KD13", 123);
        public static final ST KD14 = new ST("KD14", 124);
        public static final ST KD15 = new ST("KD15", 125);
        public static final ST KD16 = new ST("KD16", 126);
        public static final ST KD17 = new ST("KD17", 127);
        public static final ST KD18 = new ST("KD18", 128);
        public static final ST KD19 = new ST("KD19", 129);

        public static final ST KB01 = new ST("KB01", 130);
        public static final ST KB02 = new ST("KB02", 131);
        public static final ST KB03 = new ST("KB03", 132);
        public static final ST KB04 = new ST("KB04", 133);
        public static final ST KB05 = new ST("KB05", 134);
        public static final ST KB06 = new ST("KB06", 135);
        /**
         * This code is 1351, outside the range of every other entry; code that sizes an array by
         * code must allow for it.
         */
        public static final ST KB06A = new ST("KB06A", 1351);

        public static final ST KB07 = new ST("KB07", 136);
        public static final ST KB08 = new ST("KB08", 137);
        public static final ST KB09 = new ST("KB09", 138);
        public static final ST KB10 = new ST("KB10", 139);
        public static final ST KB11 = new ST("KB11", 140);
        public static final ST KB12 = new ST("KB12", 141);
        public static final ST KB13 = new ST("KB13", 142);
        public static final ST KB14 = new ST("KB14", 143);
        public static final ST KB15 = new ST("KB15", 144);
        public static final ST KB16 = new ST("KB16", 145);
        public static final ST KB17 = new ST("KB17", 146);
        /**
         * SBK04 shares code 151 with PY01, and SBK06 shares 226 with KA04_BC.
         */
        public static final ST SBK04 = new ST("SBK04", 151);

        public static final ST SBK05 = new ST("SBK05", 152);
        public static final ST SBK06 = new ST("SBK06", 226);
        public static final ST SBK07 = new ST("SBK07", 153);
        public static final ST SBK08 = new ST("SBK08", 154);
        public static final ST SBK09 = new ST("SBK09", 155);
        public static final ST SBK10 = new ST("SBK10", 156);
        public static final ST SBK11 = new ST("SBK11", 157);
        public static final ST SBK12 = new ST("SBK12", 158);
        public static final ST SBK13 = new ST("SBK13", 159);
        public static final ST SBK14 = new ST("SBK14", 160);
        public static final ST SBK15 = new ST("SBK15", 161);
        public static final ST SBK16 = new ST("SBK16", 162);
        public static final ST SBK17 = new ST("SBK17", 163);
        public static final ST PY01 = new ST("PY01", 151);
        public static final ST PY03 = new ST("PY03", 150);
        public static final ST PY04 = new ST("PY04", 149);
        public static final ST PY05 = new ST("PY05", 164);
        public static final ST PY06 = new ST("PY06", 165);
        public static final ST PY07 = new ST("PY07", 166);
        public static final ST PY08 = new ST("PY08", 167);
        public static final ST PY09 = new ST("PY09", 168);

        public static final ST PY10 = new ST("PY10", 169);
        public static final ST PY11 = new ST("PY11", 170);
        public static final ST PY12 = new ST("PY12", 171);
        public static final ST PY13 = new ST("PY13", 172);
        public static final ST PY14 = new ST("PY14", 173);
        public static final ST PY15 = new ST("PY15", 174);
        public static final ST PY16 = new ST("PY16", 175);
        public static final ST PY17 = new ST("PY17", 176);
        public static final ST PY18 = new ST("PY18", 177);
        public static final ST PY19 = new ST("PY19", 178);
        public static final ST PY20 = new ST("PY20", 179);
        public static final ST PY21 = new ST("PY21", 180);
        public static final ST PY22 = new ST("PY22", 181);
        public static final ST PY23 = new ST("PY23", 182);
        public static final ST PY24 = new ST("PY24", 199);
        public static final ST PY27 = new ST("PY27", 202);
        public static final ST PY28 = new ST("PY28", 203);
        public static final ST PY29 = new ST("PY29", 204);
        public static final ST PY31 = new ST("PY31", 206);
        public static final ST PY32 = new ST("PY32", 207);
        public static final ST PY33 = new ST("PY33", 208);
        public static final ST PY34 = new ST("PY34", 209);
        public static final ST PY36 = new ST("PY36", 211);
        public static final ST PY37 = new ST("PY37", 212);
        public static final ST PY38 = new ST("PY38", 213);
        public static final ST PY39 = new ST("PY39", 214);
        public static final ST PY40 = new ST("PY40", 215);
        public static final ST PY41 = new ST("PY41", 216);

        /**
         * The label carries a letter suffix, the same way KB06A does, so labels cannot be assumed
         * to be purely alphanumeric with trailing digits.
         */
        public static final ST SBK18A = new ST("SBK18A", 183);
        public static final ST SBK19 = new ST("SBK19", 184);
        public static final ST SBK20 = new ST("SBK20", 185);
        public static final ST SBK21 = new ST("SBK21", 186);
        public static final ST SBK22 = new ST("SBK22", 187);
        public static final ST SBK23 = new ST("SBK23", 188);
        public static final ST SBK24 = new ST("SBK24", 189);
        public static final ST SBK25 = new ST("SBK25", 190);
        public static final ST SBK26 = new ST("SBK26", 191);
        public static final ST SBK27 = new ST("SBK27", 192);
        public static final ST SBK28 = new ST("SBK28", 193);
        public static final ST SBK29 = new ST("SBK29", 194);
        public static final ST SBK30 = new ST("SBK30", 195);
        public static final ST SBK31 = new ST("SBK31", 196);
        public static final ST SBK32 = new ST("SBK32", 197);
        public static final ST SBK33 = new ST("SBK33", 198);
        public static final ST SBK34 = new ST("SBK34", 227);
        public static final ST SBK35 = new ST("SBK35", 228);
        public static final ST KLE01 = new ST("KLE01", 217);
        public static final ST KLE02 = new ST("KLE02", 218);
        public static final ST KLE03 = new ST("KLE03", 219);
        public static final ST KLT01 = new ST("KLT01", 220);
        public static final ST KLT02 = new ST("KLT02", 221);
        public static final ST KLT03 = new ST("KLT03", 222);
        public static final ST KLT04 = new ST("KLT04", 223);
        public static final ST KLT05 = new ST("KLT05", 224);
        public static final ST KLT06 = new ST("KLT06", 225);
        /**
         * Declared last but placed first in VALUES, so it is index 0 of values(). Its code 0 is
         * shared with the KS entries.
         */
        public static final ST NONE = new ST("NONE", 0);

        // Stations returned by values(); the SBK and PY stations are not listed
        private static final ST[] VALUES = {
                NONE,
                KJ1, KJ2, KJ3, KJ4, KJ5, KJ6, KJ7, KJ8, KJ9, KJ10,
                KJ11, KJ12, KJ13, KJ14, KJ15, KJ16, KJ17, KJ18, KJ19, KJ20,
                KJ21, KJ22, KJ23, KJ24, KJ25, KJ26, KJ27, KJ28, KJ29, KJ30, KJ31,
                SB1, SB2, SB3, SB4, SB5, SB6, SB7,
                KJ32, KJ33, KJ34, KJ35, KJ36, KJ37,
                AG1, AG2, AG3, AG4, AG5, AG6, AG7, AG8, AG9, AG10,
                AG18, AG17, AG16, AG15, AG14, AG13, AG12,
                SP1, SP2, SP3, SP4, SP5, SP6, SP7, SP8, SP9, SP10,
                AG11, SP11,
                SP12, SP13, SP14, SP15, SP16, SP17, SP18, SP19, SP20, SP21, SP22,
                SP24, SP25, SP26, SP27, SP28, SP29, SP31,
                MR1, MR2, MR3, MR4, MR5, MR6, MR7, MR8, MR9, MR10, MR11,
                KA15, KA14, KA13, KA12, KA11, KA10, KA09, KA08, KA07, KA06, KA05,
                KC05, KC04, KC03, KC02, KC01,
                KS01, KS02, KS03,
                KA04_PK, KA03_PK, KA02_PK, KA01_PK,
                KA04_BC, KA03_BC, KA02_BC, KA01_BC,
                KD01, KD02, KD03, KD04, KD05, KD06, KD07, KD08, KD09, KD10,
                KD11, KD12, KD13, KD14, KD15, KD16, KD17, KD18, KD19,
                KB01, KB02, KB03, KB04, KB05, KB06, KB06A, KB07, KB08, KB09,
                KB10, KB11, KB12, KB13, KB14, KB15, KB16, KB17,
                KLE01, KLE02, KLE03,
                KLT01, KLT02, KLT03, KLT04, KLT05, KLT06
        };

        /**
         * Not exposed by any accessor here; only toString reveals the label, and the code is
         * readable only inside Constants.
         */
        private final String label;
        private final int code;

        /**
         * Returns a new shallow copy of VALUES each time, in VALUES order and not declaration
         * order. VALUES must stay after every constant it lists, because static fields initialize
         * in textual order and a simple-name forward reference in that initializer does not
         * compile.
         */
        public static ST[] values() {
            return VALUES.clone();
        }

        /**
         * No validation is done, so a duplicate label or code is accepted without error.
         */
        public ST(String s, int c) {
            label = s;
            code = c;
        }

        /**
         * Returns the label, which for every instance here equals its field name, for example
         * "KA04_PK".
         */
        @Override
        public String toString() {
            return label;
        }
    }

}
