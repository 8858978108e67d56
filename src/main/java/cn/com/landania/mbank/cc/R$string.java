/*
 * Holds the integer ids used to look up the app's string resources, grouped only by comments and
 * blank lines. Each value is a compile-time constant sharing the high half 0x7f0a, which is the
 * package byte 0x7f and type byte 0x0a of Android's resource id layout, while the low 16 bits pick
 * the entry. Lookups by these ids only reach the intended string when a value matches the entry in
 * the packaged resource table. Across the class the values run from 0x7f0a0000 to 0x7f0a013a, each
 * used once. Declaration order does not follow value order, so finding a free or neighbouring id
 * means searching by value, not by position.
 */
package cn.com.landania.mbank.cc;

/**
 * Holds only public static final int fields with literal initializers, so each is a compile-time
 * constant that javac copies into every class referring to it. After a value changes, the callers
 * must be recompiled or they keep the old number. Being constants, the fields can also serve as
 * case labels in a switch.
 */
public final class R$string {

	/**自定义键盘*/
	public static final int add_menu_1=0x7f0a00a8;
	/**
	 * Values climb by one per line from add_menu_1 at 0x7f0a00a8, so add_menu_24 is 0xa8 + 23 =
	 * 0xbf. The run carries on without a gap through the account, zz, zj, cc, BankNoticeView and
	 * WX_SHARE_TIP names up to 0x7f0a00de. A name inserted in the middle therefore needs a free
	 * value taken from the end of the class rather than the next number.
	 */
	public static final int add_menu_2=0x7f0a00a9;
	public static final int add_menu_3=0x7f0a00aa;
	public static final int add_menu_4=0x7f0a00ab;
	public static final int add_menu_5=0x7f0a00ac;
	public static final int add_menu_6=0x7f0a00ad;
	public static final int add_menu_7=0x7f0a00ae;
	public static final int add_menu_8=0x7f0a00af;
	public static final int add_menu_9=0x7f0a00b0;
	public static final int add_menu_10=0x7f0a00b1;
	public static final int add_menu_11=0x7f0a00b2;
	public static final int add_menu_12=0x7f0a00b3;
	public static final int add_menu_13=0x7f0a00b4;
	public static final int add_menu_14=0x7f0a00b5;
	public static final int add_menu_15=0x7f0a00b6;
	public static final int add_menu_16=0x7f0a00b7;
	public static final int add_menu_17=0x7f0a00b8;
	public static final int add_menu_18=0x7f0a00b9;
	public static final int add_menu_19=0x7f0a00ba;
	public static final int add_menu_20=0x7f0a00bb;
	public static final int add_menu_21=0x7f0a00bc;
	public static final int add_menu_22=0x7f0a00bd;
	public static final int add_menu_23=0x7f0a00be;
	public static final int add_menu_24=0x7f0a00bf;
	/**
	 * add_menu_account_1 takes 0x7f0a00c0, one past add_menu_24 at 0x7f0a00bf, with no blank line
	 * marking the change of prefix.
	 */
	public static final int add_menu_account_1=0x7f0a00c0;
	public static final int add_menu_account_2=0x7f0a00c1;
	public static final int add_menu_account_3=0x7f0a00c2;
	public static final int add_menu_account_4=0x7f0a00c3;
	public static final int add_menu_zz_1=0x7f0a00c4;
	public static final int add_menu_zz_2=0x7f0a00c5;
	public static final int add_menu_zz_3=0x7f0a00c6;
	public static final int add_menu_zz_4=0x7f0a00c7;
	public static final int add_menu_zz_5=0x7f0a00c8;
	public static final int add_menu_zz_6=0x7f0a00c9;
	public static final int add_menu_zj_1=0x7f0a00ca;
	public static final int add_menu_zj_2=0x7f0a00cb;
	public static final int add_menu_zj_3=0x7f0a00cc;
	public static final int add_menu_cc_1=0x7f0a00cd;
	public static final int add_menu_cc_2=0x7f0a00ce;
	public static final int add_menu_cc_3=0x7f0a00cf;
	public static final int add_menu_cc_4=0x7f0a00d0;
	public static final int add_menu_cc_5=0x7f0a00d1;
	public static final int add_menu_cc_6=0x7f0a00d2;
	/**
	 * Picks up at 0x7f0a00d3, one past add_menu_cc_6 at 0x7f0a00d2, so these names belong to the
	 * same numeric run as the menu ids above.
	 */
	public static final int BankNoticeView_electaccount=0x7f0a00d3;
	public static final int BankNoticeView_suixincun=0x7f0a00d4;
	public static final int BankNoticeView_ruyibao=0x7f0a00d5;
	public static final int BankNoticeView_kuahangtong=0x7f0a00d6;
	public static final int BankNoticeView_easyHui=0x7f0a00d7;
	public static final int BankNoticeView_saveservice=0x7f0a00d8;
	public static final int BankNoticeView_manageservice=0x7f0a00d9;
	/**
	 * WX_SHARE_TIP5 at 0x7f0a00de ends this run; the next value, 0x7f0a00df, belongs to
	 * neterror_default_net_error far below.
	 */
	public static final int WX_SHARE_TIP1=0x7f0a00da;
	public static final int WX_SHARE_TIP2=0x7f0a00db;
	public static final int WX_SHARE_TIP3=0x7f0a00dc;
	public static final int WX_SHARE_TIP4=0x7f0a00dd;
	public static final int WX_SHARE_TIP5=0x7f0a00de;
	
	
	
