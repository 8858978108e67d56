/*
 * Background loader for the detail screen. It builds the content URL from a template, fetches the
 * XML over HTTP and parses it into charge types. For each type it appends one group map and one
 * single-child list to the view's groupData and childData. Results reach the view's handler as
 * message 1 for success or 2 for failure, and any exception also sends 2.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.content.Context;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.ChargeMessage;
import cn.com.brinevik.mbank.bean.ChargeType;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DetailLoadThread extends Thread {

	final ChargeDetailView detailView;
	
	DetailLoadThread(ChargeDetailView detailView) {
    	this.detailView = detailView;
    }
	
	@Override
	public final void run() {
		try {
			// 设置参数 mobileMac:手机设备id pageNo:页码 pageSize:每页大小
			String urlString = ServerUrls
					.buildUrl("SERVER_CHARGESTANDARD_CONTENT_URL");
			String deviceId = AndroidUtil.getDeviceId((Context) detailView.currentActivity);
			// Placeholders are replaced literally: @mobileMac with the device id, @pricL2Id with
			// messageId, and page 1 with page size 20. A null messageId makes replace throw
			// NullPointerException, which ends in the catch below and sends 2.
			urlString = urlString.replace("@mobileMac", deviceId).replace(
					"@pricL2Id", detailView.messageId).replace("@pageNo", "1").replace(
					"@pageSize", "20");
			AppLog.debug(detailView.tag, detailView.title + "请求的url:" + urlString);

			YTActivity activity = detailView.currentActivity;
			String cxml = MBankXmlFetcher.httpGetText(urlString);
			ChargeMessage message = XmlParser.parsePricMesg(cxml);

			if (message != null) {
				List types = message.getTypes();
				// A null or empty type list counts as a failure, just like a missing message.
				if (types != null && types.size() > 0) {

					int length = types.size();
					for (int i = 0; i < length; i++) {
						ChargeType item = (ChargeType) types.get(i);
						// A type named A with content B yields group {title=A} and child
						// [{contentView=B}], matching the adapter's keys.
						Map group = new HashMap();
						group.put("title", item.getName());
						detailView.groupData.add(group);
						
						List child = new ArrayList();
						Map child1 = new HashMap();
						child1.put("contentView", item.getContent());
						child.add(child1);
						detailView.childData.add(child);
					}
					AppLog.debug(detailView.tag, detailView.title + ",childs:" + detailView.childData);
					
					if (!(detailView.groupData.size() > 0 && detailView.childData.size() > 0)) {
						detailView.handler.sendEmptyMessage(2);
					}
					detailView.handler.sendEmptyMessage(1);
				} else {
					detailView.handler.sendEmptyMessage(2);
					AppLog.error(detailView.tag, "加载资费标准数据失败!");
				}
			} else {
				detailView.handler.sendEmptyMessage(2);
				AppLog.error(detailView.tag, "加载资费标准数据失败!");
			}
		} catch (Exception e) {
			detailView.handler.sendEmptyMessage(2);
			AppLog.exception(detailView.tag, detailView.title + "加载失败。", e);
		}
	}
	
}
