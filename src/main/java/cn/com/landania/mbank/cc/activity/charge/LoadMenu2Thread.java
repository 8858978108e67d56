/*
 * Loads the second-level charge menu the same way as the first-level loader. The URL carries the
 * device id, the parent id from the activity's messageId, and fixed paging. The parsed types go
 * into the static ChargeStandardMenu2Activity.menuItems. The activity's handler then gets 1 for a
 * non-empty list or 2 for failure.
 */
package cn.com.landania.mbank.cc.activity.charge;


import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.ChargeMessage;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

/**
 * 加载二级菜单的线程
 */
final class LoadMenu2Thread extends Thread {

	final ChargeStandardMenu2Activity activity;

	LoadMenu2Thread(ChargeStandardMenu2Activity chargeStandardMenu2Activity) {
		this.activity = chargeStandardMenu2Activity;
	}

	@Override
	public final void run() {
		try {
			String url = ServerUrls.buildUrl("SERVER_CHARGESTANDARD_MENU2_URL");
			// Only page 1 with a page size of 20 is requested, so a parent with 25 entries yields
			// at most its first 20 here. If messageId is null, String.replace throws
			// NullPointerException, which the catch turns into failure code 2.
			url = url.replace("@mobileMac", AndroidUtil.getDeviceId(activity.context)).replace("@pricL1Id", activity.messageId)
					.replace("@pageNo", "1").replace("@pageSize", "20");
			AppLog.log(activity.tag, activity.title + "请求的url:" + url);
			YTActivity current = activity.currentActivity;
			ChargeMessage message = XmlParser.parsePricL2(MBankXmlFetcher.httpGetText(url));
			if(message == null){
				activity.handler.sendEmptyMessage(2);
				AppLog.logError(activity.tag, "加载资费标准数据失败!");
			}else{
				// Stored before the emptiness check, so an empty result still replaces the
				// previous list.
				ChargeStandardMenu2Activity.menuItems = message.getTypes();	
				if (ChargeStandardMenu2Activity.menuItems != null && ChargeStandardMenu2Activity.menuItems.size() > 0) {
					activity.handler.sendEmptyMessage(1);
				}else{
					activity.handler.sendEmptyMessage(2);
					AppLog.logError(activity.tag, "加载资费标准数据失败!");
				}
			}
		} catch (Exception e) {
			// Any exception is reported to the activity's handler as failure code 2.
			activity.handler.sendEmptyMessage(2);
			AppLog.log(activity.tag, activity.title + "加载失败。", e);
		}
	}
}
