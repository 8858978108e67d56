/*
 * Records which entry the user picked in a choice dialog by storing the clicked index on the
 * shared activity.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.content.DialogInterface;

final class ContactSelectListener implements DialogInterface.OnClickListener {
	
	final WebViewActivity activity;
	
	ContactSelectListener(WebViewActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.selectedIndex = which;
	}
}
