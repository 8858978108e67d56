package cn.com.landania.mbank.cc.activity.eshop.pinying;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtils {

	/**
	 * Each char above 128 is replaced by the first letter of its first uppercase reading. Chars up
	 * to 128, and chars with no reading, are appended unchanged.
	 */
	public static String toUpperPinyin(String chinese) {
		char[] arr = chinese.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		String pinyin = "";
		for (int i = 0; i < arr.length; i++) {
			if (arr[i] > 128) {
				try {
					String[] readings = PinyinHelper.toHanyuPinyinStringArray(arr[i],
							defaultFormat);
					// A char with no reading (full-width punctuation, say) is kept as it is.
					pinyin += readings != null && readings.length > 0 ? readings[0].charAt(0) : arr[i];
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				pinyin += arr[i];
			}
		}
		return pinyin;
	}

	/**
	 * 汉字转换位汉语拼音，英文字符不变
	 * 
	 * @param chines
	 *            汉字
	 * @return 拼音
	 */
	public static String toLowerPinyin(String chines) {
		// Each Han char is replaced by its full first reading in lowercase without tone. Other
		// chars, including ASCII, are appended unchanged, and surrounding whitespace is trimmed
		// first.
		String pinyinName = "";
		char[] nameChar = chines.trim().toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// With WITH_V, ü is written as v, so lü becomes lv.
		defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
		// A format error ends the loop, and the pinyin built so far is returned.
		try {
			for (int i = 0; i < nameChar.length; i++) {
				// Only the range U+4E00–U+9FA5 is converted.
				if (Character.toString(nameChar[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(
							nameChar[i], defaultFormat);
					pinyinName += temp[0];
				} else {
					pinyinName += Character.toString(nameChar[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}

		return pinyinName;
	}

}
