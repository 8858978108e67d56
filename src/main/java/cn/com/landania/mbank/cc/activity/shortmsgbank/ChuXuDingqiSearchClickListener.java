/*
 * Validates the typed account and keeps only its last four characters. It stores that suffix in a
 * short comma-separated list in preferences under "account1", then sends a text message built from
 * the suffix and the optional amount field. The activity's visible flag marks whether the suffix
 * is new to the list. The accounts array is reloaded from preferences after each save, so the
 * account picker lists the new suffix.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class ChuXuDingqiSearchClickListener implements View.OnClickListener {
	ChuXuDingqiSearchClickListener(ChuXuDingqiToHuoQiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.visible = true;// 默认账号不存在

		String account = activity.inputEdit.getText().toString();
		if (StringUtils.isBlank(account)) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
			return;
		}

		int accountlen = account.trim().length();
		// Accepted trimmed lengths are exactly 4, or 12 to 16. For example, 8 characters gets the
		// long-account message and 3 gets the four-digit message.
		if (accountlen > 4) {
			if (accountlen < 12 || accountlen > 16) {
				DialogUtil.showMessage(activity.context, "请输入卡号后四位,或长度为12位到16位有效账号！");
				return;
			}
		} else if (accountlen != 4) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
			return;
		}

		activity.selectedValue = activity.amountEdit.getText().toString();

		account = account.trim();
		// A 16-character entry such as 1234567890123456 is reduced to 3456.
		if (account.length() > 4) {
			account = account.substring(account.length() - 4);
		}

		StringBuffer newAccounts = new StringBuffer();
		String accountlist = activity.prefs.getString("account1", "");
		// An empty stored value splits into one empty element, so the loop still runs and the
		// blank branch below stores just this suffix.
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
					// With five or more stored entries the first, oldest one is dropped before
					// appending; a,b,c,d,e plus f becomes b,c,d,e,f.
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
		// The message text is DQZHQ#suffix, with #value added only when the amount field was
		// non-empty.
		content.append("DQZHQ#");
		content.append(account);
		if (activity.selectedValue.length() > 0) {
			content.append("#").append(activity.selectedValue);
		}
		AndroidUtil.sendSms(activity.currentActivity, content.toString(), "00000");
		activity.inputEdit.setText("");
		activity.amountEdit.setText("");
	}

	final ChuXuDingqiToHuoQiActivity activity;
}
