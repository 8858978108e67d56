/*
 * Runs on a worker thread. It queries all cities and keeps the rows whose remark is "1" and whose
 * icon equals the activity's cityType. It appends them to allCities and then sends message 1 to
 * the activity's handler.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import cn.com.landania.mbank.cc.db.dao.CityDbHandler;
import cn.com.landania.mbank.cc.home.ItemInfo;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
	final CityInfoActivity activity;
	CityLoadTask(CityInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		ArrayList dbList = CityDbHandler.queryAllCities();
		int size = dbList.size();
		for (int i = 0; i < size; i++) {
			ItemInfo info = (ItemInfo) dbList.get(i);
			if (info.getRemark().equals("1")) {
				if (info.getIcon().equals(activity.cityType)) {
					activity.allCities.add(info);
				}
			}
		}
		activity.handler.sendEmptyMessage(1);
	}
}
