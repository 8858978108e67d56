/*
 * Fetches the province, city and district list on a worker thread and reports back through the
 * locator's Handler. It replaces the @mobileMac placeholder with the device id, appends areaType=1
 * and parses the XML with AreaHandler into locator.cityList. It then sends message 1 for a
 * non-null result, or 2 for null or any exception.
 */
package cn.com.brinevik.mbank.common;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.net.AreaHandler;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.QueueResult;

final class CityInfoLoadThread extends Thread {
	final CityLocator locator;

	CityInfoLoadThread(CityLocator locator) {
		this.locator = locator;
	}

	@Override
	public final void run() {
		try {
			String url = ServerUrls.buildUrl("SERVER_SEARCH_LOCATION_URL").replace("@mobileMac", DeviceIdHelper.getDeviceId(locator.activity));
			String sn = "&areaType=1";
			url = url + sn;
			AppLog.debug("CityInfoLoad: ----", "查询省市、城市、区县地点的url: ---" + url);
			MBankXmlFetcher xmlFetcher = new MBankXmlFetcher(url, new AreaHandler());
			locator.cityList = (QueueResult) xmlFetcher.fetchXml();
			if (null != locator.cityList) {
				locator.handler.sendEmptyMessage(1);
			} else {
				locator.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			locator.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}
}
