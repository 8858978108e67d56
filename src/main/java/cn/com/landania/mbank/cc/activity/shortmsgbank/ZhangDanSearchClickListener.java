/*
 * Requests a monthly statement by text message. After the same account checks as the other search
 * screens, it parses year and month back out of the date label and recomputes yearMonth. It then
 * records the account suffix in the recent list under "account1" and sends
 * CXXYKZD#suffix#yearMonth. Finally it clears the account and date fields.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import org.apache.commons.lang.StringUtils;

final class ZhangDanSearchClickListener implements View.OnClickListener {
	ZhangDanSearchClickListener(CcZhangDanSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 账号输入框中的账号字符串
		String account = activity.inputEdit.getText().toString();

		if (StringUtils.isBlank(account)) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
			return;
		}

		// Trimmed lengths of exactly 4, or 12 to 16, pass; anything else is refused with a
		// message.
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

		// The last four characters are taken from the text as typed, without trimming first.
		if (account.length() > 4) {
			account = account.substring(account.length() - 4);
		}
		// 指定月
		String tempDateLabel = activity.dateLabel.getText().toString();

		// 查询账单
		if (StringUtils.isBlank(tempDateLabel)) {
			DialogUtil.showMessage(activity.context, "指定年月不能为空！");
			return;
		} else {
			// The label must read as digits, then 年, then digits, then 月. The year is the text
			// before 年, and the month is the text between 年 and 月; for example, month text 12
			// gives month 12 before the decrement.
			int mIndex = tempDateLabel.indexOf("年");
			int yIndex = tempDateLabel.indexOf("月");
			activity.year = Integer.parseInt(tempDateLabel.substring(0, mIndex));
			activity.month = Integer.parseInt(tempDateLabel.substring(
					mIndex + 1, yIndex));
			// The month goes to formatYearMonth one lower than the label shows, and the first
			// two characters of the result are dropped. This overwrites any yearMonth set by the
			// picker listener.
			activity.month--;
			activity.yearMonth = ExtendedStringUtils.formatYearMonth(activity.year,
					activity.month);
			activity.yearMonth = activity.yearMonth.substring(2);

			// visible is reset here and cleared only when the suffix already appears in the stored
			// list.
			activity.visible = true;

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
						// For five or more entries, the first, oldest entry is cut from
						// accountlist before the suffix is appended, so a,b,c,d,e plus f stores
						// b,c,d,e,f.
						if (accountArr.length >= 5) {
							accountlist = accountlist.substring(accountlist.indexOf(",") + 1);
						}
						newAccounts.append(accountlist).append(",").append(account);
					}
					SharedPreferences.Editor editor = activity.prefs.edit();
					editor.putString("account1", newAccounts.toString());
					editor.commit();
					// accounts is reloaded from the committed value so the next account dialog
					// lists the new suffix.
					activity.accounts = activity.prefs.getString("account1", "").split(",");
				}
			}

			StringBuffer content = new StringBuffer();
			content.append("CXXYKZD#");
			content.append(account);
			content.append("#").append(activity.yearMonth);

			AndroidUtil.sendSms(activity.currentActivity, content.toString(), "00000");
			activity.inputEdit.setText("");
			// Clearing the label means the next query needs a month picked again.
			activity.dateLabel.setText("");
		}
	}

	final CcZhangDanSearchActivity activity;
}
