/*
 * Orders ReserveNodeInfo records by their reservation time text and uses sortOrder text to break
 * ties, so sorting a list puts the smallest time string first.
 */
package cn.com.brinevik.mbank.model;

import java.util.Comparator;

/**
 * 
 * @description: 预约的时间 排序
 * 
 */

public final class ReserveInfoComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		int result = -1;
		// Because the Comparator is raw, any element that is not a ReserveNodeInfo throws
		// ClassCastException here.
		ReserveNodeInfo reserve1 = (ReserveNodeInfo) o1;
		ReserveNodeInfo reserve2 = (ReserveNodeInfo) o2;
		String time1 = reserve1.getReserveTime();
		String time2 = reserve2.getReserveTime();
		String sortOrder1 = reserve1.getSortOrder();
		String sortOrder2 = reserve2.getSortOrder();
		// Both comparisons are plain String comparisons that run before any branch, so a null time
		// or sortOrder on either record throws NullPointerException.
		int i = time1.compareTo(time2);
		int sortOrder = sortOrder1.compareTo(sortOrder2);
		// Example: "09:30" against "10:00" gives i < 0, so the result is -1; only equal times fall
		// through to the sortOrder result.
		if (i < 0) {
			result = -1;
		} else if (i > 0) {
			result = 1;
		} else if (i == 0) {
			if (sortOrder < 0) {
				result = -1;
			} else if (sortOrder > 0) {
				result = 1;
			} else if (sortOrder == 0) {
				result = 0;
			} else {
				result = 0;
			}
		} else {
			result = 0;
		}
		return result;
	}

}
