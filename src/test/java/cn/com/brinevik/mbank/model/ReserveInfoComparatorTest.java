/*
 * Checks that ReserveInfoComparator orders reservations by reserve time and uses the sort order
 * only to break ties.
 */
package cn.com.brinevik.mbank.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ReserveInfoComparatorTest {

	private static ReserveNodeInfo reserve(String id, String time, String sortOrder) {
		ReserveNodeInfo info = new ReserveNodeInfo();
		info.setBankName(id);
		info.setReserveTime(time);
		info.setSortOrder(sortOrder);
		return info;
	}

	@Test
	public void reservationsSortByTimeThenByOrder() {
		List<ReserveNodeInfo> list = new ArrayList<ReserveNodeInfo>();
		list.add(reserve("c", "2026-12-18 10:00", "1"));
		list.add(reserve("b", "2026-12-17 15:30", "2"));
		// b and a share a time, so sortOrder "1" puts a before b; they are added in the reverse of
		// the expected order so the sort has to move them.
		list.add(reserve("a", "2026-12-17 15:30", "1"));
		Collections.sort(list, new ReserveInfoComparator());
		assertEquals("a", list.get(0).getBankName());
		assertEquals("b", list.get(1).getBankName());
		assertEquals("c", list.get(2).getBankName());
	}
}
