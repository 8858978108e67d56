/*
 * Refreshes the queue entries of NodeDetailActivity from the server on a worker thread. It posts
 * requestBody to the distill-refresh URL through a static HTTP client created on first use and
 * parses the reply into order items. It copies print time, wait count and status onto nodeList by
 * position, then sends message 1. Each path except a null parse result also sends -1, which makes
 * NodeDetailHandler hide the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Looper;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.bean.OrderItem;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.NetUtil;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

final class RefreshBespokeTask implements Runnable {
	final NodeDetailActivity activity;
	String requestBody;

    public RefreshBespokeTask(NodeDetailActivity activity, String reqeustBody) {
        this.activity = activity;
        requestBody = reqeustBody;
	}

	@Override
	public final void run() {
		// A thread may prepare a Looper only once, so this task needs a fresh thread each time.
		// The Looper is told to quit before loop() at the end, so loop() returns and the thread ends.
		Looper.prepare();

		try {
			if(NodeDetailActivity.httpClient == null) {
				NodeDetailActivity.httpClient = NetUtil.getHttpClient();
			}
			
			String urlString = ServerUrls.buildUrl("distill-refresh");// 获取远程URL地址
			HttpPost httpPost = new HttpPost(urlString);
			AppLog.debug(activity.className,"请求我的预约Url :---"
					+ ServerUrls.buildUrl("distill-refresh"));
			httpPost.setEntity(new StringEntity(requestBody, HTTP.UTF_8));
			HttpResponse response = NodeDetailActivity.httpClient.execute(httpPost);
			// A status other than 200 skips parsing, so only message -1 follows.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				String jsonString = EntityUtils.toString(response.getEntity());// 获取返回的JSON串
				AppLog.debug(activity.className,"请求我的预约返回的JSON串:---"
						+ jsonString);
				List<OrderItem> orderItems = XmlParser.parseItems(jsonString);

				// A null parse result sends 3, which finishes the screen, and returns before the
				// -1 message and the Looper quit.
				if (orderItems == null) {
					AppLog.error(activity.className,"我的预约刷新数据加载失败!");
					activity.handler.sendEmptyMessage(3);
					return;

				}
				// Items are paired with nodeList by index. A shorter item list throws
				// IndexOutOfBoundsException, which is caught below after earlier entries were
				// already updated; extra items are ignored.
				for (int j = 0; j < activity.nodeList.size(); j++) {// 先默认orderItems与orderInfos大小是一致的
					OrderItem orderItem = orderItems.get(j);
					QueueInfo queueInfo = activity.nodeList.get(j);
					queueInfo.detailTime = orderItem.getPrintTime();
					queueInfo.waitNum = orderItem.getWaitNum();
					queueInfo.status = orderItem.getStatus();
				}
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(-1);
		Looper.myLooper().quit();
		Looper.loop();
	}
}
