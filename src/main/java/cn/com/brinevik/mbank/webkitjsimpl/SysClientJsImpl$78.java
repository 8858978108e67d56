package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.activity.YTActivity;

class SysClientJsImpl$78 implements Runnable {
   final SysClientJsImpl this$0;
   final YTActivity val$act;

   SysClientJsImpl$78(SysClientJsImpl impl, YTActivity act) {
      this.this$0 = impl;
      this.val$act = act;
   }

   @Override
   public void run() {
      this.val$act.refreshView();
   }
}
