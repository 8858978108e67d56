/*
 * Main-thread side of the disclaimer fetch. TicketStatusTask sends message 1 or 2 from its worker
 * thread, and this handler first dismisses the loading indicator. It then either builds and shows
 * the disclaimer dialog or reports a server failure. For message 1 the dialog text comes from the
 * trainticketMsg preference, and other message codes are ignored.
 */
package cn.com.landania.mbank.cc.activity.trainticket;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.support.DialogUtil;

final class TicketHandler extends Handler {
	final TrainTicket ticket;

	TicketHandler(TrainTicket ticket) {
		super();
		this.ticket = ticket;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			ticket.cancelLoading();
			// Reads the text TicketStatusTask cached; when the server status was not 1 nothing new
			// was stored, so an older saved text or the empty default is shown.
			String disclaimerString=ticket.prefs.getString("trainticketMsg",
			"");

			LayoutInflater factory = ticket.currentActivity.getLayoutInflater();
			View view = factory.inflate(R.layout.train_disclaimer, null);// 获取布局文件

			/**声明的内容*/
			ticket.messageView = (TextView) view
					.findViewById(R.id.trainMsg);
			/**以下声明的checkbox*/
			ticket.statementCheckBox = (CheckBox) view
					.findViewById(R.id.checkBox1);
			// Each dialog gets a fresh StatementCheckListener bound to this handler, which it uses
			// to reach the activity's prefs and showStatement.
			ticket.statementCheckBox
					.setOnCheckedChangeListener(new StatementCheckListener(this));
			/**以下声明的具体条文*/
			AppLog.debug(ticket.logTag,"trainticketMsg"+disclaimerString);
			ticket.messageView.setText(disclaimerString);

			/**确认按钮（对话框的）*/
			ticket.confirmButton = (Button) view.findViewById(R.id.btn_confirm);
			ticket.confirmButton.setOnClickListener(ticket.confirmClickListener);

			
			/** 弹出免责声明dialog*/
			ticket.dialogBuilder = new AlertDialog.Builder(ticket.currentActivity);
			// Back key and outside touches do not close the dialog; the confirm button's
			// ConfirmClickListener cancels it through statementDialog.
			ticket.dialogBuilder.setCancelable(false);// 不可取消
			ticket.dialogBuilder.setView(view);
			ticket.statementDialog=ticket.dialogBuilder.create();
			ticket.statementDialog.show();
			
			return;

		case 2:
			// Sent for a null status or an empty disclaimer response; the stored opt-out flag is
			// untouched, so the next launch requests again.
			ticket.cancelLoading();
			/** 网络连接失败*/
			DialogUtil.showMessage(ticket.currentActivity, "请求服务器失败");
			AppLog.debug(ticket.logTag, "需要更新，但解析内容失败");
			return;

		}

	}

}
