/*
 * Records the row tapped in the statement account dialog into the activity's count, which the
 * confirm listener uses and which sets the checked row the next time.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class ZhangDanAccountChoiceListener implements
		DialogInterface.OnClickListener {
	ZhangDanAccountChoiceListener(ZhangDanAccountListListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.count = which;
	}

	final ZhangDanAccountListListener owner;
}
