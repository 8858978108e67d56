/*
 * Shows the disclaimer dialog for a WebActivityWithoutBottom once its background update check has
 * finished. The check posts message 1 on failure, which shows a server-failure notice. It posts
 * message 2 when the cached text in prefs is current; that inflates the disclaimer layout, stores
 * its views in the activity's fields and shows the dialog. The handler is created with the
 * activity on the main thread, so handleMessage runs there and may touch views.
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
import cn.com.brinevik.mbank.support.DialogUtil;

// 免责声明处理
final class DisclaimerHandler extends Handler {
	
	final WebActivityWithoutBottom activity;

	DisclaimerHandler(WebActivityWithoutBottom activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			DialogUtil.showMessage(this.activity.currentActivity, "请求服务器失败!");
			AppLog.log(this.activity.logTag2, 
					"handleMessage cpt_func_ 需要更新，但解析内容失败!");
			break;
		case 2:
			View layout = this.activity.currentActivity.getLayoutInflater().inflate(
					R.layout.disclaimer, null);
			this.activity.messageView = ((TextView) layout.findViewById(R.id.msgtext));
			this.activity.checkBox = ((CheckBox) layout.findViewById(R.id.mycheck));
			this.activity.checkBox
					.setOnCheckedChangeListener(new PrefToggleListener(this));
			AppLog.log(this.activity.logTag2, 
					"trainticketMsg" + this.activity.prefs.getString("trainticketMsg", ""));
			String str = this.activity.prefs.getString(this.activity.busiId, "");
			AppLog.log(this.activity.logTag2, " cpt_func_ 从sp中取出来的message是:" + str);
			// Empty text, including an id for which the server list held no entry, ends here
			// without a dialog.
			if (str.equals(""))
				break;
			this.activity.messageView.setText(str);
			this.activity.confirmButton = ((Button) layout.findViewById(R.id.confirm));
			this.activity.confirmButton.setOnClickListener(this.activity.clickListener);
			this.activity.dialogBuilder = new AlertDialog.Builder(this.activity.currentActivity);
			// Not cancelable, so the back key does not close it; the confirm button's listener
			// cancels it.
			this.activity.dialogBuilder.setCancelable(false);
			this.activity.dialogBuilder.setView(layout);
			this.activity.dialog = this.activity.dialogBuilder.create();
			this.activity.dialog.show();
		}
	}
}
