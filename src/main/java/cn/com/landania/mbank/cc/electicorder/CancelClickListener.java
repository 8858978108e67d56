package cn.com.landania.mbank.cc.electicorder;

import android.content.DialogInterface;

import cn.com.brinevik.mbank.common.AppConfig;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
	CancelClickListener(ImageDownloadActivity imagedownloadactivity) {
		owner = imagedownloadactivity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// Marks the download cancelled, closes the dialog, and finishes with result code -111. It
		// also clears AppConfig.exitRequested.
		owner.cancelled = true;
		owner.progressDialog.cancel();
		owner.hostActivity.setResult(-111);
		owner.hostActivity.finish();
		owner.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		AppConfig.exitRequested = false;
	}

	final ImageDownloadActivity owner;
}
