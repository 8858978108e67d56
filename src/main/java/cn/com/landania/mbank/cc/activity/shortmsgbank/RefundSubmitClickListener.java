/*
 * Validates the refund form and, when every check passes, sends one text message carrying all
 * fields. The checks run in a fixed order and stop at the first failure with a message:
 * accountMessage, cardNumber, amount, amountConfrim, then smsPass. On success, the last four
 * characters of accountMessage go into the comma-separated "account1" history that the search
 * listeners also use. That history drops its oldest entry once five or more are stored. The
 * activity's accountList is rebuilt from it before the message is sent.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

/**
 * 信用卡还款ClickListener
 *
 */
final class RefundSubmitClickListener implements View.OnClickListener {
    final CcBenHangRefundActivity activity;
    /**
     * 信用卡ClickListener包装类
     *
     * @param activity
     */
    RefundSubmitClickListener(CcBenHangRefundActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View arg0) {
        // Called before any field is read, so whatever it changes in the inputs is included below.
        activity.formatAmount();
        String amountConfrim = activity.confirmInput.getText().toString();
        String smsPass = activity.noteInput.getText().toString();
        // Reset on every click; it is cleared only when the account is already in the history, and
        // it then gates saving.
        activity.showAccountList = true;
        String accountMessage = activity.cardNumberInput.getText().toString().trim();
        String cardNumber = activity.phoneInput.getText().toString().trim();
        if ( StringUtils.isBlank(accountMessage) ){
            DialogUtil.showMessage(activity.context,"\u8bf7\u8f93\u5165\u8fd8\u6b3e\u8d26\u53f7\u540e4\u4f4d\uff01");
        } else {
            int len = accountMessage.trim().length();
            // Exactly 4 characters, or 12 to 16, are accepted; 10 is rejected here and 3 by the
            // branch below.
            if ( len > 4 ){
                if ( len < 12 || len > 16 ){
                    DialogUtil
                        .showMessage(activity.context, "\u8bf7\u8f93\u5165\u5361\u53f7\u540e\u56db\u4f4d\uff01");
                    return ;
                }
            } else if ( len != 4 ){
                DialogUtil
                    .showMessage(activity.context, "\u8bf7\u8f93\u5165\u8fd8\u6b3e\u8d26\u53f7\u540e4\u4f4d\uff01");
                return ;
            }
            // Only the last four characters are kept, so "6222001234567890" becomes "7890".
            if ( accountMessage.length() > 4 ){
                accountMessage = accountMessage.substring(accountMessage.length() - 4);
            }
            
            if ( StringUtils.isBlank(cardNumber)) {
                DialogUtil
                .showMessage(activity.context,
                          "\u8bf7\u8f93\u5165\u8fd8\u6b3e\u4fe1\u7528\u5361\u5361\u53f7\uff01");
            } else {
                len = cardNumber.trim().length();
                // Only lengths 12 and 16 pass this check; 13 or 14 are rejected.
                if ( len != 12 && len != 16){
                    DialogUtil
                    .showMessage(activity.context,
                              "\u8bf7\u8f93\u5165\u5361\u53f7\u957f\u5ea6\u4e3a12\u4f4d\u621616\u4f4d\u6709\u6548\u8d26\u6237\uff01");
                } else {
                    // An empty amount falls through to the message in the final else branch.
                    if (activity.amountInput.getText().toString().length() > 0) {
                        // Commas are removed, so "1,000.00" becomes "1000.00", and this is the
                        // text the message carries.
                        String amount = activity.amountInput.getText().toString().replace(",", "");
                        // Only these three literal zero spellings are refused; "00" or "0.000"
                        // pass this check.
                        if (amount.equals("0") || amount.equals("0.0") || amount.equals("0.00")) {
                            DialogUtil.showMessage(activity.context, "\u8f93\u5165\u91d1\u989d\u4e0d\u80fd\u4e3a\u96f6\uff01");
                        }else{
                            if (amountConfrim != null
                                    && !amountConfrim.trim().equals("")) {
                                // smsPass must be non-blank and at least 6 characters; it is not
                                // trimmed, so spaces count toward the length.
                                if ( StringUtils.isBlank(smsPass) ){
                                    DialogUtil
                                        .showMessage(activity.context,
                                                  "\u8bf7\u8f93\u5165\u52a8\u6001\u53e3\u4ee4\uff01");
                                } else if (smsPass.length() < 6) {
                                    DialogUtil
                                    .showMessage(activity.context,
                                              "\u52a8\u6001\u53e3\u4ee4\u957f\u5ea6\u4e0d\u5c0f\u4e8e6\u4f4d\uff01");
                                } else {
                                    StringBuffer accountBuf = new StringBuffer();
                                    String accountNumbers = activity.preferences.getString(
                                            "account1", "");
                                    // Splitting an empty stored string gives one empty element, so
                                    // this block runs even with no history.
                                    String[] accountArray = accountNumbers.split(",");
                                    if ( accountArray.length > 0 ) {
                                        for (int i = 0; i < accountArray.length; i++) {
                                            // A match sets showAccountList to false, which skips
                                            // the save; the message is still sent.
                                            if (accountMessage.trim().equals(accountArray[i])) {
                                                //已经添加 过了
                                                activity.showAccountList = false;
                                                break;
                                            }
                                        }
                                        if (activity.showAccountList) {
                                            if (StringUtils.isBlank(accountNumbers)) {
                                                accountBuf.append(accountMessage);
                                            } else {
                                                // With five or more stored, the text up to the first
                                                // comma (the oldest) is dropped before appending:
                                                // "a,b,c,d,e" plus "f" gives "b,c,d,e,f".
                                                if (accountArray.length >= 5) {
                                                    accountBuf.append(accountNumbers.substring(
                                                            accountNumbers.indexOf(",") + 1)).append(",").append(accountMessage);
                                                } else {
                                                    accountBuf.append(accountNumbers).append(",").append(accountMessage);
                                                }
                                            }
                                            // commit is synchronous, and reading back and
                                            // splitting keeps accountList in step with the stored
                                            // value.
                                            SharedPreferences.Editor editor = activity.preferences.edit();
                                            editor.putString("account1", accountBuf.toString());
                                            editor.commit();
                                            accountNumbers = activity.preferences.getString(
                                                    "account1", "");
                                            activity.accountList = accountNumbers.split(",");
                                        }
                                    } 
                                    
                                    // Parts are joined with "#" in this order: prefix, last four,
                                    // cardNumber, amount, amountConfrim, smsPass.
                                    StringBuffer buffer = new StringBuffer();
                                    buffer.append("BHXYKHK#");
                                    buffer.append(accountMessage);
                                    buffer.append("#").append(cardNumber);
                                    buffer.append("#").append(amount);
                                    buffer.append("#").append(amountConfrim).append("#").append(smsPass);

                                    AndroidUtil.sendSms(activity.currentActivity,buffer.toString(), "5550100");
                                    // Only the smsPass field is cleared after sending; the other
                                    // inputs keep their values.
                                    activity.noteInput.setText("");
                                }
                            } else {
                                DialogUtil.showMessage((Context) activity.currentActivity, "\u8bf7\u8f93\u5165\u6237\u540d\uff01");
                            }
                        }
                    } else {
                        DialogUtil.showMessage((Context) activity.currentActivity, "\u8bf7\u8f93\u5165\u91d1\u989d\uff01");
                    }
                }
            }
        }
    }
}
