/*
 * Delivers the call-number pad's result to the page and then hides that pad. It does nothing while
 * the bridge has no callNumview.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

import org.json.JSONObject;

/**
 *  匿名内部类 Runnable，号码键盘回调并隐藏键盘
 */

class CallNumPadResultRunnable implements Runnable {
  	CallNumPadResultRunnable(SysClientJsImpl jsImpl, String s) {
    	outer = jsImpl;
    	callbackStr = s;
    }

    public void run() {
    	if (outer.callNumview != null) {
    		AppLog.log(outer.tag, "hideCallNumPad");
			// JSONObject.quote wraps the text in double quotes and escapes quotes and backslashes,
			// so a"b arrives as the single argument "a\"b".
			outer.webView.loadUrl("javascript:" + outer.callNumcallback + "(" + JSONObject.quote(callbackStr) + ")");
			outer.callNumview.setVisibility(View.GONE);
		}
    }

    private final SysClientJsImpl outer;
    private final String callbackStr;
}
