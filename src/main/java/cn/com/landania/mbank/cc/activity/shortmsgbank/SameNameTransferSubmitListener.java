/*
 * Validates and sends a same-name transfer as a text message. It checks the out account in
 * accountInput, the in account in extraInput and the amount in nameInput, in that order, and stops
 * at the first problem with a message. Only when all checks pass does it do the rest: record the
 * out account in the "account8" history, pass the in account to
 * ZzSameNameActivity.saveHistoryAccount, send the message and clear the three fields. The
 * activity's canSave flag carries the result of the duplicate search.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class SameNameTransferSubmitListener
    implements android.view.View.OnClickListener
{

    SameNameTransferSubmitListener(ZzSameNameActivity owner)
    {
        activity = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // Called before nameInput is read, so the amount checks below see the text as
        // formatNameInput leaves it.
        activity.formatNameInput();
        // Reset on every submit, so a duplicate found earlier does not block saving this out
        // account.
        activity.canSave = true;
        String accountStrOut = activity.accountInput.getText().toString();
        String accountStrIn = activity.extraInput.getText().toString();
        if(StringUtils.isBlank(accountStrOut))
        {
            DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u8F6C\u51FA\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        // Each account is accepted at exactly 4 characters after trimming, or at 12 to 16. For
        // example, 10 characters is rejected.
        if(accountStrOut.trim().length() > 4)
        {
            if(accountStrOut.trim().length() < 12 || accountStrOut.trim().length() > 16)
            {
                DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u8F6C\u51FA\u5361\u53F7\u540E\u56DB\u4F4D,\u6216\u957F\u5EA6\u4E3A12\u4F4D\u523016\u4F4D\u6709\u6548\u8D26\u53F7\uFF01");
                return;
            }
        } else
        if(accountStrOut.trim().length() != 4)
        {
            DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u8F6C\u51FA\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        // From here accountStrOut holds four characters: 123456789012 becomes 9012.
        accountStrOut = accountStrOut.trim();
        if(accountStrOut.length() > 4)
            accountStrOut = accountStrOut.substring(accountStrOut.length() - 4);
        if(StringUtils.isBlank(accountStrIn))
        {
            DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u8F6C\u5165\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        if(accountStrIn.trim().length() > 4)
        {
            if(accountStrIn.trim().length() < 12 || accountStrIn.trim().length() > 16)
            {
                DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u8F6C\u5165\u5361\u53F7\u540E\u56DB\u4F4D,\u6216\u957F\u5EA6\u4E3A12\u4F4D\u523016\u4F4D\u6709\u6548\u8D26\u53F7\uFF01");
                return;
            }
        } else
        if(accountStrIn.trim().length() != 4)
        {
            DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u8F6C\u5165\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        accountStrIn = accountStrIn.trim();
        // The in account is still full length here, so StringUtils.right takes its last four
        // characters for the comparison. An out of 9012 with an in ending in 9012 is refused.
        if(accountStrOut.equals(StringUtils.right(accountStrIn, 4)))
        {
            DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8F6C\u5165\u8F6C\u51FA\u8D26\u53F7\u4E0D\u80FD\u76F8\u540C\uFF01");
            return;
        }
        if(accountStrIn.length() > 4)
            accountStrIn = accountStrIn.substring(accountStrIn.length() - 4);
        // The amount comes from nameInput, and an empty field stops here.
        if(activity.nameInput.getText().length() <= 0)
        {
            DialogUtil.showMessage(activity.context, "\u8BF7\u8F93\u5165\u91D1\u989D\uFF01");
            return;
        }
        // Commas are dropped first, so 1,000.00 becomes 1000.00. Only the literal texts 0, 0.0 and
        // 0.00 are refused as zero.
        String amtTrans = activity.nameInput.getText().toString().replace(",", "");
        if(amtTrans.equals("0") || amtTrans.equals("0.0") || amtTrans.equals("0.00"))
        {
            DialogUtil.showMessage((android.content.Context)activity.currentActivity, "\u8F93\u5165\u91D1\u989D\u4E0D\u80FD\u4E3A\u96F6\uFF01");
            return;
        }
        StringBuffer saveAccountString = new StringBuffer();
        String SavedAccount = activity.preferences.getString("account8", "");
        String savedArry[] = SavedAccount.split(",");
        // An empty stored value splits into one empty entry, so this block runs for a first
        // transfer too.
        if(savedArry.length > 0)
        {
            int i = 0;
            do
            {
                if(i >= savedArry.length)
                    break;
                if(accountStrOut.trim().equals(savedArry[i]))
                {
                    activity.canSave = false;
                    break;
                }
                i++;
            } while(true);
            if(activity.canSave)
            {
                // once five accounts are stored, the oldest one is dropped
                if(StringUtils.isBlank(SavedAccount))
                    saveAccountString.append(accountStrOut);
                else
                if(savedArry.length >= 5)
                    saveAccountString.append(SavedAccount.substring(SavedAccount.indexOf(",") + 1)).append(",").append(accountStrOut);
                else
                    saveAccountString.append(SavedAccount).append(",").append(accountStrOut);
                // The history keeps at most five entries: a,b,c,d,e plus f is saved as b,c,d,e,f,
                // and a blank history saves just the new account. recentAccounts is then reloaded
                // so the out account picker shows the change.
                android.content.SharedPreferences.Editor prefEdit = activity.preferences.edit();
                prefEdit.putString("account8", saveAccountString.toString());
                prefEdit.commit();
                activity.recentAccounts = activity.preferences.getString("account8", "").split(",");
            }
        }
        // Runs whether or not the out account was new. It passes the four-character in account and
        // the current "account9" value.
        ZzSameNameActivity.saveHistoryAccount(activity, accountStrIn, activity.preferences.getString("account9", ""));
        StringBuffer smsContent = new StringBuffer();
        // The body joins the fields with '#'. For example, out 1234, in 5678 and amount 1000.00
        // give TMZZ#1234#5678#1000.00.
        smsContent.append("TMZZ#");
        smsContent.append(accountStrOut);
        smsContent.append("#").append(accountStrIn);
        smsContent.append("#").append(amtTrans);
        AndroidUtil.sendSms(activity.currentActivity, smsContent.toString(), "95568");
        // All three fields are cleared after sending, so a repeat click stops at the empty out
        // account message.
        activity.accountInput.setText("");
        activity.nameInput.setText("");
        activity.extraInput.setText("");
    }

    final ZzSameNameActivity activity;
}
