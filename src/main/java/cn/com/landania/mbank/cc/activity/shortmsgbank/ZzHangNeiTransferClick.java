/*
 * Validates the same-bank transfer form. When every check passes, it remembers the payment and
 * receiving accounts in shared preferences and sends the transfer as one text message to 95568.
 * Checks run in order: payment account, receiving account, amount, payee name, dynamic password;
 * the first failure shows an alert and returns. The activity's checking flag is shared state: it
 * is set true on each click and cleared when the payment account is already stored, which skips
 * saving it again.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzHangNeiZhuanZhangActivity

final class ZzHangNeiTransferClick
    implements android.view.View.OnClickListener
{

    ZzHangNeiTransferClick(ZzHangNeiZhuanZhangActivity zzhangneizhuanzhangactivity)
    {
        activity = zzhangneizhuanzhangactivity;
    }

    public final void onClick(View v)
    {
        // Formatting runs first so the amount text read below is in formatted form; commas are
        // stripped again before use.
        activity.formatAmountField();
        // cardInput supplies the payee name, and nameInput supplies the receiving account.
        String payeeName = activity.cardInput.getText().toString();
        String dynamicPassword = activity.passwordInput.getText().toString();
        activity.checking = true;
        String payAccount = activity.accountInput.getText().toString().trim();
        String receiveAccount = activity.nameInput.getText().toString().trim();
        if (StringUtils.isBlank(payAccount))
        {
            DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u4ED8\u6B3E\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        // Accepted payment account lengths are exactly 4, or 12 to 16 inclusive. E.g. "1234" and a
        // 13-character number pass, 8 characters fails here, and 3 fails the else branch.
        int length = payAccount.trim().length();
        if (length > 4)
        {
            if (length < 12 || length > 16)
            {
                DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u8F6C\u51FA\u5361\u53F7\u540E\u56DB\u4F4D,\u6216\u957F\u5EA6\u4E3A12\u4F4D\u523016\u4F4D\u6709\u6548\u8D26\u53F7\uFF01");
                return;
            }
        } else
        if (length != 4)
        {
            DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u4ED8\u6B3E\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        if (StringUtils.isBlank(receiveAccount))
        {
            DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u5B8C\u6574\u7684\u6536\u6B3E\u8D26\u53F7\uFF01");
            return;
        }
        length = receiveAccount.trim().length();
        // The receiving account must trim to exactly 12 or 16 characters; 13 or 14 is rejected.
        if (length != 12 && length != 16)
        {
            DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u957F\u5EA6\u4E3A12\u4F4D\u523016\u4F4D\u6709\u6548\u8D26\u53F7\uFF01");
            return;
        }
        if (activity.amountInput.getText().length() > 0)
        {
            // E.g. "1,000.50" becomes "1000.50"; only the exact strings "0", "0.0" and "0.00"
            // count as zero.
            String amount = activity.amountInput.getText().toString().replace(",", "");
            if (!amount.equals("0") && !amount.equals("0.0") && !amount.equals("0.00"))
            {
                if (payeeName != null && !payeeName.trim().equals(""))
                {
                    if (StringUtils.isBlank(dynamicPassword))
                    {
                        DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u52A8\u6001\u53E3\u4EE4\uFF01");
                        return;
                    }
                    // Beyond being non-blank and at least 6 characters long, the password content
                    // is not checked.
                    if (dynamicPassword.length() < 6)
                    {
                        DialogUtil.showAlert(activity.context, "\u52A8\u6001\u53E3\u4EE4\u957F\u5EA6\u4E0D\u5C0F\u4E8E6\u4F4D\uFF01");
                        return;
                    }
                    StringBuffer accountBuffer = new StringBuffer();
                    // "account8" holds a comma-separated list of remembered payment accounts. An
                    // empty preference splits to one empty string, which never equals the
                    // non-blank payment account.
                    String savedAccountList = activity.prefs.getString("account8", "");
                    String savedAccountArray[] = savedAccountList.split(",");
                    if (savedAccountArray.length > 0)
                    {
                        // A match clears checking, so the append-and-commit branch below is
                        // skipped.
                        int j = 0;
                        do
                        {
                            if (j >= savedAccountArray.length)
                                break;
                            if (payAccount.trim().equals(savedAccountArray[j]))
                            {
                                activity.checking = false;
                                break;
                            }
                            j++;
                        } while (true);
                        // Remember at most five payment accounts, dropping the oldest one
                        if (activity.checking)
                        {
                            // E.g. an empty list with "1234" gives "1234", "a,b" gives "a,b,1234",
                            // and "a,b,c,d,e" gives "b,c,d,e,1234" by cutting through the first
                            // comma.
                            if (StringUtils.isBlank(savedAccountList))
                                accountBuffer.append(payAccount);
                            else
                            if (savedAccountArray.length >= 5)
                            {
                                String trimmedList = savedAccountList.substring(savedAccountList.indexOf(",") + 1);
                                accountBuffer.append(trimmedList);
                                accountBuffer = accountBuffer.append(",");
                                accountBuffer.append(payAccount);
                            } else
                            {
                                accountBuffer.append(savedAccountList);
                                accountBuffer = accountBuffer.append(",");
                                accountBuffer.append(payAccount);
                            }
                            android.content.SharedPreferences.Editor editor = activity.prefs.edit();
                            editor.putString("account8", accountBuffer.toString());
                            editor.commit();
                            // The pick dialog reads savedAccounts, so reloading it from the
                            // committed value makes the new entry appear there.
                            activity.savedAccounts = activity.prefs.getString("account8", "").split(",");
                        }
                    }
                    String payeeList = activity.prefs.getString("account11", "");
                    // Receiving-account history lives under "account11" and goes with the new
                    // receiving account to the activity's static saveAccount.
                    ZzHangNeiZhuanZhangActivity.saveAccount(activity, receiveAccount, payeeList);
                    StringBuffer smsBuffer = new StringBuffer();
                    // The message is "BHZZ#" followed by payment account, receiving account,
                    // comma-free amount, payee name and dynamic password, joined by "#". The
                    // payment account is sent as entered, 4 or 12 to 16 characters.
                    smsBuffer.append("BHZZ#");
                    smsBuffer.append(payAccount);
                    smsBuffer.append("#").append(receiveAccount);
                    smsBuffer.append("#").append(amount);
                    smsBuffer.append("#").append(payeeName);
                    smsBuffer.append("#").append(dynamicPassword);
                    AndroidUtil.sendSms(activity.currentActivity, smsBuffer.toString(), "95568");
                    return;
                } else
                {
                    DialogUtil.showAlert((Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u6536\u6B3E\u4EBA\u540D\u79F0\uFF01");
                    return;
                }
            } else
            {
                DialogUtil.showAlert(activity.context, "\u8F93\u5165\u91D1\u989D\u4E0D\u80FD\u4E3A\u96F6\uFF01");
                return;
            }
        } else
        {
            DialogUtil.showAlert((Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u8F6C\u8D26\u91D1\u989D\uFF01");
            return;
        }
    }

    final ZzHangNeiZhuanZhangActivity activity;
}
