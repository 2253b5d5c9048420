/*
 * Holds the rail network as one shared instance. The constructor fills a map from each line (SUB)
 * to its stations in travel order, then calls setConnect to link stations that share a site or a
 * walkway, recording an InterchangeType for each ordered pair. PrepareModel turns this data into a
 * weighted graph for the Algorithm package. PrepareModelSub adds a vertex per station and two
 * directed edges between consecutive stations of each selected line, and PopulateConnected then
 * adds a directed edge for each recorded link whose two ends both became vertices. Edge weights
 * start at 1 and change with the ModelOptions flags. getStations(null) moves every list into one
 * flat list and empties the map, after which getStation builds a fresh instance.
 */
package com.beldevio.kllrt.Navigation;

import com.beldevio.kllrt.Algorithm.Edge;
import com.beldevio.kllrt.Algorithm.Vertex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared holder of station data and graph building. The only constructor is private, so instances
 * come from getStation. Every instance field below is filled in the constructor and read by the
 * lookup and model methods.
 */
public class Station {

    /**
     * The current shared instance. getStation replaces it whenever it is null or its line map has
     * been emptied.
     */
    private static Station _station;
    /**
     * Maps each line to its station list. The order inside a list is the travel order along the
     * line, because PrepareModelSub joins entry i to entry i+1. Inserting a station at the wrong
     * position therefore creates a wrong track segment.
     */
    HashMap<Constants.SUB, List<StationObject>> c_station_object = new HashMap<>();
    /**
     * Keys are "FROM-TO", built from two station codes, with one entry per ordered pair passed to
     * setConnect; a group of three codes yields six keys. A later setConnect on the same pair
     * overwrites the type stored earlier.
     */
    HashMap<String, Constants.InterchangeType> c_interchangetype = new HashMap<>();
    /**
     * Flat list of all stations. It is filled once by getStations(null) and returned as-is on
     * later null calls.
     */
    List<StationObject> allStation = new ArrayList<>();

    /**
     * Static and public, so every instance and outside code share one map. It is created and
     * filled only on the first constructor run, and rebuilt instances reuse it. Each of the twelve
     * SUB values the constructor uses has exactly one entry.
     */
    public static HashMap<Constants.SUB, Constants.COMPANY> subCompanyHashMap;

    /**
     * Returns the shared instance, building one on first use. The new instance recreates every
     * list and link from scratch, while references to an older instance keep that instance's data.
     */
    static public Station getStation() {
        // The size test makes getStation rebuild once getStations(null) has drained the map. A map
        // that still holds at least one line is reused as it is.
        if (_station == null || _station.c_station_object.size() == 0) {
            _station = new Station();
        }
        return _station;
    }

    /**
     * Puts one COMPANY value per line into subCompanyHashMap. The caller must create the map
     * first, as the constructor does just before calling this. Several lines share a COMPANY
     * value, and the three KTM_ lines split across two values.
     */
    private  void populateCompanyList() {

        subCompanyHashMap.put(Constants.SUB.AMPANG, Constants.COMPANY.RapidKL);
        subCompanyHashMap.put(Constants.SUB.KELANAJAYA, Constants.COMPANY.RapidKL);
        subCompanyHashMap.put(Constants.SUB.MONORAIL, Constants.COMPANY.RapidKL);
        subCompanyHashMap.put(Constants.SUB.SRIPETALING, Constants.COMPANY.RapidKL);
        subCompanyHashMap.put(Constants.SUB.BRTSUNWAY, Constants.COMPANY.RapidKL);
        subCompanyHashMap.put(Constants.SUB.KTM_PORTKLANG, Constants.COMPANY.KTM);
        subCompanyHashMap.put(Constants.SUB.KTM_SEREMBAN, Constants.COMPANY.KTM);
        subCompanyHashMap.put(Constants.SUB.KTM_SKYPARK, Constants.COMPANY.KTM_SKP);
        subCompanyHashMap.put(Constants.SUB.KLIA_EXPRESS, Constants.COMPANY.KLIAE);
        subCompanyHashMap.put(Constants.SUB.KLIA_TRANSIT, Constants.COMPANY.KLIAT);
        subCompanyHashMap.put(Constants.SUB.SGBULOH_KAJANG, Constants.COMPANY.RapidKL);
        subCompanyHashMap.put(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.COMPANY.RapidKL);

    }

