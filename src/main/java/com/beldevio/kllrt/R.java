package com.beldevio.kllrt;

public final class R {
    private R() {}
    public static final class color {
        public static final int colorAccent = 2131034157;
        public static final int colorPrimary = 2131034158;
        public static final int colorPrimaryDark = 2131034159;

        private color() {}
    }
    public static final class drawable {
        private drawable() {}

        public static final int card_border = 2131165273;
        public static final int connect_covered = 2131165293;
        public static final int connect_open = 2131165294;
        public static final int destination = 2131165295;
        public static final int direction = 2131165296;
        public static final int ic_launcher = 2131165301;
        public static final int interchange = 2131165302;
        public static final int main_textbox = 2131165303;
        public static final int map = 2131165304;
        public static final int next = 2131165305;
        public static final int now = 2131165318;
        public static final int park = 2131165319;
        public static final int previous = 2131165320;
        public static final int settings = 2131165321;
        public static final int start = 2131165322;
        public static final int subline_brt = 2131165323;
        public static final int subline_klia_e = 2131165324;
        public static final int subline_klia_t = 2131165325;
        public static final int subline_ktm_klang = 2131165326;
        public static final int subline_ktm_serembang = 2131165327;
        public static final int subline_ktm_skypark = 2131165328;
        public static final int subline_lrt_ampang = 2131165329;
        public static final int subline_lrt_kelanajaya = 2131165330;
        public static final int subline_lrt_petaling = 2131165331;
        public static final int subline_monorial = 2131165332;
        public static final int subline_mrt = 2131165333;
        public static final int subline_mrtp = 2131165334;
        public static final int swap = 2131165335;
        public static final int time_table = 2131165337;
    }
    public static final class id {
        private id() {}

        public static final int adView = 2131230783;
        public static final int bottomer = 2131230807;
        public static final int btnClearHistory = 2131230814;
        public static final int btnFrom = 2131230815;
        public static final int btnTo = 2131230816;
        public static final int buttonAll = 2131230817;
        public static final int buttonBack = 2131230818;
        public static final int buttonClose = 2131230819;
        public static final int buttonFunctionMenu = 2131230820;
        public static final int buttonGPS = 2131230821;
        public static final int buttonNext = 2131230822;
        public static final int buttonNow = 2131230823;
        public static final int buttonOK = 2131230824;
        public static final int buttonPayment = 2131230826;
        public static final int buttonPrevious = 2131230827;
        public static final int buttonScan = 2131230828;
        public static final int buttonSettingsMenu = 2131230829;
        public static final int buttonSort = 2131230830;
        public static final int buttonSub = 2131230831;
        public static final int buttonSwap = 2131230832;
        public static final int buttonTime = 2131230833;
        public static final int checkBox = 2131230839;
        public static final int connector = 2131230844;
        public static final int details = 2131230858;
        public static final int editFilter = 2131230874;
        public static final int image = 2131230898;
        public static final int imageCovered = 2131230899;
        public static final int imageDirection = 2131230900;
        public static final int imageEnd = 2131230901;
        public static final int imageInterchange = 2131230902;
        public static final int imagePark = 2131230903;
        public static final int imageSFToDirection = 2131230904;
        public static final int imageSFrom = 2131230905;
        public static final int imageSFromDirection = 2131230906;
        public static final int imageSTo = 2131230907;
        public static final int imageStart = 2131230908;
        public static final int imageSub1 = 2131230909;
        public static final int imageSubLine = 2131230910;
        public static final int imageSubLine2 = 2131230911;
        public static final int imageWalk = 2131230912;
        public static final int imageWalkCover = 2131230913;
        public static final int interchangeImage = 2131230915;
        public static final int layout = 2131230920;
        public static final int listViewAll = 2131230927;
        public static final int listViewGPS = 2131230928;
        public static final int listViewHistory = 2131230929;
        public static final int lySearch = 2131230931;
        public static final int map = 2131230932;
        public static final int mapImage = 2131230933;
        public static final int menu_from = 2131230935;
        public static final int menu_help = 2131230936;
        public static final int menu_line = 2131230937;
        public static final int menu_order_by = 2131230938;
        public static final int menu_payment = 2131230939;
        public static final int menu_rate = 2131230940;
        public static final int menu_time = 2131230941;
        public static final int menu_to = 2131230942;
        public static final int my_template = 2131230947;
        public static final int option_item = 2131230957;
        public static final int optionsPanel = 2131230958;
        public static final int pnlError = 2131230966;
        public static final int priceLast = 2131230969;
        public static final int radioButtonPrice = 2131230974;
        public static final int radioButtonTime = 2131230975;
        public static final int radioCard = 2131230976;
        public static final int radioCash = 2131230977;
        public static final int radioGroup = 2131230978;
        public static final int radioMonthly = 2131230979;
        public static final int radioWeekEnd = 2131230980;
        public static final int radioWeekday = 2131230981;
        public static final int radioWeekly = 2131230982;
        public static final int switchPnR = 2131231032;
        public static final int switchWeekend = 2131231033;
        public static final int texStationName = 2131231048;
        public static final int text = 2131231049;
        public static final int textCity = 2131231051;
        public static final int textCost = 2131231052;
        public static final int textDistance = 2131231053;
        public static final int textError = 2131231054;
        public static final int textInterchangeLabel = 2131231055;
        public static final int textResult = 2131231056;
        public static final int textSublineName = 2131231059;
        public static final int textTime = 2131231060;
        public static final int textView = 2131231061;
        public static final int textViewCost = 2131231062;
        public static final int textViewNoResult = 2131231063;
        public static final int textViewType = 2131231064;
        public static final int timePicker = 2131231066;
        public static final int times = 2131231067;
        public static final int topper = 2131231074;
        public static final int txtCover = 2131231078;
        public static final int txtGpsTitle = 2131231079;
        public static final int txtPriceLast = 2131231080;
        public static final int txtStation = 2131231081;
        public static final int txtTime = 2131231082;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131427356;
        public static final int direction = 2131427361;
        public static final int direction_card = 2131427362;
        public static final int line_select = 2131427365;
        public static final int line_select_item = 2131427366;
        public static final int main_menu = 2131427367;
        public static final int map = 2131427368;
        public static final int nativeadv = 2131427369;
        public static final int option_card = 2131427376;
        public static final int option_card_item = 2131427377;
        public static final int payment_select = 2131427378;
        public static final int sort_option = 2131427382;
        public static final int station_select = 2131427383;
        public static final int station_select_gps = 2131427384;
        public static final int station_select_item = 2131427385;
        public static final int station_select_item_gps = 2131427386;
        public static final int time_main_option = 2131427388;
        public static final int time_table = 2131427389;
        public static final int user_manual = 2131427390;
    }
    public static final class menu {
        private menu() {}