	/**
	 * @function 盟支行
	 */
	public static final int title_btn_back=0x7f0a0001;
	/**
	 * app_name, declared three lines down, holds 0x7f0a0000, the lowest string id, while
	 * title_btn_back above has 0x7f0a0001. Only the value ties a name to its entry; where the line
	 * sits has no effect.
	 */
	public static final int load_more= 0x7f0a0002;
	public static final int alert_dialog_ok=0x7f0a0003;
	public static final int alert_dialog_cancel=0x7f0a0004;
	public static final int app_name=0x7f0a0000;
	public static final int load_error=0x7f0a0005;
	public static final int click_to_refreash=0x7f0a0006;

	/**
	 * The ten digit names take consecutive values from 0x7f0a0007, so nine lands at 0x07 + 9 =
	 * 0x10 and the menu_item run starts at 0x11.
	 */
	public static final int zero	        = 0x7f0a0007;
	public static final int one	            = 0x7f0a0008;
	public static final int two	            = 0x7f0a0009;
	public static final int three	        = 0x7f0a000a;
	public static final int four	        = 0x7f0a000b;
	public static final int five	        = 0x7f0a000c;
	public static final int six	            = 0x7f0a000d;
	public static final int seven	        = 0x7f0a000e;
	public static final int eight	        = 0x7f0a000f;
	public static final int nine	        = 0x7f0a0010;
	/**
	 * Name suffixes skip 07, 11 and 14, but the values do not: menu_item_06 is 0x7f0a0016 and
	 * menu_item_08 is 0x7f0a0017. A suffix therefore cannot be turned into an id by arithmetic.
	 */
	public static final int menu_item_01	= 0x7f0a0011;
	public static final int menu_item_02	= 0x7f0a0012;
	public static final int menu_item_03	= 0x7f0a0013;
	public static final int menu_item_04	= 0x7f0a0014;
	public static final int menu_item_05	= 0x7f0a0015;
	public static final int menu_item_06	= 0x7f0a0016;
	public static final int menu_item_08	= 0x7f0a0017;
	public static final int menu_item_09	= 0x7f0a0018;
	public static final int menu_item_10	= 0x7f0a0019;
	public static final int menu_item_12	= 0x7f0a001a;
	public static final int menu_item_13	= 0x7f0a001b;
	public static final int menu_item_15	= 0x7f0a001c;
	public static final int menu_item_16	= 0x7f0a001d;
	/**
	 * These three are out of value order: menu_item_koudaigouwu, two lines down, holds 0x7f0a001e,
	 * the slot just before menu_item_dydianyingpiao at 0x7f0a001f.
	 */
	public static final int menu_item_dydianyingpiao = 0x7f0a001f;
	public static final int menu_item_dyfeijipiao = 0x7f0a0020;
	public static final int menu_item_koudaigouwu = 0x7f0a001e;
	public static final int menu_item_shangpin    = 0x7f0a0021;
	public static final int tianjia    			  = 0x7f0a0022;
	public static final int menu_item_proshop	        = 0x7f0a0023;
	public static final int menu_item_travelservices    = 0x7f0a0024;
	/**
	 * @function 通知中心
	 */
	public static final int menu_item_SMSBank	           = 0x7f0a0025;
	public static final int menu_item_int_market		   = 0x7f0a0026;
	public static final int menu_item_hanyin_market		   = 0x7f0a0027;
	public static final int menu_item_film_ticket		   = 0x7f0a0028;
	public static final int menu_item_air_ticket		   = 0x7f0a0029;
	public static final int menu_item_train_ticket		   = 0x7f0a002a;
	public static final int menu_item_big_wit		       = 0x7f0a002b;
	public static final int menu_str_01	        = 0x7f0a002c;
	public static final int menu_str_02	        = 0x7f0a002d;
	public static final int menu_str_03	        = 0x7f0a002e;
	public static final int menu_str_04	        = 0x7f0a002f;
	public static final int menu_str_05	        = 0x7f0a0030;
	public static final int menu_str_06	        = 0x7f0a0031;
	public static final int menu_str_07	        = 0x7f0a0032;
	public static final int menu_str_08	        = 0x7f0a0033;
	public static final int menu_str_09	        = 0x7f0a0034;
	public static final int menu_str_10	        = 0x7f0a0035;
	/**
	 * menu_str_101 takes 0x7f0a0036, between menu_str_10 at 0x35 and menu_str_11 at 0x37, so here
	 * ids follow line order, not the numeric order of the suffix.
	 */
	public static final int menu_str_101	    = 0x7f0a0036;
	public static final int menu_str_11	        = 0x7f0a0037;
	public static final int menu_str_12	        = 0x7f0a0038;
	public static final int menu_str_13	        = 0x7f0a0039;
	public static final int menu_str_14	        = 0x7f0a003a;
	public static final int menu_str_15	        = 0x7f0a003b;
	public static final int menu_str_16	        = 0x7f0a003c;
	public static final int menu_str_17	        = 0x7f0a003d;
	public static final int menu_str_18	        = 0x7f0a003e;
	
