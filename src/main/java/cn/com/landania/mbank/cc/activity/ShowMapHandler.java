/*
 * Handler that makes webView2 visible on any message, whatever its what code; 0 is View.VISIBLE.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Message;

final class ShowMapHandler extends Handler {
	final WebMapActivity activity;

	ShowMapHandler(WebMapActivity paramWebMapActivity) {
		this.activity = paramWebMapActivity;
	}

	public final void handleMessage(Message paramMessage) {
		this.activity.webView2.setVisibility(0);
	}
}
