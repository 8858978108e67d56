/*
 * Handles the query tap on this date screen. It validates the account and keeps its last four
 * characters, then parses the year and month from dateLabel into the activity's year, month and
 * yearMonth fields. It saves the four characters to the shared "account1" list when they are new.
 * Finally it sends a message with those characters and the shortened year-month, then clears both
 * inputs.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import org.apache.commons.lang.StringUtils;

final class HuanKuanDateQueryClickListener
  implements View.OnClickListener
{
  final CcHuanKuanDateActivity activity;

  HuanKuanDateQueryClickListener(CcHuanKuanDateActivity paramCcHuanKuanDateActivity)
  {
    this.activity = paramCcHuanKuanDateActivity;
  }

  @Override
  public final void onClick(View paramView) {
    String str = this.activity.inputEdit.getText().toString();
    if (StringUtils.isBlank(str)) {
      DialogUtil.showMessage(this.activity.context, "请输入账号后4位！");
      return;
    }
    
    final int accountLen = str.trim().length();
	if (accountLen > 4) {
		if (accountLen < 12 || accountLen > 16) {
			DialogUtil.showMessage(activity.context, "请输入卡号后四位,或长度为12位到16位有效账号！");
			return;
		}
	}else if(accountLen != 4){
		DialogUtil.showMessage(activity.context, "请输入账号后4位！");
		return;
	}
    
	if (str.length() > 4)
		str = str.substring(str.length()-4);

	String dateStr = this.activity.dateLabel.getText().toString();
	if (StringUtils.isBlank(dateStr)) {
		DialogUtil.showMessage(this.activity.context, "指定年月不能为空！");
		return;
	}

	// The label must hold 年 before 月. The year is the text before 年, and the month is the text
	// between the two marks. If either mark is missing, indexOf returns -1 and the substring or
	// parseInt call throws.
	int i = dateStr.indexOf("年");
	int j = dateStr.indexOf("月");
	this.activity.year = Integer.parseInt(dateStr.substring(0, i));
	this.activity.month = Integer.parseInt(dateStr.substring(i + 1, j));
	// The month goes to formatYearMonth one lower than the number shown in the label.
	this.activity.month -= 1;
	this.activity.yearMonth = ExtendedStringUtils.formatYearMonth(
			this.activity.year, this.activity.month);
	// Only the text after the first two characters of the formatted value goes into the message.
	this.activity.yearMonth = this.activity.yearMonth.substring(2);

	this.activity.visible = true;
	StringBuffer saveStr = new StringBuffer();
	String allAccounts = this.activity.prefs.getString("account1", "");
	String[] accountsAll = allAccounts.split(",");
	if (accountsAll.length > 0) {
		for (int j1 = 0; j1 < accountsAll.length; j1++) {
			if (str.trim().equals(accountsAll[j1])) {
				this.activity.visible = false;
				break;
			}
		}

		if (this.activity.visible) {
			if (StringUtils.isBlank(allAccounts)) {
				saveStr.append(str);
			} else {
				// At five or more saved entries, the part before the first comma is dropped as the
				// new account is appended, so a list of five stays at five.
				if (accountsAll.length >= 5)
					saveStr.append(allAccounts.substring(allAccounts
							.indexOf(",") + 1)).append(",").append(str);
				else
					saveStr.append(allAccounts).append(",").append(str);
			}
			SharedPreferences.Editor localEditor = this.activity.prefs.edit();
			localEditor.putString("account1", saveStr.toString());
			localEditor.commit();
			this.activity.accounts = this.activity.prefs.getString("account1", "").split(",");
		}
	}

	StringBuffer sendStr = new StringBuffer();
	sendStr.append("CXXYKHKRQ#");
	sendStr.append(str);
	sendStr.append("#").append(this.activity.yearMonth);
	AndroidUtil.sendSms(this.activity.currentActivity, sendStr.toString(), "95568");

	this.activity.inputEdit.setText("");
	this.activity.dateLabel.setText("");
  }
}
