/*
 * Orders ItemInfo objects by title using String.compareTo, which is case-sensitive; a null title
 * throws NullPointerException.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import cn.com.landania.mbank.cc.home.ItemInfo;

import java.util.Comparator;

public final class CityNameComparator implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		String na = ((ItemInfo) a).getTitle();
		String nb = ((ItemInfo) b).getTitle();
		return na.compareTo(nb);
	}
}
