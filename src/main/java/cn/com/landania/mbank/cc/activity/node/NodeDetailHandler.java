/*
 * Applies the results of a queue refresh on the UI thread for NodeDetailActivity. Message 1 finds
 * the nodeList entry whose service name and queue number equal the texts on screen and shows its
 * wait count and print time. Message 3 closes the screen. Every message, including unlisted codes,
 * ends by hiding the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.model.QueueInfo;

final class NodeDetailHandler extends Handler {
	final NodeDetailActivity activity;

    NodeDetailHandler(NodeDetailActivity cNRA) {
		super();
        activity = cNRA;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 1:// 刷新排号信息
			if (MbankCommonUtil.hasItems(activity.nodeList)) {

				String serviceName = activity.serviceNameText.getText()
						.toString().trim();
				String queueNum = activity.queueNumText.getText().toString()
						.trim();
				for (QueueInfo queueInfo : activity.nodeList) {
					AppLog.info(activity.className, queueInfo.serviceName + "  "
							+ queueInfo.queueNum);
					// Only the first match is used; if none matches, the wait and time texts keep
					// their old values.
					if (serviceName.equals(queueInfo.serviceName)
							&& queueNum.equals(queueInfo.queueNum)) {
						String detailTime = queueInfo.detailTime;
						activity.waitNumText.setText(String
								.valueOf(queueInfo.waitNum));

						// As in the list rows, the part after the last dot is dropped, so
						// "12:30:45.0" shows as "12:30:45".
						if (detailTime.contains(".")) {
							detailTime = detailTime.substring(0,
									detailTime.lastIndexOf("."));
						}
						activity.detailTimeText.setText(detailTime);
						break;
					}
				}
				activity.nodeNameText.setText(activity.nodeName);
				activity.serviceNameText.setText(serviceName);
				activity.queueNumText.setText(queueNum);
				break;
			}
			break;
		case 3:
			activity.currentActivity.finish();
			break;
		}
		activity.cancelLoading();
	}
}
