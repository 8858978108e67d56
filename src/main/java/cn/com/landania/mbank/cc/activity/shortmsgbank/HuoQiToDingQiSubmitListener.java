/*
 * Submits a demand-to-fixed deposit request by text message. It first formats the amount and maps
 * the chosen term label to its code. It then checks account, amount and term in that order,
 * stopping at the first failure with a message. A valid account suffix is added to the recent list
 * under "account1", HQZDQ#suffix#amount#termcode is sent, and the three inputs are cleared.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class HuoQiToDingQiSubmitListener implements View.OnClickListener {
	HuoQiToDingQiSubmitListener(ChuXuHuoQiToDingQiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Formatting first means the amount checks below see the formatted text, including any
		// thousands commas.
		activity.formatAmount();
		activity.selectedTerm = activity.termLabel.getText().toString().trim();
		// The label is looked up by index in termLabels and mapped to the same index in termCodes.
		// If no label matches, selectedTerm keeps the label text; an empty label stays empty and
		// fails the term check.
		for (int i = 0; i < activity.termLabels.length; i++) {

			if (activity.selectedTerm.equals(activity.termLabels[i])) {
				activity.selectedTerm = activity.termCodes[i];
			}
		}

		// Reset on each submit; it is cleared below only when the suffix is already stored.
		activity.visible = true;

		String account = activity.inputEdit.getText().toString();
		if (StringUtils.isBlank(account)) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
			return;
		}

		int accountlen = account.trim().length();
		if (accountlen > 4) {
			if (accountlen < 12 || accountlen > 16) {
				DialogUtil.showMessage(activity.context, "请输入有效账号！");
				return;
			}
		} else if (accountlen != 4) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
			return;
		}

		if (activity.amountEdit.getText().length() <= 0) {
			DialogUtil.showMessage(activity.context, "请输入金额！");
			return;
		}

		if (StringUtils.isBlank(activity.selectedTerm)) {
			DialogUtil.showMessage(activity.context, "请选择储种！");
			return;
		}

		// Commas are removed, so 1,234.50 becomes 1234.50 before the zero and minimum checks.
		String amount = activity.amountEdit.getText().toString().replace(",",
				"");
		if (amount.equals("0") || amount.equals("0.0")
				|| amount.equals("0.00")) {
			DialogUtil.showMessage(activity.context, "输入金额不能为零！");
			return;
		}
		// The amount is parsed with Double.valueOf; anything below 50 is refused, and 50 itself
		// passes.
		if (Double.valueOf(amount) < 50) {
			DialogUtil.showMessage(activity.context, "输入金额应大于50元");
			return;
		}
		if (account.length() > 4) {
			account = account.substring(account.length() - 4);
		}

		StringBuffer newAccounts = new StringBuffer();
		String accountlist = activity.prefs.getString("account1", "");
		String accountArr[] = accountlist.split(",");
		if (accountArr.length > 0) {
			for (int i = 0; i < accountArr.length; i++) {
				if (account.trim().equals(accountArr[i])) {
					activity.visible = false;// 存在
					break;
				}
			}

			if (activity.visible) {
				if (StringUtils.isBlank(accountlist)) {
					newAccounts.append(account);
				} else {
					// With five or more stored entries the first one is dropped before appending,
					// so a,b,c,d,e plus f becomes b,c,d,e,f.
					if (accountArr.length >= 5)
						newAccounts.append(accountlist.substring(accountlist
								.indexOf(",") + 1)).append(",").append(account);
					else
						newAccounts.append(accountlist).append(",").append(
								account);
				}
				SharedPreferences.Editor editor = activity.prefs.edit();
				editor.putString("account1", newAccounts.toString());
				editor.commit();
				activity.accounts = activity.prefs.getString("account1", "")
						.split(",");
			}
		}
		StringBuffer content = new StringBuffer();
		content.append("HQZDQ#");
		content.append(account);
		content.append("#").append(amount);
		content.append("#").append(activity.selectedTerm);
		AndroidUtil.sendSms(activity.currentActivity, content.toString(), "00000");
		activity.inputEdit.setText("");
		activity.amountEdit.setText("");
		activity.termLabel.setText("");
	}

	final ChuXuHuoQiToDingQiActivity activity;
}
