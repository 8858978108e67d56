/*
 * On its own thread, after an optional network check, asks the server whether rates need updating
 * and, if so, fetches the new rates and stores them in the RateOfUpdate preferences. Failures
 * reach the activity through updateHandler messages 2 and 3, which MenuNetworkHandler turns into
 * user messages. The activity's refreshRates is called when the check says no update is needed, or
 * after new rates are stored.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.NetUtil;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

final class RateUpdateThread extends Thread{
	final AssistantMenuActivity activity;
	
	RateUpdateThread(AssistantMenuActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		// The network check runs only when networkConnected is false. If it fails, message 2 is
		// sent and no request is made.
		if (ConfigConstants.networkConnected == false) {
			AppLog.info(activity.tag,"无效的网络。");
			boolean netFlag = NetUtil.checkNetworkState(activity.context);
			if (!netFlag) {
				AppLog.info(activity.tag,"检测后仍然无效的网络。");
				activity.updateHandler.sendEmptyMessage(2);
				return;
			}
		}
		// The value held in macAddress fills the @mobileMac placeholder in both request URLs.
		String macAddress = AndroidUtil.getDeviceId((Context) activity.currentActivity);
		// Calendar.MONTH is 0-based, hence the +1; month and day are zero-padded to two digits, so
		// month 3 and day 12 give "03" and "12", appended after the year.
		int month = activity.calendar.get(Calendar.MONTH)+1;
		int date = activity.calendar.get(Calendar.DATE);
		StringBuilder monStr = month>9?new StringBuilder().append(month):new StringBuilder().append("0").append(month);
		StringBuilder dateStr = date>9?new StringBuilder().append(date):new StringBuilder().append("0").append(date);
		StringBuilder idxUrl = new StringBuilder().append(activity.calendar.get(Calendar.YEAR)).append(monStr).append(dateStr);
		// The @time placeholder receives the year-month-day string built above.
		String needUpdateUrl = ServerUrls.buildUrl("IsNeedUpdateRate");
		String url = needUpdateUrl.replace("@mobileMac", macAddress).replace("@time", idxUrl.toString());
		AppLog.info(activity.tag,"url========"+url);
		HttpClient httpClient = NetUtil.getHttpClient();
		HttpPost httpRequest = new HttpPost(url);
		try {
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// A status other than 200 on either request ends the run with no handler message and
			// no refreshRates call.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				boolean needUpdate = XmlParser.parseSuccessFlag(EntityUtils.toString(httpResponse.getEntity()));
				if (needUpdate) {	
					String rateUrl = ServerUrls.buildUrl("NewLilv").replace("@mobileMac", macAddress);
					AppLog.info(activity.tag,"更新利率的url是："+rateUrl);
					HttpPost rateRequest = new HttpPost(rateUrl);
					HttpResponse rateResponse = httpClient.execute(rateRequest);
					int statusCode = rateResponse.getStatusLine().getStatusCode();
					AppLog.info(activity.tag,"更新利率返回的code:"+statusCode);
					if (statusCode == 200) {
						String rateStr = EntityUtils.toString(rateResponse.getEntity());
						AppLog.info(activity.tag,"更新利率返回的字符："+rateStr);
						Map<String, String> rateMap = XmlParser.parseRateMap(rateStr);
						SharedPreferences.Editor rateEditor = activity.context.getSharedPreferences("RateOfUpdate", 0).edit();
						for(String rateKey:rateMap.keySet()) {
							String value = rateMap.get(rateKey);
							// Blank values are skipped, so their keys keep whatever was stored
							// before.
							if(!StringUtils.isBlank(value)) {
								rateEditor.putString(rateKey, value);
							}
						}
						// commit finishes writing the preferences before refreshRates runs.
						rateEditor.commit();
						activity.refreshRates();
					}
				} else {
					activity.refreshRates();
				}
			}
		} catch (ClientProtocolException e) {
			// ClientProtocolException extends IOException, so it must be caught first; only it
			// sends message 3, while other IO failures are printed and send nothing.
			activity.updateHandler.sendEmptyMessage(3);
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
	
	}	
}
