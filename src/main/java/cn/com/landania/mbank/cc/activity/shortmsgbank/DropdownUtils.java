package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * Single-choice dropdown dialogs of the SMS-bank screens: saved account tails and deposit terms.
 */
final class DropdownUtils {

	private DropdownUtils() {
	}

	/**
	 * Lists the first count entries of accounts; the tapped entry is written into target and the
	 * dialog closes.
	 */
	static void createAccountDropdown(YTActivity activity, final TextView target,
			String[] accounts, int count) {
		final String[] items = new String[Math.min(count, accounts.length)];
		System.arraycopy(accounts, 0, items, 0, items.length);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("请选择账号");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				target.setText(items[which]);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", null);
		DialogUtil.showDialog(builder);
	}

	/**
	 * Lists the term labels with checkedIndex preselected; the tapped label is written into target
	 * (codes stays index-aligned with labels).
	 */
	static void createPeriodDropdown(YTActivity activity, final TextView target,
			final String[] labels, final String[] codes, int checkedIndex) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("请选择期限");
		builder.setSingleChoiceItems(labels, checkedIndex, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				target.setText(labels[which]);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", null);
		DialogUtil.showDialog(builder);
	}
}
