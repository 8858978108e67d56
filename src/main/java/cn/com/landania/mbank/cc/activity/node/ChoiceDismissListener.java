/*
 * Restores a saved query-way index on the activity and closes the dialog, so a selection recorded
 * while the dialog was open is discarded.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class ChoiceDismissListener implements DialogInterface.OnClickListener {
	private final AtmQueryActivity	activity;

	private final int				index;

	ChoiceDismissListener(final AtmQueryActivity activity, final int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		/* 更新回保存的type index */
		this.activity.queryWayIndex = this.index;
		dialog.dismiss();
	}
}
