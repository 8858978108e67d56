/*
 * Checks the account and amount fields of ChuXuMoneyToMoneyActivity and requires at least 2000 and
 * a ticked agreeCheckBox. It then records the account's last four digits in the "account1"
 * preference and sends the request by SMS through AndroidUtil.sendSms. Each failed check shows a
 * message and returns before anything is saved or sent. Afterwards only inputEdit is cleared, so
 * the amount stays in place.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class TransferSubmitClickListener implements View.OnClickListener {
	final ChuXuMoneyToMoneyActivity activity;

	TransferSubmitClickListener(ChuXuMoneyToMoneyActivity chuxumoneytomoneyactivity) {
		super();
		activity = chuxumoneytomoneyactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.formatAmount();
		activity.visible = true;
		String accountNo = activity.inputEdit.getText().toString();
		if (StringUtils.isBlank(accountNo)) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
		} else {
			// Trimmed lengths of 4 and 12 to 16 pass; a length of 3 fails the != 4 test and a
			// length of 10 fails the range test.
			int i = accountNo.trim().length();
			if (i > 4) {
				if (i < 12 || i > 16) {
					DialogUtil.showMessage(activity.context, "请输入卡号后四位！");
					return;
				}
			} else if (i != 4) {
				DialogUtil.showMessage(activity.context, "请输入账号后4位！");
				return;
			}
			if (activity.amountEdit.getText().length() <= 0) {
				DialogUtil.showMessage((Context) activity.currentActivity, "请输入金额！");
			} else {
				// Commas are stripped, so "2,500.00" parses as 2500.0; values below 2000, such as
				// 1999.99, stop at the next check.
				String amount = activity.amountEdit.getText().toString().replace(",", "");
				if (amount.equals("0") || amount.equals("0.0") || amount.equals("0.00")) {
					DialogUtil.showMessage(activity.context, "输入金额不能为零！");
					return;
				}
				double d = Double.valueOf(amount).doubleValue();
				if (d < 2000D) {
					DialogUtil.showMessage(activity.context, "输入金额应大于2000元！");
					return;
				}
				if (!activity.agreeCheckBox.isChecked()) {
					DialogUtil.showMessage((Context) activity.currentActivity, "请确认是否阅读了钱生钱B种类的协议！");
					return;
				}
				if (accountNo.length() > 4) {
					accountNo = accountNo.substring(accountNo.length() - 4);
				}
				// remember the last four digits, keeping at most five entries
				StringBuffer stringbuffer = new StringBuffer();
				String asStr = activity.prefs.getString("account1", "");
				String result[] = asStr.split(",");
				if (result.length > 0) {
					// Each stored entry is compared with the four-digit tail; a match sets visible
					// to false and leaves the history untouched.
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
								// At five entries the oldest one, before the first comma, is
								// dropped before the new one is appended, keeping five.
								String str = asStr.substring(asStr.indexOf(",") + 1);
								stringbuffer.append(str);
							}
							stringbuffer.append(",").append(accountNo);
						}
						SharedPreferences.Editor editor = activity.prefs.edit();
						editor.putString("account1", stringbuffer.toString());
						editor.commit();
						activity.accounts = activity.prefs.getString("account1", "").split(",");
					}
				}
				StringBuffer buff = new StringBuffer();
				buff.append("QSQBQY#");
				buff.append(accountNo);
				buff.append("#").append(amount);
				// The period is fixed at 7D here, unlike the notice request, which sends
				// activity.term.
				buff.append("#7D");
				AndroidUtil.sendSms(activity.currentActivity, buff.toString(), "95568");
				activity.inputEdit.setText("");
			}
		}
	}
}
