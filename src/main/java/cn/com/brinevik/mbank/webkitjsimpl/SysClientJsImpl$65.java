package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.WindowManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;

class SysClientJsImpl$65 implements Runnable {
   final SysClientJsImpl this$0;

   SysClientJsImpl$65(SysClientJsImpl impl) {
      this.this$0 = impl;
   }

   @Override
   public void run() {
      ConfigConstants.passGuardEdit = this.this$0.editTextpassword;
      this.this$0.editTextpassword.StartPassGuardKeyBoard();

      try {
         WindowManager windowManager = (WindowManager)this.this$0.act.getSystemService("window");
         WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -1, 1000, 8, 1);
         layoutParams.gravity = 80;
         windowManager.addView(this.this$0.digitview, layoutParams);
      } catch (Exception e) {
         AppLog.error(this.this$0.tag, "弹出异常", e);
      }

   }
}
