/*
 * Converts Chinese text to Hanyu Pinyin with pinyin4j, either as uppercase initials or as full
 * lowercase syllables without tones. Both methods first delete every character that is not in the
 * CJK range U+4E00 to U+9FA5, not a Latin letter and not '|', since '|' inside the character class
 * is literal. Where a character has several readings, the first one pinyin4j returns is used.
 */
package cn.com.brinevik.mbank.common;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtil {
	/**
	 * Each character above 128 contributes the first letter of its reading, and the rest are
	 * copied, so "中国Bank" gives "ZGBank".
	 */
	public static String toPinyinInitials(String strChinese) {
		strChinese = strChinese.replaceAll("[^\\u4e00-\\u9fa5|A-Za-z]", "");
		char[] inputchar = strChinese.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);// 大写
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 无音标
		String tempPinyin;
		String output = "";
		for (int i = 0; i < inputchar.length; i++) {
			if (inputchar[i] > 128) {
				try {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(inputchar[i], format);
					if (temp != null && !temp[0].equals("")) {
						tempPinyin = temp[0];
						output += tempPinyin.charAt(0);
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}

			} else {
				output += inputchar[i];
			}
		}
		return output;
	}

	/**
	 * Joins whole syllables and writes ü as v, so "中国" gives "zhongguo". Kept Latin letters and
	 * '|' pass through unchanged.
	 */
	public static String toPinyin(String strChinese) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 小写
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 无音标
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		strChinese = strChinese.replaceAll("[^\\u4e00-\\u9fa5|A-Za-z]", "").trim();
		char[] inputchar = strChinese.toCharArray();
		String tempPinyin = "";
		String output = "";
		try {
			for (int i = 0; i < inputchar.length; i++) {
				if (Character.toString(inputchar[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(inputchar[i], format);
					if (temp != null && !temp[0].equals("")) {
						tempPinyin = temp[0];
						output += tempPinyin;
					}
				} else {
					output += Character.toString(inputchar[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return output;
	}

}
