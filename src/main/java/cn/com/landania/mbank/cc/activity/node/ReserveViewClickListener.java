/*
 * Opens the date/time picker dialog when any of three views, matched by their numeric resource
 * ids, is clicked. Clicks on any other view are ignored.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

/**
 * 排号界面控件点击事件
 * 
 *
 */
final class ReserveViewClickListener implements View.OnClickListener{
	
	final NodeReserveActivity activity;
	
	ReserveViewClickListener(NodeReserveActivity reserveActivity){
		activity = reserveActivity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case 2131165831:
		case 2131165832:
			NodeReserveActivity.showDateTimePickerDialog(activity);
			break;
		case 2131165833:
			NodeReserveActivity.showDateTimePickerDialog(activity);
			break;
		default:
			break;
		}
	}
}
