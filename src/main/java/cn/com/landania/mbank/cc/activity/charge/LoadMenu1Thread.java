/*
 * Fetches the first-level charge menu off the UI thread. It builds the URL with the device id,
 * downloads and parses the XML, and stores the types in the static ChargeStandardView.items. It
 * then sends the view's handler 1 for a non-empty result or 2 otherwise.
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
 * 加载一级菜单的线程
 */
final class LoadMenu1Thread extends Thread {

	final ChargeStandardView view;

	LoadMenu1Thread(ChargeStandardView chargeStandardView) {
		this.view = chargeStandardView;
	}

	@Override
	public final void run() {
		try {
			String url = ServerUrls.buildUrl("SERVER_CHARGESTANDARD_MENU1_URL");
			// Fills the @mobileMac placeholder in the configured URL with the device id.
			url = url.replace("@mobileMac", AndroidUtil.getDeviceId(this.view.context));
			AppLog.log(this.view.tag, this.view.title + "请求的url:" + url);
			YTActivity current = this.view.currentActivity;
			ChargeMessage message = XmlParser.parsePricL1(MBankXmlFetcher.httpGetText(url));
			if(message == null){
				this.view.handler.sendEmptyMessage(2);
				AppLog.logError(this.view.tag, "加载资费标准数据失败!");
			}else{
				// The static list is overwritten before the emptiness check, so a null or empty
				// result also replaces what the adapter reads.
				ChargeStandardView.items = message.getTypes();
				if (ChargeStandardView.items != null && ChargeStandardView.items.size() > 0) {
					this.view.handler.sendEmptyMessage(1);
				}else{
					this.view.handler.sendEmptyMessage(2);
					AppLog.logError(this.view.tag, "加载资费标准数据失败!");
				}
			}
		} catch (Exception e) {
			// Any exception, from URL building, the network or parsing, is reported to the handler
			// as failure code 2.
			this.view.handler.sendEmptyMessage(2);
			AppLog.log(this.view.tag, this.view.title + "加载失败。", e);
		}
	}
}
