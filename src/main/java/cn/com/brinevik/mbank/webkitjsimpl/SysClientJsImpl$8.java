package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.keyboard.DigitKeyboardAct;

import org.json.JSONException;
import org.json.JSONObject;

class SysClientJsImpl$8 implements Runnable {
   final SysClientJsImpl this$0;
   final String val$str;

   SysClientJsImpl$8(SysClientJsImpl impl, String str) {
      this.this$0 = impl;
      this.val$str = str;
   }

   @Override
   public void run() {
      try {
         JSONObject jsonObj = new JSONObject(this.val$str);
         int right = jsonObj.getInt("right");
         String number = jsonObj.getString("text");
         Intent intent = new Intent(this.this$0.act, DigitKeyboardAct.class);
         intent.putExtra("digit", right);
         intent.putExtra("number", number);
         this.this$0.callback = jsonObj.getString("callback");
         DigitKeyboardAct.setCallback(new SysClientJsImpl$8$1(this));
         this.this$0.act.startActivity(intent);
      } catch (JSONException e) {
         AppLog.error(this.this$0.tag, e.toString() + " ： showdigitpad()", e);
      }

   }
}
