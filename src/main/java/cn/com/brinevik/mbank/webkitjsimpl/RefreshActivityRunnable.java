/*
 * Calls refreshView on the activity passed at construction, which need not be the owning
 * SysClientJsImpl's own activity.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.activity.YTActivity;

class RefreshActivityRunnable implements Runnable {
   final SysClientJsImpl jsImpl;
   final YTActivity act;

   RefreshActivityRunnable(SysClientJsImpl impl, YTActivity act) {
      this.jsImpl = impl;
      this.act = act;
   }

   @Override
   public void run() {
      this.act.refreshView();
   }
}
