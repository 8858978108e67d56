/*
 * Holds the integer resource IDs for the app's color resources, one public static final int per
 * color name, and has no methods or mutable state. Java code reads a field to get an ID and hands
 * it to Android resource lookups, while layouts reach the same entry by name. Every value here
 * shares the 0x7f08 high bits, so entries differ only in their low 16 bits. Because each field is
 * a compile-time constant, javac copies the number into every class that uses it, so changing a
 * value has no effect on callers until they are recompiled too.
 */
package cn.com.landania.mbank.cc;

/**
 * 颜色资源ID，在布局layout中用 @color/字段名 引用，比如：
 * android:textColor="@color/transparent"
 */

public final class R$color {
	/**
	 * Fields are ordered by name using case-sensitive ASCII order, so mixed-case names such as
	 * color_drapGrid_bg fall among the lowercase entries. The hex values do not follow that order:
	 * aliceblue is 0x7f08008c and antiquewhite is 0x7f080082. Never infer an ID from a field's
	 * position, and never assume the next field has the next number.
	 */
	public static final  int aliceblue=0x7f08008c;
	public static final  int antiquewhite=0x7f080082;
	public static final  int aqua=0x7f0800e2;
	public static final  int aquamarine=0x7f0800c3;
	public static final  int azure=0x7f08008a;
	/**
	 * A field named background exists separately from bitmapbackgroundcolor,
	 * translucent_background and ths_index_bg. Each one has its own ID, so retargeting one of them
	 * leaves the others unchanged.
	 */
	public static final  int background=0x7f0800f4;
	public static final  int beige=0x7f080087;
	public static final  int bisque=0x7f08006d;
	public static final  int bitmapbackgroundcolor=0x7f08004d;
	/**
	 * black (0x7f0800f2), black_color (0x7f080059) and ths_black (0x7f08000c) are three different
	 * IDs. Code that compares a received ID against one of them will not match the other two.
	 */
	public static final  int black=0x7f0800f2;
	public static final  int black_color=0x7f080059;
	public static final  int blanchedalmond=0x7f08006b;
	public static final  int blue=0x7f0800ed;
	public static final  int blueviolet=0x7f0800bb;
	public static final  int bright_foreground_light=0x7f0800fd;
	public static final  int bright_foreground_light_disabled=0x7f0800fe;
	public static final  int brown=0x7f0800b0;
	public static final  int burlywood=0x7f080094;
	public static final  int cadetblue=0x7f0800d1;
	/**
	 * The four candidate_* IDs run from 0x7f0800f9 to 0x7f0800fc. They are separate from the
	 * ths_candidate_* set further down, which runs from 0x7f08002c to 0x7f08002f, so the two
	 * groups can be changed independently.
	 */
	public static final  int candidate_background=0x7f0800fc;
	public static final  int candidate_normal=0x7f0800f9;
	public static final  int candidate_other=0x7f0800fb;
	public static final  int candidate_recommended=0x7f0800fa;
	public static final  int chartreuse=0x7f0800c4;
	public static final  int chocolate=0x7f08009f;
	public static final  int color_drapGrid_bg=0x7f080107;
	public static final  int color_list_currendData=0x7f080106;
	public static final  int color_list_stockCode=0x7f080105;
	public static final  int color_main_view=0x7f080104;
	/**
	 * contact_us_net (0x7f080002) and contact_us_phone (0x7f080001) are among the lowest offsets
	 * in the class. They sit just above deepblue, whose low 16 bits are 0x0000.
	 */
	public static final  int contact_us_net=0x7f080002;
	public static final  int contact_us_phone=0x7f080001;
	public static final  int control_back=0x7f0800f7;
	public static final  int coral=0x7f080077;
	public static final  int cornflowerblue=0x7f0800d0;
	public static final  int cornsilk=0x7f080067;
	public static final  int crimson=0x7f080097;
	public static final  int cyan=0x7f0800e3;
	public static final  int darkblue=0x7f0800ef;
	public static final  int darkcyan=0x7f0800e9;
	public static final  int darkgoldenrod=0x7f0800a7;
	/**
	 * darkgray and darkgrey are distinct IDs, 0x7f0800ae and 0x7f0800af. The same holds for the
	 * other gray/grey spellings, e.g. dimgray 0x7f0800cd and dimgrey 0x7f0800ce. Replacing one
	 * spelling with the other in code therefore changes which resource entry is looked up.
	 */
	public static final  int darkgray=0x7f0800ae;
	public static final  int darkgreen=0x7f0800ec;
	public static final  int darkgrey=0x7f0800af;
	public static final  int darkkhaki=0x7f0800a4;
	public static final  int darkmagenta=0x7f0800b9;
	public static final  int darkolivegreen=0x7f0800d2;
	public static final  int darkorange=0x7f080076;
	public static final  int darkorchid=0x7f0800b2;
	public static final  int darkred=0x7f0800ba;
	public static final  int darksalmon=0x7f080091;
	public static final  int darkseagreen=0x7f0800b7;
	public static final  int darkslateblue=0x7f0800d5;
	public static final  int darkslategray=0x7f0800db;
	public static final  int darkslategrey=0x7f0800dc;
	public static final  int darkturquoise=0x7f0800e7;
	public static final  int darkviolet=0x7f0800b4;
	/**
	 * deepblue has offset 0x0000 (0x7f080000). It is still a valid nonzero int because of the
	 * 0x7f08 high bits. Every ID here begins with 0x7f, so each is positive, and a zero or
	 * negative int can never equal one of them.
	 */
	public static final  int deepblue=0x7f080000;
	public static final  int deeppink=0x7f08007b;
	public static final  int deepskyblue=0x7f0800e8;
	public static final  int dialog_back=0x7f0800f8;
	public static final  int dialog_title_blue=0x7f080056;
	public static final  int dimgray=0x7f0800cd;
	public static final  int dimgrey=0x7f0800ce;
	public static final  int dodgerblue=0x7f0800e0;
	public static final  int firebrick=0x7f0800a8;
	public static final  int floralwhite=0x7f080065;
	public static final  int forestgreen=0x7f0800de;
	public static final  int fuchsia=0x7f08007c;
	public static final  int gainsboro=0x7f080096;
	public static final  int ghostwhite=0x7f080084;
	public static final  int gold=0x7f080071;
	public static final  int goldenrod=0x7f080099;
	public static final  int gray=0x7f0800be;
	public static final  int green=0x7f0800eb;
	public static final  int greenyellow=0x7f0800ac;
	public static final  int grey=0x7f0800bf;
	public static final  int gz_weibo=0x7f080109;
	public static final  int gzdblue=0x7f080101;
	public static final  int hint_foreground_dark=0x7f0800ff;
	public static final  int honeydew=0x7f08008b;
	public static final  int hotpink=0x7f080078;
	public static final  int indianred=0x7f0800a1;
	public static final  int indigo=0x7f0800d3;
	public static final  int ivory=0x7f080061;
	public static final  int juhuang=0x7f080100;
	public static final  int khaki=0x7f08008d;
	public static final  int lavender=0x7f080092;
	public static final  int lavenderblush=0x7f080069;
	public static final  int lawngreen=0x7f0800c5;
	public static final  int lemonchiffon=0x7f080066;
	public static final  int lightblue=0x7f0800ad;
	public static final  int lightcoral=0x7f08008e;
	public static final  int lightcyan=0x7f080093;
	public static final  int lightgoldenrodyellow=0x7f080080;
	public static final  int lightgray=0x7f08009c;
	public static final  int lightgreen=0x7f0800b6;
	public static final  int lightgrey=0x7f08009d;
	public static final  int lightpink=0x7f080073;
	public static final  int lightsalmon=0x7f080075;
	public static final  int lightseagreen=0x7f0800df;
	public static final  int lightskyblue=0x7f0800bc;
	public static final  int lightslategray=0x7f0800c7;
	public static final  int lightslategrey=0x7f0800c8;
	public static final  int lightsteelblue=0x7f0800aa;
	public static final  int lightyellow=0x7f080062;
	public static final  int lime=0x7f0800e5;
	public static final  int limegreen=0x7f0800da;
	public static final  int linen=0x7f080081;
	/**
	 * The four listview_item_* IDs are consecutive but in reverse of their name order. title is
	 * 0x7f08010f and desc is 0x7f080112, which again shows that numeric order does not track
	 * naming.
	 */
	public static final  int listview_item_desc_color=0x7f080112;
	public static final  int listview_item_num_color=0x7f080111;
	public static final  int listview_item_subtitle_color=0x7f080110;
	public static final  int listview_item_title_color=0x7f08010f;
	public static final  int login_count=0x7f080114;
	public static final  int magenta=0x7f08007d;
	/**
	 * main_Listview keeps its capital L. Any layout or code reference must use that exact
	 * spelling.
	 */
	public static final  int main_Listview=0x7f08010c;
	public static final  int maroon=0x7f0800c2;
	public static final  int mediumaquamarine=0x7f0800cf;
	public static final  int mediumblue=0x7f0800ee;
	public static final  int mediumorchid=0x7f0800a6;
	public static final  int mediumpurple=0x7f0800b5;
	public static final  int mediumseagreen=0x7f0800d9;
	public static final  int mediumslateblue=0x7f0800c6;
	public static final  int mediumspringgreen=0x7f0800e6;
	public static final  int mediumturquoise=0x7f0800d4;
	public static final  int mediumvioletred=0x7f0800a2;
	public static final  int menu_item_selected_color=0x7f0800f5;
	public static final  int menu_item_unselected_color=0x7f0800f6;
	public static final  int menu_txt_color=0x7f080005;
	public static final  int midnightblue=0x7f0800e1;
	public static final  int mintcream=0x7f080085;
	public static final  int minute_words_frame_color=0x7f08005d;
	public static final  int mistyrose=0x7f08006c;
	public static final  int moccasin=0x7f08006e;
	public static final  int navajowhite=0x7f08006f;
	public static final  int navy=0x7f0800f0;
	public static final  int node_city_bg=0x7f080115;
	/**
	 * A resource called none is an ordinary color entry with ID 0x7f080103. It is not a null or
	 * absent value, and code that checks for "no color" by testing against this field gets a real
	 * ID back.
	 */
	public static final  int none=0x7f080103;
	public static final  int oldlace=0x7f08007f;
	public static final  int olive=0x7f0800c0;
	public static final  int olivedrab=0x7f0800cb;
	public static final  int orange=0x7f080074;
	public static final  int orangered=0x7f08007a;
	public static final  int orchid=0x7f08009a;
	public static final  int palegoldenrod=0x7f08008f;
	public static final  int palegreen=0x7f0800b3;
	public static final  int paleturquoise=0x7f0800ab;
	public static final  int palevioletred=0x7f080098;
	public static final  int papayawhip=0x7f08006a;
	public static final  int password_bg=0x7f080113;
	public static final  int peachpuff=0x7f080070;
	public static final  int peru=0x7f0800a0;
	public static final  int pink=0x7f080072;
	public static final  int plum=0x7f080095;
	/**
	 * possible_result_points (0x7f080052) and result_view (0x7f080051) sit right after the three
	 * viewfinder_* IDs (0x7f08004e to 0x7f080050). Together these five fill one unbroken offset
	 * range.
	 */
	public static final  int possible_result_points=0x7f080052;
	public static final  int powderblue=0x7f0800a9;
	public static final  int purple=0x7f0800c1;
	public static final  int red=0x7f08007e;
	public static final  int register=0x7f080004;
	public static final  int result_view=0x7f080051;
	public static final  int rosybrown=0x7f0800a5;
	public static final  int royalblue=0x7f0800d7;
	public static final  int saddlebrown=0x7f0800b8;
	public static final  int salmon=0x7f080083;
	public static final  int sandybrown=0x7f080089;
	public static final  int scanner_electric_money_backgroundcolor=0x7f08004c;
	public static final  int screen_dot=0x7f08010a;
	public static final  int screen_dot_shadow=0x7f08010b;
	public static final  int seagreen=0x7f0800dd;
	public static final  int seashell=0x7f080068;
	public static final  int select_text=0x7f080003;
	public static final  int share_type_sina=0x7f080108;
	public static final  int sienna=0x7f0800b1;
	public static final  int silver=0x7f0800a3;
	public static final  int skyblue=0x7f0800bd;
	public static final  int slateblue=0x7f0800cc;
	public static final  int slategray=0x7f0800c9;
	public static final  int slategrey=0x7f0800ca;
	public static final  int snow=0x7f080064;
	public static final  int springgreen=0x7f0800e4;
	public static final  int steelblue=0x7f0800d6;
	public static final  int symbol_code_color=0x7f08005c;
	public static final  int table_list_control_divider_color=0x7f08005e;
	public static final  int tan=0x7f08009e;
	public static final  int teal=0x7f0800ea;
	public static final  int text_num_gray=0x7f080055;
	public static final  int thistle=0x7f08009b;
	/**
	 * Every ths_-prefixed field falls between 0x7f080007 (ths_red) and 0x7f08004b
	 * (ths_pre_warning_hint_text_color). Several of them repeat plain names already defined above,
	 * such as ths_black, ths_white and ths_yellow, yet carry different IDs.
	 */
	public static final  int ths_bankuai_normal=0x7f080038;
	public static final  int ths_bankuai_pressed=0x7f080039;
	public static final  int ths_black=0x7f08000c;
	public static final  int ths_blue=0x7f080009;
	public static final  int ths_buttonbar_normal=0x7f08003a;
	public static final  int ths_buttonbar_selected=0x7f08003b;
	public static final  int ths_buy_btn_back_color=0x7f080041;
	public static final  int ths_buy_title_back_color=0x7f08003f;
	public static final  int ths_candidate_background=0x7f08002f;
	public static final  int ths_candidate_normal=0x7f08002c;
	public static final  int ths_candidate_other=0x7f08002e;
	public static final  int ths_candidate_recommended=0x7f08002d;
	public static final  int ths_curve_cursor_color=0x7f080026;
	/**
	 * ths_curve_down (0x7f08001f) and ths_curve_rise (0x7f08001d) are separate from their scale
	 * counterparts, ths_curve_scale_down (0x7f080023) and ths_curve_scale_rise (0x7f080021). Code
	 * drawing a curve and its scale must pick each ID on purpose.
	 */
	public static final  int ths_curve_down=0x7f08001f;
	public static final  int ths_curve_floater_backgroundColor=0x7f080028;
	public static final  int ths_curve_floater_frameColor=0x7f080027;
	public static final  int ths_curve_grid=0x7f080020;
	public static final  int ths_curve_reference=0x7f08001e;
	public static final  int ths_curve_rise=0x7f08001d;
	public static final  int ths_curve_scale_default=0x7f080025;
	public static final  int ths_curve_scale_down=0x7f080023;
	public static final  int ths_curve_scale_reference=0x7f080022;
	public static final  int ths_curve_scale_rise=0x7f080021;
	public static final  int ths_curve_scale_time=0x7f080024;
	public static final  int ths_curve_stockName=0x7f08002a;
	public static final  int ths_curve_stockTime=0x7f08002b;
	public static final  int ths_curve_textColor=0x7f080029;
	public static final  int ths_dragndrop_background=0x7f080018;
	public static final  int ths_gray=0x7f08000d;
	public static final  int ths_green=0x7f080008;
	/**
	 * ths_green_extend1 to extend4 take consecutive offsets 0x13 to 0x16. Likewise ths_red_extend1
	 * to extend4 take 0x0f to 0x12. Adjacency does not let code step from one to the next by
	 * adding 1 unless the generated numbering is kept.
	 */
	public static final  int ths_green_extend1=0x7f080013;
	public static final  int ths_green_extend2=0x7f080014;
	public static final  int ths_green_extend3=0x7f080015;
	public static final  int ths_green_extend4=0x7f080016;
	public static final  int ths_henpingtable=0x7f080036;
	public static final  int ths_highlight=0x7f080019;
	public static final  int ths_index_bg=0x7f080017;
	public static final  int ths_listview_head_color=0x7f080043;
	public static final  int ths_pop_tip_text_color=0x7f08003d;
	public static final  int ths_popup_view_bg_color=0x7f080047;
	public static final  int ths_popup_view_line_color=0x7f080046;
	public static final  int ths_pre_warning=0x7f080049;
	public static final  int ths_pre_warning_hint_text_color=0x7f08004b;
	public static final  int ths_pre_warning_text_color=0x7f08004a;
	public static final  int ths_red=0x7f080007;
	public static final  int ths_red_extend1=0x7f08000f;
	public static final  int ths_red_extend2=0x7f080010;
	public static final  int ths_red_extend3=0x7f080011;
	public static final  int ths_red_extend4=0x7f080012;
	public static final  int ths_sale_btn_back_color=0x7f080042;
	public static final  int ths_sale_title_back_color=0x7f080040;
	public static final  int ths_self_stock_title_color=0x7f08003e;
	public static final  int ths_single_choice_notice=0x7f08001c;
	public static final  int ths_single_choice_text=0x7f08001a;
	public static final  int ths_single_choice_textextension=0x7f08001b;
	public static final  int ths_sqdb_line_color=0x7f080037;
	public static final  int ths_state_selected_true_color=0x7f080045;
	public static final  int ths_stock_pool=0x7f080048;
	public static final  int ths_sysconf_title_color=0x7f080044;
	/**
	 * ths_table_line (0x7f080030) is the first of a run from 0x30 to 0x36 that includes the
	 * ths_zixuan* entries and ths_henpingtable. ths_sqdb_line_color at 0x37 continues right after
	 * it.
	 */
	public static final  int ths_table_line=0x7f080030;
	public static final  int ths_text_default_color=0x7f08003c;
	public static final  int ths_transparent=0x7f08000e;
	public static final  int ths_tuandui=0x7f080033;
	public static final  int ths_white=0x7f08000b;
	public static final  int ths_xuangublack=0x7f080032;
	public static final  int ths_yellow=0x7f08000a;
	public static final  int ths_zixuan=0x7f080035;
	public static final  int ths_zixuangu=0x7f080031;
	public static final  int ths_zixuanzhi=0x7f080034;
	/**
	 * tishiheise is kept as written. Its ID 0x7f0800f3 sits next to black (0xf2) and background
	 * (0xf4).
	 */
	public static final  int tishiheise=0x7f0800f3;
	public static final  int tomato=0x7f080079;
	public static final  int touming_color=0x7f08005a;
	public static final  int translucent_background=0x7f080006;
	public static final  int tree_menu_bg_color=0x7f08005b;
	public static final  int turquoise=0x7f0800d8;
	public static final  int twoDimentionCode_menu_title=0x7f080053;
	public static final  int update_btn_area=0x7f08010d;
	public static final  int update_item_line=0x7f08010e;
	public static final  int viewfinder_frame=0x7f08004e;
	public static final  int viewfinder_laser=0x7f08004f;
	public static final  int viewfinder_mask=0x7f080050;
	public static final  int violet=0x7f080090;
	public static final  int vip_table_color=0x7f080057;
	public static final  int wangdiantext=0x7f0800f1;
	public static final  int wheat=0x7f080088;
	/**
	 * white (0x7f080060), white_color (0x7f080058), white_gray (0x7f08005f) and ths_white
	 * (0x7f08000b) are four independent entries. Changing what one of them resolves to does not
	 * affect the others.
	 */
	public static final  int white=0x7f080060;
	public static final  int white_color=0x7f080058;
	public static final  int white_gray=0x7f08005f;
	public static final  int whitesmoke=0x7f080086;
	public static final  int yellow=0x7f080063;
	/**
	 * yellow2 (0x7f080102) is independent of yellow (0x7f080063) and ths_yellow (0x7f08000a). It
	 * is the last field, and the class has no constructor or other members beyond these constants.
	 */
	public static final  int yellow2=0x7f080102;

}
