/*
 * Calls the activity's formatAmount whenever the watched view loses focus; gaining focus does
 * nothing.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

final class ChuXuHuoQiFocusListener implements View.OnFocusChangeListener {

	ChuXuHuoQiFocusListener(ChuXuHuoQiToDingQiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.formatAmount();
		}
	}

	final ChuXuHuoQiToDingQiActivity activity;
}
