/*
 * Opens the digit keyboard screen from a JSON string with "right", "text" and "callback". They are
 * passed as the "digit" and "number" extras. The callback name goes into jsImpl.callback, not
 * callNumcallback, so this keyboard's result goes through a separate name.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.keyboard.DigitKeyboardAct;

import org.json.JSONException;
import org.json.JSONObject;

class OpenDigitKeyboardRunnable implements Runnable {
   final SysClientJsImpl jsImpl;
   final String str;

   OpenDigitKeyboardRunnable(SysClientJsImpl impl, String str) {
      this.jsImpl = impl;
      this.str = str;
   }

   @Override
   public void run() {
      try {
         JSONObject jsonObj = new JSONObject(this.str);
         int right = jsonObj.getInt("right");
         String number = jsonObj.getString("text");
         Intent intent = new Intent(this.jsImpl.act, DigitKeyboardAct.class);
         intent.putExtra("digit", right);
         intent.putExtra("number", number);
         this.jsImpl.callback = jsonObj.getString("callback");
         // The static callback is set before the screen starts, so the listener is already in
         // place when the keyboard opens.
         DigitKeyboardAct.setCallback(new DigitKeyboardConfirmListener(this));
         this.jsImpl.act.startActivity(intent);
      } catch (JSONException e) {
         AppLog.error(this.jsImpl.tag, e.toString() + " ： showdigitpad()", e);
      }

   }
}
