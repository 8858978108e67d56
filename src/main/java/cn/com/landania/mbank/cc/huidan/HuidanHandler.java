/*
 * Runs on the thread it was created on and turns the download worker's numbered messages into UI
 * actions on the Huidan screen. Message 6 updates the progress bar, 7 shows errorMessage with a
 * button that leaves the screen, and 8 opens HuidanChildren with the image bytes. Message 9 only
 * closes the progress dialog, and 10 shows a fixed network error.
 */
package cn.com.landania.mbank.cc.huidan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

final class HuidanHandler extends Handler {

	HuidanHandler(Huidan huidan) {
		this.huidan = huidan;
	}

	public final void handleMessage(Message message) {
		AppLog.info(huidan.logTag, "handler msg,msg.arg1:" + message.arg1);
		switch (message.what) {
		case 6:
			huidan.progressDialog.setProgress(huidan.progress);
			return;

		case 7:
			huidan.progressDialog.cancel();

			AlertDialog.Builder builder7 = new AlertDialog.Builder(
					huidan.context);
			builder7.setTitle("提示");
			builder7.setMessage(huidan.errorMessage);
			builder7.setCancelable(false);
			builder7.setPositiveButton("确定", new ErrorDialogListener(this));
			builder7.show();
			return;

		case 8:
			huidan.progressDialog.cancel();

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// Hands the downloaded bytes, which decoded to the bitmap, to HuidanChildren as they
			// came, then finishes this screen.
			if (huidan.bitmap != null) {
				bundle.putByteArray("imageByte", huidan.imageBytes);
				intent.putExtras(bundle);
				intent.setAction("cn.com.landania.mbank.cc.huidan.HuidanChildren");
				huidan.startActivity(intent);

				((Activity) huidan.context).finish();
				huidan.bitmap = null;
				return;
			}

		// When decoding produced no bitmap, case 8 has no return and falls into this case, which
		// only closes the dialog and leaves the screen open.
		case 9:
			huidan.progressDialog.cancel();
			return;

		case 10:
			AlertDialog.Builder builder = new AlertDialog.Builder(huidan.context);
			builder.setTitle("提示");
			builder.setMessage("网络环境不稳定，请稍候重试。");
			builder.setCancelable(false);

			builder.setPositiveButton("确定",
					new NetworkErrorDialogListener(this));
			builder.show();
			return;

		}

	}

	final Huidan huidan;
}
