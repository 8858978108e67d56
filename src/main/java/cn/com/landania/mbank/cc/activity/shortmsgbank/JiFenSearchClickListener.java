/*
 * Validates the typed account for a credit-point query and keeps its four-character suffix. The
 * suffix is recorded in the comma-separated recent list in preferences under "account1" when not
 * already present, and accounts is reloaded from it. The message CXXYKJF#suffix is then sent and
 * the input is cleared.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class JiFenSearchClickListener implements View.OnClickListener {
	JiFenSearchClickListener(CcJiFenSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.visible = true;

		String account = activity.inputEdit.getText().toString();
		if (StringUtils.isBlank(account)) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
			return;
		}

		// Trimmed lengths of exactly 4, or 12 to 16, pass; 10 characters, for example, gets the
		// long-account message.
		int accountlen = account.trim().length();
		if (accountlen > 4) {
			if (accountlen < 12 || accountlen > 16) {
				DialogUtil.showMessage(activity.context, "请输入卡号后四位,或长度为12位到16位有效账号！");
				return;
			}
		} else if (accountlen != 4) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
			return;
		}

		// Only the last four characters of the trimmed text are kept, saved and sent.
		account = account.trim();
		if (account.length() > 4) {
			account = account.substring(account.length() - 4);
		}

		StringBuffer newAccounts = new StringBuffer();
		String accountlist = activity.prefs.getString("account1", "");
		// An empty stored value splits into one empty element, so the loop runs and the blank
		// branch stores just this suffix.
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
					// Five or more stored entries lose their first one before the new suffix is
					// appended; a,b,c,d,e plus f gives b,c,d,e,f.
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
		// Only the suffix follows the prefix; no amount or date is sent for this query.
		content.append("CXXYKJF#");
		content.append(account);

		AndroidUtil.sendSms(activity.currentActivity, content.toString(), "00000");
		activity.inputEdit.setText("");
	}

	final CcJiFenSearchActivity activity;
}
