/*
 * Holds integer identifiers for this Android app's id-type resources, with one public static final
 * int per name, for calls such as findViewById. The class has no state and no methods. Its numbers
 * only work while they match the resource table packaged with the app, which maps each number back
 * to its named item. Every value starts with 0x7f07, so only the low 16 bits tell two fields
 * apart. The top byte 0x7f is the app's own resource package, and the next byte is the resource
 * type that all of these entries share.
 */
package cn.com.landania.mbank.cc;

/**
 * The class is final and declares no constructor, so it gets Java's implicit no-argument
 * constructor, but an instance has no use because every member is static. The dollar sign is a
 * legal identifier character, so Java source must write this name as R$id. A nested class id
 * inside a class R in the same package would have the same binary name and the same class file, so
 * the two cannot coexist.
 */
public final class R$id {
    /**
     * Each field is a constant variable set from a literal, so javac copies the number into every
     * class that reads it instead of loading this field at run time. Changing a value here without
     * recompiling those readers leaves them with the old number. Being constants is also what lets
     * these names appear as case labels in a switch statement.
     */
    public static final int Date = 0x7f0700af;
    /**
     * Names are listed in character-code order, not by value, which puts upper-case initials such
     * as Date and Gallery01 before every lower-case name. Keeping that order when adding a field
     * keeps the list searchable; the values are unaffected by where a line sits.
     */
    public static final int Gallery01 = 0x7f070088;
    /**
     * A worked conversion to decimal: 0x7f070000 is 127 × 16777216 + 7 × 65536 = 2131165184. This
     * entry's low part is 0x0252 = 594, so the field holds 2131165778. The top bit is clear, so
     * every value here is a positive int and never equals View.NO_ID, which is -1.
     */
    public static final int GoogleMapView = 0x7f070252;
    public static final int LinearLayout01 = 0x7f070159;
    public static final int TDC_detail_content_bottom_layout = 0x7f07013a;
    public static final int TDC_menu_content_bottom_layout = 0x7f07012b;
    public static final int TextView01 = 0x7f0701b7;
    public static final int TextView02 = 0x7f0700e5;
    /**
     * accountLayout (0x7f070032), account_layout (0x7f07030e) and account_layout_in (0x7f070322)
     * differ only in spelling, yet they are three separate ids. Passing the wrong one to
     * findViewById returns whatever view carries that other number, or null if the current
     * hierarchy has none.
     */
    public static final int accountLayout = 0x7f070032;
    public static final int accountName_textview = 0x7f0700fa;
    public static final int account_layout = 0x7f07030e;
    public static final int account_layout_in = 0x7f070322;
    public static final int account_phone = 0x7f0701ef;
    public static final int account_pwd = 0x7f0701f2;
    public static final int account_search = 0x7f0702ce;
    /**
     * A field existing here does not mean the view exists on every screen. findViewById searches
     * only the hierarchy it is called on, so an id that belongs to another layout yields null
     * there, and callers must check for that before using the result.
     */
    public static final int activity_image_layout = 0x7f07008f;
    public static final int activity_listview = 0x7f070096;
    public static final int add_child_layout = 0x7f070042;
    public static final int add_child_right_img = 0x7f070046;
    public static final int add_imageview = 0x7f070044;
    public static final int add_layout = 0x7f070043;
    public static final int add_menu_layout = 0x7f070047;
    public static final int add_menu_right_img = 0x7f070049;
    public static final int advice1LL = 0x7f0700e2;
    public static final int advice2LL = 0x7f0700e4;
    /**
     * after_login (0x7f070072) and befor_login (0x7f07006f) are used exactly as spelled. Renaming
     * a field here alone breaks every reader at compile time, and it does not change the resource
     * name that the packaged table maps the number to.
     */
    public static final int after_login = 0x7f070072;
    public static final int am_pm = 0x7f0700ee;
    public static final int apr = 0x7f0700d4;
    public static final int areaRL = 0x7f070265;
    public static final int areaText = 0x7f070266;
    public static final int atmQueryWayRL = 0x7f070216;
    public static final int atmQueryWayText = 0x7f070217;
    public static final int atm_shop_hours = 0x7f07026c;
    /**
     * The entry index is the low 16 bits. auto_focus is 0x7f07001d, so its entry is 0x001d = 29.
     */
    public static final int auto_focus = 0x7f07001d;
    public static final int back = 0x7f070001;
    public static final int bankSpinner = 0x7f07025a;
    public static final int bank_address = 0x7f07005d;
    public static final int bank_distance = 0x7f070059;
    public static final int bank_name = 0x7f070057;
    public static final int bank_noticeDateListView = 0x7f0702c4;
    public static final int bank_noticeList_tab0 = 0x7f0702c3;
    public static final int bank_noticeTitleListView = 0x7f0702c5;
    public static final int bank_queueStatus = 0x7f07022e;
    public static final int bank_select_button = 0x7f070257;
    public static final int bank_type = 0x7f07005b;
    public static final int banktype_spinner = 0x7f070259;
    public static final int bar_delete = 0x7f07020d;
    public static final int bar_image = 0x7f07020c;
    /**
     * bar_image1 through bar_image8 take the consecutive values 0x7f0702db to 0x7f0702e2, eight
     * entries in total (0x2e2 − 0x2db + 1 = 8). Nothing in this class guarantees that adjacency,
     * so an id should not be computed as bar_image1 + n.
     */
    public static final int bar_image1 = 0x7f0702db;
    public static final int bar_image2 = 0x7f0702dc;
    public static final int bar_image3 = 0x7f0702dd;
    public static final int bar_image4 = 0x7f0702de;
    public static final int bar_image5 = 0x7f0702df;
    public static final int bar_image6 = 0x7f0702e0;
    public static final int bar_image7 = 0x7f0702e1;
    public static final int bar_image8 = 0x7f0702e2;
    public static final int bar_title = 0x7f07020f;
    public static final int befor_login = 0x7f07006f;
    public static final int before_login_textview_fuzhu = 0x7f070065;
    public static final int bespoke_listview = 0x7f070227;
    public static final int bespoke_state_layout = 0x7f07023b;
    public static final int bespoke_time = 0x7f070235;
    public static final int bespoke_type = 0x7f070231;
    public static final int bizhong_text = 0x7f07031c;
    public static final int bottom_line = 0x7f0700a6;
    public static final int bottomlayout = 0x7f0702b0;
    /**
     * Ids that share a prefix do not share a value range. btnCancelUpdate is 0x7f070039 while
     * btnCommit, listed two lines later, is 0x7f070302, so position in this list says nothing
     * about a field's number.
     */
    public static final int btnCancelUpdate = 0x7f070039;
    public static final int btnCommit = 0x7f070302;
    public static final int btnMyQueue = 0x7f070222;
    public static final int btnMyReserve = 0x7f070223;
    public static final int btnSubmitArrive = 0x7f07029a;
    public static final int btn_cancel = 0x7f07022c;
    public static final int btn_command_checkgathering_button = 0x7f070128;
    public static final int btn_confirm = 0x7f07033c;
    public static final int btn_del = 0x7f070349;
    public static final int btn_edit = 0x7f07022a;
    /**
     * Because the order is by character code, btn_eight, btn_five and btn_four come before
     * btn_nine and btn_one. Their values do not follow that order: btn_one 0x33e, btn_two 0x33f,
     * btn_three 0x340, btn_four 0x341, up to btn_nine 0x346, with btn_zero at 0x348.
     */
    public static final int btn_eight = 0x7f070345;
    public static final int btn_five = 0x7f070342;
    public static final int btn_four = 0x7f070341;
    public static final int btn_getPhotoFromAlbum_button = 0x7f070127;
    public static final int btn_getPhotoFromAlbum_cancel = 0x7f070129;
    public static final int btn_invalid_twodimensioncode = 0x7f07010d;
    public static final int btn_nine = 0x7f070346;
    public static final int btn_node_bigcash_reserve = 0x7f070285;
    public static final int btn_node_queue = 0x7f070283;
    public static final int btn_node_reserve = 0x7f070284;
    public static final int btn_node_reserve_submit = 0x7f07028b;
    public static final int btn_none = 0x7f07034b;
    public static final int btn_one = 0x7f07033e;
    public static final int btn_point = 0x7f07034a;
    public static final int btn_saveInAlbum = 0x7f07010c;
    public static final int btn_saveInAlbum_cancel = 0x7f07010e;
    public static final int btn_seven = 0x7f070344;
    public static final int btn_six = 0x7f070343;
    public static final int btn_sub = 0x7f070347;
    public static final int btn_three = 0x7f070340;
    public static final int btn_two = 0x7f07033f;
    public static final int btn_undo = 0x7f07022b;
    public static final int btn_view = 0x7f070229;
    public static final int btn_zero = 0x7f070348;
    public static final int btnbackgroundUpdate = 0x7f070038;
    public static final int button = 0x7f070309;
    /**
     * The call_ fields are distinct ids from the similarly named unprefixed ones. For example,
     * call_storeDate is 0x7f07007a and storeDate is 0x7f0700ce, so a lookup made with one will not
     * find a view that was tagged with the other.
     */
    public static final int call_apr = 0x7f070080;
    public static final int call_deposit = 0x7f070076;
    public static final int call_extractDate = 0x7f07007d;
    public static final int call_extractDatelabel = 0x7f07007e;
    public static final int call_extractDatelayout = 0x7f07007c;
    public static final int call_money = 0x7f07007f;
    public static final int call_moneySum = 0x7f070081;
    public static final int call_storeDate = 0x7f07007a;
    public static final int call_storeDatelabel = 0x7f07007b;
    public static final int call_storeDatelayout = 0x7f070079;
    public static final int cameraInterface = 0x7f07010f;
    public static final int camera_surfaceView = 0x7f070110;
    public static final int cameraview_content_title_layout = 0x7f070113;
    public static final int cancelBtn = 0x7f0700ff;
    public static final int cancel_layout = 0x7f070304;
    public static final int cancel_txt = 0x7f070305;
    public static final int captureView_help = 0x7f07011a;
    public static final int cb_morefunction = 0x7f07003f;
    public static final int centerLayout = 0x7f0700f5;
    public static final int checkBox = 0x7f070307;
    public static final int check_layout = 0x7f07031d;
    public static final int checkgathering_scanner_text = 0x7f070119;
    public static final int checkgathering_title_LinearLayout = 0x7f070118;
    public static final int checkgatheringinterface = 0x7f070124;
    /**
     * chu holds the smallest value in the class, 0x7f070000, which is entry 0 or 2131165184 in
     * decimal. It is the base that the entry offsets in the other comments are measured from.
     */
    public static final int chu = 0x7f070000;
    public static final int citySpinner = 0x7f07025b;
    public static final int cityText = 0x7f07013b;
    public static final int city_select_button = 0x7f070256;
    public static final int cjtj = 0x7f07001a;
    public static final int ckeckBox = 0x7f0702fd;
    public static final int client_name = 0x7f0702a0;
    public static final int cmbcAtmBtn = 0x7f070218;
    public static final int cmnetRoot = 0x7f070300;
    public static final int code = 0x7f070177;
    public static final int contact_updatenow_btn = 0x7f0701ad;
    public static final int contact_us_view_new_lin1 = 0x7f070029;
    public static final int contact_us_view_new_lin2 = 0x7f07002a;
    public static final int contact_us_view_new_lin3 = 0x7f07002b;
    public static final int contact_us_view_new_lin4 = 0x7f07002c;
    public static final int contact_us_view_new_lin5 = 0x7f07002d;
    public static final int contact_us_view_new_lin6 = 0x7f07002e;
    public static final int contact_us_view_new_lin7 = 0x7f07002f;
    public static final int contactitem_avatar_iv = 0x7f0701b3;
    public static final int contactitem_layout = 0x7f0701b2;
    public static final int contactus_item_layout_1 = 0x7f07026d;
    public static final int contactus_item_layout_3 = 0x7f070274;
    public static final int content = 0x7f070249;
    public static final int contentLL = 0x7f070095;
    public static final int contentView = 0x7f070098;
    public static final int content_bottom_layout = 0x7f070033;
    public static final int content_content_tabs = 0x7f070221;
    public static final int content_info = 0x7f070068;
    public static final int content_layout = 0x7f07003c;
    public static final int content_layout01 = 0x7f070064;
    public static final int content_layout1 = 0x7f0700ae;
    public static final int content_list_title_layout = 0x7f070154;
    public static final int content_title_layout = 0x7f070031;
    public static final int content_title_layout2 = 0x7f070187;
    public static final int content_title_layout_electricCreate = 0x7f070102;
    public static final int content_title_layout_electricMenu = 0x7f07012a;
    public static final int content_view = 0x7f07009e;
    public static final int contentlayout = 0x7f070215;
    public static final int contentpadrootlayout = 0x7f0700b7;
    public static final int contentpdpanel = 0x7f0700b8;
    public static final int count = 0x7f0702a1;
    public static final int countrySpinner = 0x7f07025d;
    public static final int country_select_button = 0x7f070254;
    public static final int createEncode_Money = 0x7f070103;
    public static final int createEncode_date = 0x7f070104;
    public static final int createEncode_status = 0x7f070105;
    public static final int creditcard_bottom_layout = 0x7f070083;
    public static final int creditcard_gridView = 0x7f070086;
    public static final int creditcard_listview = 0x7f070085;
    public static final int creditcard_title_layout = 0x7f070082;
    /**
     * cross (0x0b), left (0x0c), right (0x0d), hengpin (0x0e) and shuping (0x0f) sit in a run of
     * low entries. Any meaning these constants carry beyond being distinct ints lives outside this
     * class.
     */
    public static final int cross = 0x7f07000b;
    public static final int cunkuan_xuhao_layout = 0x7f070319;
    public static final int currentQueryArea = 0x7f070253;
    public static final int current_deposit = 0x7f0700cc;
    public static final int daikuan_layout = 0x7f07024e;
    public static final int daikuan_textview = 0x7f07024f;
    public static final int daikuanjiner = 0x7f070190;
    public static final int daikuanlilv = 0x7f070193;
    public static final int date = 0x7f07017a;
    public static final int date_container = 0x7f0700de;
    public static final int date_display = 0x7f0700e0;
    public static final int date_end = 0x7f070312;
    public static final int date_minus = 0x7f0700e1;
    public static final int date_plus = 0x7f0700df;
    public static final int date_start = 0x7f070310;
    public static final int date_text = 0x7f07031a;
    public static final int datelabel = 0x7f0702ea;
    public static final int debj = 0x7f07019f;
    public static final int debx = 0x7f07019a;
    /**
     * decode (0x1e), decode_failed (0x1f) and decode_succeeded (0x20) are consecutive, and
     * encode_failed (0x21) and encode_succeeded (0x22) follow straight after. As plain distinct
     * ints they can also be compared against an int code field, but only by value, never by
     * relying on this ordering.
     */
    public static final int decode = 0x7f07001e;
    public static final int decode_failed = 0x7f07001f;
    public static final int decode_succeeded = 0x7f070020;
    public static final int decrement = 0x7f0702cd;
    public static final int default_layout = 0x7f070212;
    public static final int deleteNumber = 0x7f0701f0;
    public static final int deletePassword = 0x7f0701f3;
    public static final int deleteText1 = 0x7f0700fc;
    public static final int delete_img = 0x7f070332;
    public static final int detailInscribleBankName = 0x7f0702c1;
    public static final int detailInscribleDate = 0x7f0702c2;
    public static final int detailScrollView = 0x7f07008e;
    public static final int detail_name = 0x7f07025f;
    public static final int detail_queueNum = 0x7f070260;
    public static final int detail_textview = 0x7f070048;
    public static final int detail_time = 0x7f070262;
    public static final int detail_waitNum = 0x7f070261;
    public static final int devicebind_btn_bind = 0x7f0700f2;
    public static final int devicebind_btn_resend = 0x7f0700f1;
    public static final int devicebind_edit_dypwd = 0x7f0700f0;
    public static final int dianzizhanghu_image_GG = 0x7f070084;
    public static final int digitalText = 0x7f07033d;
    /**
     * The keypad group forms one block from 0x7f0700bb (digitkeypadrootlayout) to 0x7f0700ca
     * (digitkeypad_ok), which is 16 entries. Keys 1 to 9 run from 0xbe to 0xc6, then digitkeypad_c
     * at 0xc7, digitkeypad_d at 0xc8 and digitkeypad_0 at 0xc9, so the key for digit 0 is not at
     * the start of the run.
     */
    public static final int digitkeypad_0 = 0x7f0700c9;
    public static final int digitkeypad_1 = 0x7f0700be;
    public static final int digitkeypad_2 = 0x7f0700bf;
    public static final int digitkeypad_3 = 0x7f0700c0;
    public static final int digitkeypad_4 = 0x7f0700c1;
    public static final int digitkeypad_5 = 0x7f0700c2;
    public static final int digitkeypad_6 = 0x7f0700c3;
    public static final int digitkeypad_7 = 0x7f0700c4;
    public static final int digitkeypad_8 = 0x7f0700c5;
    public static final int digitkeypad_9 = 0x7f0700c6;
    public static final int digitkeypad_c = 0x7f0700c7;
    public static final int digitkeypad_d = 0x7f0700c8;
    public static final int digitkeypad_ok = 0x7f0700ca;
    public static final int digitkeypadrootlayout = 0x7f0700bb;
    public static final int digitkeypdpanel = 0x7f0700bc;
    public static final int digitpadedittext = 0x7f0700bd;
    public static final int distanceText = 0x7f070169;
    public static final int dot_group = 0x7f070204;
    /**
     * solid (0x05), dotted (0x06), solid_and_dotted_h (0x07) and solid_and_dotted_v (0x08) are low
     * entries. The similar names do not link them in code: each is a standalone constant.
     */
    public static final int dotted = 0x7f070006;
    public static final int drag_gridview = 0x7f070213;
    public static final int editText = 0x7f0700b0;
    public static final int editTextpassword = 0x7f0702d4;
    public static final int editorText1 = 0x7f0700fb;
    public static final int electric_money_menubackground = 0x7f070114;
    public static final int electronicMoney_TwoDimensionCodeEncashment = 0x7f07012d;
    public static final int electronicMoney_TwoDimensionCodePayment = 0x7f07012c;
    public static final int emptyLinear = 0x7f0701af;
    public static final int encode_failed = 0x7f070021;
    public static final int encode_succeeded = 0x7f070022;
    public static final int errorMessageLL = 0x7f070245;
    public static final int erweimaPic = 0x7f070107;
    public static final int erweimaPic_layout = 0x7f070106;
    public static final int erweimaPic_logo = 0x7f070108;
    public static final int erweima_create_textLogo = 0x7f070109;
    public static final int eshop_adapter_imageview = 0x7f07013e;
    public static final int eshop_adapter_text = 0x7f07013f;
    public static final int eshop_category_text = 0x7f07015e;
    public static final int eshop_citis_listview = 0x7f07013d;
    public static final int eshop_detail_address = 0x7f070148;
    public static final int eshop_detail_address_flag = 0x7f07014a;
    public static final int eshop_detail_address_image = 0x7f070149;
    public static final int eshop_detail_address_text = 0x7f07014b;
    public static final int eshop_detail_bycarguide = 0x7f070153;
    public static final int eshop_detail_cardtype = 0x7f070147;
    public static final int eshop_detail_discount_content = 0x7f070150;
    public static final int eshop_detail_discount_time = 0x7f070151;
    public static final int eshop_detail_merchan_desc = 0x7f070152;
    public static final int eshop_detail_merchan_image = 0x7f070145;
    public static final int eshop_detail_merchan_name = 0x7f070146;
    public static final int eshop_detail_phone = 0x7f07014c;
    public static final int eshop_detail_phone_flag = 0x7f07014e;
    public static final int eshop_detail_phone_image = 0x7f07014d;
    public static final int eshop_detail_phone_text = 0x7f07014f;
    public static final int eshop_distance_Text = 0x7f07015c;
    public static final int eshop_layout_condition = 0x7f07015a;
    public static final int eshop_list_collect_edit = 0x7f070158;
    public static final int eshop_list_distance = 0x7f070162;
    public static final int eshop_list_title_left = 0x7f070155;
    public static final int eshop_list_title_middle = 0x7f070156;
    public static final int eshop_list_title_right = 0x7f070157;
    public static final int eshop_list_type = 0x7f070163;
    public static final int eshop_listview_main = 0x7f070161;
    public static final int eshop_merchant_cardtype = 0x7f070166;
    public static final int eshop_merchant_detai = 0x7f070168;
    public static final int eshop_merchant_discount = 0x7f070167;
    public static final int eshop_merchant_imageview = 0x7f070164;
    public static final int eshop_merchant_name = 0x7f070165;
    public static final int eshop_more_type_item_imageview = 0x7f07016e;
    public static final int eshop_more_type_item_textview = 0x7f07016c;
    public static final int eshop_more_type_listView = 0x7f07016a;
    public static final int eshop_more_type_subListView = 0x7f07016b;
    public static final int eshop_query = 0x7f070325;
    public static final int eshop_query_btn = 0x7f070327;
    public static final int eshop_query_edit = 0x7f070326;
    public static final int eshop_querylayout_category = 0x7f07015d;
    public static final int eshop_querylayout_distance = 0x7f07015b;
    public static final int eshop_querylayout_refresh = 0x7f07015f;
    public static final int eshop_title_left = 0x7f070141;
    public static final int eshop_title_main = 0x7f070140;
    public static final int eshop_title_middle = 0x7f070142;
    public static final int eshop_title_right = 0x7f070143;
    public static final int eshop_title_right2 = 0x7f070144;
    public static final int eshop_type_item_layout = 0x7f07016d;
    /**
     * Field names are only Java identifiers. Which widget class a view actually is gets decided
     * where the view is declared, not here, so a cast after findViewById must match that
     * declaration or it throws ClassCastException.
     */
    public static final int expandableListView = 0x7f07009a;
    public static final int extractDate = 0x7f0700d1;
    public static final int extractDatelabel = 0x7f0700d2;
    public static final int extractDatelayout = 0x7f0700d0;
    public static final int fei_jirong_licai = 0x7f0702da;
    public static final int financeListView = 0x7f070171;
    public static final int finance_count_result_ID = 0x7f07016f;
    public static final int finance_loanBarTitle = 0x7f07018c;
    public static final int finance_result_titleBar = 0x7f070170;
    public static final int first_content = 0x7f07003a;
    public static final int floatTxt = 0x7f0702e6;
    public static final int foreign_listview = 0x7f070240;
    public static final int foreward = 0x7f070002;
    public static final int framlayout = 0x7f070202;
    public static final int fullscreen = 0x7f07001c;
    public static final int fundCode = 0x7f070241;
    public static final int fundName = 0x7f070242;
    public static final int generate_two_code = 0x7f07005f;
    public static final int geren_setting = 0x7f070070;
    public static final int geren_setting1 = 0x7f070073;
    public static final int get_after_logincontent = 0x7f070062;
    public static final int get_logincontent = 0x7f070061;
    public static final int green = 0x7f070011;
    public static final int gridView = 0x7f070205;
    public static final int helpForPay = 0x7f070122;
    public static final int hengpin = 0x7f07000e;
    public static final int hint_text = 0x7f070220;
    public static final int homonymy_layout = 0x7f0702a8;
    public static final int homonymy_textview = 0x7f0702a9;
    public static final int horizontal = 0x7f070009;
    public static final int hour_container = 0x7f0700e6;
    public static final int hour_display = 0x7f0700e8;
    public static final int hour_minus = 0x7f0700e9;
    public static final int hour_plus = 0x7f0700e7;
    public static final int huankuan_layout = 0x7f070250;
    public static final int huankuan_textview = 0x7f070251;
    public static final int image = 0x7f0700f3;
    public static final int image1 = 0x7f070089;
    public static final int image2 = 0x7f07008a;
    public static final int image3 = 0x7f07008b;
    public static final int image4 = 0x7f07008c;
    public static final int imageView = 0x7f0700f4;
    public static final int imageView1 = 0x7f070181;
    public static final int image_layout = 0x7f070097;
    public static final int image_newMsg = 0x7f070337;
    public static final int imagecoderView = 0x7f0701f6;
    public static final int imagecoderlayout = 0x7f0701f4;
    public static final int imageview = 0x7f0700b2;
    public static final int imageviewTwoCode = 0x7f0700f7;
    public static final int imageviewTwoCode2 = 0x7f0700f8;
    public static final int imageview_end = 0x7f070313;
    public static final int imageview_hangming = 0x7f070324;
    public static final int imageview_in = 0x7f070314;
    public static final int imageview_money = 0x7f070316;
    public static final int imageview_money_str = 0x7f07031f;
    public static final int imageview_start = 0x7f070311;
    public static final int imageview_time = 0x7f07031b;
    public static final int imgView_cancel = 0x7f0700a9;
    public static final int imgView_sure = 0x7f0700aa;
    public static final int imgbtn_nav = 0x7f0701b6;
    public static final int increment = 0x7f0702cb;
    public static final int info_tv = 0x7f07006e;
    public static final int initativeCollectionLL = 0x7f0702bc;
    public static final int initativeCollectionText = 0x7f0702bd;
    public static final int inputLinearLayout = 0x7f07004a;
    public static final int inputLinearLayout1 = 0x7f07018e;
    public static final int inputLinearLayout11 = 0x7f07018f;
    public static final int inputLinearLayout12 = 0x7f070192;
    public static final int inputLinearLayout13 = 0x7f070195;
    public static final int inputLinearLayout2 = 0x7f070198;
    public static final int inputLinearLayout21 = 0x7f070199;
    public static final int inputLinearLayout3 = 0x7f07019d;
    public static final int inputLinearLayout31 = 0x7f07019e;
    public static final int inputLinearLayout32 = 0x7f0701a0;
    public static final int inputSearch = 0x7f070051;
    public static final int interest_listview = 0x7f070248;
    public static final int interest_monerytype_spinner = 0x7f070247;
    public static final int introMsg = 0x7f070320;
    /**
     * item1 (0x17d) and item2 (0x17e) sit between the generic names loadMore (0x17b) and
     * progressBar (0x17c), and linearLayout1 (0x17f). Generic names recur across screens, so the
     * layout being searched decides whether a lookup finds anything.
     */
    public static final int item1 = 0x7f07017d;
    public static final int item2 = 0x7f07017e;
    public static final int item_image = 0x7f0700a2;
    public static final int itemdesc = 0x7f0700a8;
    public static final int itemtex = 0x7f0700a3;
    public static final int jianpan = 0x7f0702d2;
    public static final int jinertv = 0x7f070191;
    public static final int jirong_licai = 0x7f0702d9;
    public static final int kou_ling = 0x7f070318;
    public static final int kuahangTransferLL = 0x7f0702b6;
    public static final int kuahangTransferText = 0x7f0702b7;
    public static final int kuahang_tong = 0x7f0702d0;
    public static final int kuahang_zijinguiji = 0x7f0702cf;
    public static final int launch_product_query = 0x7f070023;
    public static final int layout = 0x7f07030a;
    public static final int layout01 = 0x7f0701a5;
    public static final int layout02 = 0x7f0701a6;
    public static final int layout03 = 0x7f0701a7;
    public static final int layout04 = 0x7f0701a8;
    public static final int layout05 = 0x7f0701a9;
    public static final int layout_03 = 0x7f07005a;
    public static final int layout_04 = 0x7f07005c;
    public static final int layout_05 = 0x7f070230;
    public static final int layout_06 = 0x7f070232;
    public static final int layout_07 = 0x7f070234;
    public static final int layout_atm = 0x7f07026a;
    public static final int layout_node = 0x7f07027a;
    public static final int layout_pass = 0x7f0702d1;
    public static final int layout_time = 0x7f07023a;
    public static final int left = 0x7f07000c;
    public static final int lianxi_wlistview_1 = 0x7f0701aa;
    public static final int lifeserviceRoot = 0x7f070214;
    public static final int lightOpen = 0x7f070123;
    public static final int lijigengxin_txt = 0x7f0701a3;
    public static final int lilvtv = 0x7f070194;
    /**
     * lin1 to lin9 fill 0x328 through 0x330, nine consecutive entries (0x330 − 0x328 + 1 = 9).
     * They are distinct from the contact_us_view_new_lin fields at 0x29 to 0x2f and from line at
     * 0x7f0700a5.
     */
    public static final int lin1 = 0x7f070328;
    public static final int lin2 = 0x7f070329;
    public static final int lin3 = 0x7f07032a;
    public static final int lin4 = 0x7f07032b;
    public static final int lin5 = 0x7f07032c;
    public static final int lin6 = 0x7f07032d;
    public static final int lin7 = 0x7f07032e;
    public static final int lin8 = 0x7f07032f;
    public static final int lin9 = 0x7f070330;
    public static final int line = 0x7f0700a5;
    public static final int line_img = 0x7f0701b0;
    public static final int linearDate = 0x7f0701c9;
    public static final int linearLayout1 = 0x7f07017f;
    public static final int linearLayout2 = 0x7f070180;
    public static final int linearLayout3 = 0x7f070055;
    public static final int linearLayout4 = 0x7f070056;
    public static final int linearLayout5 = 0x7f070184;
    public static final int linearLayoutButtom = 0x7f0702b1;
    public static final int linearSaveType = 0x7f0702f0;
    public static final int linear_layout_title = 0x7f07023c;
    public static final int linear_right_arrow = 0x7f0700a7;
    public static final int linear_right_arrow2 = 0x7f0701ab;
    public static final int linear_right_arrow5 = 0x7f0701ae;
    public static final int linearlayoutMenu = 0x7f070100;
    public static final int linearlayout_hint = 0x7f07021f;
    public static final int linearlayout_list = 0x7f07021d;
    public static final int linearlayout_mapview = 0x7f07021a;
    public static final int linearlayout_nodeslist = 0x7f07021c;
    /**
     * Character-code order puts listView, listView_c, list_linear and then listview in that
     * sequence, because 'V' (0x56) < '_' (0x5f) < 'v' (0x76). Their values are 0x40, 0x41, 0xa4
     * and 0xb3 respectively.
     */
    public static final int listView = 0x7f070040;
    public static final int listView_c = 0x7f070041;
    public static final int list_linear = 0x7f0700a4;
    public static final int listview = 0x7f0700b3;
    public static final int listviewMyreserve = 0x7f070225;
    public static final int llMyNodeQueue = 0x7f070226;
    public static final int llMyReserve = 0x7f070224;
    public static final int llParent = 0x7f070052;
    public static final int llYourQueueNum = 0x7f070298;
    public static final int ll_forpassword = 0x7f07005e;
    public static final int ll_lastDeviceModel = 0x7f07006c;
    public static final int ll_pop_menu = 0x7f070228;
    public static final int loadMore = 0x7f07017b;
    public static final int load_house = 0x7f07004f;
    public static final int load_more_layout = 0x7f0701ea;
    public static final int load_more_textview = 0x7f0701ec;
    public static final int load_personal = 0x7f070050;
    public static final int loanMsgQuery_layout = 0x7f07024a;
    public static final int loanMsgQuery_textview = 0x7f07024b;
    public static final int localTransferLL = 0x7f0702b8;
    public static final int localTransferText = 0x7f0702b9;
    public static final int loginAccountLayout = 0x7f0700ac;
    public static final int login_btn = 0x7f070067;
    public static final int login_btn_regist = 0x7f0701fa;
    public static final int login_btn_submit = 0x7f0701f9;
    public static final int login_code = 0x7f0701f5;
    public static final int login_content = 0x7f070063;
    public static final int login_forgetpassword = 0x7f0701f8;
    public static final int login_saveuser = 0x7f0701f7;
    public static final int loginaccount_layout = 0x7f0701ee;
    public static final int loginpwd_layout = 0x7f0701f1;
    public static final int long_time = 0x7f07006b;
    /**
     * Fields declared here are never removed by Java just because nothing reads them. Each
     * declaration stays in this class file whether or not any screen uses it.
     */
    public static final int lvShow = 0x7f070053;
    public static final int main_bar1_img = 0x7f0702b2;
    public static final int main_bar2_img = 0x7f0702b3;
    public static final int main_bar3_img = 0x7f0702b4;
    public static final int main_bar4_img = 0x7f0702b5;
    public static final int main_title = 0x7f0701fe;
    public static final int mainlayout = 0x7f070030;
    public static final int margin = 0x7f07001b;
    public static final int menuPadLL = 0x7f0700b9;
    public static final int menuRoot = 0x7f0700ba;
    public static final int menuTitleId = 0x7f07020b;
    public static final int menu_frame = 0x7f0702c7;
    public static final int min_container = 0x7f0700ea;
    public static final int min_display = 0x7f0700ec;
    public static final int min_minus = 0x7f0700ed;
    public static final int min_plus = 0x7f0700eb;
    public static final int mingsheng_service = 0x7f070071;
    public static final int mingsheng_service1 = 0x7f070074;
    public static final int mkCount_tv = 0x7f070336;
    public static final int mkInfo_tv = 0x7f070339;
    public static final int mkName_tv = 0x7f070335;
    public static final int mk_content_layout = 0x7f070333;
    public static final int monery_value = 0x7f070183;
    public static final int money = 0x7f0700d3;
    public static final int moneySum = 0x7f0700d5;
    public static final int money_layout = 0x7f070315;
    /**
     * Each date-part control takes four consecutive entries in the order container, plus, display,
     * minus. For month that is 0xda, 0xdb, 0xdc, 0xdd; year, date, hour and min follow the same
     * pattern. Name order lists minus before plus, so month_minus (0xdd) appears above month_plus
     * (0xdb) even though its value is larger.
     */
    public static final int month_container = 0x7f0700da;
    public static final int month_display = 0x7f0700dc;
    public static final int month_minus = 0x7f0700dd;
    public static final int month_plus = 0x7f0700db;
    public static final int moreButton = 0x7f0700fd;
    public static final int more_imageview = 0x7f07003b;
    public static final int more_layout = 0x7f0701eb;
    public static final int more_textview = 0x7f070045;
    public static final int myView = 0x7f070054;
    public static final int my_number = 0x7f07022f;
    public static final int name = 0x7f070178;
    public static final int name_tv = 0x7f070069;
    public static final int netSetting = 0x7f070200;
    public static final int newestactivity_detail_content = 0x7f070094;
    public static final int newestactivity_detail_date = 0x7f070093;
    public static final int newestactivity_detail_iv = 0x7f070090;
    public static final int news_companynotice = 0x7f070016;
    public static final int news_f10 = 0x7f070017;
    public static final int news_hq_news = 0x7f070018;
    public static final int news_lmdh = 0x7f070015;
    public static final int news_lmdh_lm = 0x7f070014;
    public static final int news_mrjx = 0x7f070012;
    public static final int news_zxg = 0x7f070013;
    public static final int next = 0x7f070321;
    public static final int next_text1 = 0x7f0700e3;
    public static final int nianxian = 0x7f070196;
    public static final int nianxiantv = 0x7f070197;
    public static final int nodeName = 0x7f07025e;
    public static final int nodeQueryTypeRL = 0x7f070263;
    public static final int nodeQueryTypeText = 0x7f070264;
    public static final int nodeTypeRL = 0x7f070267;
    public static final int nodeTypeText = 0x7f070268;
    public static final int node_address_text = 0x7f07027f;
    public static final int node_atmAddress_text = 0x7f07026f;
    public static final int node_atmName_text = 0x7f07026b;
    public static final int node_atmTraficRoute_text = 0x7f070273;
    public static final int node_atm_map = 0x7f070270;
    public static final int node_atm_map_unionpay = 0x7f070278;
    public static final int node_atmtype = 0x7f070276;
    public static final int node_button_layout = 0x7f070282;
    public static final int node_item_layout_2 = 0x7f070271;
    public static final int node_item_tel = 0x7f07027e;
    public static final int node_listview = 0x7f07021e;
    public static final int node_map = 0x7f070280;
    public static final int node_name_text = 0x7f07027b;
    public static final int node_reserve_datepicker = 0x7f0702c9;
    public static final int node_reserve_timepicker = 0x7f0702ca;
    public static final int node_tel_text = 0x7f07027d;
    public static final int node_time = 0x7f07023e;
    public static final int node_traficRoute = 0x7f070281;
    public static final int nothingText = 0x7f070099;
    public static final int notice_detail_content = 0x7f0702c0;
    public static final int notice_detail_date = 0x7f0702bf;
    public static final int notice_detail_title = 0x7f0702be;
    public static final int notice_listview = 0x7f0702c6;
    public static final int number_text = 0x7f07006a;
    public static final int one_day = 0x7f070077;
    public static final int pagerview_bottom_layout = 0x7f070101;
    public static final int pageview_image = 0x7f0702e3;
    /**
     * parent is an ordinary id entry (0x7f0702d6) like every other field here. It holds no special
     * meaning for Java or for findViewById beyond its number.
     */
    public static final int parent = 0x7f0702d6;
    public static final int parentNo_tv = 0x7f07020e;
    public static final int payee_manager_layout = 0x7f0702ae;
    public static final int payee_manager_textview = 0x7f0702af;
    public static final int period = 0x7f070003;
    public static final int period_type = 0x7f0702d7;
    public static final int pop_saveInAlbum_layout = 0x7f07010b;
    public static final int pop_takePhoto_layout = 0x7f070126;
    public static final int private_jieshao = 0x7f0702d8;
    public static final int progressBar = 0x7f07017c;
    public static final int qingsonghui_listview = 0x7f07023f;
    public static final int queding = 0x7f0702d3;
    public static final int queue_bankName = 0x7f07022d;
    public static final int queue_bank_name = 0x7f070237;
    public static final int queue_bank_time = 0x7f070239;
    public static final int queue_listview = 0x7f07023d;
    public static final int queue_num = 0x7f070233;
    public static final int quit = 0x7f070024;
    public static final int quxianSpinner = 0x7f07029f;
    public static final int quxian_select_button = 0x7f07029d;
    public static final int quxiao = 0x7f0702d5;
    public static final int red = 0x7f070010;
    public static final int refreshRL = 0x7f070269;
    public static final int refresh_tv = 0x7f070160;
    public static final int refundPlan_layout = 0x7f07024c;
    public static final int refundPlan_textview = 0x7f07024d;
    public static final int relativeLayout1 = 0x7f07009d;
    public static final int relativeLayoutBtn = 0x7f070037;
    public static final int remark = 0x7f07030c;
    public static final int remit_initiative_layout = 0x7f0702ac;
    public static final int remit_initiative_textview = 0x7f0702ad;
    public static final int remit_inner_layout = 0x7f0702a6;
    public static final int remit_inner_textview = 0x7f0702a7;
    public static final int remit_mobile_layout = 0x7f0702aa;
    public static final int remit_mobile_textview = 0x7f0702ab;
    public static final int remit_other_layout = 0x7f0702a4;
    public static final int remit_other_textview = 0x7f0702a5;
    public static final int repayment_list_indextxt = 0x7f070172;
    public static final int reserveCount = 0x7f070296;
    public static final int reservePsw = 0x7f070294;
    public static final int reserveTime = 0x7f070292;
    public static final int reserveType = 0x7f070290;
    public static final int reserve_bank_name = 0x7f070286;
    public static final int reserve_count = 0x7f07028a;
    public static final int reserve_time = 0x7f070287;
    public static final int reserve_time_date = 0x7f070288;
    public static final int reserve_time_time = 0x7f070289;
    public static final int reserve_warning = 0x7f07028c;
    public static final int restart_preview = 0x7f070025;
    public static final int resultLinearLayout = 0x7f07018d;
    public static final int return_scan_result = 0x7f070026;
    public static final int right = 0x7f07000d;
    public static final int right_frame = 0x7f0702e4;
    public static final int right_tologin_btn = 0x7f070211;
    public static final int rlReserveDetail = 0x7f07028d;
    /**
     * Names sort as text, not as numbers, so row_12_1 to row_12_9 come first and row_3_10 and
     * row_3_11 sit before row_3_2 ('1' < '2'). By value, row_3_1 is 0x1d0 and row_3_10 is 0x1e5.
     */
    public static final int row_12_1 = 0x7f0701bc;
    public static final int row_12_2 = 0x7f0701be;
    public static final int row_12_3 = 0x7f0701bf;
    public static final int row_12_4 = 0x7f0701c3;
    public static final int row_12_5 = 0x7f0701c4;
    public static final int row_12_6 = 0x7f0701c7;
    public static final int row_12_7 = 0x7f0701c8;
    public static final int row_12_8 = 0x7f0701cc;
    public static final int row_12_9 = 0x7f0701cd;
    public static final int row_3_1 = 0x7f0701d0;
    public static final int row_3_10 = 0x7f0701e5;
    public static final int row_3_11 = 0x7f0701e6;
    public static final int row_3_2 = 0x7f0701d3;
    public static final int row_3_3 = 0x7f0701d4;
    public static final int row_3_4 = 0x7f0701d8;
    public static final int row_3_5 = 0x7f0701d9;
    public static final int row_3_6 = 0x7f0701dc;
    public static final int row_3_7 = 0x7f0701dd;
    public static final int row_3_8 = 0x7f0701e0;
    public static final int row_3_9 = 0x7f0701e1;
    public static final int safeBack = 0x7f0701ff;
    public static final int safe_exit = 0x7f070075;
    public static final int safe_root_delet = 0x7f0702e5;
    public static final int sameNameTransferLL = 0x7f0702ba;
    public static final int sameNameTransferText = 0x7f0702bb;
    public static final int save = 0x7f0700b4;
    /**
     * save1_1ZhengBtn to save1_6ZhengBtn run consecutively from 0x2f3 to 0x2f8, just after
     * save1PeRG at 0x2f2. They are six separate constants; adding a seventh means a new field with
     * its own value, not an extended range.
     */
    public static final int save1PeRG = 0x7f0702f2;
    public static final int save1_1ZhengBtn = 0x7f0702f3;
    public static final int save1_2ZhengBtn = 0x7f0702f4;
    public static final int save1_3ZhengBtn = 0x7f0702f5;
    public static final int save1_4ZhengBtn = 0x7f0702f6;
    public static final int save1_5ZhengBtn = 0x7f0702f7;
    public static final int save1_6ZhengBtn = 0x7f0702f8;
    public static final int saveBtn = 0x7f0700fe;
    /**
     * save_scattered (0x4b), save_whole (0x4c), save_notice (0x4d) and save_current (0x4e) are
     * consecutive by value, but name order lists them as current, notice, scattered, whole. This
     * shows again that position in the list is not position in the value sequence.
     */
    public static final int save_current = 0x7f07004e;
    public static final int save_notice = 0x7f07004d;
    public static final int save_scattered = 0x7f07004b;
    public static final int save_whole = 0x7f07004c;
    public static final int scanner_checkgathering_text = 0x7f070117;
    public static final int scanner_title_LinerLayout = 0x7f070116;
    public static final int sdmm = 0x7f070019;
    public static final int searchButton = 0x7f070258;
    public static final int search_book_contents_failed = 0x7f070027;
    public static final int search_book_contents_succeeded = 0x7f070028;
    public static final int search_edit = 0x7f0700ab;
    public static final int sendmsg_layout = 0x7f07030d;
    public static final int setRootLayout = 0x7f0702fb;
    public static final int setting_btn_cmnet_option = 0x7f070301;
    public static final int setting_btn_web_option = 0x7f0702ff;
    public static final int setting_common_listview = 0x7f0702fa;
    public static final int setting_listview = 0x7f0702f9;
    public static final int seven_day = 0x7f070078;
    public static final int shang_shcool = 0x7f070087;
    public static final int share_gridview = 0x7f070303;
    public static final int shengshiSpinner = 0x7f07029e;
    public static final int shengshi_select_button = 0x7f07029c;
    public static final int shop_hours = 0x7f07027c;
    public static final int shou_kuan_ren = 0x7f070317;
    public static final int shuping = 0x7f07000f;
    public static final int slidingmenumain = 0x7f07030b;
    public static final int solid = 0x7f070005;
    public static final int solid_and_dotted_h = 0x7f070007;
    public static final int solid_and_dotted_v = 0x7f070008;
    public static final int space_layout = 0x7f0700a0;
    public static final int spinner = 0x7f0702fc;
    public static final int spinnerLL = 0x7f070246;
    public static final int stateSpinner = 0x7f07025c;
    public static final int state_select_button = 0x7f070255;
    public static final int storeDate = 0x7f0700ce;
    public static final int storeDatelabel = 0x7f0700cf;
    public static final int storeDatelayout = 0x7f0700cd;
    public static final int submit = 0x7f070243;
    public static final int sumlixi = 0x7f0701a1;
    public static final int sumlixitv = 0x7f0701a2;
    public static final int summoney = 0x7f07019b;
    public static final int summoneytv = 0x7f07019c;
    public static final int take_picture = 0x7f070334;
    public static final int tdc_detail_money = 0x7f070137;
    public static final int tdc_detail_moneyText = 0x7f070131;
    public static final int tdc_detail_money_layout = 0x7f070136;
    public static final int tdc_detail_status = 0x7f070139;
    public static final int tdc_detail_status_layout = 0x7f070138;
    public static final int tdc_detail_thistime = 0x7f070135;
    public static final int tdc_detail_time_layout = 0x7f070133;
    /**
     * tech is entry 0x04, just below solid at 0x05. Entries 0 to 8 are chu, back, foreward,
     * period, tech, solid, dotted, solid_and_dotted_h and solid_and_dotted_v.
     */
    public static final int tech = 0x7f070004;
    public static final int temp = 0x7f07009b;
    public static final int text3 = 0x7f0702ed;
    public static final int textView1 = 0x7f070173;
    public static final int textView2 = 0x7f070174;
    public static final int textView3 = 0x7f070175;
    public static final int textView4 = 0x7f070176;
    public static final int text_address = 0x7f07026e;
    public static final int text_distance = 0x7f070272;
    public static final int text_money = 0x7f070182;
    public static final int text_tv = 0x7f070210;
    public static final int text_type = 0x7f070275;
    public static final int text_yuan = 0x7f070185;
    public static final int textlist = 0x7f0700b6;
    public static final int textview = 0x7f0701a4;
    public static final int textview1 = 0x7f07011d;
    public static final int textview2 = 0x7f07011f;
    public static final int textview3 = 0x7f070121;
    public static final int textview_date = 0x7f07030f;
    public static final int this_background_fillscreen = 0x7f07010a;
    public static final int time_text = 0x7f070238;
    public static final int timepicker_input = 0x7f0702cc;
    public static final int titileLL = 0x7f070236;
    public static final int title = 0x7f07009c;
    public static final int titleBar = 0x7f07011b;
    public static final int titleBar1 = 0x7f07011c;
    public static final int titleBar2 = 0x7f07011e;
    public static final int titleBar3 = 0x7f070120;
    public static final int titleBarForTwo = 0x7f070115;
    public static final int titleLL = 0x7f070091;
    public static final int titleLayout = 0x7f070209;
    public static final int titleTextView = 0x7f0701b8;
    public static final int titleView = 0x7f070244;
    public static final int title_bar_layout = 0x7f0702c8;
    public static final int title_bar_left_button = 0x7f070188;
    public static final int title_bar_right_button = 0x7f07020a;
    public static final int title_bar_right_button1 = 0x7f07018a;
    public static final int title_bar_right_button2 = 0x7f07018b;
    public static final int title_bar_title_textview = 0x7f070189;
    public static final int title_content = 0x7f0701fc;
    public static final int title_content_layout = 0x7f0701fd;
    public static final int title_layout = 0x7f070092;
    public static final int title_name = 0x7f07003d;
    public static final int to_detail0 = 0x7f07009f;
    public static final int top_line = 0x7f0700a1;
    public static final int top_panel = 0x7f07033b;
    public static final int transpwdpdpanel = 0x7f0700cb;
    /**
     * tv1 is 0x7f070306 and tv2 is 0x7f070308, while checkBox at 0x307 lies between them. Names
     * that look like a numbered pair do not have to be adjacent in value.
     */
    public static final int tv1 = 0x7f070306;
    public static final int tv2 = 0x7f070308;
    public static final int tvLetter = 0x7f07013c;
    public static final int tvQueueNums = 0x7f070299;
    public static final int tvReserveBankName = 0x7f07028e;
    public static final int tvReserveCount = 0x7f070297;
    public static final int tvReservePsw = 0x7f070295;
    public static final int tvReserveStatus = 0x7f07028f;
    public static final int tvReserveTime = 0x7f070293;
    public static final int tvReserveType = 0x7f070291;
    public static final int tvWarning = 0x7f07029b;
    public static final int tv_catalog = 0x7f0701b1;
    public static final int tv_content = 0x7f07003e;
    public static final int tv_deviceModel = 0x7f07006d;
    public static final int tv_forpassword = 0x7f0701fb;
    public static final int tv_mobile = 0x7f0701b5;
    public static final int tv_newMsg = 0x7f070338;
    public static final int tv_nick = 0x7f0701b4;
    public static final int twoCode = 0x7f070201;
    public static final int twoCodeFram = 0x7f0700f6;
    public static final int twoCode_layout = 0x7f070207;
    public static final int twocodeImage = 0x7f070060;
    public static final int twocode_cancle = 0x7f070208;
    public static final int twodimensioncode_detail_image = 0x7f070130;
    public static final int twodimensioncode_detail_image_frameLayout = 0x7f07012f;
    public static final int twodimensioncode_detail_status = 0x7f070132;
    public static final int twodimensioncode_detail_timeTag = 0x7f070134;
    public static final int twodimensioncode_detail_title_layout = 0x7f07012e;
    public static final int twodimensioncode_gathermoney_webview = 0x7f070125;
    public static final int twodimensioncode_result_bitmap = 0x7f070112;
    public static final int txt1 = 0x7f0700ad;
    public static final int txtDate = 0x7f0702e9;
    public static final int txtFullAmt = 0x7f0702ef;
    /**
     * Within the txt fields, the suffixes _12, _3, _buzz and _coun only tell names apart. For
     * example, txtLoadAmt_12 is 0x1bd, txtLoadAmt_3_buzz is 0x1d1 and txtLoadAmt_3_coun is 0x1d2.
     */
    public static final int txtLoadAmt_12 = 0x7f0701bd;
    public static final int txtLoadAmt_3_buzz = 0x7f0701d1;
    public static final int txtLoadAmt_3_coun = 0x7f0701d2;
    public static final int txtLoadType_1 = 0x7f0701b9;
    public static final int txtLoadType_2 = 0x7f0701ba;
    public static final int txtLoadType_3 = 0x7f0701bb;
    public static final int txtMonth_12 = 0x7f0701c1;
    public static final int txtMonth_3 = 0x7f0701d6;
    public static final int txtRateName = 0x7f0701ed;
    public static final int txtRateText_12 = 0x7f0701c5;
    public static final int txtRateText_3_buzz = 0x7f0701da;
    public static final int txtRateText_3_coun = 0x7f0701de;
    public static final int txtRateValue_12 = 0x7f0701c6;
    public static final int txtRateValue_3_buzz = 0x7f0701db;
    public static final int txtRateValue_3_coun = 0x7f0701df;
    public static final int txtRepayType_12_1 = 0x7f0701ca;
    public static final int txtRepayType_12_2 = 0x7f0701ce;
    public static final int txtRepayType_3_1 = 0x7f0701e2;
    public static final int txtRepayType_3_2 = 0x7f0701e7;
    public static final int txtSaveAmt = 0x7f0702ec;
    public static final int txtSaveType = 0x7f0702f1;
    public static final int txtSumMonth_12 = 0x7f0701c2;
    public static final int txtSumMonth_3 = 0x7f0701d7;
    public static final int txtSumRepayAmt_12 = 0x7f0701cb;
    public static final int txtSumRepayAmt_3 = 0x7f0701e9;
    public static final int txtSumRepayRate_12 = 0x7f0701cf;
    public static final int txtSumRepayRate_3 = 0x7f0701e4;
    public static final int txtSumRepayRate_3_buzz = 0x7f0701e3;
    public static final int txtSumRepayRate_3_coun = 0x7f0701e8;
    public static final int txtTotalAmt = 0x7f0702ee;
    public static final int txtYearRate = 0x7f0702eb;
    /**
     * txtYear_1, txtYear_12, txtYear_3 and txtYear_5 follow text order ('1' < '3' < '5', with "1"
     * sorting before "12"). Their values are 0x2e7, 0x1c0, 0x1d5 and 0x2e8, so _1 and _5 are
     * neighbours while _12 and _3 lie far apart.
     */
    public static final int txtYear_1 = 0x7f0702e7;
    public static final int txtYear_12 = 0x7f0701c0;
    public static final int txtYear_3 = 0x7f0701d5;
    public static final int txtYear_5 = 0x7f0702e8;
    public static final int txtdypwd = 0x7f0700ef;
    public static final int unionAtmBtn = 0x7f070219;
    public static final int union_pay_img = 0x7f070058;
    public static final int union_pay_layout = 0x7f070277;
    public static final int unionpay_label = 0x7f070279;
    public static final int updateProgress = 0x7f070036;
    public static final int updateProgressBar = 0x7f070035;
    public static final int updateTextView = 0x7f070034;
    public static final int userName_textview = 0x7f0700f9;
    public static final int user_setting_listview = 0x7f07033a;
    /**
     * val (0x179) is a legal Java field name, since val is not a reserved word in Java. It sits
     * between date (0x17a) and name (0x178) by value.
     */
    public static final int val = 0x7f070179;
    public static final int verify = 0x7f0700b5;
    public static final int verifyTextView = 0x7f0700b1;
    public static final int version_tv = 0x7f0701ac;
    public static final int vertical = 0x7f07000a;
    public static final int vgv = 0x7f070206;
    public static final int viewfinder_view = 0x7f070111;
    public static final int viewpagerLayout = 0x7f070203;
    public static final int vip_text = 0x7f0702a2;
    public static final int visitant_client = 0x7f0702a3;
    public static final int webRoot = 0x7f0702fe;
    public static final int webView2 = 0x7f07021b;
    public static final int webViewobject = 0x7f07008d;
    public static final int webview = 0x7f070331;
    public static final int xieyi_tv = 0x7f07031e;
    /**
     * The year group is the first of the date-part blocks: container 0xd6, plus 0xd7, display
     * 0xd8, minus 0xd9. Month starts directly after at 0xda, so the year and month blocks share no
     * values.
     */
    public static final int year_container = 0x7f0700d6;
    public static final int year_display = 0x7f0700d8;
    public static final int year_minus = 0x7f0700d9;
    public static final int year_plus = 0x7f0700d7;
    public static final int yuan_value = 0x7f070186;
    public static final int zhangru_hang = 0x7f070323;
    /**
     * zhixiao_img_pic carries the largest value, 0x7f07034e, which is entry 846 or 2131166030 in
     * decimal. There are 847 fields, the same as the count of entries from 0 to 846.
     */
    public static final int zhixiao_img_pic = 0x7f07034e;
    public static final int zhixiao_web = 0x7f07034d;
    public static final int zizhuzhuce_btn = 0x7f070066;
    /**
     * zx_webView (0x34c) sorts last by name but is not the last by value. zhixiao_web at 0x34d and
     * zhixiao_img_pic at 0x34e come after it numerically.
     */
    public static final int zx_webView = 0x7f07034c;
}
