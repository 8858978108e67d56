/*
 * Persists the disclaimer checkbox choice. Checking the box stores false under
 * isShowTrainTicketStatement in the activity's preferences, unchecking it stores true, and the
 * activity's showStatement field is set to match.
 */
package cn.com.landania.mbank.cc.activity.trainticket;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class StatementCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	private final TicketHandler handler;

	StatementCheckListener(TicketHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton,
			boolean flag) {
		/**
		 * flag：false:判断状态【显示信息】；true：判断状态【不显示信息】
		 */
		SharedPreferences.Editor editor = handler.ticket.prefs.edit();
		if (flag) {
			handler.ticket.showStatement=false;
			editor.putBoolean("isShowTrainTicketStatement",
					handler.ticket.showStatement);
			// commit writes synchronously; TrainTicket.onCreate reads this key on the next launch
			// to decide whether to fetch and show the disclaimer at all.
			editor.commit();
		} else {
			handler.ticket.showStatement=true;
			editor.putBoolean("isShowTrainTicketStatement",
					handler.ticket.showStatement);
			editor.commit();
		}
	}
}