	/**
	 * Jumps to 0x7f0a006a. The gap from 0x3f to 0x69 is filled by constants declared further down,
	 * from huilife_menu01 at 0x3f through finance_result at 0x69.
	 */
	public static final int notice_bank_notice	    = 0x7f0a006a;
	public static final int notice_promotion_notice = 0x7f0a006b;
	public static final int notice_new_product	    = 0x7f0a006c;
	
	public static final int wenxin_notice	    	= 0x7f0a008f;
	public static final int kaihuhang	    		= 0x7f0a0090;
	public static final int accountyuersearch	    = 0x7f0a0091;
	/**
	 * jijinyuersearch holds 0x7f0a0093; the 0x92 slot belongs to zhanghudetailsearch two lines
	 * below.
	 */
	public static final int jijinyuersearch	    	= 0x7f0a0093;
	public static final int licaifenesearch	    	= 0x7f0a0094;
	public static final int zhanghudetailsearch	    = 0x7f0a0092;
	
	public static final int current_wenxin_notice	= 0x7f0a0095;
	public static final int dingqiz_wenxin_notice	= 0x7f0a0096;
	public static final int money_wenxin_notice	    = 0x7f0a0097;
	public static final int notice_wenxin_notice    = 0x7f0a0098;
	public static final int samename_wenxin_notice	= 0x7f0a0099;
	public static final int inline_wenxin_notice	= 0x7f0a009a;
	public static final int inter_bank_wenxin_notice = 0x7f0a009b;
	public static final int limit_wenxin_notice	    = 0x7f0a009c;
	
