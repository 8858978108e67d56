/*
 * Stores a string set in SharedPreferences as one string with each element followed by "@", e.g.
 * {"a","b"} may be saved as "a@b@" in the set's iteration order. Reading splits the string on "@"
 * and drops empty pieces. An element containing "@" comes back split into parts, a null set writes
 * nothing, and an absent or empty stored value returns defValues unchanged.
 */
package cn.com.brinevik.mbank.support;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class StringSetStorage {
	public static SharedPreferences.Editor putStringSet(SharedPreferences.Editor editor,
			String key, Set<String> set) {
		if (set != null) {
			Object arrV[] = set.toArray();
			String tempstr = "";
			for (Object item : arrV) {
				tempstr += item.toString();
				tempstr += "@";
			}
			editor.putString(key, tempstr);
			editor.commit();
		}
		return editor;
	}

	public static Set<String> getStringSet(SharedPreferences pref,
			String key, Set<String> defValues) {
		String set = pref.getString(key, "");
		if (ExtendedStringUtils.isNotEmpty(set)) {
			String arrV[] = set.split("@");
			defValues = new HashSet<String>();
			for (String s : arrV) {
				if (ExtendedStringUtils.isNotEmpty(s)) {
					defValues.add(s);
				}
			}
		}
		return defValues;
	}
}
