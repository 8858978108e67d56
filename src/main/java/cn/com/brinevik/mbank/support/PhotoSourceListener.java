/*
 * Starts the camera or the gallery picker from the host activity, depending on the chosen list
 * item. Any item other than 0 opens the gallery.
 */
package cn.com.brinevik.mbank.support;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片来源的选择: 0 拍照(存到 Pictures/1.jpg, 请求码 0), 1 相册(请求码 1); 结果由宿主的 onActivityResult 处理
 */
final class PhotoSourceListener implements DialogInterface.OnClickListener {
	final Activity activity;

	PhotoSourceListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
			if (!dir.exists()) {
				dir.mkdir();
			}
			// The path is kept in PhotoSourceDialog.photoPath so the host can find the photo after
			// request code 0; every capture reuses the same file name.
			PhotoSourceDialog.photoPath = dir.getPath() + "/1.jpg";
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PhotoSourceDialog.photoPath)));
			activity.startActivityForResult(intent, 0);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, 1);
		}
	}
}
