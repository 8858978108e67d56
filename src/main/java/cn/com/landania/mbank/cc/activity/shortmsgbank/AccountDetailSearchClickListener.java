/*
 * Handles the search tap on the account-detail screen. It reads both date fields and the account
 * box, checks the account length, and adds the last four characters to the shared "account1" list.
 * It then sends a query text message built from those characters and the two dates. Afterwards it
 * clears the input and resets the activity's end and calendar date fields to its stored defaults.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class AccountDetailSearchClickListener implements View.OnClickListener {
	final AccountDetailSearchActivity activity;

	AccountDetailSearchClickListener(AccountDetailSearchActivity paramAccountDetailSearchActivity) {
		activity = paramAccountDetailSearchActivity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.startDateParam = activity.startDateView.getText().toString();
		activity.endDateParam = activity.endDateView.getText().toString();

		// Removing the year, month and day characters leaves each date's digits joined together,
		// and that is the form the message carries.
		activity.startDateParam = activity.startDateParam.replace("年", "").replace(
				"月", "").replace("日", "");

		activity.endDateParam = activity.endDateParam.replace("年", "").replace(
				"月", "").replace("日", "");

		activity.showAccountList = true;
		final String accountStr = activity.accountInput.getText().toString().trim();
		if (StringUtils.isBlank(accountStr)) {
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
			return;
		}
		
		// Four characters are taken as the last digits. Longer entries must be 12 to 16 characters
		// long, so a 6-character entry is rejected and a 16-character one is cut to its final
		// four.
		final int accountLen = accountStr.trim().length();
		if (accountLen > 4) {
			if (accountLen < 12 || accountLen > 16) {
				DialogUtil.showMessage(activity.context, "请输入长度为12位或者16位有效账户！");
				return;
			}
		}else if(accountLen != 4){
			DialogUtil.showMessage(activity.context, "请输入账号后4位！");
			return;
		}
		
		if (activity.startDate.compareTo(activity.endDate)>0)
		{
			DialogUtil.showMessage(activity.context, "");
		}		
	
		String account = accountStr;
		if (accountStr.length()>4)
		account = accountStr.substring(accountStr.length() - 4);
		
		StringBuffer accountSaveStr = new StringBuffer();
		// The list is one comma-joined string. An empty stored value splits into one empty
		// element, so the block below still runs, and isBlank picks the first-entry branch.
		String allAccounts = activity.preferences.getString("account1", "");
		String[] allAccountsStr = allAccounts.split(",");
		if (allAccountsStr.length > 0) {
			for (int i = 0; i < allAccountsStr.length; i++) {
				if (account.trim().equals(allAccountsStr[i])) {
					activity.showAccountList = false;
					break;
				}
			}
			if (activity.showAccountList) {
				if (StringUtils.isBlank(allAccounts)) {
					accountSaveStr.append(account);
				} else {
					// With five or more entries, everything up to the first comma is dropped
					// before appending. A full list of five therefore stays at five and loses its
					// oldest entry.
					if (allAccountsStr.length >= 5)
						accountSaveStr.append(allAccounts.substring(allAccounts.indexOf(",") + 1)).append(",").append(account);
					else
						accountSaveStr.append(allAccounts).append(",").append(account);
				}
				SharedPreferences.Editor editor = activity.preferences.edit();
				editor.putString("account1", accountSaveStr.toString());
				editor.commit();
				activity.accountList = activity.preferences.getString(
						"account1", "").split(",");
			}
		}

		StringBuffer sendStr = new StringBuffer();
		sendStr.append("CXZHMX#");

		sendStr.append(account);
		sendStr.append("#").append(activity.startDateParam);
		sendStr.append("#").append(activity.endDateParam);
		AndroidUtil.sendSms(activity.currentActivity, sendStr.toString(), "95568");

		activity.accountInput.setText("");
		activity.startDateView.setText(activity.startDate);
		activity.endDateView.setText(activity.endDate);
		activity.endYear = activity.currentYear;
		activity.endMonth = activity.currentMonth;
		activity.endDay = activity.currentDay;
		
		activity.calendarYear = activity.startYear;
		activity.calendarMonth = activity.startMonth;
		activity.calendarDay  = activity.startDay;
		
	}
}
