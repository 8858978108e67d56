package cn.com.landania.mbank.cc.huidan;

import android.content.DialogInterface;

import cn.com.brinevik.mbank.common.AppConfig;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {
	CancelDialogListener(Huidan huidan) {
		this.huidan = huidan;
	}

	/**
	 * Flags the download loop to stop, then leaves the screen with result -111 and clears
	 * AppConfig.exitRequested.
	 */
	public final void onClick(DialogInterface popup, int item) {
		huidan.cancelled = true;
		huidan.progressDialog.cancel();
		huidan.activity.setResult(-111);
		huidan.activity.finish();
		huidan.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		AppConfig.exitRequested = false;
	}

	private final Huidan huidan;
}
