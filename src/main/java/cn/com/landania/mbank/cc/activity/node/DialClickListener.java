/*
 * Asks the user to confirm before dialing the branch's phone number. A tap builds a DIAL intent
 * for bankTel and shows a dialog; its confirm button hands the intent to DialConfirmListener, and
 * cancel just closes the dialog.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class DialClickListener implements View.OnClickListener {
	final NodeMessageActivity activity;

    DialClickListener(NodeMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String dialog = "拨打" + activity.bankTel;
		String messages = "退出手机银行" + dialog + "?";

		AppLog.debug(activity.className, "退出系统提示...");
		// The DIAL action opens the dialer with the number filled in; it does not place the call.
		Intent intent = new Intent("android.intent.action.DIAL",
				Uri.parse("tel:" + activity.bankTel));
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(messages)
				.setPositiveButton("确定", new DialConfirmListener(this, intent))
				.setNegativeButton("取消", null);
		DialogUtil.showDialog(builder);

	}

}
