/*
 * Opens the plain-number keyboard screen from a JSON string with "text", "length" and "callback".
 * These become the "text" and "lengthLimit" extras, and the callback name is stored in
 * callNumcallback for the confirm listener. Bad JSON or a missing key is logged, and no screen
 * opens.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.keyboard.PlainNumKeyboardAct;

import org.json.JSONObject;

/**
 *  匿名内部类 Runnable，显示纯数字键盘
 */

class OpenPlainNumKeyboardRunnable implements Runnable {
	OpenPlainNumKeyboardRunnable(SysClientJsImpl jsImpl, String s) {
    	outer = jsImpl;
    	str = s;
    }

    public void run() {
    	try {
			JSONObject obj = new JSONObject(str);
			Intent it = new Intent(outer.act, PlainNumKeyboardAct.class);
			it.putExtra("text", obj.getString("text"));
			it.putExtra("lengthLimit", obj.getInt("length"));
			// Shared with the account keyboard, so whichever keyboard opened last decides which
			// page function is called.
			outer.callNumcallback = obj.getString("callback");
			// 调用网页JS回调函数，返回数据到网页
			PlainNumKeyboardAct.setCallback(new PlainNumKeyboardConfirmListener(this));
			outer.act.startActivity(it);
		} catch (Exception e) {
			AppLog.logError(outer.tag, e.toString() + " : showPlainNumKeyborad() error !", e);
		}
    }

    final SysClientJsImpl outer;
    private final String str;
}
