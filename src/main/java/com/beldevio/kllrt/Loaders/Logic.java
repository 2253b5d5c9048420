/*
 * Works out fares between two stations from comma-separated fare tables, one per ticket type, read
 * through a reader provider. getLocations reads a table's header row into lineReference and
 * returns the sorted, de-duplicated station codes from its first block row. calculateFare first
 * rewrites some station codes through a static redirect map, calls getLocations so the header is
 * loaded, then scans the table again. It collects each column where the origin appears in a block
 * row and reads the fares in those columns from the row for the destination. The resulting options
 * are reordered so cheaper and same-line choices come first.
 */
package com.beldevio.kllrt.Loaders;

import com.beldevio.kllrt.Option;
import com.beldevio.kllrt.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class Logic {

    /**
     * Supplies a reader for a raw resource id taken from the map array.
     */
    public interface IBufferReaderProvider
    {
        BufferedReader getReader(int id);
    }

    private final IBufferReaderProvider readerProvider;

    public Logic(IBufferReaderProvider readerProvider) {
        this.readerProvider = readerProvider;
    }

    /**
     * These ticket types are indexes into the map array, so their values must keep the same order
     * as the resources listed there.
     */
    public final static int TOKEN = 0;
    public final static int CARD = 1;
    public final static int SMART7 = 2;
    public final static int SMART30 = 3;
    public final static int KTMCASH = 4;
    public final static int KTMCARD = 5;
    public final static int KTMWEEKLY = 6;
    public final static int KTMMONTHLY = 7;
    public final static int KTMCONSESSION = 8;
    public final static int KLIA_TRANSIT_CASH  = 9;
    public final static int KLIA_TRANSIT_WEEKLY = 10;
    public final static int KLIA_TRANSIT_MONTHLY = 11;
    public final static int KLIACHILD = 12;
    public final static int KLIA_EXPRESS_CASH = 13;
    public final static int KLIA_EXPRESS_CHILD = 14;
    public final static int KTM_SKP_CARD = 15;
    public final static int KTM_SKP_CASH = 16;
    public static final String LINE_KJ = "KJ";
    public static final String LINE_AP = "AP";
    public static final String LINE_MR = "MR";
    public static final String LINE_KTM = "KTM";
    public static final String LINE_KTM_BG = "KTM-BG";
    public static final String LINE_KTM_TK = "KTM-TK";
    public static final String LINE_KLIA_TRANSIT = "KLIAT";
    public static final String LINE_KLIA_EXPRESS = "KLIAE";
    public static final String LINE_BRTS = "BRTS";

    private static int[] map =
            {
                    R.raw.lrt_token, R.raw.lrt_card,
                    R.raw.lrt_smart7, R.raw.lrt_smart30,
                    R.raw.ktm_cash, R.raw.ktm_card,
                    R.raw.ktm_weekly, R.raw.ktm_monthly,
                    R.raw.ktm_concession, R.raw.kliat_cash,
                    R.raw.kliat_card_weekly, R.raw.kliat_card_monthly,
                    R.raw.kliat_child, R.raw.kliae_cash,
                    R.raw.kliae_child, R.raw.ktm_skp_card,
                    R.raw.ktm_skp_cash
            };

    /**
     * Holds the split header row of the last table read by getLocations; its columns give the line
     * name for each fare column.
     */
    private String[] lineReference;


    public String[] getLocations(int type) {
        BufferedReader br = getReaderFromType(type);

        String line;
        try {
            while ((line = br.readLine()) != null) {
                // The header must come before the XXX,XX row.
                if (line.startsWith("X,X")) {
                    // The header is stored before the block row below is reached, so calculateFare
                    // can look up line names by column.
                    lineReference = line.split(",");
                }
                if (line.startsWith("XXX,XX")) {
                    // Strips the leading cells so only station codes are left; a set removes
                    // duplicates, and the sort gives a stable order for display.
                    String orig = line.replace("XXX,XX,X,", "");
                    String[] str = orig.split(",");
                    Set<String> locations = new HashSet<String>(Arrays.asList(str));
                    String[] locArray =  locations.toArray(new String[0]);
                    Arrays.sort(locArray);
                    br.close();
                    return locArray;
                }
            }

            br.close();
        } catch (IOException e) {

            e.printStackTrace();
        }
        // Returns null when the table has no block row or reading fails.
        return null;
    }

    private static HashMap<String, String> redirectMap;
    private static String KLSentral = "KLSentral";
    /**
     * A destination in this list may match more than one table row, so calculateFare keeps
     * scanning after it matches one.
     */
    private String[] specialStations = new String[] { "HangTuah", KLSentral, "PutraHeight", "Titiwangsa", "BandarTasikSelatan", "Sentul", "SalakSelatan" };
    /**
     * Fills the map only when it is null or empty, so later calls reuse the same entries.
     */
    private static void initRedirectMap() {
        if(redirectMap == null || redirectMap.size() == 0) {
            redirectMap = new HashMap<String, String>();
            redirectMap.put("AG1", "SP1");
            redirectMap.put("AG2", "SP2");
            redirectMap.put("AG3", "SP3");
            redirectMap.put("AG4", "SP4");
            redirectMap.put("AG5", "SP5");
            redirectMap.put("AG6", "SP6");
            redirectMap.put("AG7", "SP7");
            redirectMap.put("AG8", "SP8");
            redirectMap.put("AG9", "SP9");
            redirectMap.put("AG10", "SP10");
            // The redirect is applied once, not repeatedly, so "AG12" becomes "AG2" and not "SP2".
            redirectMap.put("SP11", "AG1SP11");
            redirectMap.put("AG11", "AG1SP11");
            redirectMap.put("AG12", "AG2");
            redirectMap.put("AG13", "AG3");
            redirectMap.put("AG14", "AG4");
            redirectMap.put("AG15", "AG5");
            redirectMap.put("AG16", "AG6");
            redirectMap.put("AG17", "AG7");
            redirectMap.put("AG18", "AG8");
        }
    }

    private Option[] calculateFare(LogicContext context)
    {
        return calculateFare(context, false);
    }

    private String getLine(String key)
    {
        if(key.startsWith("AG") || key.startsWith("SP")) {
            return LINE_AP;
        }
        else {
            // "SBK" is checked before "SB", so a code starting with "SBK" gives "MRT" and not
            // "BRTS".
            return key.startsWith("MR") ? LINE_MR
                    : key.startsWith("SBK") ? "MRT"
                    : key.startsWith("SB") ? "BRTS"
                    : key.startsWith("PY") ? "MRTP"
                    : "KJ";
        }
    }

    public Option[] calculateFare(LogicContext context, boolean walkMode) {
        initRedirectMap();

        // This compares the raw field, including any underscore suffix, while the matching below
        // uses getFrom and getTo, which drop that suffix. The context passed in is changed.
        if (redirectMap.containsKey(context.from)) {
            context.from = redirectMap.get(context.from);
        }

        if (redirectMap.containsKey(context.to)) {
            context.to = redirectMap.get(context.to);
        }

        // Called only to set lineReference for this ticket type; its return value is not used.
        getLocations(context.getType());

        BufferedReader br = getReaderFromType(context.getType());

        String block = "XXX,XX";
        String line = "";
        int lookup = 1;
        int localIndex = 0;

        // Walk mode reads "WWW,WW" rows and matches the destination in column 2 instead of column
        // 1.
        if(walkMode) {
            block = "WWW,WW";
            lookup = 2;
        }

        ArrayList<Option> options = new ArrayList<Option>();

        try {
            ArrayList<Integer> rootLocalIndexs = new ArrayList<Integer>();
            while ((line = br.readLine()) != null) {
                String[] str = line.split(",");

                if (line.startsWith("X,X"))
                    continue;

                // Records the first column in each block row whose cell equals the origin; several
                // block rows can add several columns.
                if (line.startsWith(block)) {
                    for (int i = 0; i < str.length; i++) {
                        if (str[i].equalsIgnoreCase(context.getFrom())) {
                            localIndex = i;
                            rootLocalIndexs.add(i);
                            break;
                        }
                    }
                } else {
                    // Block rows of the other mode are skipped, as are block rows of the current
                    // mode that did not count as origin rows above.
                    if (line.startsWith("WWW,WW") || line.startsWith("XXX,XX")) {
                        continue;
                    } else {
                        // One option is built for each origin column recorded so far, so only
                        // block rows that come before this row count.
                        if (str[lookup].equalsIgnoreCase(context.getTo())) {
                            for (int index : rootLocalIndexs) {
                                localIndex = index;
                                Option opn = new Option(context.getType());
                                // The origin line comes from the header cell above the fare
                                // column, and the destination line comes from the row's first
                                // cell.
                                String fromLine = lineReference[localIndex].trim();
                                String toLine = str[0].trim();
                                opn.setFromLine(fromLine);
                                opn.setToLine(toLine);
                                String fareTxt = str[localIndex];
                                // A "-" cell means there is no fare for that pair, and no option
                                // is added.
                                if (!fareTxt.equalsIgnoreCase("-")) {
                                    double fareVal = Double.parseDouble(fareTxt);
                                    // Weekly and monthly pass tables hold a per-day fare, so it is
                                    // multiplied by the number of days, for example 1.60 becomes
                                    // 11.20 for SMART7.
                                    if (context.getType() == SMART7)
                                        fareVal *= 7.00;
                                    else if (context.getType() == SMART30)
                                        fareVal *= 30.00;

                                    opn.setFare(fareVal);
                                    setRemark(opn);
                                    options.add(opn);
                                }
                            }

                            // For ordinary stations the first matching row ends the scan.
                            if (!isSpecial(context.getTo()))
                                break; //must be only to specific one.
                        }
                    }
                }
            }
            br.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }

        ArrayList<Option> sortedOptions = sortOptions(options);

        Option[] opn = new Option[sortedOptions.size()];
        sortedOptions.toArray(opn);
        return opn;
    }

    private boolean isSpecial(String loc) {
        for(String str : specialStations) {
            if (str.equalsIgnoreCase(loc)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only options whose origin line is KJ, AP or MR get this remark.
     */
    private void setRemark(Option option) {
        if((option.getFromLine().equalsIgnoreCase(LINE_KJ)
                || option.getFromLine().equalsIgnoreCase(LINE_AP)
                || option.getFromLine().equalsIgnoreCase(LINE_MR))) {
            option.setRemark("50% off from 6am to 7am workday.");
        }
    }

    private BufferedReader getReaderFromType(int type) {
        BufferedReader br;
        try {

            // A type outside the map, or any error from the provider, falls back to the token
            // table in the catch.
            int source = map[type];

            br = readerProvider.getReader(source);

        } catch (Exception e) {
            e.printStackTrace();
            br = readerProvider.getReader(R.raw.lrt_token);
        }

        return br;
    }

    /**
     * Turns a line code into a display name; for "KTM" the destination code picks the branch name,
     * unless it is also "KTM".
     */
    public static String translate(String from, String to) {
        if(from.equalsIgnoreCase("KJ")) {
            return "Kelana Jaya Line";
        } else if (from.equalsIgnoreCase("AP")) {
            return "S.P. & Ampang Line";
        } else if (from.equalsIgnoreCase("MR")) {
            return "Monorial Line";
        } else if(from.equalsIgnoreCase("BRTS")) {
            return "BRT Sunway Line";
        } else if(from.equalsIgnoreCase("KLIAT")) {
            return "KLIA Transit";
        } else if(from.equalsIgnoreCase("KLIAE")) {
            return "KLIA Express";
        } else if(from.equalsIgnoreCase("KTM")) {
            if(!to.equalsIgnoreCase("KTM")) {
                return translateKTM(to);
            }
            else {
                return "KTM Both Line";
            }
        } else {
            return translateKTM(from);
        }
    }

    private static String translateKTM(String from) {
        if(from.equalsIgnoreCase("KTM-TK")) {
            return "KTM Tanjung Malim - Pel. Klang";
        } else if (from.equalsIgnoreCase("KTM-BG")) {
            return "KTM Batu Caves - Serembang/Gemas";
        } else {
            // Codes it does not recognise are returned unchanged.
            return from;
        }
    }

    /**
     * Selection sort that empties the input list: each pass picks one option, appends it, and
     * removes it. An option replaces the current pick when it is cheaper, or when it stays on one
     * line (same code, or both KTM) and the current pick does not. So for A (2.00, KJ to AP)
     * before B (3.00, KJ to KJ), B is placed first; the result can depend on input order.
     */
    private ArrayList<Option> sortOptions(ArrayList<Option> options) {
        ArrayList<Option> sortedOptions = new ArrayList<Option>();
        while(options.size() > 0){
            Option max = options.get(0);
            for(int i =1; i< options.size(); i++) {
                Option opt = options.get(i);
                if(opt.getFare() < max.getFare()) {
                    max = opt;
                } else if((opt.getFromLine().equalsIgnoreCase(opt.getToLine()) ||
                        (opt.getFromLine().contains("KTM") && opt.getToLine().contains("KTM"))) &&
                        (!max.getFromLine().equalsIgnoreCase(max.getToLine()) &&
                                !(max.getFromLine().contains("KTM") && max.getToLine().contains("KTM")))) {
                    max = opt;
                } else if((opt.getFromLine().equalsIgnoreCase(opt.getToLine()) ||
                        (opt.getFromLine().contains("KTM") && opt.getToLine().contains("KTM"))) &&
                                opt.getFare() < max.getFare()) {
                    max = opt;
                }
            }

            sortedOptions.add(max);
            options.remove(max);
        }
        return sortedOptions;
    }

}
