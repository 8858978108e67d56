/*
 * Handles the button of the dialog shown after a successful delete: it clears the stored code
 * image, then leaves the editor screen, either by opening the main view or by returning a result
 * to the caller.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.com.brinevik.mbank.model.UserSession;

final class AfterDeleteClickListener implements DialogInterface.OnClickListener {
	final TwoCodeHandler parent;

	AfterDeleteClickListener(TwoCodeHandler handlerIn) {
		this.parent = handlerIn;
	}

	public final void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = this.parent.activity.prefs.edit();
		editor.putString("twoCodeImage", "");
		editor.commit();
		Intent intent = new Intent();
		// Only selected tab 1 goes to the main view; every other tab finishes with result code
		// -111 and a slide transition.
		if(UserSession.getInstance().getSelectedTab() == 1){
			intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
			this.parent.activity.currentActivity.startActivity(intent);
			this.parent.activity.currentActivity.finish();
		} else {
			this.parent.activity.currentActivity.setResult(-111);
			this.parent.activity.currentActivity.finish();
	        this.parent.activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
	}
}
