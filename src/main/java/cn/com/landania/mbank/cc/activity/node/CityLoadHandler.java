/*
 * Fills the province spinner once the area data has loaded, then restores a saved selection.
 * Message 1 rebuilds provinceList from areaLoader's services, with a prompt at index 0, and
 * selects the stored "shengshiNo" index. When areaLoader matches the saved city, it selects
 * provinceIndex + 1 to skip the prompt and sets busy, so ProvinceSelectedListener then selects the
 * matching city. Message 2 shows a load-failure toast. The dialog is dismissed for every message
 * kind.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.brinevik.mbank.bean.ServiceItem;

import java.util.List;

final class CityLoadHandler extends Handler {

	final NodeSearchActivity activity;

	CityLoadHandler(NodeSearchActivity container) {
		super();
		this.activity = container;
	}

	public final void handleMessage(Message msg) {
		if (1 == msg.what) {
			activity.provinceList.clear();
			activity.provinceList.add("请选择所在省市");
			for (ServiceItem province : (List<ServiceItem>) activity.areaLoader.cityList.getServices()) {
				activity.provinceList.add(province.getName());
			}
			activity.provinceAdapter.notifyDataSetChanged();
			activity.provinceSpinner.setSelection(activity.prefs.getInt("shengshiNo", 0));
			if (activity.areaLoader.matchSavedCity()) {
				try {
					activity.provinceSpinner.setSelection(activity.areaLoader.provinceIndex + 1);
					activity.busy = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			activity.cancelLoading();
		}
		if (2 == msg.what) {
			Toast.makeText(activity.currentActivity, "加载城市信息失败", Toast.LENGTH_SHORT).show();
			activity.cancelLoading();
		}
		if (activity.dialog != null)
			activity.dialog.dismiss();
	}
}
