/*
 * Title bar back button handler for AddMenuActivity. It shows a dialog asking whether to leave
 * without saving, with ExitConfirmListener on the positive button and CancelClickListener on the
 * negative one. The activity field is package-visible so ExitConfirmListener can reach the screen.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.app.AlertDialog;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

final class BackPressListener implements android.view.View.OnClickListener {
	final AddMenuActivity activity;

	BackPressListener(AddMenuActivity activity) {
		this.activity = activity;
	}

	/** 返回按钮点击 */
	@Override
	public final void onClick(View view) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity.activity);
		dialog.setTitle("提示");
		dialog.setMessage("您确定不保存当前菜单选择?");
		dialog.setPositiveButton("确定", new ExitConfirmListener(this));
		dialog.setNegativeButton("取消", new CancelClickListener(this));
		DialogUtil.showDialog(dialog);// 显示对话框
	}

}
