/*
 * Records the row tapped in the account single-choice dialog into the activity's count, which the
 * confirm listener reads and which sets the checked row when the dialog opens again.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class ChuXuDingqiAccountChoiceListener implements
		DialogInterface.OnClickListener {
	ChuXuDingqiAccountChoiceListener(ChuXuDingqiAccountListListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.count = which;
	}

	final ChuXuDingqiAccountListListener owner;
}