	public static final int menu_strp_1	    = 0x7f0a009d;
	public static final int menu_strp_2	    = 0x7f0a009e;
	public static final int menu_strp_3	    = 0x7f0a009f;
	public static final int menu_strp_4	    = 0x7f0a00a0;
	public static final int menu_strp_5	    = 0x7f0a00a1;
	public static final int menu_strp_6	    = 0x7f0a00a2;
	public static final int menu_strp_7	    = 0x7f0a00a3;
	public static final int menu_strp_8	    = 0x7f0a00a4;
	
	/**
	 * monery_main is listed first, but its 0x7f0a005f comes right after menu_it_16 at 0x5e. The
	 * menu_it run itself starts at 0x4f.
	 */
	public static final int monery_main	    = 0x7f0a005f;
	public static final int menu_it_01	    = 0x7f0a004f;
	public static final int menu_it_02	    = 0x7f0a0050;
	public static final int menu_it_03	    = 0x7f0a0051;
	public static final int menu_it_04	    = 0x7f0a0052;
	public static final int menu_it_05	    = 0x7f0a0053;
	public static final int menu_it_06	    = 0x7f0a0054;
	public static final int menu_it_07	    = 0x7f0a0055;
	public static final int menu_it_08	    = 0x7f0a0056;
	public static final int menu_it_09	    = 0x7f0a0057;
	public static final int menu_it_10	    = 0x7f0a0058;
	public static final int menu_it_11	    = 0x7f0a0059;
	public static final int menu_it_12	    = 0x7f0a005a;
	public static final int menu_it_13	    = 0x7f0a005b;
	public static final int menu_it_14	    = 0x7f0a005c;
	public static final int menu_it_15	    = 0x7f0a005d;
	public static final int menu_it_16	    = 0x7f0a005e;
	
	/**
	 * huilife_menu01 starts at 0x7f0a003f, directly after menu_str_18 at 0x7f0a003e.
	 */
	public static final int huilife_menu01	    = 0x7f0a003f;
	public static final int huilife_menu02	    = 0x7f0a0040;
	public static final int huilife_menu03	    = 0x7f0a0041;
	public static final int huilife_menu04	    = 0x7f0a0042;
	public static final int huilife_menu05	    = 0x7f0a0043;
	public static final int huilife_menu06	    = 0x7f0a0044;
	public static final int huilife_menu07	    = 0x7f0a0045;
	public static final int huilife_menu08	    = 0x7f0a0046;
	public static final int huilife_menu10	    = 0x7f0a0047;
	public static final int huilife_menu09	    = 0x7f0a0048;
	public static final int huilife_menu11	    = 0x7f0a0049;
	public static final int huilife_menu12	    = 0x7f0a004a;
	public static final int huilife_menu13	    = 0x7f0a004b;
	public static final int huilife_menu14	    = 0x7f0a004c;
	public static final int huilife_menu15	    = 0x7f0a004d;
	
	/**
	 * @function 测试环境
	 */
	public static final int ceshi	    = 0x7f0a004e;
	
	/**
	 * @function 网点预约          
	 */
	public static final int no_data	= 0x7f0a0072;
	/**
	 * no_data at 0x72 and the two twodimensioncode names at 0x73 and 0x74 lead straight into
	 * eshop_query_hint at 0x75, with the comment between them marking no break in numbering.
	 */
	public static final int create_twodimensioncode_prompt	= 0x7f0a0073;
	public static final int twodimensioncode_pricetag	= 0x7f0a0074;
	
