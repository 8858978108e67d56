/*
 * Shows a titled dialog with a cancel button that lets the user pick the image source: camera as
 * item 0 or album as item 1. The choice goes to a PhotoSourceListener built with the same
 * activity.
 */
package cn.com.brinevik.mbank.support;

import android.app.Activity;
import android.app.AlertDialog;

public final class PhotoSourceDialog {
	static String photoPath = null;

	public static void showImageSourceDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("图片来源");
		builder.setNegativeButton("取消", null);
		builder.setItems(new String[] { "拍照", "相册" },
				new PhotoSourceListener(activity));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

}
