/*
 * Fetches one level of the area data used to search bank outlets: message kind 1 loads the country
 * list, 2 the states of activity.countryName, 3 the cities for activity.stateName and 4 the banks
 * of activity.countryName. Each case fills a named server URL template with the device id and any
 * URL-encoded name, fetches the reply text on this handler's looper and parses it with the same
 * kind number. A parsed list is stored on the activity and the same kind is sent to
 * activity.handler. A null list shows an error dialog and cancels loading instead. The name fields
 * must be set before kinds 2 to 4 are sent.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.DeviceIdHelper;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class AreaDataHandler extends Handler {
	final AtmNodeSearchActivity activity;

	/**
	 * The looper chosen here decides which thread runs handleMessage and so which thread waits on
	 * each HTTP fetch below.
	 */
	public AreaDataHandler(
			AtmNodeSearchActivity act, Looper looper) {
		super(looper);
		this.activity = act;
	}

	@Override
	public final void handleMessage(Message msg) {

		// All locals start as empty strings, so if URL encoding ever failed the name placeholder
		// would be replaced with empty text.
		String url = "";
		String message = "";
		String temp = "";
		String countryNameStr = "";
		YTActivity host;
		switch (msg.what) {
		case 1:
			url = ServerUrls.buildUrl("UNION_AREA_COUNRTY_URL")
					.replace("@mobileMac", DeviceIdHelper.getDeviceId(activity.currentActivity));
			AppLog.log(activity.className, "请求国家列表的的网点 url:---" + url);
			host = activity.currentActivity;
			message = MBankXmlFetcher.httpGetText(url);
			AppLog.log(activity.className, "message:" + message);
			// Parse type 1 matches this message kind; a null result is the failure signal checked
			// next.
			activity.countryList = XmlParser.parseListByType(message, 1);
			// 请求失败的通用处理方法
			if (activity.countryList == null) {
				temp = XmlParser.parseResultMessage(message);
				if (temp != null) {
					DialogUtil.showMessage((Context) activity.activity, temp);// 展示报错信息
				} else {
					DialogUtil.showMessage((Context) activity.activity, "解析数据失败");
				}
				AppLog.log(activity.className, "国家列表载入失败"
						+ temp);
				activity.cancelLoading();
				return;
			}
			// The success signal reuses the request's kind number so activity.handler can tell
			// which list has just been stored.
			activity.handler.sendEmptyMessage(1);
			break;

		case 2:
			try {
				// URLEncoder turns spaces into plus signs, so a country name of "New Zealand"
				// fills the URL as "New+Zealand".
				countryNameStr = URLEncoder.encode(activity.countryName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			url = ServerUrls.buildUrl("UNION_AREA_STATE_URL")
					.replace("@mobileMac", DeviceIdHelper.getDeviceId(activity.currentActivity))
					.replace("@countryName", countryNameStr);
			AppLog.log(activity.className, "已经选择的国家是 " + activity.countryName + "编码过后的是"
					+ countryNameStr);
			AppLog.log(activity.className, "state请求的 url:---" + url);
			host = activity.currentActivity;
			message = MBankXmlFetcher.httpGetText(url);
			AppLog.log(activity.className, "message:" + message);
			activity.stateList = XmlParser.parseListByType(message, 2);
			// 请求失败的通用处理方法
			if (activity.stateList == null) {
				temp = XmlParser.parseResultMessage(message);
				AppLog.log(activity.className, "temp"
						+ temp);
				if (temp != null) {
					DialogUtil.showMessage((Context) activity.activity, temp);// 展示报错信息
				} else {
					DialogUtil.showMessage((Context) activity.activity, "解析数据失败");
				}
				AppLog.log(activity.className, "列表载入失败"
						+ temp);
				activity.cancelLoading();
				return;

			}
			activity.handler.sendEmptyMessage(2);
			break;

		case 3:

			try {
				// The encoded state name fills the @cityName placeholder of the city URL.
				countryNameStr = URLEncoder.encode(activity.stateName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			url = ServerUrls.buildUrl("UNION_AREA_CITY_URL")
					.replace("@mobileMac", DeviceIdHelper.getDeviceId(activity.currentActivity))
					.replace("@cityName", countryNameStr);
			AppLog.log(activity.className, "请求的城市 url:---" + url);
			host = activity.currentActivity;
			message = MBankXmlFetcher.httpGetText(url);
			AppLog.log(activity.className, "message:" + message);
			activity.cityList = XmlParser.parseListByType(message, 3);
			// 请求失败的通用处理方法
			if (activity.cityList == null) {
				temp = XmlParser.parseResultMessage(message);
				if (temp != null) {
					DialogUtil.showMessage((Context) activity.activity, temp);// 展示报错信息
				} else {
					DialogUtil.showMessage((Context) activity.activity, "解析数据失败");
				}
				AppLog.log(activity.className, "列表载入失败"
						+ temp);
				activity.cancelLoading();
				return;

			}
			activity.handler.sendEmptyMessage(3);
			break;

		case 4:// 银行

			try {
				// The bank list is keyed on the selected country, not on the state or city.
				countryNameStr = URLEncoder.encode(activity.countryName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			url = ServerUrls.buildUrl("UNION_AREA_BANK_URL")
					.replace("@mobileMac", DeviceIdHelper.getDeviceId(activity.currentActivity))
					.replace("@countryName", countryNameStr);
			AppLog.log(activity.className, "请求银行 网点 url:---" + url);
			host = activity.currentActivity;
			message = MBankXmlFetcher.httpGetText(url);
			AppLog.log(activity.className, "message:" + message);
			activity.bankList = XmlParser.parseListByType(message, 4);
			// 请求失败的通用处理方法
			if (activity.bankList == null) {
				temp = XmlParser.parseResultMessage(message);
				if (temp != null) {
					DialogUtil.showMessage((Context) activity.activity, temp);// 展示报错信息
				} else {
					DialogUtil.showMessage((Context) activity.activity, "解析数据失败");
				}
				activity.cancelLoading();
				AppLog.log(activity.className, "列表载入失败"
						+ temp);
				return;
			}
			activity.handler.sendEmptyMessage(4);
			break;
		}
	}
}
