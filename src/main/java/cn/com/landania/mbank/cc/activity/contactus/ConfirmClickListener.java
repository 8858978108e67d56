/*
 * Handles the confirm button of the leave-app dialog by starting the intent that the activity
 * stored in pendingIntent before it showed the dialog.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.content.DialogInterface;

/**
 * 退出提示对话框的确定按钮被点击事件
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final ContactUsActivity activity;

	ConfirmClickListener(ContactUsActivity contactUsActivity) {
		this.activity = contactUsActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// pendingIntent is read at click time, not when the dialog was built.
		activity.context.startActivity(activity.pendingIntent);
	}
}
