/*
 * Validates the account and amount fields of ChuXuNoticeChunKuanActivity, adds the account's last
 * four digits to the "account1" preference, and sends the request as an SMS through
 * AndroidUtil.sendSms. Any failed check shows a message and returns before preferences change or
 * anything is sent. After sending, both inputs and the period label are cleared, and term goes
 * back to "7D".
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class NoticeSubmitClickListener implements View.OnClickListener {
	final ChuXuNoticeChunKuanActivity activity;

	NoticeSubmitClickListener(ChuXuNoticeChunKuanActivity chuxunoticechunkuanactivity) {
		super();
		activity = chuxunoticechunkuanactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.formatAmount();
		activity.visible = true;
		String accountNo = activity.inputEdit.getText().toString();
		if (StringUtils.isBlank(accountNo)) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
		} else {
			// Only trimmed lengths of 4 or 12 to 16 pass: a length of 3 fails the != 4 test, and a
			// length of 8 fails the 12-to-16 test.
			int i = accountNo.trim().length();
			if (i > 4) {
				if (i < 12 || i > 16) {
					DialogUtil.showMessage(activity.context, "请输入卡号后四位,或长度为12位到16位有效账号！");
					return;
				}
			} else if (i != 4) {
				DialogUtil.showMessage(activity.context, "请输入账号后4位！");
				return;
			}
			if (activity.amountEdit.getText().length() <= 0) {
				DialogUtil.showMessage((Context) activity.currentActivity, "请输入金额！");
			} else {
				// Grouping commas are removed before parsing, so "60,000.00" becomes "60000.00".
				// The equality tests catch only these three zero spellings, and the 50000 check
				// catches other small values.
				String amount = activity.amountEdit.getText().toString().replace(",", "");
				if (amount.equals("0") || amount.equals("0.0") || amount.equals("0.00")) {
					DialogUtil.showMessage(activity.context, "输入金额不能为零！");
					return;
				}
				double d = Double.valueOf(amount).doubleValue();
				if (d < 50000D) {
					DialogUtil.showMessage(activity.context, "输入金额应大于50000元！");
					return;
				}
				if (accountNo.length() > 4) {
					// A full number is cut to its last four characters, so a 16-character number
					// ending in 2222 becomes "2222" in both the history and the SMS.
					accountNo = accountNo.substring(accountNo.length() - 4);
				}
				// remember the last four digits, keeping at most five entries
				StringBuffer stringbuffer = new StringBuffer();
				String asStr = activity.prefs.getString("account1", "");
				String result[] = asStr.split(",");
				if (result.length > 0) {
					for (int j = 0; j < result.length; j++)
						if (accountNo.trim().equals(result[j])) {
							activity.visible = false;
							break;
						}

					if (activity.visible) {
						if (StringUtils.isBlank(asStr)) {
							stringbuffer.append(accountNo);
						} else {
							if (result.length < 5) {
								stringbuffer.append(asStr);
							} else {
								// With five stored entries, the text before the first comma is
								// dropped, so "1111,2222,3333,4444,5555" plus "6666" becomes
								// "2222,3333,4444,5555,6666".
								String str = asStr.substring(asStr.indexOf(",") + 1);
								stringbuffer.append(str);
							}
							stringbuffer.append(",").append(accountNo);
						}
						SharedPreferences.Editor editor = activity.prefs.edit();
						editor.putString("account1", stringbuffer.toString());
						editor.commit();
						// accounts is reloaded from the saved text, so the next account dialog
						// lists the new entry.
						activity.accounts = activity.prefs.getString("account1", "").split(",");
					}
				}
				StringBuffer buff = new StringBuffer();
				buff.append("TZCKKH#");
				buff.append(accountNo);
				buff.append("#").append(amount);
				buff.append("#").append(activity.term);
				AndroidUtil.sendSms(activity.currentActivity, buff.toString(), "95568");
				activity.inputEdit.setText("");
				activity.amountEdit.setText("");
				activity.periodLabel.setText("");
				activity.term = "7D";
			}
		}
	}
}
