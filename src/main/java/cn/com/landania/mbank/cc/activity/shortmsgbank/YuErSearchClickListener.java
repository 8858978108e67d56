/*
 * Validates the typed account, adds its last four characters to the "account1" history in shared
 * preferences when they are new, and sends a query text message. Trimmed lengths of 4, or 12 to
 * 16, are accepted. The history holds comma-separated entries, oldest first, and drops the oldest
 * once five or more are stored. The activity's accountList is rebuilt from the history after each
 * save.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

/**
 * 余额查询Click监听器
 *
 */
final class YuErSearchClickListener implements View.OnClickListener {
	final AccountYuErSearchActivity activity;
	/**
	 * 余额查询Click监听器包装类
	 *
	 * @param activity
	 */
	YuErSearchClickListener(AccountYuErSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.showAccountList = true;
		// Read untrimmed; the length test and the cut below both trim, so " 1234 " passes as
		// "1234".
		String input = activity.accountInput.getText().toString();
		if (StringUtils.isBlank(input)) {
			DialogUtil.showMessage(activity.context, "\u8bf7\u8f93\u5165\u8d26\u53f7\u540e4\u4f4d\uff01");
		} else {
			int len = input.trim().length();
			// 13 characters pass this check and 8 are rejected; anything under 4 is caught by the
			// else branch.
			if (len > 4) {
				if (len < 12 || len > 16) {
					DialogUtil.showMessage(activity.context, "\u8bf7\u8f93\u5165\u957f\u5ea6\u4e3a12\u4f4d\u6216\u800516\u4f4d\u6709\u6548\u8d26\u6237\uff01");
					return;
				}
			} else if (len != 4) {
				DialogUtil.showMessage(activity.context, "\u8bf7\u8f93\u5165\u8d26\u53f7\u540e4\u4f4d\uff01");
				return;
			}
			// Last four characters of the trimmed text; with exactly four, this is the whole
			// input.
			input = input.trim().substring(input.trim().length() - 4);
			StringBuffer accountBuf = new StringBuffer();
			String accountNumbers = activity.preferences.getString("account1", "");
			String[] accountArray = accountNumbers.split(",");
			// Splitting an empty stored string yields one empty element, so this block runs even
			// when the history is empty.
			if (accountArray.length > 0) {
				for (int i = 0; i < accountArray.length; i++) {
					if (input.trim().equals(accountArray[i])) {
						// 已经添加 过了
						activity.showAccountList = false;
						break;
					}
				}
				if (activity.showAccountList) {
					if (StringUtils.isBlank(accountNumbers)) {
						accountBuf.append(input);
					} else {
						// With five or more entries, the oldest is dropped before appending:
						// "a,b,c,d,e" plus "f" gives "b,c,d,e,f".
						if (accountArray.length >= 5) {
							accountBuf
									.append(
											accountNumbers
													.substring(accountNumbers.indexOf(",") + 1))
									.append(",").append(input);
						} else {
							accountBuf.append(accountNumbers).append(",").append(input);
						}
					}
					// Written synchronously, then read back and split so that accountList matches
					// the stored value.
					SharedPreferences.Editor editor = activity.preferences.edit();
					editor.putString("account1", accountBuf.toString());
					editor.commit();
					accountNumbers = activity.preferences.getString("account1", "");
					activity.accountList = accountNumbers.split(",");
				}
			}

			// The message is the prefix plus the four characters, for example "CXZHYE#7890".
			StringBuffer buffer = new StringBuffer().append("CXZHYE#").append(input);

			AndroidUtil.sendSms(activity.currentActivity, buffer.toString(), "5550100");
			activity.accountInput.setText("");
		}
	}
}
