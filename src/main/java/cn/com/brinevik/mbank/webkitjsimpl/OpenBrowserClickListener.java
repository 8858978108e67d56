/*
 * Dialog button listener that starts the intent given at construction from the owning activity,
 * whatever button index is passed.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.DialogInterface;
import android.content.Intent;

class OpenBrowserClickListener implements DialogInterface.OnClickListener {
   final SysClientJsImpl jsImpl;
   final Intent intentForward;

   OpenBrowserClickListener(SysClientJsImpl impl, Intent intentForward) {
      this.jsImpl = impl;
      this.intentForward = intentForward;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.jsImpl.act.startActivity(this.intentForward);
   }
}
