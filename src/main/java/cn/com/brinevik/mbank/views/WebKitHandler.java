/*
 * A Handler that drives a WebKitView through messages. Message 1, sent by loadUrl, posts a
 * UrlLoadTask to the activity's UI thread, and message -1 closes the wait panel. Other codes are
 * ignored.
 */
package cn.com.brinevik.mbank.views;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

final class WebKitHandler extends Handler{
	public WebKitHandler(WebKitView webkitview) {
		super();
		webKitView = webkitview;
	}
	public WebKitHandler(WebKitView webkitview, Looper looper) {
		super(looper);
		webKitView = webkitview;
	}
	@Override
	public final void handleMessage(Message message) {
		switch(message.what){        
		case 1:
			// The handler may run on UserSession's looper thread, so this work is handed to the UI
			// thread, where WebView calls belong.
			webKitView.activity.runOnUiThread(
				new UrlLoadTask(this));//加载url
            break;
		case -1:
			//关闭等待层
			AppLog.info("WebKitView", "dismissAlertDialog隐藏等待层1");
			webKitView.dismissWaitDialog();
			break;
		 default:
	            break;
		}
	}
	final WebKitView webKitView;
}