	/**
	 * @function 二维码
	 */
	public static final int eshop_query_hint	= 0x7f0a0075;
	public static final int eshop_query_button	= 0x7f0a0076;
	public static final int eshop_food	= 0x7f0a0077;
	public static final int eshop_entertainment	= 0x7f0a0078;
	public static final int eshop_shopping	= 0x7f0a0079;
	public static final int eshop_sports	= 0x7f0a007a;
	public static final int eshop_wineshop	= 0x7f0a007b;
	public static final int eshop_lifeservices	= 0x7f0a007c;
	public static final int eshop_collection	= 0x7f0a007d;
	public static final int eshop_more	= 0x7f0a007e;
	public static final int eshop_cities	= 0x7f0a007f;
	public static final int eshop_details	= 0x7f0a0080;
	public static final int eshop_discount_content	= 0x7f0a0081;
	public static final int eshop_discount_time	= 0x7f0a0082;
	public static final int eshop_merchan_description	= 0x7f0a0083;
	public static final int eshop_merchan_bycarguide	= 0x7f0a0084;
	public static final int eshop_iscalphone_hint	= 0x7f0a0085;
	public static final int eshop_data_over	= 0x7f0a0086;
	public static final int eshop_merchant_type	= 0x7f0a0087;
	
	/**
	 * @function 预约、取消、网点提示
	 */
	public static final int hint_tip_content	= 0x7f0a006f;
	/**
	 * cancel at 0x6e and exit at 0x6d sit just below hint_tip_content at 0x6f, so these three are
	 * declared in falling order.
	 */
	public static final int cancel	= 0x7f0a006e;
	public static final int exit	= 0x7f0a006d;
	public static final int node_reserve_warning = 0x7f0a0070;
	public static final int node_reservelist_detail	= 0x7f0a0071;
	
	/**
	 * firstlogin
	 */
	public static final int action_settings	= 0x7f0a00a6;
	public static final int hello_world	= 0x7f0a00a7;
	public static final int title_activity_mbank_menu_hui_life = 0x7f0a00a5;
	
	/**
	 * finance
	 */
	public static final int finance_result	= 0x7f0a0069;
	/**
	 * cell_lixi_lab through cell_shenyu_lab run 0x65 to 0x68, and finance_result above them takes
	 * the next slot, 0x69.
	 */
	public static final int cell_lixi_lab	= 0x7f0a0065;
	public static final int cell_benjin_lib	= 0x7f0a0066;
	public static final int cell_benxi_lab	= 0x7f0a0067;
	public static final int cell_shenyu_lab	= 0x7f0a0068;
	
	/**
	 * @function 校验
	 */
	public static final int check_input_Loan_LL_error	= 0x7f0a0062;
	public static final int check_input_Loansmonth_error	= 0x7f0a0064;
	public static final int writeLoan_YLL                   = 0x7f0a0063; 
	public static final int remark                          = 0x7f0a0061;
	public static final int read_agree                      = 0x7f0a0060;
	
	/**
	 * @function 秒交易名称h
	 */
	public static final int menu_item_msb_01                = 0x7f0a0089;
	public static final int menu_item_msb_02                = 0x7f0a008a;
	public static final int menu_item_msb_03                = 0x7f0a008b;
	public static final int menu_item_msb_04                = 0x7f0a008c;
	public static final int menu_item_msb_05                = 0x7f0a008d;
	public static final int menu_item_msb_06                = 0x7f0a008e;
	/**
	 * menu_item_shortmsg at 0x7f0a0088 comes before menu_item_msb_01 at 0x89 by value, though it
	 * is declared after menu_item_msb_06.
	 */
	public static final int menu_item_shortmsg              = 0x7f0a0088;       //短信转帐

	/**
	 * THS
	 */
	public static final int ths_word_separators = 0x7f0a0101;
	/**
	 * The ths ids start at 0x7f0a0101, one past toast_camare_failed at 0x7f0a0100, which is
	 * declared further down.
	 */
	public static final int ths_label_go_key = 0x7f0a0102;
	public static final int ths_label_next_key = 0x7f0a0103;
	public static final int ths_label_send_key = 0x7f0a0104;
	public static final int ths_label_ok_key = 0x7f0a0105;
	public static final int ths_ime_action_go = 0x7f0a0106;
	public static final int ths_ime_action_search = 0x7f0a0107;
	public static final int ths_ime_action_send = 0x7f0a0108;
	public static final int ths_ime_action_next = 0x7f0a0109;
	public static final int ths_ime_action_done = 0x7f0a010a;
	public static final int ths_ime_action_default = 0x7f0a010b;

