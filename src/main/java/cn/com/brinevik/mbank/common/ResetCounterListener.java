/*
 * Resets alertCount when the rate dialog's button is pressed, so the next over-limit input shows
 * the dialog again.
 */
package cn.com.brinevik.mbank.common;

import android.content.DialogInterface;

final class ResetCounterListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MbankCommonUtil.alertCount = 0;
	}
}
