/*
 * Handles the search tap on this screen. It checks the typed account, keeps its last four
 * characters, and adds them to the shared "account1" list when absent, refreshing the activity's
 * accountList. It then sends a query message carrying those four characters and clears the input.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class ErduSearchClickListener
  implements View.OnClickListener
{
  final CcErduSearchActivity activity;

  ErduSearchClickListener(CcErduSearchActivity paramCcErduSearchActivity)
  {
    this.activity = paramCcErduSearchActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.showAccountList = true;
    String str1 = this.activity.accountInput.getText().toString();
    if (StringUtils.isBlank(str1)) {
      DialogUtil.showMessage(this.activity.context, "请输入账号后4位！");
      return;
    }
    
    // The length is measured on the trimmed text. Four characters pass as they are, 12 to 16 pass
    // and are cut to their last four, and anything else stops with a message.
    final int accountLen = str1.trim().length();
	if (accountLen > 4) {
		if (accountLen < 12 || accountLen > 16) {
			DialogUtil.showMessage(activity.context, "请输入卡号后四位,或长度为12位到16位有效账号！");
			return;
		}
	}else if(accountLen != 4){
		DialogUtil.showMessage(activity.context, "请输入账号后4位！");
		return;
	}
    
	// Trimming before the cut matters, because with a trailing space the last four characters
	// would include that space.
	str1 = str1.trim();
	if (str1.length() > 4)
		str1 = str1.substring(str1.length()-4);

	StringBuffer localStringBuffer = new StringBuffer();
	String allAccounts = activity.preferences.getString("account1", "");

	String[] allAccountsStr = allAccounts.split(",");

	if (allAccountsStr.length > 0) {
		// 与已存账号对比
		for (int i = 0; i < allAccountsStr.length; i++) {
			if (str1.trim().equals(allAccountsStr[i])) {
				activity.showAccountList = false;
				break;
			}

		}
		if (activity.showAccountList) {
			if (StringUtils.isBlank(allAccounts)) {
				localStringBuffer.append(str1);
			} else {
				// When five or more entries are stored, the text before the first comma is
				// dropped. A full list of five therefore stays at five, with the newest account at
				// the end.
				if (allAccountsStr.length >= 5)
					localStringBuffer.append(allAccounts.substring(allAccounts.indexOf(",") + 1))
							.append(",").append(str1);
				else
					localStringBuffer.append(allAccounts).append(",").append(str1);
			}
			SharedPreferences.Editor localEditor = activity.preferences.edit();
			localEditor.putString("account1", localStringBuffer.toString());
			localEditor.commit();
			activity.accountList = activity.preferences.getString("account1", "").split(",");
		}
	}

    StringBuffer localStringBuffer1 = new StringBuffer();
    localStringBuffer1.append("CXXYKED#").append(str1);
	AndroidUtil.sendSms(activity.currentActivity, localStringBuffer1.toString(), "95568");
    
    this.activity.accountInput.setText("");
  }
}
