/*
 * Maps names to the integer IDs of array resources, each one a key that Android calls such as
 * Resources.getStringArray or obtainTypedArray take to fetch an array's content. Every value
 * shares the 0x7f06 prefix: in Android's resource ID layout the top byte 0x7f is the application
 * package and the next byte 0x06 the resource type, leaving the low 16 bits as the entry index.
 * The 115 constants fall within 0x7f060000 to 0x7f060072 and are listed by name, so their order in
 * the text says nothing about numeric order. No state is shared and no call order applies.
 */
package cn.com.landania.mbank.cc;

/**
 * Each field is a static final int set to a constant, so Java inlines the value into every class
 * that reads it at compile time, and changing a number here leaves already compiled callers
 * holding the old ID until they are rebuilt.
 */
public final class R$array {
    public static final int all_merchant = 0x7f06000d;
    public static final int all_merchant_types = 0x7f06000f;
    public static final int ampm = 0x7f060001;
    public static final int app_name_array = 0x7f060018;
    public static final int areas_of_weather = 0x7f060005;
    public static final int array_menu_bar = 0x7f060065;
    public static final int atm_bank_icon = 0x7f060015;
    public static final int atm_bank_name = 0x7f060014;
    public static final int atm_node_query_type = 0x7f060013;
    public static final int bank_type = 0x7f060011;
    public static final int bigtrade_type = 0x7f06006b;
    public static final int bond_gallery_name = 0x7f060030;
    public static final int cash_gallery_name = 0x7f060032;
    public static final int cash_gallery_name_five = 0x7f060033;
    public static final int cash_table_header = 0x7f060019;
    public static final int chinaindex_table_header = 0x7f06001b;
    public static final int constellation = 0x7f060003;
    public static final int constellation_date = 0x7f060004;
    public static final int csy_expected_gallery_name = 0x7f060034;
    public static final int environment = 0x7f060072;
    public static final int fiveminute_table_header = 0x7f060021;
    public static final int fund_gallery_name = 0x7f060031;
    /**
     * The five fund_table_header constants run 0x7f060022 to 0x7f060026 in suffix order, so for n
     * from 1 to 5 the ID equals 0x7f060021 + n, a sum that holds only while the run stays
     * contiguous.
     */
    public static final int fund_table_header_1 = 0x7f060022;
    public static final int fund_table_header_2 = 0x7f060023;
    public static final int fund_table_header_3 = 0x7f060024;
    public static final int fund_table_header_4 = 0x7f060025;
    public static final int fund_table_header_5 = 0x7f060026;
    public static final int fundline_laber = 0x7f060062;
    public static final int future_table_header_1 = 0x7f060027;
    public static final int future_table_header_2 = 0x7f060028;
    public static final int gallery_whsc = 0x7f060071;
    public static final int hk_gallery_name = 0x7f060035;
    public static final int hk_table_header = 0x7f06001d;
    public static final int hotkey_init_array = 0x7f06001c;
    public static final int important_table_header = 0x7f06001a;
    public static final int interest_gallery_name = 0x7f06003b;
    public static final int interest_table_header = 0x7f06002f;
    public static final int kline_button_array = 0x7f060042;
    /**
     * Suffix numbers do not follow ID order here: _1 is 0x7f060043, _6 and _7 are 0x7f060044 and
     * 0x7f060045, and _2 to _5 are 0x7f060046 to 0x7f060049, so adding n - 1 to the _1 ID gives
     * the wrong array, for example n = 2 yields 0x7f060044, which is _6.
     */
    public static final int kline_popwin_array_1 = 0x7f060043;
    public static final int kline_popwin_array_2 = 0x7f060046;
    public static final int kline_popwin_array_3 = 0x7f060047;
    public static final int kline_popwin_array_4 = 0x7f060048;
    public static final int kline_popwin_array_5 = 0x7f060049;
    public static final int kline_popwin_array_6 = 0x7f060044;
    public static final int kline_popwin_array_7 = 0x7f060045;
    public static final int klinectrl_label1 = 0x7f06006e;
    public static final int klinectrl_label2 = 0x7f06006f;
    public static final int level2_gallery_name = 0x7f060037;
    public static final int level2_table_header = 0x7f060029;
    public static final int mainmenu_gridview_array = 0x7f06005c;
    public static final int mainmenu_popwin_array_1 = 0x7f06004a;
    public static final int mainmenu_popwin_array_2 = 0x7f06004b;
    public static final int mainmenu_setting_array_1 = 0x7f06004e;
    /**
     * The trailing underscore makes this a separate name and entry, 0x7f06004f, one above
     * mainmenu_setting_array_1 at 0x7f06004e; mainmenu_setting_summary_1 and _1_ pair the same way
     * at 0x7f060052 and 0x7f060053.
     */
    public static final int mainmenu_setting_array_1_ = 0x7f06004f;
    public static final int mainmenu_setting_array_2 = 0x7f060050;
    public static final int mainmenu_setting_array_3 = 0x7f060051;
    public static final int mainmenu_setting_summary_1 = 0x7f060052;
    public static final int mainmenu_setting_summary_1_ = 0x7f060053;
    public static final int mainmenu_setting_summary_2 = 0x7f060054;
    public static final int mainmenu_setting_summary_3 = 0x7f060055;
    public static final int mainmenu_sub_setting_array_1 = 0x7f060056;
    public static final int mainmenu_sub_setting_array_2 = 0x7f060057;
    public static final int mainmenu_sub_setting_array_3 = 0x7f060058;
    public static final int mainmenu_sub_setting_array_4 = 0x7f060059;
    public static final int mainmenu_sub_setting_array_5 = 0x7f06005a;
    public static final int mainmenu_sub_setting_array_6 = 0x7f06005b;
    public static final int mainmenu_table_header = 0x7f06002b;
    public static final int menuctrl_name = 0x7f06006c;
    public static final int merchant_nearby_range = 0x7f060010;
    public static final int merchant_types = 0x7f06000e;
    public static final int message_warning_set = 0x7f060070;
    public static final int minestock_popwin_array = 0x7f06004d;
    public static final int minute_jlb_table_header = 0x7f06002d;
    public static final int minute_poplist_array = 0x7f060060;
    public static final int minute_qhsx_array = 0x7f060061;
    public static final int minute_zsgx_table_header = 0x7f06002c;
    public static final int minutectrl_label = 0x7f06006d;
    public static final int minutekline_menu_array_1 = 0x7f06003c;
    public static final int minutekline_menu_array_2 = 0x7f06003d;
    public static final int minutekline_menu_array_3 = 0x7f06003e;
    public static final int minutekline_menu_array_4 = 0x7f06003f;
    public static final int minutekline_menu_array_5 = 0x7f060040;
    public static final int minutekline_menu_name = 0x7f060041;
    public static final int monery_type = 0x7f060017;
    public static final int node_query_type = 0x7f060012;
    public static final int partstatic_gallery_name = 0x7f060038;
    public static final int partstatic_table_header = 0x7f060020;
    public static final int period_picker_type = 0x7f060002;
    public static final int region_table_header = 0x7f06001e;
    public static final int select_operation_items = 0x7f060016;
    /**
     * settinList_1 to settinList_4 occupy 0x7f060067 to 0x7f06006a, right after settingList_main
     * at 0x7f060066, even though their spelling sorts them apart from it in this list.
     */
    public static final int settinList_1 = 0x7f060067;
    public static final int settinList_2 = 0x7f060068;
    public static final int settinList_3 = 0x7f060069;
    public static final int settinList_4 = 0x7f06006a;
    public static final int settingList_main = 0x7f060066;
    public static final int sex = 0x7f060000;
    public static final int shotcut_array = 0x7f06005f;
    public static final int stockdetail_table_header = 0x7f06002e;
    public static final int stocklist_gallery_name = 0x7f06003a;
    public static final int stocklist_popwin_array = 0x7f06004c;
    public static final int stockpond_msgpush_array = 0x7f06005e;
    public static final int stockpond_smspush_array = 0x7f06005d;
    public static final int stockpond_table_header = 0x7f06002a;
    public static final int submenuscreen_name = 0x7f060063;
    public static final int submenuscreen_summery = 0x7f060064;
    public static final int sv_gallery_name = 0x7f060039;
    public static final int sv_table_header = 0x7f06001f;
    /**
     * The seven weather_cities_of_ constants hold 0x7f060006 to 0x7f06000c in an order unlike
     * their names: huadong 0x06, huabei 0x07, dongbei 0x08, huazhong 0x09, huanan 0x0a, xibei
     * 0x0b, xinan 0x0c.
     */
    public static final int weather_cities_of_dongbei = 0x7f060008;
    public static final int weather_cities_of_huabei = 0x7f060007;
    public static final int weather_cities_of_huadong = 0x7f060006;
    public static final int weather_cities_of_huanan = 0x7f06000a;
    public static final int weather_cities_of_huazhong = 0x7f060009;
    public static final int weather_cities_of_xibei = 0x7f06000b;
    public static final int weather_cities_of_xinan = 0x7f06000c;
    /**
     * The twelve _gallery_name constants occupy 0x7f060030 to 0x7f06003b, this one taking
     * 0x7f060036; passing an ID absent from the app's resource table makes Resources lookups throw
     * Resources.NotFoundException.
     */
    public static final int world_gallery_name = 0x7f060036;
}
