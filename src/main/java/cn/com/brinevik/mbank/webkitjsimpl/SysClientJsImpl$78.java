package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.activity.YTActivity;

class SysClientJsImpl$78 implements Runnable {
   final SysClientJsImpl jsImpl;
   final YTActivity act;

   SysClientJsImpl$78(SysClientJsImpl impl, YTActivity act) {
      this.jsImpl = impl;
      this.act = act;
   }

   @Override
   public void run() {
      this.act.refreshView();
   }
}
