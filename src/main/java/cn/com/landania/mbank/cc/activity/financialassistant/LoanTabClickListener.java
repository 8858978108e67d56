/*
 * Switches between the two loan calculation tabs: the pressed tab gets the tab_bg_l background,
 * the other the unselected one, and calcType becomes 2 for calcButton's id or 1 for the other id,
 * with unitScale 1. Any other view id keeps the current settings; the loan is recalculated in
 * every case.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

import cn.com.landania.mbank.cc.R;

final class LoanTabClickListener implements View.OnClickListener{
	final AssistantGeRenDaiKuanActivity activity;
	LoanTabClickListener(AssistantGeRenDaiKuanActivity activity) {
		this.activity= activity;
	}
	@Override
	public final void onClick(View v) {
		if( v.getId() == R.id.assistant_gerendaikuan_cal_btn) {
			activity.calcButton.setBackgroundResource(R.drawable.tab_bg_l);
			activity.resetButton.setBackgroundResource(R.drawable.tab_bg_r_noselect);
			activity.calcType = 2;
			activity.unitScale=1;
		} else if (v.getId() == R.id.assistant_xiaofeidaikuan_reset_btn) {
			activity.calcButton.setBackgroundResource(R.drawable.tab_bg_r_noselect);
			activity.resetButton.setBackgroundResource(R.drawable.tab_bg_l);
			activity.calcType = 1;
			activity.unitScale=1;
		}
		AssistantGeRenDaiKuanActivity.calculate(activity, activity.calcType, activity.unitScale);
	}	
}
