/*
 * Picks a keypad from the "keyboradType" field of the JSON text and passes the whole text on to
 * the chosen show method.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  匿名内部类 Runnable，根据键盘类型显示对应的键盘
 */

class ChooseNumberKeyboardRunnable implements Runnable {
 	ChooseNumberKeyboardRunnable(SysClientJsImpl jsImpl, String s) {
    	outer = jsImpl;
    	str = s;
    }

    public void run() {
    	try {
			JSONObject jsonObject = new JSONObject(str);
			String keyboradType = jsonObject.optString("keyboradType");
			// "account" selects the account keypad. "plainnum", a missing field (optString returns
			// "") or any other value selects the plain number pad.
			if (keyboradType != null && keyboradType.equals("plainnum")) {
				outer.showPlainNumKeyborad(str);
			} else if (keyboradType != null && keyboradType.equals("account")) {
				outer.showAccountKeyboard(str);
			} else {
				outer.showPlainNumKeyborad(str);
			}
		} catch (JSONException e) {
			// Text that is not a JSON object is only logged, and no pad opens.
			AppLog.logError(outer.tag, e.toString() + " : showCallNumFun() error !", e);
		}
    	
    	
    }

    private final SysClientJsImpl outer;
    private final String str;
}
