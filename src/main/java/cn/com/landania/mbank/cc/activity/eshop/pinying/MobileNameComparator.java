/*
 * Orders CityEntry objects by letter with String.compareTo, which compares char codes, so
 * uppercase letters sort before lowercase.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import cn.com.landania.mbank.cc.activity.mobile.CityEntry;

import java.util.Comparator;

/**
 * 按照首字母进行排序
 * 
 */
public final class MobileNameComparator implements Comparator {

	public final int compare(Object o1, Object o2) {
		String str1 = ((CityEntry) o1).getLetter();
		String str2 = ((CityEntry) o2).getLetter();
		return str1.compareTo(str2);
	}

}
