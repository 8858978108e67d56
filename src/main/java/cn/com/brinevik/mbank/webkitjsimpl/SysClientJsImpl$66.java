package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.landania.mbank.cc.AppManager;

class SysClientJsImpl$66 implements DialogInterface.OnClickListener {
   final SysClientJsImpl this$0;
   final Intent val$intentForward;

   SysClientJsImpl$66(SysClientJsImpl impl, Intent intentForward) {
      this.this$0 = impl;
      this.val$intentForward = intentForward;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.this$0.act.startActivity(this.val$intentForward);
      AppManager.getInstance().logout(this.this$0.act.getApplicationContext());
   }
}
