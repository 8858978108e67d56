/*
 * Holds the integer ids of the app's style resources as compile-time constants, each sharing the
 * high half 0x7f0b. The type byte is one above the string ids' 0x0a. The 47 values cover
 * 0x7f0b0000 to 0x7f0b002e once each, but are declared out of value order, so a new style takes
 * 0x7f0b002f.
 */
package cn.com.landania.mbank.cc;

public final class R$style {
	/**
	 * Theme_Translucent_NoTitleBar takes 0x0b, one past table_section_title_textstyle_2 at 0x0a,
	 * which is at the bottom of the class.
	 */
	public static final int Theme_Translucent_NoTitleBar=0x7f0b000b;
	public static final int eshop_text_type_blank=0x7f0b000c;
	public static final int eshop_text_type_blue=0x7f0b000d;
	public static final int eshop_text_type_black_bold=0x7f0b000e;
	public static final int eshop_text_type_yellow_bold=0x7f0b000f;
	//WXFriendListItem
	public static final int MMFriendListItem=0x7f0b0011;
	public static final int MMListCatalog=0x7f0b0012;
	/**
	 * MMListItem holds 0x10, the slot before MMFriendListItem, although it is declared after it.
	 */
	public static final int MMListItem=0x7f0b0010;
	public static final int MMFontTitleInList=0x7f0b0013;
	public static final int MMFontTipInList=0x7f0b0014;
	public static final int MyCheckBox=0x7f0b0015;
	public static final int mbank_all_bottom_ima=0x7f0b0016;
	
	/**更多界面布局*/
	public static final int contact_us_view_new_lin=0x7f0b0017;
	/**
	 * The text style takes 0x19 and the image style 0x18, so these two are listed in reverse value
	 * order.
	 */
	public static final int contact_us_view_new_tex=0x7f0b0019;
	public static final int contact_us_view_new_ima=0x7f0b0018;
	
	/**before_login界面*/
	public static final int before_login_lin1=0x7f0b001f;
	public static final int before_login_lin2=0x7f0b0020;
	public static final int before_login_lin3=0x7f0b0021;
	public static final int before_login_tex1=0x7f0b0022;
	
	public static final int user_info_lin1=0x7f0b0023;
	public static final int user_info_tex1=0x7f0b0024;
	
	/**设置界面 */
	public static final int user_setting_lin1=0x7f0b001a;
	public static final int user_setting_rel1=0x7f0b001b;
	public static final int user_setting_tex1=0x7f0b001c;
	public static final int user_setting_lin2=0x7f0b001d;
	public static final int user_setting_lin3=0x7f0b001e;
	
	/*
	 * 关于我们
	 */
	public static final int contact_us_new_new_lin1=0x7f0b0026;
	public static final int contact_us_new_new_lin2=0x7f0b0027;
	public static final int contact_us_new_new_tex1=0x7f0b0028;
	public static final int contact_us_new_new_tex2=0x7f0b0029;
	public static final int contact_us_new_new_lin3=0x7f0b002a;
	public static final int contact_us_new_new_ima1=0x7f0b002b;
	/**
	 * mbank_all_bottom_ima0 fills 0x25, directly below contact_us_new_new_lin1 at 0x26.
	 */
	public static final int mbank_all_bottom_ima0=0x7f0b0025;
	
	public static final int Transparent  = 0x7f0b002c; 
	
	public static final int root  = 0x7f0b002d; 
	
	public static final int update_dialog_line= 0x7f0b002e; 
	
	/*
	 * 表格区域样式信息
	 */
	public static final int table_item_title_black_small					= 0X7f0B0000;
	/**
	 * This closing block holds the lowest ids, 0x7f0b0000 to 0x7f0b000a. The mixed-case literal
	 * 0X7f0B0001 is the same value as 0x7f0b0001.
	 */
	public static final int table_item_title_black							= 0X7f0B0001;
	public static final int table_item_title_white							= 0X7f0B0002;
	public static final int table_item_title_gray_small						= 0X7f0B0003;
	public static final int table_item_title_gray							= 0X7f0B0004;
	public static final int table_item_subtitle_gray						= 0X7f0B0005;
	public static final int table_item_title_blue_small						= 0X7f0B0006;
	public static final int table_item_control_title_textstyle				= 0X7f0B0007;
	public static final int table_item_text_blue							= 0X7f0B0008;
	public static final int table_section_title_textstyle					= 0X7f0B0009;
	public static final int table_section_title_textstyle_2					= 0X7f0B000A;
}
