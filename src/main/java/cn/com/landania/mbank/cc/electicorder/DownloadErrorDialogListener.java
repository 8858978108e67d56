package cn.com.landania.mbank.cc.electicorder;

import android.content.DialogInterface;

import cn.com.brinevik.mbank.common.AppConfig;

/**
 * After the download error is acknowledged, closes the host with result -111, slides it out and
 * sets AppConfig.exitRequested to false.
 */
final class DownloadErrorDialogListener implements DialogInterface.OnClickListener {
	final ImageDownloadHandler handler;
	
	DownloadErrorDialogListener(ImageDownloadHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.activity.hostActivity.setResult(-111);
		handler.activity.hostActivity.finish();
		handler.activity.overridePendingTransition(
				android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		AppConfig.exitRequested = false;
	}
}
