/*
 * Validates the typed account, keeps its last four characters in a short history in shared
 * preferences, and sends a query text message. Trimmed input of exactly 4 characters, or of 12 to
 * 16, is accepted; anything else shows a message and stops. The history is a comma-separated
 * string under "account1", oldest first. A new entry is added only when it is not already present,
 * and once five or more entries are stored the oldest is dropped. The activity's accountList is
 * rebuilt from the stored value, so the account picker shows the update.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

/**
 * 理财分儿查询Click监听器
 *
 */
final class LiCaiFenErSearchClickListener implements View.OnClickListener {
    final AccountLiCaiFenErSearchActivity activity;
    /**
     * 理财分儿查询Click监听器包装类
     *
     * @param activity
     */
    LiCaiFenErSearchClickListener(AccountLiCaiFenErSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // Reset to true on every click; it is cleared only when the input is already in the
        // history, and it then gates the save step.
        activity.showAccountList = true;
        String input = activity.accountInput.getText().toString().trim();
        if ( StringUtils.isBlank(input) ) {
            DialogUtil
            .showMessage(activity.context, "\u8bf7\u8f93\u5165\u8d26\u53f7\u540e4\u4f4d\uff01");
        } else {
            int len = input.trim().length();
            // Lengths 5 to 11 and over 16 are rejected here (13 passes, 8 fails); lengths under 4
            // fail in the branch below.
            if ( len > 4 ){
                if ( len < 12 || len > 16 ) {
                    DialogUtil.showMessage(activity.context,
                        "\u8bf7\u8f93\u5165\u5361\u53f7\u540e\u56db\u4f4d,\u6216\u957f\u5ea6\u4e3a12\u4f4d\u523016\u4f4d\u6709\u6548\u8d26\u53f7\uff01");
                    return ;
                }
            } else if ( len != 4 ) {
                DialogUtil.showMessage(activity.context,
                    "\u8bf7\u8f93\u5165\u8d26\u53f7\u540e4\u4f4d\uff01");
                return ;
            }
            // Only the last four characters are kept, so "6222001234567890" becomes "7890"; these
            // are what is saved and sent.
            if ( input.length() > 4 ) {
                input = input.substring(input.length() - 4);
            }
            StringBuffer accountBuf = new StringBuffer();
            String accountNumbers = activity.preferences.getString("account1", "");
            String[] accountArray = accountNumbers.split(",");
            // Splitting an empty stored string yields one empty element, so this block runs even
            // with no history; the blank check below handles that case.
            if (accountArray.length > 0) {
                for (int i = 0; i < accountArray.length; i++) {
                    // Exact match against each saved entry; a duplicate stops the search and skips
                    // saving, but the message is still sent.
                    if (input.trim().equals(accountArray[i])) {
                        //已经添加 过了
                        activity.showAccountList = false;
                        break;
                    }
                }
                if (activity.showAccountList) {
                    if (StringUtils.isBlank(accountNumbers)) {
                        accountBuf.append(input);
                    } else {
                        // With five or more entries, the text up to the first comma (the oldest)
                        // is dropped before appending: "a,b,c,d,e" plus "f" gives "b,c,d,e,f".
                        if (accountArray.length >= 5) {
                            accountBuf
                                    .append(
                                            accountNumbers
                                                    .substring(accountNumbers
                                                            .indexOf(",") + 1))
                                    .append(",").append(input);
                        } else {
                            accountBuf.append(accountNumbers).append(",").append(
                                                    input);
                        }
                    }
                    // commit writes synchronously, and the value is then read back and split so
                    // that accountList matches what was stored.
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putString("account1", accountBuf.toString());
                    editor.commit();
                    accountNumbers = activity.preferences.getString("account1", "");
                    activity.accountList = accountNumbers.split(",");
                }
            }

            // The message is the prefix followed by the four characters, for example
            // "CXCYLC#7890".
            StringBuffer buffer = new StringBuffer().append("CXCYLC#").append(input);

            AndroidUtil.sendSms(activity.currentActivity,buffer.toString(), "5550100");
            // The field is cleared only after the message has been handed off.
            activity.accountInput.setText("");
        }
    }
}
