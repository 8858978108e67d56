package cn.com.landania.mbank.cc.addmenu;

import android.app.AlertDialog;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 取消保存的点击事件
 */
final class CancelSaveClickListener implements View.OnClickListener {
    final AddMyAccountActivity activity;

    CancelSaveClickListener(AddMyAccountActivity addmyaccountactivity) {
        super();
        activity = addmyaccountactivity;
    }

	@Override
    public final void onClick(View view) {
		// The dialog is built on activity.activity. The positive button discards the current selection
		// and leaves both screens. The negative button only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
		builder.setTitle("提示");
		builder.setMessage("您确定不保存当前菜单选择?");
		builder.setPositiveButton("确定", new ConfirmSaveClickListener(this));
		builder.setNegativeButton("取消", new DismissDialogClickListener(this));
		DialogUtil.showDialog(builder);
    }
}
