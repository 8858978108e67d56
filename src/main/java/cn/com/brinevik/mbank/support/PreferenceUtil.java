/*
 * Reads and writes int and string values in the private-mode shared preferences file
 * "default_shared". A missing key yields defValue for ints and null for strings. sdkLevel is fixed
 * at 9, so writes take the apply() branch, which updates memory at once and saves to disk in the
 * background, while commit() would write synchronously.
 */
package cn.com.brinevik.mbank.support;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtil {
	private static int sdkLevel = 9;

	public static int getPrefInt(Context context, String key,
			int defValue) {
		return context.getSharedPreferences("default_shared", 0).getInt(
				key, defValue);
	}

	public static String getPrefString(Context context, String key) {
		return context.getSharedPreferences("default_shared", 0)
				.getString(key, null);
	}

	public static void setPrefString(Context context, String key,
			String value) {
		SharedPreferences preferences = context
				.getSharedPreferences("default_shared", 0);
		if (sdkLevel < 9) {
			preferences.edit().putString(key, value)
					.commit();
		} else {
			preferences.edit().putString(key, value)
					.apply();
		}
	}

	public static void setPrefInt(Context context, String key,
			int value) {
		SharedPreferences preferences = context
				.getSharedPreferences("default_shared", 0);
		if (sdkLevel < 9) {
			preferences.edit().putInt(key, value)
					.commit();
		} else {
			preferences.edit().putInt(key, value).apply();
		}
	}
}
