/*
 * Fetches the city list in the background and caches each parsed city through CityDbHandler. The
 * request carries the device id and the "updateTime" stored in the "zhilvCity" preferences. An
 * empty reply, a reply containing the rejection marker text, or a null parse result each end the
 * run before anything is saved.
 */
package cn.com.landania.mbank.cc;

import android.content.SharedPreferences;

import cn.com.landania.mbank.cc.db.dao.CityDbHandler;
import cn.com.landania.mbank.cc.home.ItemInfo;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.util.List;

final class CityListLoader extends Thread {
	final MainActivity  activity;

	CityListLoader(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SharedPreferences prefs = activity.activity.getSharedPreferences("zhilvCity", 0);
		// The string of zeros is sent as the load time when no update time has been stored yet.
		String updateTime = prefs.getString("updateTime", "" + "0000000000000000");
		String template = ServerUrls
				.buildUrl("zhilvCity");
		String deviceId = AndroidUtil.getDeviceId(activity.activity);

		String url = template.replace("@mobileMac", deviceId).replace("@loadTime", updateTime);
		String response = MBankXmlFetcher.httpGetPlainText(url);
		if(ExtendedStringUtils.isEmpty(response) || response.contains("非法")) {
			return;
		}

		// Parsing needs the activity context as well as the raw reply text.
		List<ItemInfo> cities = XmlParser.parseCityMessage(activity.activity, response);
		if(cities == null) {
			AppLog.debug("MainActivity", "城市列表没有解析到数据..");
			return;
		}
		for(ItemInfo city : cities) {
			// 数据缓存到数据库
			CityDbHandler.saveCity(city);
		}
	}
}
