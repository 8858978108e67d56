/*
 * Handles the date/time dialog's buttons. Only the positive button (which == -1) stores the picked
 * time, shows loading and sends message 1 to loadHandler; every other button does nothing.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

/**
 * NodeReserveActivity - 选择日期和时间的对话框的表单提交的接口.
 *
 */
final class ReserveConfirmListener implements DialogInterface.OnClickListener
{
	final NodeReserveActivity activity;
	
	ReserveConfirmListener(NodeReserveActivity reserveActivity){
		activity = reserveActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case -1:// 点击确定按钮
			NodeReserveActivity.updatePickedTime(activity);
			activity.showDefaultLoading();
			activity.loadHandler.sendEmptyMessage(1);			
			break;

		default:
			break;					
		}
	}

}