	public static final int ths_app_name = 0x7f0a010c;
	public static final int ths_service_name = 0x7f0a010d;
	public static final int ths_register_user = 0x7f0a010e;
	public static final int ths_register_password = 0x7f0a010f;
	public static final int ths_register_password_confirm = 0x7f0a0110;

	/**
	 * ths_wt_login_save at 0x117 follows ths_addSalseHint at 0x116. The button, search and default
	 * names below reach back to 0x111.
	 */
	public static final int ths_wt_login_save = 0x7f0a0117;
	public static final int ths_list_notice = 0x7f0a0118;
	public static final int ths_list_loading = 0x7f0a0119;
	public static final int ths_selfstock_del_note = 0x7f0a011a;
	public static final int ths_selfstock_del_note_empty = 0x7f0a011b;
	public static final int ths_yyb_del_note = 0x7f0a011c;
	public static final int ths_yyb_del_note_empty = 0x7f0a011d;

	public static final int ths_waiting_dialog_title = 0x7f0a011e;
	public static final int ths_waiting_dialog_notice = 0x7f0a011f;
	public static final int ths_notice = 0x7f0a0122;
	public static final int ths_revise_notice = 0x7f0a0121;
	public static final int ths_dialog_exit_info = 0x7f0a0120;
	public static final int ths_revise_notice_remind1 = 0x7f0a0123;
	public static final int ths_revise_notice_remind2 = 0x7f0a0124;
	public static final int ths_revise_notice_remind3 = 0x7f0a0125;
	public static final int ths_revise_notice_remind4 = 0x7f0a0126;

	public static final int ths_button_ok = 0x7f0a0112;
	public static final int ths_button_cancel = 0x7f0a0111;

	public static final int ths_search_hint = 0x7f0a0113;
	public static final int ths_search_log_tip = 0x7f0a0114;
	public static final int ths_addSalseHint = 0x7f0a0116;

	public static final int ths_default_value = 0x7f0a0115;
	/**
	 * The period names count down one per line, from year at 0x7f0a0132 to 5min at 0x12b. Day is
	 * 0x12f, three below year.
	 */
	public static final int ths_frame_subtitle_stock_period_year = 0x7f0a0132;
	public static final int ths_frame_subtitle_stock_period_month = 0x7f0a0131;
	public static final int ths_frame_subtitle_stock_period_week = 0x7f0a0130;
	// 日K
	public static final int ths_frame_subtitle_stock_period_day = 0x7f0a012f;
	public static final int ths_frame_subtitle_stock_period_60min = 0x7f0a012e;
	public static final int ths_frame_subtitle_stock_period_30min = 0x7f0a012d;
	public static final int ths_frame_subtitle_stock_period_15min = 0x7f0a012c;
	public static final int ths_frame_subtitle_stock_period_5min = 0x7f0a012b;
	public static final int ths_item_text = 0x7f0a012a;
	public static final int ths_source_text = 0x7f0a0128;
	public static final int ths_today_update_text = 0x7f0a0129;

	public static final int ths_set_log_key = 0x7f0a0127;

	public static final int ths_zixun_title = 0x7f0a0133;

	public static final int ths_mzsm_title = 0x7f0a0134;
	public static final int ths_mzsm_content = 0x7f0a0135;
	public static final int ths_mzsm_agree = 0x7f0a0136;
	public static final int ths_mzsm_reject = 0x7f0a0137;

