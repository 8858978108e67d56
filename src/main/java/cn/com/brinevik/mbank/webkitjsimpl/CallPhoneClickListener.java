/*
 * Dialog button handler that starts the prepared intent and then logs the user out through
 * AppManager.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.landania.mbank.cc.AppManager;

class CallPhoneClickListener implements DialogInterface.OnClickListener {
   final SysClientJsImpl jsImpl;
   final Intent intentForward;

   CallPhoneClickListener(SysClientJsImpl impl, Intent intentForward) {
      this.jsImpl = impl;
      this.intentForward = intentForward;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Every button index takes this same path, since which is not checked, and the intent starts
      // before logout.
      this.jsImpl.act.startActivity(this.intentForward);
      AppManager.getInstance().logout(this.jsImpl.act.getApplicationContext());
   }
}
