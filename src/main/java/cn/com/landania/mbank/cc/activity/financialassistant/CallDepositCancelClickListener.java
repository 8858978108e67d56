/*
 * On cancel, clears the offset counter that limits the date warning to one showing, then finishes
 * CallDepositActivity.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class CallDepositCancelClickListener implements View.OnClickListener{
	final CallDepositActivity activity;
	CallDepositCancelClickListener(CallDepositActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.offset = 0;
		activity.finish();
	}
	
	
}
