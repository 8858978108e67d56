/*
 * Posts the stored request body to the distill-refresh URL and merges the reply into the
 * activity's ticket list. On HTTP 200 it parses the body into order items and, only when the count
 * matches todayQueueList, copies each item's wait count and status onto the entry at the same
 * index. It then reverses the list when not ascending and sends message 1. A non-200 status, an
 * unparseable body or any exception sends message 2 instead.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Looper;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.bean.OrderItem;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.support.NetUtil;

import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

/**
 * 点击刷新按钮后，向后台请求我的排号的任务
 */
final class QueueRefreshTask implements Runnable {

	public QueueRefreshTask(BespokeQueueActivity bespokequeueactivity,
			String s, boolean flag) {
		activity = bespokequeueactivity;
		requestBody = s;
		ascending = flag;
	}

	@Override
	public final void run() {
		HttpResponse response;

		// Looper.prepare throws on a thread that already has a looper, so each run needs a fresh
		// thread. The looper is quit before Looper.loop at the end, so the thread ends after the request.
		Looper.prepare();

		try {
			// The HTTP client is a static shared by every run and is created once, on first use.
			if (BespokeQueueActivity.httpClient == null)
				BespokeQueueActivity.httpClient = NetUtil.getHttpClient();
			String queueRequestUrl = ServerUrls
					.buildUrl("distill-refresh");
			HttpPost httppost = new HttpPost(queueRequestUrl);
			AppLog.debug(activity.logTag,
					(new StringBuilder("请求我的预约Url:")).append(
							ServerUrls.buildUrl("distill-refresh"))
							.toString());
			httppost.setEntity(new StringEntity(requestBody, "UTF-8"));
			response = BespokeQueueActivity.httpClient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				String s = EntityUtils.toString(response.getEntity());
				AppLog.debug(activity.logTag,
						(new StringBuilder("请求我的预约返回的JSON串:---")).append(s)
								.toString());
				List list = XmlParser.parseItems(s);
				if (list == null) {
					activity.handler.sendEmptyMessage(2);
					AppLog.error(activity.logTag, "我的预约刷新数据加载失败!");
					return;
				}
				// Matching is by position only, so reply item 2 updates entry 2; a count mismatch
				// leaves every entry unchanged but still ends in message 1.
				int listSize = activity.todayQueueList.size();
				if (listSize == list.size()) {
					for (int j = 0; j < listSize; j++) {
						OrderItem item = (OrderItem) list.get(j);
						QueueInfo queueinfo = activity.todayQueueList
								.get(j);
						queueinfo.waitNum = item.getWaitNum();
						queueinfo.status = item.getStatus();
					}

				} else {
					AppLog.error(activity.logTag, "我的排号刷新数据与原始数据列表个数不匹配！");
				}
				// The reversal happens in place on each successful run, including after a
				// mismatch.
				if (!ascending) {
					Collections.reverse(activity.todayQueueList);
				}
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}

		Looper.myLooper().quit();
		Looper.loop();
	}

	final BespokeQueueActivity activity;

	private boolean ascending;

	private String requestBody;
}
