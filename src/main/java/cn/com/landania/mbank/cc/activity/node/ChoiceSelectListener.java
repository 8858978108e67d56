/*
 * Records the tapped item's position as the activity's query-way index without closing the dialog,
 * so the confirm step later reads that choice.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class ChoiceSelectListener implements DialogInterface.OnClickListener {
	private final AtmQueryActivity	activity;

	ChoiceSelectListener(final AtmQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		/* 将点击项目的位置保存在 type index 变量中 */
		this.activity.queryWayIndex = which;
	}
}
