/*
 * Dialog button handler that only closes the dialog it was clicked in; the activity reference it
 * holds is not read here.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.content.DialogInterface;

final class DismissClickListener implements
		android.content.DialogInterface.OnClickListener {

	final WebViewActivity activity;
	
	DismissClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
