/*
 * Sends the password pad result to the page function in passwdtcallback as a JSON-quoted string,
 * so callback f and abc give f("abc"). It then hides the pad. If the pad was never created,
 * nothing happens.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

import org.json.JSONObject;

/**
 *  匿名内部类 Runnable，交易密码回调
 */

class PasswordPadResultRunnable implements Runnable {
	PasswordPadResultRunnable(SysClientJsImpl jsImpl, String s) {
    	outer = jsImpl;
    	callbackStr = s;
    }

    public void run() {
    	if (outer.passwdview != null) {
			outer.webView.loadUrl("javascript:" + outer.passwdtcallback + "(" + JSONObject.quote(callbackStr) + ")");
			outer.passwdview.setVisibility(View.GONE);
		}
    }

    private final SysClientJsImpl outer;
    private final String callbackStr;
}
