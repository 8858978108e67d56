package cn.com.brinevik.mbank.webkitjsimpl;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

class SysClientJsImpl$70 extends Handler {
   final SysClientJsImpl this$0;

   SysClientJsImpl$70(SysClientJsImpl impl) {
      this.this$0 = impl;
   }

   @Override
   public void handleMessage(Message msg) {
      AppLog.debug(this.this$0.tag, "检查到网络没有...............");
      switch(msg.what) {
      case 8:
      case 21:
         this.this$0.act.cancelLoading();
         DialogUtil.showErrorDialog(this.this$0.act, this.this$0.error);
         break;
      default:
         return;
      }

   }
}
