/*
 * Publishes the password edit field in ConfigConstants.passGuardEdit and starts its keyboard. It
 * then adds digitview to the window manager as a separate window.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.WindowManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;

class ShowPassGuardKeyboardRunnable implements Runnable {
   final SysClientJsImpl jsImpl;

   ShowPassGuardKeyboardRunnable(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      // The field is published before the keyboard starts, so the global field is set by the time
      // the keyboard is active.
      ConfigConstants.passGuardEdit = this.jsImpl.editTextpassword;
      this.jsImpl.editTextpassword.StartPassGuardKeyBoard();

      try {
         WindowManager windowManager = (WindowManager)this.jsImpl.act.getSystemService("window");
         WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -1, 1000, 8, 1);
         layoutParams.gravity = 80;
         windowManager.addView(this.jsImpl.digitview, layoutParams);
      } catch (Exception e) {
         AppLog.error(this.jsImpl.tag, "弹出异常", e);
      }

   }
}
