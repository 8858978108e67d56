/*
 * Confirm button handler for the disclaimer dialog. It logs the click and cancels the dialog that
 * TicketHandler stored in the activity's statementDialog field.
 */
package cn.com.landania.mbank.cc.activity.trainticket;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class ConfirmClickListener implements View.OnClickListener {
	private final TrainTicket ticket;
	ConfirmClickListener(TrainTicket ticket) {
		this.ticket = ticket;
	}

	@Override
	public final void onClick(View view) {
		AppLog.info(ticket.logTag, "免责声明确认按钮。。。。");
		ticket.statementDialog.cancel();
				
	}

}