    /**
     * Builds every line list and then every cross-line link, and the order matters. setConnect
     * looks stations up by code, so each list must already hold its stations before the first
     * setConnect call. Within a list, the add order becomes the track order.
     */
    private Station() {

        // The null guard fills the static company map once per class load, even though the
        // constructor runs again whenever getStation rebuilds the instance.
        if (subCompanyHashMap == null) {
            subCompanyHashMap = new HashMap<>();
            populateCompanyList();
        }

        // Each list is put into the map before any add, because every add goes through get on the
        // key and would throw on a missing list. Stations go in from one end of the line to the
        // other. The boolean and the two coordinates are handed straight to StationObject.
        c_station_object.put(Constants.SUB.KELANAJAYA, new ArrayList<StationObject>());
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ1, "Gombak", 3.232146F, 101.724174F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ2, "Taman Melati", 3.219586F, 101.72192F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ3, "Wangsa Maju", 3.205897F, 101.73181F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ4, "Sri Rampai", 3.199286F, 101.737366F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ5, "Setiawangsa", 3.175797F, 101.7359F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ6, "Jelatek", 3.16736F, 101.735344F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ7, "Dato' Keramat", 3.165062F, 101.73186F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ8, "Damai", 3.1644056F, 101.72449F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ9, "Ampang Park", 3.1598728F, 101.7191F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ10, "KLCC", 3.1589644F, 101.71417F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ11, "Kampung Baru", 3.1613894F, 101.706665F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ12, "Dang Wangi", 3.15634F, 101.70224F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ13, "Masjid Jamek", 3.14927F, 101.69638F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ14, "Pasar Seni", 3.14247F, 101.69524F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ15, "KL Sentral", 3.1343386F, 101.68634F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ16, "Bangsar", 3.1276507F, 101.679146F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ17, "Abdullah Hukum", 3.118683F, 101.672874F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ18, "Kerinchi", 3.1155474F, 101.66821F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ19, "Universiti", 3.1145747F, 101.6618F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ20, "Taman Jaya", 3.104044F, 101.64528F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ21, "Asia Jaya", 3.1043534F, 101.637695F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ22, "Taman Paramount", 3.104563F, 101.62313F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ23, "Taman Bahagia", 3.11072F, 101.61283F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ24, "Kelana Jaya", 3.1125977F, 101.60449F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ25, "Lembah Subang", 3.11209F, 101.59124F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ26, "Ara Damansara", 3.108643F, 101.58637F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ27, "Glenmarie", 3.0959365F, 101.59043F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ28, "Subang Jaya", 3.084555F, 101.58718F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ29, "SS 15", 3.075972F, 101.58598F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ30, "SS 18", 3.067182F, 101.585945F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ31, "USJ 7", 3.0555053F, 101.591934F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ32, "Taipan", 3.0478542F, 101.59012F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ33, "Wawasan", 3.035062F, 101.58835F, false));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ34, "USJ 21", 3.029852F, 101.58211F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ35, "Alam Megah", 3.0230882F, 101.57208F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ36, "Subang Alam", 3.0097167F, 101.57213F, true));
        c_station_object.get(Constants.SUB.KELANAJAYA).add(
                new StationObject(Constants.SUB.KELANAJAYA, Constants.ST.KJ37, "Putra Heights", 2.996016F, 101.57552F, true));


        // The first eleven AMPANG entries share coordinates with SP1 to SP11 of the next list. All
        // eleven pairs are linked as Interchange further down, partly in the pair block and partly
        // in larger groups.
        c_station_object.put(Constants.SUB.AMPANG, new ArrayList<StationObject>());
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG1, "Sentul Timur", 3.1859317F, 101.69535F, true));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG2, "Sentul", 3.17857F, 101.69553F, true));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG3, "Titiwangsa", 3.173441F, 101.6953F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG4, "Pwtc", 3.1665747F, 101.69356F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG5, "Sultan Ismail", 3.16121F, 101.69413F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG6, "Bandaraya", 3.155558F, 101.694466F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG7, "Masjid Jamek", 3.14927F, 101.69638F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG8, "Plaza Rakyat", 3.1442342F, 101.70204F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG9, "Hang Tuah", 3.140801F, 101.70588F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG10, "Pudu", 3.1349468F, 101.71202F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG11, "Chan Sow Lin", 3.1278462F, 101.71559F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG12, "Miharja", 3.1209302F, 101.71789F, true));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG13, "Maluri", 3.123762F, 101.72746F, true));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG14, "Pandan Jaya", 3.1302402F, 101.73896F, true));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG15, "Pandan Indah", 3.134921F, 101.74664F, true));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG16, "Cempaka", 3.1384704F, 101.75303F, true));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG17, "Cahaya", 3.1406019F, 101.7566F, false));
        c_station_object.get(Constants.SUB.AMPANG).add(
                new StationObject(Constants.SUB.AMPANG, Constants.ST.AG18, "Ampang", 3.1505907F, 101.76016F, true));

        // Codes jump from SP22 to SP24 and from SP29 to SP31. Since edges follow list order rather
        // than numbering, SP22 joins SP24 directly and SP29 joins SP31 directly.
        c_station_object.put(Constants.SUB.SRIPETALING, new ArrayList<StationObject>());
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP1, "Sentul Timur", 3.1859317F, 101.69535F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP2, "Sentul", 3.17857F, 101.69553F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP3, "Titiwangsa", 3.173441F, 101.6953F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP4, "Pwtc", 3.1665747F, 101.69356F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP5, "Sultan Ismail", 3.16121F, 101.69413F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP6, "Bandaraya", 3.155558F, 101.694466F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP7, "Masjid Jamek", 3.14927F, 101.69638F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP8, "Plaza Rakyat", 3.1442342F, 101.70204F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP9, "Hang Tuah", 3.140801F, 101.70588F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP10, "Pudu", 3.1349468F, 101.71202F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP11, "Chan Sow Lin", 3.1278462F, 101.71559F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP12, "Cheras", 3.112667F, 101.71427F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP13, "Salak Selatan", 3.1021273F, 101.70633F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP14, "Bandar Tun Razak", 3.089669F, 101.71252F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP15, "Bandar Tasik Selatan", 3.0760224F, 101.71127F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP16, "Sungai Besi", 3.063898F, 101.70805F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP17, "Bukit Jalil", 3.0587084F, 101.69199F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP18, "Sri Petaling", 3.061548F, 101.68703F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP19, "Awan Besar", 3.0620959F, 101.670715F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP20, "Muhibbah", 3.0619452F, 101.6625F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP21, "Alam Sutera", 3.0546753F, 101.65653F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP22, "Kinrara BK5", 3.0504823F, 101.6442F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP24, "IOI Puchong", 3.0480757F, 101.620964F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP25, "Pusat Bandar Puchong", 3.033185F, 101.61603F, true));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP26, "Taman Perindustrian Puchong", 3.022844F, 101.61344F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP27, "Bandar Puteri", 3.0170271F, 101.612854F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP28, "Puchong Perdana", 3.007913F, 101.60502F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP29, "Puchong Prima", 2.999808F, 101.596695F, false));
        c_station_object.get(Constants.SUB.SRIPETALING).add(
                new StationObject(Constants.SUB.SRIPETALING, Constants.ST.SP31, "Putra Heights", 2.996016F, 101.57552F, true));

        // Eleven MONORAIL stations give ten segments. Each weighs 4 under Price alone and 7 under
        // Price with Distance, per PrepareModelSub.
        c_station_object.put(Constants.SUB.MONORAIL, new ArrayList<StationObject>());
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR1, "KL Sentral", 3.1326191F, 101.687935F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR2, "Tun Sambanthan", 3.13132F, 101.69085F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR3, "Maharajalela", 3.138743F, 101.699265F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR4, "Hang Tuah", 3.1407077F, 101.706055F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR5, "Imbi", 3.14283F, 101.70945F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR6, "Bukit Bintang", 3.1460998F, 101.71147F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR7, "Raja Chulan", 3.1508672F, 101.71042F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR8, "Bukit Nanas", 3.1562898F, 101.70474F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR9, "Medan Tuanku", 3.15935F, 101.69888F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR10, "Chow Kit", 3.1672232F, 101.69833F, false));
        c_station_object.get(Constants.SUB.MONORAIL).add(
                new StationObject(Constants.SUB.MONORAIL, Constants.ST.MR11, "Titiwangsa", 3.1733F, 101.69596F, false));

        // BRTSUNWAY has seven stations. The setConnect calls below tie only SB1 (to KD08) and SB7
        // (to KJ31) to other lines, so these are the only ways onto this line in the graph.
        c_station_object.put(Constants.SUB.BRTSUNWAY, new ArrayList<StationObject>());
        c_station_object.get(Constants.SUB.BRTSUNWAY).add(
                new StationObject(Constants.SUB.BRTSUNWAY, Constants.ST.SB1, "Sunway-Setia Jaya", 3.0828F, 101.6123F, false));
        c_station_object.get(Constants.SUB.BRTSUNWAY).add(
                new StationObject(Constants.SUB.BRTSUNWAY, Constants.ST.SB2, "Mentari", 3.076086F, 101.61032F, false));
        c_station_object.get(Constants.SUB.BRTSUNWAY).add(
                new StationObject(Constants.SUB.BRTSUNWAY, Constants.ST.SB3, "Sunway Lagoon", 3.070809F, 101.61063F, false));
        c_station_object.get(Constants.SUB.BRTSUNWAY).add(
                new StationObject(Constants.SUB.BRTSUNWAY, Constants.ST.SB4, "SunMed", 3.0656154F, 101.60856F, false));
        c_station_object.get(Constants.SUB.BRTSUNWAY).add(
                new StationObject(Constants.SUB.BRTSUNWAY, Constants.ST.SB5, "SunU-Monash", 3.065923F, 101.601074F, true));
        c_station_object.get(Constants.SUB.BRTSUNWAY).add(
                new StationObject(Constants.SUB.BRTSUNWAY, Constants.ST.SB6, "South Quay-USJ1", 3.0616875F, 101.59674F, false));
        c_station_object.get(Constants.SUB.BRTSUNWAY).add(
                new StationObject(Constants.SUB.BRTSUNWAY, Constants.ST.SB7, "USJ 7 BRT", 3.065923F, 101.601074F, false));

        // The three KTM lists are created together because their stations are added interleaved.
        // KTM_SEREMBAN and KTM_PORTKLANG each get an outer run first, then the KA01 to KA04 run
        // under their own _BC or _PK codes, then a further run.
        c_station_object.put(Constants.SUB.KTM_PORTKLANG, new ArrayList<StationObject>());
        c_station_object.put(Constants.SUB.KTM_SEREMBAN, new ArrayList<StationObject>());
        c_station_object.put(Constants.SUB.KTM_SKYPARK, new ArrayList<StationObject>());

        // Added from KB17 down to KB01, so the list runs toward KB01 and continues with the _BC
        // entries appended later.
        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB17, "Pulau Sebang / Tampin", 2.4638722F, 102.22623F, false));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB16, "Rembau", 2.593032F, 102.09456F, false));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB15, "Sungai Gadut", 2.660207F, 101.99628F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB14, "Senawang", 2.6904202F, 101.97201F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB13, "Seremban", 2.719236F, 101.94062F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB12, "Tiroi", 2.74113F, 101.87189F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB11, "Labu", 2.754212F, 101.82664F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB10, "Nilai", 2.8024144F, 101.79955F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB09, "Batang Benar", 2.8297222F, 101.82667F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB08, "Bangi", 2.90422F, 101.78603F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB07, "UKM", 2.939671F, 101.78785F, false));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB06A, "Kajang 2", 2.96264F, 101.79207F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB06, "Kajang", 2.9825735F, 101.79058F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB05, "Serdang", 3.022873F, 101.71646F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB04, "Bandar Tasik Selatan", 3.076104F, 101.711266F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB03, "Salak Selatan", 3.0979917F, 101.705284F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB02, "Seputeh", 3.1134253F, 101.6815F, false));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KB01, "MidValley", 3.119008F, 101.67883F, false));

        // Added from KD19 down to KD01. KA01_PK is appended after this run, so KD01 becomes
        // adjacent to it.
        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD19, "Port Klang", 2.9991834F, 101.391685F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD18, "Jalan Kastam", 3.0130446F, 101.40262F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD17, "Kampung Raja Uda", 3.0201623F, 101.41025F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD16, "Teluk Gadong", 3.033908F, 101.424934F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD15, "Teluk Pulai", 3.0408783F, 101.43215F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD14, "Klang", 3.043211F, 101.44959F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD13, "Bukit Badak", 3.0361931F, 101.47024F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD12, "Padang Jawa", 3.0524619F, 101.49272F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD11, "Shah Alam", 3.0564997F, 101.52524F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD10, "Batu Tiga", 3.075805F, 101.55978F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD09, "Subang Jaya", 3.084627F, 101.58756F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD08, "Setia Jaya", 3.0830812F, 101.611336F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD07, "Seri Setia", 3.0844605F, 101.62189F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD06, "Kampung Dato Harun", 3.084486F, 101.63231F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD05, "Jalan Templer", 3.0833309F, 101.6565F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD04, "Petaling", 3.08605F, 101.66418F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD03, "Pantai Dalam", 3.0955622F, 101.66995F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD02, "Angkasapuri", 3.1131432F, 101.67333F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KD01, "Abdullah Hukum", 3.1186619F, 101.67293F, false));

        // Appended after KB01, so PrepareModelSub joins KB01 directly to KA01_BC and then walks
        // KA01_BC through KA04_BC in order.
        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KA01_BC, "KL Sentral", 3.1343386F, 101.68634F, false));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KA02_BC, "Kuala Lumpur", 3.139613F, 101.693375F, true));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KA03_BC, "Bank Negara", 3.1548052F, 101.69314F, false));

        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KA04_BC, "Putra", 3.165232F, 101.69111F, false));

        // The same four stops as the _BC run, but under separate codes on this list. The
        // Interchange pairs in the setConnect block tie each _PK code to its _BC twin.
        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA01_PK, "KL Sentral", 3.1338F, 101.686714F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA02_PK, "Kuala Lumpur", 3.139613F, 101.693375F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA03_PK, "Bank Negara", 3.1548052F, 101.69314F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA04_PK, "Putra", 3.165232F, 101.69111F, false));


        // KA05 follows KA04_PK in this list. That forms the one segment the CutSegambut option can
        // remove; the stations after KA05 continue in order to KA15.
        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA05, "Segambut", 3.186432F, 101.66416F, false));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA06, "Kepong", 3.2027888F, 101.63735F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA07, "Kepong Sentral", 3.2086303F, 101.62844F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA08, "Sungai Buloh", 3.2060587F, 101.580795F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA09, "Kuang", 3.258249F, 101.554726F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA10, "Rawang", 3.319177F, 101.575005F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA11, "Serendah", 3.3759604F, 101.61455F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA12, "Batang Kali", 3.468399F, 101.63788F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA13, "Rasa", 3.500308F, 101.63417F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA14, "Kuala Kubu Bahru", 3.5532303F, 101.63967F, true));

        c_station_object.get(Constants.SUB.KTM_PORTKLANG).add(
                new StationObject(Constants.SUB.KTM_PORTKLANG, Constants.ST.KA15, "Tanjung Malim", 3.684902F, 101.518425F, true));

        // Appended after KA04_BC, so KA04_BC joins KC01, and the KC run closes the KTM_SEREMBAN
        // list.
        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KC01, "Sentul", 3.1824887F, 101.688805F, true));
        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KC02, "Batu Kentonmen", 3.1982467F, 101.68124F, true));
        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KC03, "Kampung Batu", 3.204784F, 101.67565F, true));
        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KC04, "Taman Wahyu", 3.2144773F, 101.67219F, true));
        c_station_object.get(Constants.SUB.KTM_SEREMBAN).add(
                new StationObject(Constants.SUB.KTM_SEREMBAN, Constants.ST.KC05, "Batu Cave", 3.2377555F, 101.68119F, true));

        //=========== KTM - Skypark Link
        c_station_object.get(Constants.SUB.KTM_SKYPARK).add(
                new StationObject(Constants.SUB.KTM_SKYPARK, Constants.ST.KS01, "KL Sentral", 3.1338F, 101.686714F, false));
        // KTM_SKYPARK has three stations, KS01, KS02 and KS03, giving two segments. Each weighs 1
        // under Price alone and 6 under Distance alone.
        c_station_object.get(Constants.SUB.KTM_SKYPARK).add(
                new StationObject(Constants.SUB.KTM_SKYPARK, Constants.ST.KS02, "Subang Jaya", 3.084627F, 101.58756F, true));
        c_station_object.get(Constants.SUB.KTM_SKYPARK).add(
                new StationObject(Constants.SUB.KTM_SKYPARK, Constants.ST.KS03, "Terminal Skypark", 3.141188F, 101.55358F, false));


        // SGBULOH_PUTRAJAYA starts with PY01, PY03 and PY04 here. The rest of its stations are
        // appended after the SGBULOH_KAJANG list is built, and list order still decides adjacency.
        c_station_object.put(Constants.SUB.SGBULOH_PUTRAJAYA, new ArrayList<StationObject>());
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY01, "Kwasa Damansara", 3.1763837F, 101.57235F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY03, "Kampung Selamat", 3.197278F, 101.57844F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY04, "Sungai Buloh", 3.206331F, 101.58017F, true));

        // SGBULOH_KAJANG begins at SBK04. Its codes skip SBK11, SBK19 and SBK32, and each gap
        // becomes a single segment, for example SBK31 straight to SBK33.
        c_station_object.put(Constants.SUB.SGBULOH_KAJANG, new ArrayList<StationObject>());
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK04, "Kwasa Damansara", 3.1763837F, 101.57235F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK05, "Kwasa Sentral", 3.1699762F, 101.56477F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK06, "Kota Damansara", 3.1501012F, 101.57889F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK07, "Surian", 3.14948F, 101.593925F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK08, "Mutiara Damansara", 3.155262F, 101.60872F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK09, "Bandar Utama", 3.1466825F, 101.61872F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK10, "Taman Tun Dr Ismail (TTDI)", 3.136055F, 101.630806F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK12, "Phileo Damansara", 3.1292245F, 101.64298F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK13, "Pusat Bandar Damansara", 3.1432614F, 101.662315F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK14, "Semantan", 3.1509924F, 101.66527F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK15, "Muzium Negara", 3.1373951F, 101.68768F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK16, "Pasar Seni", 3.1423652F, 101.69593F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK17, "Merdeka", 3.142501F, 101.70216F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK18A, "Bukit Bintang", 3.147985F, 101.7134F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK20, "Tun Razak Exchange", 3.1424F, 101.72016F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK21, "Cochrane", 3.132469F, 101.72312F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK22, "Maluri SBK", 3.1243148F, 101.727715F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK23, "Taman Pertama", 3.11255F, 101.72937F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK24, "Taman Midah", 3.10451F, 101.73219F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK25, "Taman Mutiara", 3.09099F, 101.74045F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK26, "Taman Connaught", 3.082699F, 101.7369F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK27, "Taman Suntex", 3.07158F, 101.76355F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK28, "Sri Raya", 3.06227F, 101.7729F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK29, "Bandar Tun Hussein Onn", 3.048212F, 101.774994F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK30, "Batu 11 Cheras", 3.0413456F, 101.77332F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK31, "Bukit Dukung", 3.02641F, 101.77107F, true));

        // Follows SBK31 in the list, so the pair SBK31–SBK33 gets the same per-segment weight as
        // any neighbouring pair.
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK33, "Sungai Jernih", 3.00095F, 101.78386F, true));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK34, "Stadium Kajang", 2.99451F, 101.78634F, false));
        c_station_object.get(Constants.SUB.SGBULOH_KAJANG).add(
                new StationObject(Constants.SUB.SGBULOH_KAJANG, Constants.ST.SBK35, "Kajang", 2.9830728F, 101.79054F, true));

        // Continues the list begun earlier. PY05 lands right after PY04, so PY04–PY05 is an edge
        // even though the two adds are far apart. The later numbering gaps, PY24 to PY27, PY29 to
        // PY31 and PY34 to PY36, are single segments too.
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY05, "Damansara Damai", 3.188807F, 101.58737F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY06, "Sri Damansara Barat", 3.183884F, 101.60153F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY07, "Sri Damansara Sentral", 3.196563F, 101.61922F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY08, "Sri Damansara Timur", 3.2086F, 101.628075F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY09, "Metro Prima", 3.21422F, 101.6393F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY10, "Kepong Baru", 3.211595F, 101.64752F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY11, "Jinjang", 3.211181F, 101.64227F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY12, "Sri Delima", 3.204173F, 101.66844F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY13, "Kampung Batu", 3.204429F, 101.675674F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY14, "Kentonmen", 3.198257F, 101.68115F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY15, "Jalan Ipoh", 3.20195F, 101.6766F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY16, "Sentul Barat", 3.178467F, 101.685684F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY17, "Titiwangsa", 3.172477F, 101.69573F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY18, "Hospital Kuala Lumpur", 3.173231F, 101.701935F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY19, "Raja Uda", 3.169375F, 101.71117F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY20, "Ampang Park", 3.160071F, 101.719086F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY21, "Persiaran KLCC", 3.156224F, 101.7111F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY22, "Conlay", 3.124149F, 101.71445F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY23, "Tun Razak Exchange (TRX)", 3.142764F, 101.7199F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY24, "Chan Sow Lin", 3.127608F, 101.71566F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY27, "Kuchai", 3.084203F, 101.69189F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY28, "Taman Naga Emas", 3.075029F, 101.70178F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY29, "Sungai Besi", 3.065858F, 101.70745F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY31, "Serdang Raya Utara", 3.047821F, 101.70511F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY32, "Serdang Raya Selatan", 3.040032F, 101.70576F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY33, "Serdang Jaya", 3.029866F, 101.70758F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY34, "UPM", 3.019779F, 101.712715F, true));

        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY36, "Equine Park", 3.003459F, 101.683136F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY37, "Putra Permai", 2.983369F, 101.66046F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY38, "16 Sierra", 2.965626F, 101.65492F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY39, "Cyberjaya Utara", 2.957922F, 101.65696F, true));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY40, "Cyberjaya City Centre", 2.93675F, 101.66455F, false));
        c_station_object.get(Constants.SUB.SGBULOH_PUTRAJAYA).add(
                new StationObject(Constants.SUB.SGBULOH_PUTRAJAYA, Constants.ST.PY41, "Putrajaya Sentral", 2.931565F, 101.67095F, true));

        // KLIA_TRANSIT has six stations. Each segment weighs 14 under Price alone, 3 under
        // Distance alone and 16 with both.
        c_station_object.put(Constants.SUB.KLIA_TRANSIT, new ArrayList<StationObject>());
        c_station_object.get(Constants.SUB.KLIA_TRANSIT).add(
                new StationObject(Constants.SUB.KLIA_TRANSIT, Constants.ST.KLT01, "KL Sentral", 3.1338F, 101.686714F, false));
        c_station_object.get(Constants.SUB.KLIA_TRANSIT).add(
                new StationObject(Constants.SUB.KLIA_TRANSIT, Constants.ST.KLT02, "Bandar Tasik Selatan", 3.076104F, 101.711266F, true));
        c_station_object.get(Constants.SUB.KLIA_TRANSIT).add(
                new StationObject(Constants.SUB.KLIA_TRANSIT, Constants.ST.KLT03, "Putrajaya Sentral", 2.9313862F, 101.6711F, true));
        c_station_object.get(Constants.SUB.KLIA_TRANSIT).add(
                new StationObject(Constants.SUB.KLIA_TRANSIT, Constants.ST.KLT04, "Salak Tinggi", 2.8256285F, 101.71317F, true));
        c_station_object.get(Constants.SUB.KLIA_TRANSIT).add(
                new StationObject(Constants.SUB.KLIA_TRANSIT, Constants.ST.KLT05, "KLIA", 2.754447F, 101.70498F, false));
        c_station_object.get(Constants.SUB.KLIA_TRANSIT).add(
                new StationObject(Constants.SUB.KLIA_TRANSIT, Constants.ST.KLT06, "KLIA 2", 2.744764F, 101.6856F, false));

        // KLIA_EXPRESS gets the same per-segment weights as KLIA_TRANSIT in PrepareModelSub. Its
        // KL Sentral stop, KLE01, is tied to the other KL Sentral platforms by the group
        // setConnect below.
        c_station_object.put(Constants.SUB.KLIA_EXPRESS, new ArrayList<StationObject>());
        c_station_object.get(Constants.SUB.KLIA_EXPRESS).add(
                new StationObject(Constants.SUB.KLIA_EXPRESS, Constants.ST.KLE01, "KL Sentral", 3.1338F, 101.686714F, false));
        c_station_object.get(Constants.SUB.KLIA_EXPRESS).add(
                new StationObject(Constants.SUB.KLIA_EXPRESS, Constants.ST.KLE02, "KLIA", 2.754447F, 101.70498F, false));
        c_station_object.get(Constants.SUB.KLIA_EXPRESS).add(
                new StationObject(Constants.SUB.KLIA_EXPRESS, Constants.ST.KLE03, "KLIA 2", 2.744764F, 101.6856F, false));

        //connect the same station between lines here.
        //AG,SP
        setConnect(0, new Constants.ST[]{Constants.ST.AG1, Constants.ST.SP1}, Constants.InterchangeType.Interchange);
        // Pairs AG1 to AG10 with SP1 to SP10, except AG3, which joins the four-code group with
        // MR11 and PY17 further down. Under the Distance option each of these Interchange edges
        // weighs 8.
        setConnect(0, new Constants.ST[]{Constants.ST.AG2, Constants.ST.SP2}, Constants.InterchangeType.Interchange);
        setConnect(0, new Constants.ST[]{Constants.ST.AG4, Constants.ST.SP4}, Constants.InterchangeType.Interchange);
        setConnect(0, new Constants.ST[]{Constants.ST.AG5, Constants.ST.SP5}, Constants.InterchangeType.Interchange);
        setConnect(0, new Constants.ST[]{Constants.ST.AG6, Constants.ST.SP6}, Constants.InterchangeType.Interchange);
        setConnect(0, new Constants.ST[]{Constants.ST.AG7, Constants.ST.SP7}, Constants.InterchangeType.Interchange);
        setConnect(0, new Constants.ST[]{Constants.ST.AG8, Constants.ST.SP8}, Constants.InterchangeType.Interchange);
        setConnect(0, new Constants.ST[]{Constants.ST.AG9, Constants.ST.SP9}, Constants.InterchangeType.Interchange);
        setConnect(0, new Constants.ST[]{Constants.ST.AG10, Constants.ST.SP10}, Constants.InterchangeType.Interchange);
        //KL Sentral: KJ,MR,KPK,KBC,KS,KLE,KLT,SBK
        setConnect(2130837700, new Constants.ST[]{Constants.ST.KJ15, Constants.ST.MR1, Constants.ST.KA01_PK, Constants.ST.KA01_BC, Constants.ST.KS01, Constants.ST.KLE01, Constants.ST.KLT01, Constants.ST.SBK15}, Constants.InterchangeType.ConnectedCover);
        // Ties each _BC code to its _PK twin. The KL Sentral group just above already linked
        // KA01_BC and KA01_PK as ConnectedCover, so the key KA01_BC-KA01_PK in c_interchangetype
        // now holds Interchange.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KA01_BC, Constants.ST.KA01_PK}, Constants.InterchangeType.Interchange);
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KA02_BC, Constants.ST.KA02_PK}, Constants.InterchangeType.Interchange);
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KA03_BC, Constants.ST.KA03_PK}, Constants.InterchangeType.Interchange);
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KA04_BC, Constants.ST.KA04_PK}, Constants.InterchangeType.Interchange);

        //KS,KD
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KS02, Constants.ST.KD09}, Constants.InterchangeType.Interchange);
        //SP,SBK,AG
        setConnect(2130837662, new Constants.ST[]{Constants.ST.SP8, Constants.ST.SBK17, Constants.ST.AG8}, Constants.InterchangeType.Interchange);
        // KJ14 is also linked below to KA02_BC and KA02_PK as ConnectedCover. Each call writes its
        // own keys, so these links stay distinct entries in c_interchangetype.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KJ14, Constants.ST.SBK16}, Constants.InterchangeType.Interchange);
        // As an Interchange link, AG13–SBK22 gets no Price surcharge in PopulateConnected. It does
        // get the 20 added under LessInterchange.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.AG13, Constants.ST.SBK22}, Constants.InterchangeType.Interchange);

        // A ConnectedCover link weighs 12 under Distance. Under Price it costs a further 15 unless
        // either end is the journey's start or end code.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KJ14, Constants.ST.KA02_BC}, Constants.InterchangeType.ConnectedCover);
        // A ConnectedNoCover link weighs 15 under Distance. With NoOutside set it produces no edge
        // at all.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.SP6, Constants.ST.KA03_BC}, Constants.InterchangeType.ConnectedNoCover);
        // SP4 is linked to both KA04_BC and, below, KA04_PK. Vertices exist only for selected
        // lines, so this lets the change be found whichever KTM list is included.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.SP4, Constants.ST.KA04_BC}, Constants.InterchangeType.ConnectedCover);
        // The _PK counterpart of the KJ14–KA02_BC link, needed for the same reason, since each
        // list has its own codes.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KJ14, Constants.ST.KA02_PK}, Constants.InterchangeType.ConnectedCover);

        // MR6–SBK18A is ConnectedNoCover, so NoOutside removes this change.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.MR6, Constants.ST.SBK18A}, Constants.InterchangeType.ConnectedNoCover);

        // Ties SBK35, the last SGBULOH_KAJANG entry, to KB06 on the KTM_SEREMBAN list.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.SBK35, Constants.ST.KB06}, Constants.InterchangeType.ConnectedCover);

        // These three calls link KD01, KJ17 and KB01 pairwise. The result is the same as one call
        // with all three codes: six ordered pairs.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.KD01, Constants.ST.KJ17}, Constants.InterchangeType.ConnectedCover);
        setConnect(2130837700, new Constants.ST[]{Constants.ST.KD01, Constants.ST.KB01}, Constants.InterchangeType.ConnectedCover);
        setConnect(2130837700, new Constants.ST[]{Constants.ST.KJ17, Constants.ST.KB01}, Constants.InterchangeType.ConnectedCover);

        // Ties KC03 to PY13. With Distance and Price set, and neither end being the journey's
        // start or end, this edge weighs 12 + 15 = 27.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.KC03, Constants.ST.PY13}, Constants.InterchangeType.ConnectedCover);
        // KD09 link to KS02
        setConnect(2130837700, new Constants.ST[]{Constants.ST.KJ28, Constants.ST.KD09, Constants.ST.KS02}, Constants.InterchangeType.ConnectedCover);

        //====================== BC PK connect list Station ======================
        setConnect(2130837700, new Constants.ST[]{Constants.ST.SP6, Constants.ST.KA03_PK}, Constants.InterchangeType.ConnectedNoCover);
        // The _PK counterpart of the SP4–KA04_BC link above.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.SP4, Constants.ST.KA04_PK}, Constants.InterchangeType.ConnectedCover);

        // SP13–KB03 is ConnectedNoCover, so it disappears from the graph under NoOutside.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.SP13, Constants.ST.KB03}, Constants.InterchangeType.ConnectedNoCover);
        // Three codes in one call give six ordered pairs. Every pair gets ConnectedCover,
        // including KB04–KLT02.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.SP15, Constants.ST.KB04, Constants.ST.KLT02}, Constants.InterchangeType.ConnectedCover);

        // The link from KTM_PORTKLANG onto BRTSUNWAY at SB1. With NoOutside it is dropped, leaving
        // KJ31–SB7 as the only entry to that line.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.KD08, Constants.ST.SB1}, Constants.InterchangeType.ConnectedNoCover);

        // SP7–AG7 was already an Interchange pair from the earlier block. This group writes its
        // keys again with the same type and adds KJ13 to both.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KJ13, Constants.ST.SP7, Constants.ST.AG7}, Constants.InterchangeType.Interchange);
        // Under Distance this Interchange weighs 8, since neither code takes the reduced-cost
        // branch in PopulateConnected.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KJ31, Constants.ST.SB7}, Constants.InterchangeType.Interchange);
        // KJ37 and SP31 are the last entries of their lists, so this link joins the two lines at
        // their ends.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.KJ37, Constants.ST.SP31}, Constants.InterchangeType.Interchange);

        // SP9–AG9 was already Interchange; MR4 joins the pair here.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.SP9, Constants.ST.MR4, Constants.ST.AG9}, Constants.InterchangeType.Interchange);


        // KJ12–MR8 is ConnectedNoCover and is left out under NoOutside.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.KJ12, Constants.ST.MR8}, Constants.InterchangeType.ConnectedNoCover);
        // SP5–MR9 is ConnectedCover and weighs 12 under Distance.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.SP5, Constants.ST.MR9}, Constants.InterchangeType.ConnectedCover);


        // Joins PY01 and SBK04, the first entries of the two SGBULOH_ lists.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.PY01, Constants.ST.SBK04}, Constants.InterchangeType.Interchange);
        // PY04–KA08 and the next call, PY08–KA07, tie SGBULOH_PUTRAJAYA to the KA run of
        // KTM_PORTKLANG. These are also the links that keep KA05 onward reachable when CutSegambut
        // is set.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.PY04, Constants.ST.KA08}, Constants.InterchangeType.ConnectedCover);
        setConnect(2130837700, new Constants.ST[]{Constants.ST.PY08, Constants.ST.KA07}, Constants.InterchangeType.ConnectedCover);

        //AG,PY,SP,MR
        setConnect(2130837662, new Constants.ST[]{Constants.ST.SP3, Constants.ST.MR11, Constants.ST.AG3, Constants.ST.PY17}, Constants.InterchangeType.Interchange);
        // PY20–KJ9 is ConnectedCover, costing 12 under Distance.
        setConnect(2130837662, new Constants.ST[]{Constants.ST.PY20, Constants.ST.KJ9}, Constants.InterchangeType.ConnectedCover);

        // A second Interchange between the two SGBULOH_ lists, besides PY01–SBK04.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.PY23, Constants.ST.SBK20}, Constants.InterchangeType.Interchange);

        //PY, AG, SP
        setConnect(2130837700, new Constants.ST[]{Constants.ST.PY24, Constants.ST.AG11, Constants.ST.SP11}, Constants.InterchangeType.Interchange);
        //SP, PY
        setConnect(2130837662, new Constants.ST[]{Constants.ST.PY29, Constants.ST.SP16}, Constants.InterchangeType.Interchange);

        // Links PY41, the last SGBULOH_PUTRAJAYA entry, to KLT03 as ConnectedCover.
        setConnect(2130837700, new Constants.ST[]{Constants.ST.PY41, Constants.ST.KLT03}, Constants.InterchangeType.ConnectedCover);
    }

    // links every station of the group to every other one; the first argument is not used
    private void setConnect(int meter, Constants.ST[] st, Constants.InterchangeType InterchangeType) {

        // For every ordered pair of distinct codes in the array, both stations are looked up and
        // linked from the first to the second. A group of n codes gives n×(n−1) links, so the
        // four-code SP3/MR11/AG3/PY17 group gives 12. Every code must already be in a list;
        // otherwise findStationByCode returns null and the call on it throws.
        for (Constants.ST station1 : st) {
            // Looked up once per outer code and reused through the inner loop.
            StationObject sobj = findStationByCode(station1);
            for (Constants.ST station2 : st) {
                // Enum constants compare by identity, so no station is ever linked to itself.
                if (station1 != station2) {

                    StationObject sobj2 = findStationByCode(station2);
                    sobj.setConnect(sobj2, InterchangeType);
                    // Written after the StationObject link, keyed by the two codes joined with
                    // "-". A later call on the same pair replaces the type: KS02-KD09 is first set
                    // to Interchange, then to ConnectedCover by the three-code group with KJ28.
                    c_interchangetype.put(sobj.getCode() + "-" + sobj2.getCode(), InterchangeType);
                }
            }
        }
    }

    /**
     * Returns the field itself rather than a copy, so callers see, and can change, the same
     * entries.
     */
    public HashMap<String, Constants.InterchangeType> getInterchangetype() {
        return c_interchangetype;
    }

    /**
     * Scans every line list in the map's iteration order and returns the first station whose code
     * equals st_code. It returns null when nothing matches, including for a null argument, and
     * after getStations(null) has emptied the map.
     */
    public StationObject findStationByCode(Constants.ST st_code) {
        // The raw Iterator needs casts; each value is a List<StationObject> because the
        // constructor puts only ArrayLists.
        Iterator it = c_station_object.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();

            List<StationObject> list = (List<StationObject>) pair.getValue();
            for (StationObject s : list) {
                if (s.getCode().equals(st_code))
                    return s;
            }
        }
        return null;
    }


    /**
     * Falls back to the KJ10 station when the string matches no code, so callers get a station for
     * unknown input. The result can still be null once the map has been emptied.
     */
    public StationObject safeFindStationByCodeString(String st_code) {
        StationObject so = findStationByCodeString(st_code);
        if (so == null)
            so = findStationByCode(Constants.ST.KJ10);
        return so;
    }

    /**
     * Compares each code's toString with st_code; with the default enum toString, "KB06A" matches
     * ST.KB06A. Returns null when nothing matches.
     */
    public StationObject findStationByCodeString(String st_code) {
        StationObject resultInfo = null;
        Iterator it = c_station_object.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();

            List<StationObject> list = (List<StationObject>) pair.getValue();
            for (StationObject s : list) {
                // There is no early return, so a later match replaces resultInfo. Unlike
                // findStationByCode, this returns the last match in iteration order.
                if (s.getCode().toString().equals(st_code))
                    resultInfo = s;
            }
        }
        return resultInfo;
    }

    /**
     * Returns the stored list itself, or null for a line without an entry.
     */
    private List<StationObject> getStationFromSubLine(Constants.SUB sub) {
        return c_station_object.get(sub);
    }

    /**
     * Returns a live key-set view. It shrinks when getStations(null) removes entries, and removing
     * a key through it removes that line from the map.
     */
    public Set<Constants.SUB> getSublines() {
        return c_station_object.keySet();
    }


    /**
     * Linear search returning the first vertex with the given id, or null. PopulateConnected
     * relies on the null to skip links into lines that were not selected.
     */
    private Vertex getNodeFromId(String id, List<Vertex> nodes) {
        for (Vertex s : nodes) {
            if (s.getId().equals(id)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Fills the model's vertex and edge lists in place. Lines are processed first, adding their
     * vertices and track edges. PopulateConnected must run last because it looks up vertices
     * created by the line pass.
     */
    public void PrepareModel(StationModel stationModel, ModelOptions options, Map<String, Boolean> listSubline, String fromST, String toST) {

        // Both lists are taken from the model and added to directly. Entries already in them stay,
        // so a second call on the same model adds everything again.
        List<Edge> edges = stationModel.getEdges();
        List<Vertex> nodes = stationModel.getNodes();

        // Fixes the order of the twelve lines, which decides the order of vertices and of link
        // edges. Only lines named here can be included.
        Constants.SUB[] subs = {Constants.SUB.KELANAJAYA, Constants.SUB.AMPANG, Constants.SUB.SRIPETALING, Constants.SUB.MONORAIL,
                Constants.SUB.BRTSUNWAY, Constants.SUB.KTM_PORTKLANG, Constants.SUB.KTM_SEREMBAN, Constants.SUB.KTM_SKYPARK,
                Constants.SUB.KLIA_TRANSIT, Constants.SUB.KLIA_EXPRESS, Constants.SUB.SGBULOH_KAJANG, Constants.SUB.SGBULOH_PUTRAJAYA};


        //Generate nodes and edges weight
        List<StationObject> stationObjectList = new ArrayList<>();

        // With a null or empty listSubline every line is included. Otherwise a line needs a key
        // equal to its SUB's toString mapped to true: {"AMPANG": true} alone includes only AMPANG,
        // and a key mapped to false excludes its line.
        for (Constants.SUB s : subs) {
            String sub_str = s.toString();
            if (listSubline == null || listSubline.size() == 0 || (listSubline.containsKey(sub_str) && listSubline.get(sub_str)))
                PrepareModelSub(s, nodes, edges, stationObjectList, options);
        }


        // stationObjectList now holds every station of the included lines, so link edges start
        // only from those stations.
        PopulateConnected(stationObjectList, nodes, edges, options, fromST, toST);
    }

    private void PopulateConnected(List<StationObject> stationObjectList, List<Vertex> nodes, List<Edge> edges, ModelOptions option, String fromST, String toST) {

        // Only these four flags are read here; CutSegambut is applied in PrepareModelSub.
        boolean model_isNoOutSide = option.NoOutside;
        boolean model_pricePoint = option.Price;
        boolean model_distPoint = option.Distance;
        boolean model_interchange = option.LessInterchange;


        // Stations come only from included lines, but their links may point into excluded lines.
        // Those are filtered out at the vertex lookup below.
        for (StationObject s : stationObjectList) {
            for (Tuple<StationObject, Constants.InterchangeType> x : s.getConnected()) {

                StationObject newStationObject = x.x;
                // With NoOutside, ConnectedNoCover links produce no edge at all, so no route can
                // use them.
                if (model_isNoOutSide && x.y == Constants.InterchangeType.ConnectedNoCover) {
                    continue;
                }
                // The code strings match the vertex ids made by PrepareModelSub. A null vertex
                // means that station's line was not included, and the link is skipped. Only one
                // direction is added per visit; the reverse edge comes when the loop reaches the
                // other station, because setConnect registered each pair from both sides.
                Vertex vx1 = getNodeFromId("" + s.getCode(), nodes);
                Vertex vx2 = getNodeFromId("" + newStationObject.getCode(), nodes);

                // KL Sentral platforms, where changing lines costs less
                List<Constants.ST> klSentralPlatforms = Arrays.asList(Constants.ST.KJ15, Constants.ST.MR1, Constants.ST.KA01_PK,
                        Constants.ST.KA01_BC, Constants.ST.KLE01, Constants.ST.KLT01, Constants.ST.SBK15);

                if (vx1 != null && vx2 != null) {
                    // Base weight, which a link keeps when no option below changes it.
                    int gap_btw_station = 1;

                    if (model_distPoint) {
                        // Only Interchange links can get the reduced cost of 5. Each listed pair
                        // is tested in one direction only, so KA02_BC to KA02_PK weighs 5 while
                        // KA02_PK to KA02_BC falls through to 8. A KL Sentral pair qualifies only
                        // when both codes are in klSentralPlatforms, a list that leaves out KS01.
                        if (x.y == Constants.InterchangeType.Interchange) {

                            if ((klSentralPlatforms.contains(s.getCode()) && klSentralPlatforms.contains(newStationObject.getCode())) ||
                                    (s.getCode() == Constants.ST.KA02_BC && newStationObject.getCode() == Constants.ST.KA02_PK) ||
                                    (s.getCode() == Constants.ST.KA03_BC && newStationObject.getCode() == Constants.ST.KA03_PK) ||
                                    (s.getCode() == Constants.ST.KA04_BC && newStationObject.getCode() == Constants.ST.KA04_PK) ||
                                    (s.getCode() == Constants.ST.AG11 && newStationObject.getCode() == Constants.ST.SP11)
                                    ) {
                                gap_btw_station = 5;
                            } else {
                                // Every other Interchange weighs 8, for example AG1 to SP1.
                                gap_btw_station = 8;
                            }
                        } else {
                            // Walked connections cost more than same-site changes: 12 with cover
                            // and 15 without. Any other link type keeps the base 1 under Distance.
                            if (x.y == Constants.InterchangeType.ConnectedCover) {
                                gap_btw_station = 12;
                            } else if (x.y == Constants.InterchangeType.ConnectedNoCover) {
                                gap_btw_station = 15;
                            }
                        }
                    }

                    // Price adds nothing to Interchange links. For None links the surcharge
                    // depends on the company of the source station s, not of the destination.
                    if (model_pricePoint && x.y != Constants.InterchangeType.Interchange) {
                        if(x.y == Constants.InterchangeType.None) {
                            // Worked example: a None link from a COMPANY.KTM station with Distance
                            // and Price weighs 1 + 2 = 3.
                            if (s.getCompany() == Constants.COMPANY.RapidKL) {
                                gap_btw_station = gap_btw_station + 1;
                            } else if (s.getCompany() == Constants.COMPANY.KTM) {
                                gap_btw_station = gap_btw_station + 2;
                            } else if (s.getCompany() == Constants.COMPANY.KTM_SKP) {
                                gap_btw_station = gap_btw_station + 5;
                            } else if (s.getCompany() == Constants.COMPANY.KLIAE) {
                                gap_btw_station = gap_btw_station + 10;
                            } else if (s.getCompany() == Constants.COMPANY.KLIAT) {
                                gap_btw_station = gap_btw_station + 8;
                            }

                        } else if(!fromST.equals(s.getCode().toString()) && !fromST.equals(newStationObject.getCode().toString()) &&
                                !toST.equals(s.getCode().toString()) && !toST.equals(newStationObject.getCode().toString()) ) {
                            // A walked change that touches neither the journey's start nor its end
                            // code adds 15. fromST and toST must be non-null whenever Price is set
                            // and such a link is reached. Example: with Distance and Price, SP13
                            // to KB03 in mid-journey weighs 15 + 15 = 30.
                            gap_btw_station = gap_btw_station + 15;
                        }
                    }

                    // LessInterchange adds 20 to every link that is not None, including same-site
                    // Interchange links. With all three weighting flags, a ConnectedCover link
                    // between two middle stations reaches 12 + 15 + 20 = 47, and an ordinary
                    // Interchange 8 + 20 = 28.
                    if (model_interchange) {
                        if (x.y != Constants.InterchangeType.None) {
                            gap_btw_station = gap_btw_station + 20;
                        }

                    }

                    // The edge id is "FROM_TO" built from the two vertex ids.
                    Edge e = new Edge(vx1.getId() + "_" + vx2.getId(), vx1, vx2, gap_btw_station);
                    edges.add(e);
                }
            }
        }
    }


    /**
     * Adds the vertices and both-direction edges for one line, and appends its stations to
     * stationObjectList. Weights depend only on the line, so every segment of a line weighs the
     * same. With neither option the weight is 1. Price alone gives 2 for the first line group, 4
     * for MONORAIL, 1 for KTM_ and 14 for KLIA_; Distance alone gives 2, 4, 6 and 3; both give 3,
     * 7, 6 and 16.
     */
    private void PrepareModelSub(Constants.SUB s, List<Vertex> nodes, List<Edge> edges, List<StationObject> stationObjectList, ModelOptions option) {

        boolean model_pricePoint = option.Price;
        boolean model_distPoint = option.Distance;

        // The live list from the map is used. A SUB without an entry gives null here, and the size
        // call below then throws, so only lines present in the map may be passed.
        List<StationObject> lineStations = getStationFromSubLine(s);
        // Every station is recorded, the first included, so PopulateConnected later visits all of
        // this line's stations.
        stationObjectList.addAll(lineStations);
        // Walks consecutive pairs, so n stations give n−1 segments; a one-station line would add
        // no vertex at all.
        for (int i = 0; i < lineStations.size() - 1; i++) {
            StationObject stationObjectSS = lineStations.get(i);
            StationObject stationObjectDD = lineStations.get(i + 1);

            // The vertex id is the code's toString and the label is the station name.
            // PopulateConnected rebuilds the same id with "" + code.
            Vertex vx1 = new Vertex(stationObjectSS.getCode().toString(), lineStations.get(i).getName());
            Vertex vx2 = new Vertex(stationObjectDD.getCode().toString(), lineStations.get(i + 1).getName());

            // The first station enters nodes at i == 0 and each later one as vx2, so each
            // station's id enters nodes once. On later rounds vx1 is a fresh Vertex with the same
            // id as the previous vx2, and it is not itself added to nodes.
            if (i == 0)
                nodes.add(vx1);
            nodes.add(vx2);


            int gap_btw_station = 1;

            // Price sets the weight outright for the first group (2) and the KLIA_ lines (14) but
            // adds for MONORAIL. KTM_ lines keep 1.
            if (model_pricePoint) {
                if (lineStations.get(i).getSubline().equals(Constants.SUB.AMPANG) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.KELANAJAYA) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.SRIPETALING) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.BRTSUNWAY) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.SGBULOH_KAJANG) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.SGBULOH_PUTRAJAYA)
                        ) {
                    gap_btw_station = 2;
                } else if (lineStations.get(i).getSubline().equals(Constants.SUB.MONORAIL)) {
                    // MONORAIL adds 3 to the base 1, giving 4.
                    gap_btw_station = gap_btw_station + 3;
                } else if ((lineStations.get(i).getSubline().equals(Constants.SUB.KTM_PORTKLANG) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.KTM_SEREMBAN) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.KTM_SKYPARK))
                        ) {
                    // KTM lines keep the base weight
                } else if ((lineStations.get(i).getSubline().equals(Constants.SUB.KLIA_TRANSIT) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.KLIA_EXPRESS))
                        ) {
                    // KLIA_ lines are set to 14, the highest Price weight per segment.
                    gap_btw_station = 14;
                }


            }
            // Distance adds on top of the Price result. For example, a KTM_ segment with both
            // flags weighs 1 + 5 = 6.
            if (model_distPoint) {
                if (lineStations.get(i).getSubline().equals(Constants.SUB.AMPANG) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.KELANAJAYA) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.SRIPETALING) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.BRTSUNWAY) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.SGBULOH_KAJANG) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.SGBULOH_PUTRAJAYA)
                        ) {
                    gap_btw_station = gap_btw_station + 1;
                } else if (lineStations.get(i).getSubline().equals(Constants.SUB.MONORAIL)) {
                    gap_btw_station = gap_btw_station + 3;
                } else if ((lineStations.get(i).getSubline().equals(Constants.SUB.KTM_PORTKLANG) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.KTM_SEREMBAN) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.KTM_SKYPARK))
                        ) {
                    gap_btw_station = gap_btw_station + 5;

                } else if ((lineStations.get(i).getSubline().equals(Constants.SUB.KLIA_TRANSIT) ||
                        lineStations.get(i).getSubline().equals(Constants.SUB.KLIA_EXPRESS))
                        ) {
                    gap_btw_station = gap_btw_station + 2;
                }


            }


            // Starts true for every segment; only the check below clears it.
            boolean include_node = true;
            // Only the KA05/KA04_PK segment, in either order, can be cut. Both vertices were still
            // added above, so KA05 onward stays reachable only through other links, such as
            // PY04–KA08, if that line is included.
            if (option.CutSegambut &&
                    ((vx1.getId().equals("KA05") && vx2.getId().equals("KA04_PK")) ||
                            (vx1.getId().equals("KA04_PK") && vx2.getId().equals("KA05")))) {
                include_node = false;
            }

            // Adds two directed edges of equal weight, with ids "A_B" and "B_A", so a segment can
            // be used both ways.
            if (include_node) {
                Edge e1 = new Edge(vx1.getId() + "_" + vx2.getId(), vx1, vx2, gap_btw_station);
                Edge e2 = new Edge(vx2.getId() + "_" + vx1.getId(), vx2, vx1, gap_btw_station);
                edges.add(e1);
                edges.add(e2);
            }
        }


    }

    /**
     * With a line given, returns that line's live list, or null if absent. With null, the first
     * call moves every list into allStation and removes each entry from c_station_object, leaving
     * the map empty. After that, lookups, PrepareModel and getSublines see no lines, and
     * getStation replaces this instance on its next call. Later null calls return the same
     * allStation without reading the map.
     */
    public List<StationObject> getStations(Constants.SUB sub) {
        if (sub == null) {
            // allStation is filled only while it is empty. A rebuilt instance starts with an empty
            // one again.
            if (allStation.size() == 0) {
                Iterator it = c_station_object.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    allStation.addAll((List<StationObject>) pair.getValue()); // avoids a ConcurrentModificationException
                    it.remove();
                }
            }
            return allStation;
        } else
            return c_station_object.get(sub);
    }
}