	// 无网络连接
	public static final int ths_network_noavailable_title = 0x7f0a0138;
	/**
	 * ths_network_noavailable_positivebutton, below, holds 0x7f0a013a, the highest value in the
	 * class, so the next free string id is 0x7f0a013b.
	 */
	public static final int ths_network_noavailable_message = 0x7f0a0139;
	public static final int ths_network_noavailable_positivebutton = 0x7f0a013a;

	
	/*
	 * 系统刷卡器新增
	 */
	public static final int commit=0x7f0a00fd;

	/*
	 * 终止应用操作
	 */
	public static final int exit_app=0x7f0a00fc;

	/*
	 * 登录失败提示
	 */
	public static final int login_failed=0x7f0a00fb;

	/*
	 * 刷卡器搜索新增
	 */
	public static final int toast_camare_failed=0x7f0a0100;
	/**
	 * hot_city_flag at 0x7f0a00ff and toast_camare_failed at 0x7f0a0100 straddle a byte boundary.
	 * 0xff + 1 = 0x100 stays inside the 16-bit entry part, so the type byte 0x0a is untouched.
	 */
	public static final int hot_city_flag=0x7f0a00ff;

	/*
	 * 原始文件下载新增
	 */
	public static final int download_failed=0x7f0a00fe;

	/*
	 * 更新相关提示信息
	 */
	public static final int update_downloading=0x7f0a00f5;
	/**
	 * Declared out of value order: update_background, two lines down, has 0xf4, the lowest of this
	 * group, and update_default_info has 0xfa, the highest.
	 */
	public static final int update_back=0x7f0a00f7;
	public static final int update_canceled=0x7f0a00f6;
	public static final int update_background=0x7f0a00f4;
	public static final int update_failed=0x7f0a00f8;
	public static final int update_current_version=0x7f0a00f9;
	public static final int update_default_info=0x7f0a00fa;

	/*
	 * 一下为网络接口返回的错误信息
	 */
	public static final int get_cipherkey_failed  	= 	0x7f0a00ed;
	/**
	 * get_cipherkey_failed at 0xed through net_invalid at 0xf2 follow directly after
	 * neterror_url_is_empty at 0xec, declared below them.
	 */
	public static final int make_login_data_failed  = 	0x7f0a00ee;
	public static final int unsupported_Encoding  	= 	0x7f0a00ef;
	public static final int illegal_block_size  	= 	0x7f0a00f0;
	public static final int bad_padding  			= 	0x7f0a00f1;
	public static final int net_invalid  			= 	0x7f0a00f2;

	/**
	 * Written with the 0X prefix and upper-case digits, which Java reads the same as 0x7f0a00df.
	 * This run continues directly after WX_SHARE_TIP5 at 0x7f0a00de and ends with
	 * neterror_url_is_empty at 0xEC.
	 */
	public static final int neterror_default_net_error				 = 0X7F0A00DF;
	public static final int neterror_null_pointer        			 = 0X7F0A00E0;
	public static final int neterror_socket_time_out         		 = 0X7F0A00E1;
	public static final int neterror_client_protocal_exception       = 0X7F0A00E2;
	public static final int neterror_socket_exception          		 = 0X7F0A00E3;
	/**
	 * io_exception's 0xE5 is listed ahead of ssl_exception's 0xE4.
	 */
	public static final int neterror_io_exception           		 = 0X7F0A00E5;
	public static final int neterror_ssl_exception         			 = 0X7F0A00E4;
	public static final int neterror_response_null                   = 0X7F0A00E6;
	public static final int neterror_parse_exception          		 = 0X7F0A00E7;
	public static final int neterror_net_invalid            		 = 0X7F0A00E8;
	public static final int neterror_json_exception                  = 0X7F0A00E9;
	public static final int neterror_http_error         			 = 0X7F0A00EA;
	public static final int neterror_illegal_state_exception         = 0X7F0A00EB;
	public static final int neterror_url_is_empty         			 = 0X7F0A00EC;

	/**
	 * 0X7F0A00F3 follows net_invalid at 0x7f0a00f2 from the block above; the neterror run stops at
	 * 0xEC.
	 */
	public static final int neterror_ssl_peer_unverified_exception   = 0X7F0A00F3;


}
