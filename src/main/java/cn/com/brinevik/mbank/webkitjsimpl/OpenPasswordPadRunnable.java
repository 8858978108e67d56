/*
 * Shows the transaction-password number pad inside the page. The pad and its view are created on
 * first use and reused after that. Each run loads the text and length, switches to password mode
 * and stores the callback name in passwdtcallback, which the result runnable later calls, before
 * the view is shown.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.inputpad.NumberPad;

import org.json.JSONObject;

/**
 *  匿名内部类 Runnable，显示交易密码数字键盘
 */

class OpenPasswordPadRunnable implements Runnable {
	OpenPasswordPadRunnable(SysClientJsImpl jsImpl, String s) {
    	outer = jsImpl;
    	str = s;
    }

    public void run() {
    	try {
			// Only the view is checked, so dpk and passwdview must be created together, as they
			// are here.
			if (outer.passwdview == null) {
				outer.dpk = new NumberPad(outer.ctx, outer);
				outer.passwdview = outer.dpk.createView();
			}
			AppLog.log(outer.tag, "msg:" + str);
			JSONObject obj = new JSONObject(str);
			// Length is optional, so {"text":"","callback":"f"} gives a length of 6.
			outer.dpk.setValue(obj.getString("text"), obj.has("length") ? obj.getInt("length") : 6);
			outer.dpk.enablePasswordMode();
			outer.passwdtcallback = obj.getString("callback");
			outer.showPassWdPadView();
		} catch (Exception e) {
			AppLog.logError(outer.tag, "show \u4ea4\u6613\u5bc6\u7801\u6570\u5b57\u952e\u76d8 error!", e);
		}
    	
    	
    }

    private final SysClientJsImpl outer;
    private final String str;
}