        public static final int function_menu = 2131492864;
        public static final int settings_menu = 2131492865;
    }
    public static final class raw {
        private raw() {}

        public static final int jw_pel_klang_kls_tg_malim = 2131558400;
        public static final int jw_pel_klang_kls_tg_malim_we = 2131558401;
        public static final int jw_pulau_sebang_batu_cave = 2131558402;
        public static final int jw_pulau_sebang_batu_cave_we = 2131558403;
        public static final int kliae_cash = 2131558404;
        public static final int kliae_child = 2131558405;
        public static final int kliae_klia_to_klsentral_weekday = 2131558406;
        public static final int kliae_klia_to_klsentral_weekend = 2131558407;
        public static final int kliat_card_monthly = 2131558408;
        public static final int kliat_card_weekly = 2131558409;
        public static final int kliat_cash = 2131558410;
        public static final int kliat_child = 2131558411;
        public static final int kliat_klia_to_klsentral_weekday = 2131558412;
        public static final int kliat_klia_to_klsentral_weekend = 2131558413;
        public static final int ktm_card = 2131558414;
        public static final int ktm_cash = 2131558415;
        public static final int ktm_concession = 2131558416;
        public static final int ktm_monthly = 2131558417;
        public static final int ktm_skp_card = 2131558418;
        public static final int ktm_skp_cash = 2131558419;
        public static final int ktm_weekly = 2131558420;
        public static final int lrt_card = 2131558421;
        public static final int lrt_smart30 = 2131558422;
        public static final int lrt_smart7 = 2131558423;
        public static final int lrt_token = 2131558424;
        public static final int mrt_card = 2131558425;
        public static final int mrt_cash = 2131558426;
        public static final int skypark = 2131558427;
    }
    public static final class string {
        private string() {}

        public static final int _1_to_open_with_map_app_tap_the_button = 2131623936;
        public static final int _2_tap_other_area_to_select_the_station = 2131623937;
        public static final int additional_option = 2131623965;
        public static final int app_name = 2131623967;
        public static final int banner_ad_unit_id = 2131623968;
        public static final int button_all = 2131623969;
        public static final int button_back = 2131623970;
        public static final int button_next = 2131623971;
        public static final int button_now = 2131623972;
        public static final int button_ok = 2131623973;
        public static final int button_previous = 2131623974;
        public static final int button_schedule = 2131623975;
        public static final int card = 2131623976;
        public static final int cash = 2131623977;
        public static final int city = 2131623978;
        public static final int clear_history = 2131623979;
        public static final int clear_history_confirm = 2131623980;
        public static final int covered = 2131624000;
        public static final int details = 2131624001;
        public static final int failToLoadMap = 2131624002;
        public static final int from = 2131624006;
        public static final int google_maps_key = 2131624007;
        public static final int gps_settings = 2131624008;
        public static final int help = 2131624009;
        public static final int history = 2131624010;
        public static final int how_to_use = 2131624011;
        public static final int klang_valley_integrated_transit_map = 2131624012;
        public static final int klia_child = 2131624013;
        public static final int ktm_consession = 2131624014;
        public static final int ktm_free_shuttle_bus_service_only_available_on_working_days = 2131624015;
        public static final int loadingMap = 2131624016;
        public static final int monday_friday = 2131624017;
        public static final int monthly = 2131624018;
        public static final int more = 2131624019;
        public static final int native_ad_unit_id = 2131624020;
        public static final int no = 2131624024;
        public static final int no_permission = 2131624025;
        public static final int no_result = 2131624026;
        public static final int no_result_filter_on = 2131624027;
        public static final int no_result_main = 2131624028;
        public static final int park_and_ride = 2131624036;
        public static final int payment = 2131624037;
        public static final int pinch_to_zoom_press_back_to_exit = 2131624038;
        public static final int price_cheapest_first = 2131624039;
        public static final int rate = 2131624040;
        public static final int saturday_sunday_and_public_holiday = 2131624048;
        public static final int scan_again = 2131624049;
        public static final int scanning = 2131624050;
        public static final int search = 2131624051;
        public static final int search_station = 2131624053;
        public static final int select_time = 2131624054;
        public static final int sort_by = 2131624055;
        public static final int station_nearby = 2131624056;
        public static final int tap_here_for_more_information = 2131624058;
        public static final int time = 2131624059;
        public static final int time_shortest_first = 2131624060;
        public static final int to = 2131624061;
        public static final int transit_filter = 2131624062;
        public static final int transit_map = 2131624063;
        public static final int weekly = 2131624065;
        public static final int yes = 2131624066;
    }
    public static final class style {
        public static final int AppTheme = 2131689477;
        public static final int MyTextViewStyle = 2131689634;

        private style() {}
    }
}
