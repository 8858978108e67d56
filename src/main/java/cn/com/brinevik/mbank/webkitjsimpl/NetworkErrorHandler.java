/*
 * Handles messages sent to the owning SysClientJsImpl's handler: codes 8 and 21 dismiss the
 * loading indicator and show the stored error text in a dialog, and every other code is ignored.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

class NetworkErrorHandler extends Handler {
   final SysClientJsImpl jsImpl;

   NetworkErrorHandler(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void handleMessage(Message msg) {
      // Logged for every message, including codes that are then ignored.
      AppLog.debug(this.jsImpl.tag, "检查到网络没有...............");
      switch(msg.what) {
      case 8:
      case 21:
         this.jsImpl.act.cancelLoading();
         DialogUtil.showErrorDialog(this.jsImpl.act, this.jsImpl.error);
         break;
      default:
         return;
      }

   }
}
