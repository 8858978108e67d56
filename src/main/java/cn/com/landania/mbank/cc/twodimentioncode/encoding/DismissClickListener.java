/*
 * Dialog button listener that only closes its dialog, whichever button was pressed; it never
 * touches the stored activity.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	final CaptureActivity activity;

	DismissClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
