/*
 * Runs on the looper of the thread that creates it and turns the download thread's numeric
 * messages into UI work: 6 moves the progress bar, 8 hands the image to the next screen, 7 and 10
 * show non-cancelable error dialogs, and 9 only closes the progress dialog. It reads
 * ImageDownloadActivity fields that the download thread fills before sending each message.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

final class ImageDownloadHandler extends Handler {
	final ImageDownloadActivity activity;
	
	ImageDownloadHandler(ImageDownloadActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		
		AppLog.debug(activity.logTag, "handler msg,msg.arg1:" + msg.arg1);
		switch (msg.what) {
		// The download thread cancels the progress dialog itself before sending this code, so only
		// the dialog is shown here.
		case 10: // connection error
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			builder.setTitle("提示");
			builder.setMessage("网络环境不稳定，请稍候重试。");
			builder.setCancelable(false);
			builder.setPositiveButton("确定", new NetworkErrorDialogListener(this));
			builder.show();
			break;
		case 7: // download error
			activity.progressDialog.cancel();
			AlertDialog.Builder builder2 = new AlertDialog.Builder(activity.context);
			builder2.setTitle("提示");
			// dateStr holds the message parsed from the server's reply or the default text set in
			// one of the download thread's catch blocks.
			builder2.setMessage(activity.dateStr);
			builder2.setCancelable(false);
			builder2.setPositiveButton("确定", new DownloadErrorDialogListener(this));
			builder2.show();
			break;
		case 6: // progress
			// pendingCount is a percentage, e.g. 512 of 2048 bytes read gives 25.
			activity.progressDialog.setProgress(activity.pendingCount);
			break;
		case 8: // finished
			activity.progressDialog.cancel();
			Intent childrenActivity = new Intent();
	        Bundle bundle = new Bundle();
	        // A null bitmap means the bytes did not decode, e.g. an empty body, and the case falls
	        // through to just close the dialog.
	        if(activity.bitmap != null){
	        	// The downloaded bytes, which decoded to the bitmap, reach the child activity as
	        	// the "imageByte" extra as they came.
	        	bundle.putByteArray("imageByte", activity.imageBytes);
	        	childrenActivity.putExtras(bundle);
	        	childrenActivity.setAction("cn.com.landania.mbank.cc.electicorder.ImageDownloadChildrenActivity");
	        	activity.startActivity(childrenActivity);
	        	((Activity)activity.context).finish();
	        	break;
	        }
	        // no bitmap: falls through
		case 9: // end
			activity.progressDialog.cancel();
			break;
		}
	}
}
