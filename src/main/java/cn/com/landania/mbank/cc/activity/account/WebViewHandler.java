/*
 * Handler bound to a WebViewActivity; it adds no message handling of its own.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.os.Handler;

final class WebViewHandler extends Handler {
	
	final WebViewActivity activity;
	
	WebViewHandler(WebViewActivity activity) {
        this.activity = activity;
    }
}
