/*
 * Adds to commons-lang StringUtils some helpers for integers, URL query lookup, phone checks, date
 * strings and random keys. The numeric date formatters pad month and day to two digits through
 * pad. formatDate, formatDateParam and formatYearMonth add one to a Calendar-style month.
 */
package cn.com.brinevik.mbank.support;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * 字符串工具: commons-lang的StringUtils加上日期、数字格式化和密钥生成
 * <p>
 * 日期方法的月份与Calendar相同从0开始, formatYearMonthLabel除外。
 */
public class ExtendedStringUtils extends StringUtils {

	/**<p>AES密钥的字符</p>*/
	private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**<p>AES密钥长度(字节)</p>*/
	private static final int KEY_LENGTH = 16;

	/**
	 * Accepts three forms. The first is 11 digits starting with 1, optionally led by 86 or +86.
	 * The second is 0 plus two or three digits, an optional dash, then seven or eight digits, as
	 * in 010-12345678. The third is a 400 or 800 number in 3-3-4 groups with optional dashes.
	 */
	private static final Pattern PHONE = Pattern.compile("^((\\+?86)?1\\d{10}|0\\d{2,3}-?\\d{7,8}|[48]00-?\\d{3}-?\\d{4})$");

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 字符串转整数, 不是数字时为0
	 */
	public static int toInt(String str) {
		// Trims first, so " 42 " gives 42; null, blank or non-numeric text gives 0.
		return NumberUtils.toInt(str == null ? null : str.trim());
	}

	/**
	 * 随机的唯一字符串
	 */
	public static String uniqueString() {
		return UUID.randomUUID().toString();
	}

	/**
	 * 生成16个字符的AES密钥
	 */
	public static String generateKey() {
		StringBuilder sb = new StringBuilder(KEY_LENGTH);
		for (int i = 0; i < KEY_LENGTH; i++) {
			// Each of the 16 characters is drawn uniformly from the 62 in KEY_CHARS by
			// SecureRandom.
			sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
		}
		return sb.toString();
	}

	/**
	 * 取url中参数name的值, 没有时为null
	 */
	public static String getParamValue(String name, String url) {
		if (url == null || name == null) {
			return null;
		}
		int start = url.indexOf('?');
		// Without a question mark the whole string is treated as the query. For a.do?x=1&y=2 and
		// name y the result is 2. The first match wins, the value is not URL-decoded, and x= gives
		// an empty string.
		String query = start < 0 ? url : url.substring(start + 1);
		String[] pairs = query.split("&");
		for (String pair : pairs) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(name)) {
				return pair.substring(eq + 1);
			}
		}
		return null;
	}

	/**
	 * 去掉format的分组符(千分位)
	 */
	public static String stripGrouping(String text, DecimalFormat format) {
		char separator = format.getDecimalFormatSymbols().getGroupingSeparator();
		// With ',' as the grouping separator, 1,234.56 becomes 1234.56.
		return text.replace(String.valueOf(separator), "");
	}

	/**
	 * 是否是手机号或电话号码
	 */
	public static boolean isPhoneNumber(String str) {
		return str != null && PHONE.matcher(str.trim()).matches();
	}

	/**
	 * yyyyMMdd格式的日期转为yyyy-MM-dd, 其他原样返回
	 */
	public static String formatDate(String date) {
		if (date == null) {
			return "";
		}
		// Only eight digits are reformatted, so 12345678 becomes 1234-56-78; other input comes
		// back unchanged.
		if (date.length() == 8 && isNumeric(date)) {
			return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
		}
		return date;
	}

	/**
	 * 显示用的日期 yyyy年MM月dd日 (the statement query strips the units to send yyyyMMdd)
	 */
	public static String formatDate(int year, int month, int day) {
		// Month 0 and day 5 become 01 and 05.
		return year + "年" + pad(month + 1) + "月" + pad(day) + "日";
	}

	/**
	 * 请求参数用的日期 yyyyMMdd
	 */
	public static String formatDateParam(int year, int month, int day) {
		return year + pad(month + 1) + pad(day);
	}

	/**
	 * date加上days天(可为负)后的显示日期 yyyy年MM月dd日
	 */
	public static String shiftDate(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.add carries across month and year ends.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * 年月 yyyyMM
	 */
	public static String formatYearMonth(int year, int month) {
		return year + pad(month + 1);
	}

	/**
	 * 显示用的年月 yyyy年MM月, month从1开始
	 */
	public static String formatYearMonthLabel(int year, int month) {
		// The month is taken as is, so month 1 gives 01月, while formatYearMonth turns month 0 into
		// 01.
		return year + "年" + pad(month) + "月";
	}

	private static String pad(int value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
