/*
 * Button handler for the location-failure dialog built by MapLoadHandler. It finishes the map
 * activity reached through the handler and swaps in the platform slide animations.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements
		DialogInterface.OnClickListener {
	final MapLoadHandler handler;

	ErrorDialogClickListener(MapLoadHandler handler) {
		this.handler = handler;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		this.handler.activity.finish();
		this.handler.activity.overridePendingTransition(
				android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
