/*
 * Handles the bill-address query tap. It validates the typed account, reduces it to its last four
 * characters, and adds them to the comma-joined "account1" list in preferences when they are not
 * already there. It then sends a query message carrying those four characters and clears the
 * input.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class BillAddressQueryClickListener
  implements View.OnClickListener
{
  final CcBillAddressQueryActivity activity;

  BillAddressQueryClickListener(CcBillAddressQueryActivity paramCcBillAddressQueryActivity)
  {
    this.activity = paramCcBillAddressQueryActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
	activity.showAccountList = true;
    String str1 = this.activity.accountInput.getText().toString();
    if (StringUtils.isBlank(str1)) {
      DialogUtil.showMessage(this.activity.context, "请输入账号后4位！");
      return;
    }
    
    // The length rules are exactly 4 characters, or 12 to 16 characters of which the last 4 are
    // kept. Lengths of 5 to 11, or over 16, stop with a message.
    str1 = str1.trim();
    final int accountLen = str1.length();
	if (accountLen > 4) {
		if (accountLen < 12 || accountLen > 16) {
			DialogUtil.showMessage(activity.context, "请输入卡号后四位,或长度为12位到16位有效账号！");
			return;
		}
	}else if(accountLen != 4){
		DialogUtil.showMessage(activity.context, "请输入账号后4位！");
		return;
	}
    
	if (str1.length() > 4)
		str1 = str1.substring(str1.length()-4);

	StringBuffer localStringBuffer = new StringBuffer();
	String allAccounts = activity.preferences.getString("account1", "");

	// An empty stored value splits into one empty element, so the loop runs, and the isBlank
	// branch saves the account on its own.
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
				// A list of five or more loses the part before its first comma. Five saved entries
				// therefore stay five after the new one is appended, for example "a,b,c,d,e" plus
				// "f" gives "b,c,d,e,f".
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
    localStringBuffer1.append("CXXYKDZ#").append(str1);
	AndroidUtil.sendSms(activity.currentActivity, localStringBuffer1.toString(), "95568");
    
    this.activity.accountInput.setText("");
  }
}
