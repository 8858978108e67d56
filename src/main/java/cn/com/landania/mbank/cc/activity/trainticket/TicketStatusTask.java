/*
 * Worker-thread job that asks the server whether the disclaimer changed and caches it in
 * preferences. It posts a status request carrying the device id and the last stored server time.
 * On status 1 it fetches the message list, saves the new server time and the busiId 1005 text,
 * then sends 1 to the handler. A null status or empty message response sends 2 instead, and any
 * other status sends 1 without updating the cache.
 */
package cn.com.landania.mbank.cc.activity.trainticket;

import android.content.SharedPreferences;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

final class TicketStatusTask implements Runnable {
	private final TrainTicket ticket;

	TicketStatusTask(TrainTicket ticket) {
		this.ticket = ticket;
	}

	@Override
	public final void run() {
		
		AppLog.debug(ticket.logTag, "进入upstatus中！！");

		
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// The Date(year-1900, month, day) constructor gives 1 January 1900 here, so minDate is
		// 19000101, the date sent when no time has been stored yet.
		String minDate = sdf.format(new Date(0, 0, 1));

		String url = "";
		// 第一次执行，如果为空，就放minDate
		if (ticket.prefs.getString("time", "").equals("")) {
			url = ServerUrls.buildUrl("shopstatus").replace("@mobileMac",
					AndroidUtil.getDeviceId(ticket.currentActivity)).replace("@date",
					minDate);
			/** 如果有就放sp中的存储的time*/
		} else {
			url = ServerUrls.buildUrl("shopstatus").replace("@mobileMac",
					AndroidUtil.getDeviceId(ticket.currentActivity)).replace("@date",
					ticket.prefs.getString("time", ""));
		}

		// 发送请求，接口状态变量
		String xml = MBankXmlFetcher.httpPost(url);
		// parseStatus may yield null, which the else branch below treats as a failure and reports
		// with message 2.
		ticket.status = XmlParser.parseStatus(xml);
		AppLog.info(ticket.logTag, "STATUS：" + ticket.status);
		if (ticket.status != null && ticket.status.equals("1")) {// 如果后台状态为1，处理
			String onLineUrl = ServerUrls.buildUrl("shopTipMsg").replace("@mobileMac",
					AndroidUtil.getDeviceId(ticket.currentActivity));
			AppLog.info(ticket.logTag,"火车票免责声明:Url"+onLineUrl);
			String onLineResponse = MBankXmlFetcher.httpPost(onLineUrl);// 请求免责声明内容，返回xml
			if (onLineResponse == null || onLineResponse.equals("")) {
				AppLog.info(ticket.logTag, "火车票免责声明解析为空，url是" + onLineUrl);
				ticket.handler.sendEmptyMessage(2);
				return;
			} else {
				ticket.ticketList = XmlParser.parseBusiList(onLineResponse);
				AppLog.debug(ticket.logTag, "火车票免责声明解析结果是" + ticket.ticketList);
			}
			// The new time goes into the same editor as the message text and is only written at
			// commit, so both values are saved together.
			ticket.serverTime = XmlParser.parseMesgUpdateTime(onLineResponse);
			SharedPreferences.Editor editor = ticket.prefs.edit();
			editor.putString("time", ticket.serverTime);// 将服务器时间存入sp
			// 使用编号找到火车票的免责声明
			Iterator atmServerIt = ticket.ticketList.iterator();
			while (atmServerIt.hasNext()) {
				Map atmServerTicket = (Map) atmServerIt.next();
				if (((String) atmServerTicket.get("busiId")).equals("1005")) {// 1005是火车票
					editor.putString("trainticketMsg", (String) atmServerTicket
							.get("busiText"));
					AppLog.debug(ticket.logTag, "sp中存入的信息是" + (String) atmServerTicket.get("busiText")
							);
				}
			}
			// If several entries carry busiId 1005, the last one wins because each putString
			// replaces the previous value before this single commit.
			editor.commit();
		}

		else {// 如果状态不等于1
			if (ticket.status == null) {// 如果接口状态为空
				ticket.handler.sendEmptyMessage(2);
				return;
			} // 其他状态不处理
		}
		// Reached after caching on status 1 and for any non-null status other than 1; the handler
		// then shows whatever text is cached.
		ticket.handler.sendEmptyMessage(1);
	}
}
