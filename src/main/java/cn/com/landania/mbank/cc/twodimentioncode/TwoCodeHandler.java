/*
 * Main-thread handler for the result of the editor's delete work: it closes the loading dialog
 * before looking at msg.what, so every code, known or not, ends the wait.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import cn.com.brinevik.mbank.support.DialogUtil;

final class TwoCodeHandler extends Handler {
	final EditorTwoCodeActivity activity;

	TwoCodeHandler(EditorTwoCodeActivity containerIn) {
		this.activity = containerIn;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.activity.cancelLoading();
		switch (msg.what) {
		case 4098:
			activity.appState.handleError();
			break;
		// Code 1 is success: the stored image is cleared, and a dialog that cannot be cancelled is
		// shown, whose button runs AfterDeleteClickListener.
		case 1:
			SharedPreferences.Editor editor = activity.prefs.edit();
			editor.putString("twoCodeImage", "");
			editor.commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.currentActivity);
			builder.setTitle("提示");
			builder.setMessage("删除二维码收款账户成功！");
			builder.setCancelable(false);
			builder.setPositiveButton("确定", new AfterDeleteClickListener(this));
			DialogUtil.showDialog(builder);
			break;
		case 2:
			DialogUtil.showMessage((Context) activity.currentActivity, "通信超时，资金类交易请核对账户信息！");
			break;
		// Code 3 shows the text held in the activity's message field, so that field must be set
		// before this message is sent.
		case 3:
			DialogUtil.showMessage((Context) activity.currentActivity, activity.message);
			break;
		// Other codes only close the loading dialog.
		default:
			break;
		}
	}
}
