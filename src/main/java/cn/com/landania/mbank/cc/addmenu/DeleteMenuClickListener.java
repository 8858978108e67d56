/*
 * On a click on a row container, asks whether to leave without saving the selected menu. Confirm
 * goes to ConfirmDeleteClickListener, which opens the menu at this row, and cancel only closes the
 * dialog.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.app.AlertDialog;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 删除菜单的点击事件
 */
final class DeleteMenuClickListener implements View.OnClickListener {
	final AccountMenuAdapter adapter;

	/**
	 * The row index captured at bind time, which ConfirmDeleteClickListener reads.
	 */
	final int position;

	DeleteMenuClickListener(AccountMenuAdapter accountmenuadapter,
			int i) {
		super();
		adapter = accountmenuadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				adapter.activity.activity);
		builder.setTitle("提示");
		builder.setMessage("您确定不保存当前所选菜单?");
		builder.setPositiveButton("确定", new ConfirmDeleteClickListener(this));
		builder.setNegativeButton("取消", new DismissDeleteClickListener(this));
		DialogUtil.showDialog(builder);
	}
}
