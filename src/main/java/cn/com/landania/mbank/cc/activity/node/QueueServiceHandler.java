/*
 * Performs the queue requests and relays their outcomes to queue.handler as message kinds. Kind 1
 * fetches the service type list and maps parseServiceTypes results 0, 1, 2 and 3 to kinds 2, 1, 5
 * and 6, and an empty reply to kind 2. Kind 2 fetches the prepared submit URL in the message data.
 * An empty reply sends kind 4, and a "YYPH" code sends kind 6. Any other result goes out as kind
 * 3, carrying the parsed bundle plus bank and service names.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;

final class QueueServiceHandler extends Handler {
	final NodeReserveToQueue queue;

	public QueueServiceHandler(NodeReserveToQueue container, Looper looper) {
		super(looper);
		this.queue = container;
	}

	@Override
	public final void handleMessage(Message msg) {
		String url = "";
		Bundle data = msg.getData();
		switch (msg.what) {
		case 1: // 加载服务列表
			url = ServerUrls.resolveUrl("queryServiceTypeList")
					.replace("@bookId", this.queue.bookId)
					.replace("@orgNum", this.queue.orgNum);
			AppLog.log(this.queue.tag, "handleMessage cpt_func_ 加载业务列表的url是:" + url);
			YTActivity host = this.queue.currentActivity;
			String message = MBankXmlFetcher.httpGetText(url);
			AppLog.log(this.queue.tag, "handleMessage cpt_func_ 加载type列表的msg:\t" + message);
			int result;
			if (message == null || message.equals("")) {
				this.queue.handler.sendEmptyMessage(2);
			} else {
				result = this.queue.parseServiceTypes(message);
				// A result outside 0 to 3 sends nothing, so the UI side receives no message for
				// it.
				if (result == 0) {
					this.queue.handler.sendEmptyMessage(2);
				} else if (result == 1) {
					this.queue.handler.sendEmptyMessage(1);
				} else if (result == 2) {
					this.queue.handler.sendEmptyMessage(5);
				}else if (result == 3) {
					this.queue.handler.sendEmptyMessage(6);
				}
			}
			break;
		case 2:// 提交申请
			// Without data the url stays empty and the fetch runs on an empty string.
			if (data != null) {
				url = data.getString("url");
			}
			Message commitMessage = null;
			Bundle bundle = null;
			host = this.queue.currentActivity;
			message = MBankXmlFetcher.httpGetText(url);
			AppLog.log(this.queue.tag, "onClick cpt_func_ 点击后获得的message是");
			if (message == null || message.equals("")) {
				this.queue.handler.sendEmptyMessage(4);
			} else {
				bundle = this.queue.parseSubmitResult(message);
				// parseSubmitResult must return a bundle whose "code" entry is not null.
				if (bundle.getString("code").equals("YYPH")) {
					this.queue.handler.sendEmptyMessage(6);
				} else {
					// The result bundle is enriched with the bank name and the unencoded service
					// name from the request data, so data must be present on this path.
					bundle.putString("bankName", this.queue.reserveBankName);
					bundle.putString("serviceName",
							data.getString("serviceName"));
					commitMessage = this.queue.handler.obtainMessage();
					commitMessage.setData(bundle);
					commitMessage.what = 3;
					this.queue.handler.sendMessage(commitMessage);
				}
			}
			break;
		}
	}
}
