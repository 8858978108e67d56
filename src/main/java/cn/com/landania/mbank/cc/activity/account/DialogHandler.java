/*
 * Reacts on the handler's looper to the outcome of the disclaimer update check for an MBankHome.
 * Message 1 only logs; message 2 inflates the disclaimer layout, fills it with the text cached in
 * disclaimerPrefs under the home's busiId, wires the checkbox and confirm button, and shows a
 * dialog that the back key can't cancel.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

final class DialogHandler extends Handler {
	
	final MBankHome home;

	DialogHandler(MBankHome home) {
		this.home = home;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			AppLog.log(this.home.tag, "handleMessage cpt_func_ 需要更新，但解析内容失败!");
			break;
		case 2:
			View layout = this.home.currentActivity.getLayoutInflater().inflate(R.layout.disclaimer, null);
			this.home.tipText = ((TextView) layout.findViewById(R.id.msgtext));
			this.home.agreeCheckBox = ((CheckBox) layout.findViewById(R.id.mycheck));
			this.home.agreeCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this));
			AppLog.log(this.home.tag, 
					"trainticketMsg" + this.home.disclaimerPrefs.getString("trainticketMsg", ""));
			String str = this.home.disclaimerPrefs.getString(this.home.busiId, "");
			AppLog.log(this.home.tag, " cpt_func_ 从sp中取出来的message是:" + str);
			// A blank cached text means there is nothing to show for this busiId, so no dialog is
			// built and confirmButton and disclaimerDialog keep their earlier values.
			if (str.equals(""))
				break;
			this.home.tipText.setText(str);
			this.home.confirmButton = ((Button) layout.findViewById(R.id.confirm));
			this.home.confirmButton.setOnClickListener(this.home.onClickListener);
			AlertDialog.Builder builder = new AlertDialog.Builder(this.home.currentActivity);
			builder.setCancelable(false);
			builder.setView(layout);
			this.home.disclaimerDialog = builder.create();
			this.home.disclaimerDialog.show();
		}
	}
}
