/*
 * Sends a fund balance query by text message for the account typed into accountInput. The input is
 * validated and cut to its last four characters. It is then added to the comma-separated history
 * under the "account1" preference if not already there, and sent behind a fixed prefix to a fixed
 * number. The activity's showAccountList flag carries the result of the duplicate search.
 * accountList is reloaded from the preference so the account picker shows the updated history.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class FundAccountQueryListener
    implements android.view.View.OnClickListener
{

    FundAccountQueryListener(AccountJiJinYuErSearchActivity owner)
    {
        activity = owner;
    }

    @Override
    public final void onClick(View view)
    {
        // Set back to true on every click, so a duplicate found on an earlier click cannot block
        // saving this one.
        activity.showAccountList = true;
        String accountStr = activity.accountInput.getText().toString();
        if(StringUtils.isBlank(accountStr))
        {
            DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        // After trimming, the accepted lengths are exactly 4, or 12 to 16. For example, 3 or 8
        // characters show a message and stop.
        if(accountStr.trim().length() > 4)
        {
            if(accountStr.trim().length() < 12 || accountStr.trim().length() > 16)
            {
                DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u5361\u53F7\u540E\u56DB\u4F4D,\u6216\u957F\u5EA6\u4E3A12\u4F4D\u523016\u4F4D\u6709\u6548\u8D26\u53F7\uFF01");
                return;
            }
        } else
        if(accountStr.trim().length() != 4)
        {
            DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        accountStr = accountStr.trim();
        // A full number keeps only its last four characters: 123456789012 becomes 9012, and that
        // is what is stored and sent.
        if(accountStr.length() > 4)
            accountStr = accountStr.substring(accountStr.length() - 4);
        StringBuffer saveAccountString = new StringBuffer();
        String SavedAccount = activity.preferences.getString("account1", "");
        // An empty stored value splits into a single empty entry, so a first query still enters
        // this block.
        String savedArry[] = SavedAccount.split(",");
        if(savedArry.length > 0)
        {
            int i = 0;
            do
            {
                if(i >= savedArry.length)
                    break;
                // An entry equal to the four characters marks the account as known, and the
                // history is then left unchanged.
                if(accountStr.trim().equals(savedArry[i]))
                {
                    activity.showAccountList = false;
                    break;
                }
                i++;
            } while(true);
            if(activity.showAccountList)
            {
                // once five accounts are stored, the oldest one is dropped
                if(StringUtils.isBlank(SavedAccount))
                    saveAccountString.append(accountStr);
                else
                if(savedArry.length >= 5)
                    saveAccountString.append(SavedAccount.substring(SavedAccount.indexOf(",") + 1)).append(",").append(accountStr);
                else
                    saveAccountString.append(SavedAccount).append(",").append(accountStr);
                // The history keeps at most five entries. With a,b,c,d,e stored and f new, the
                // oldest entry is cut at the first comma and b,c,d,e,f is saved. A blank history
                // saves just the new account.
                android.content.SharedPreferences.Editor prefEdit = activity.preferences.edit();
                prefEdit.putString("account1", saveAccountString.toString());
                // commit stores the change before returning, so the re-read on the next line sees
                // it.
                prefEdit.commit();
                activity.accountList = activity.preferences.getString("account1", "").split(",");
            }
        }
        StringBuffer smsContent = new StringBuffer();
        // The body is the fixed CXCYJJ# prefix followed by the four characters, such as
        // CXCYJJ#9012 for the example above.
        smsContent.append("CXCYJJ#").append(accountStr);
        AndroidUtil.sendSms(activity.currentActivity, smsContent.toString(), "95568");
        // The field is cleared after sending, so a repeat click with nothing typed stops at the
        // blank-input message.
        activity.accountInput.setText("");
    }

    final AccountJiJinYuErSearchActivity activity;
}
