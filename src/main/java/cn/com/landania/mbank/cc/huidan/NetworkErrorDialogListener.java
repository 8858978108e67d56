package cn.com.landania.mbank.cc.huidan;

import android.content.DialogInterface;

import cn.com.brinevik.mbank.common.AppConfig;

final class NetworkErrorDialogListener implements
		DialogInterface.OnClickListener {
	NetworkErrorDialogListener(HuidanHandler handler) {
		this.handler = handler;
	}

	/**
	 * Leaves the receipt screen with result -111, slides it out to the right, and clears
	 * AppConfig.exitRequested.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		handler.huidan.activity.setResult(-111);
		handler.huidan.activity.finish();
		handler.huidan.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		AppConfig.exitRequested = false;
	}

	private final HuidanHandler handler;
}
