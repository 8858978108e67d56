/*
 * Orders ContactItem objects by pinyin after toLowerPinyin turns any Chinese chars into toneless
 * lowercase pinyin, then compares char codes.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import java.util.Comparator;

/**
 * 按照拼音进行排序
 * 
 */
public final class PinyinNameComparator implements Comparator {

	public final int compare(Object o1, Object o2) {
		String py1 = ((ContactItem) o1).getPinyin();
		String py2 = ((ContactItem) o2).getPinyin();
		return PinyinUtils.toLowerPinyin(py1)
				.compareTo(PinyinUtils.toLowerPinyin(py2));
	}

}
