/*
 * Opens the account-number keyboard screen from a JSON string with "text", "length" and
 * "callback". The text and length go to the screen as the "text" and "lengthLimit" extras. The
 * callback name goes into callNumcallback, and the listener registered here later calls that page
 * function with the typed value. Bad JSON or a missing key is logged, and no screen opens.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.keyboard.AccountKeyboardAct;

import org.json.JSONObject;

/**
 *  匿名内部类 Runnable，显示账号键盘
 */

class OpenAccountKeyboardRunnable implements Runnable {
	OpenAccountKeyboardRunnable(SysClientJsImpl jsImpl, String s) {
    	outer = jsImpl;
    	str = s;
    }

    public void run() {
    	try {
			JSONObject obj = new JSONObject(str);
			Intent it = new Intent(outer.act, AccountKeyboardAct.class);
			it.putExtra("text", obj.getString("text"));
			it.putExtra("lengthLimit", obj.getInt("length"));
			// callNumcallback is shared with the plain-number keyboard, so the most recently
			// opened keyboard decides which page function is called.
			outer.callNumcallback = obj.getString("callback");
			// 调用网页JS回调函数，返回数据到网页
			AccountKeyboardAct.setCallback(new AccountKeyboardConfirmListener(this));
			outer.act.startActivity(it);
		} catch (Exception e) {
			AppLog.logError(outer.tag, e.toString() + ": showAccountKeyboard() error !", e);
		}
    }

    final SysClientJsImpl outer;
    private final String str;
}
