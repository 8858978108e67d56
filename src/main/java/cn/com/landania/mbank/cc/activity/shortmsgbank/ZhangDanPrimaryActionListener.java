/*
 * Opens the activity's year-month dialog on click, leaving all work to showYearMonthDialog.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

final class ZhangDanPrimaryActionListener implements View.OnClickListener {
	ZhangDanPrimaryActionListener(CcZhangDanSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showYearMonthDialog();
	}

	final CcZhangDanSearchActivity activity;
}
