/*
 * Builds a log timestamp "MM-dd H:m:s ms " from the current time and pads only month and day to
 * two digits, e.g. 3 February at 9:05:07.042 gives "02-03 9:5:7 42 " with a trailing space.
 */
package cn.com.brinevik.mbank.support;

import java.util.Calendar;
import java.util.Date;

public final class TimeStamp {
	public static synchronized String formatTimestamp() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(System.currentTimeMillis()));
		StringBuffer sb = new StringBuffer(20);
		// Calendar.MONTH counts from 0, hence the +1.
		int month = calendar.get(Calendar.MONTH) + 1;
		sb.append(month < 10 ? '0' + "" + month : month).append('-');
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		sb.append(day < 10 ? '0' + "" + day : day).append(' ');
		sb.append(calendar.get(Calendar.HOUR_OF_DAY)).append(':');
		sb.append(calendar.get(Calendar.MINUTE)).append(':');
		sb.append(calendar.get(Calendar.SECOND)).append('\u0020');
		sb.append(calendar.get(Calendar.MILLISECOND)).append('\u0020');
		return sb.toString();
	}
}
