/*
 * Validates the cross-bank transfer form. If it passes, it remembers the payment account tail and
 * the receiving account in shared preferences, then sends the transfer as one text message to
 * 95568. Checks run in order: payment account, receiving account present, amount present and
 * non-zero, payee name, dynamic password, receiving bank; the first failure alerts and returns.
 * The activity's checking flag is set true on each click and cleared when the payment account is
 * already stored.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.view.View;

import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzKuaHangZhuanzActivity

final class ZzKuaHangTransferClick
    implements android.view.View.OnClickListener
{

    ZzKuaHangTransferClick(ZzKuaHangZhuanzActivity zzkuahangzhuanzactivity)
    {
        activity = zzkuahangzhuanzactivity;
    }

    public final void onClick(View v)
    {
        // Formatting first means the amount read below holds the formatted text, from which commas
        // are then stripped.
        activity.formatAmountField();
        String payeeName = activity.cardInput.getText().toString();
        String dynamicPassword = activity.passwordInput.getText().toString();
        // bankLabel supplies the receiving bank name, which must be non-blank and is sent in the
        // message.
        String bankName = activity.bankLabel.getText().toString();
        activity.checking = true;
        String payAccount = activity.accountInput.getText().toString();
        String receiveAccount = activity.nameInput.getText().toString();
        if (StringUtils.isBlank(payAccount))
        {
            DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u4ED8\u6B3E\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        payAccount = payAccount.trim();
        int length = payAccount.length();
        // Accepted lengths after trimming are exactly 4, or 12 to 16 inclusive. E.g. 10 characters
        // gets the first alert and 2 characters the second.
        if (length > 4)
        {
            if (length < 12 || length > 16)
            {
                DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u5361\u53F7\u540E\u56DB\u4F4D,\u6216\u957F\u5EA6\u4E3A12\u4F4D\u523016\u4F4D\u6709\u6548\u8D26\u53F7\uFF01");
                return;
            }
        } else
        if (length != 4)
        {
            DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u4ED8\u6B3E\u8D26\u53F7\u540E4\u4F4D\uFF01");
            return;
        }
        // Only the last four digits of the payment account are sent
        if (payAccount.length() > 4)
            payAccount = payAccount.substring(payAccount.length() - 4);
        // The receiving account is used untrimmed and its length is not checked; only blankness is
        // tested.
        if (StringUtils.isBlank(receiveAccount))
        {
            DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u5B8C\u6574\u7684\u6536\u6B3E\u8D26\u53F7\uFF01");
            return;
        }
        // E.g. "2,500.00" becomes "2500.00"; the zero test below matches only "0", "0.0" and
        // "0.00" exactly.
        String amount = activity.amountInput.getText().toString().replace(",", "");
        if (StringUtils.isBlank(amount))
        {
            DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u91D1\u989D\uFF01");
            return;
        }
        if (!amount.equals("0") && !amount.equals("0.0") && !amount.equals("0.00"))
        {
            if (payeeName == null || payeeName.trim().equals(""))
            {
                DialogUtil.showAlert((Context)activity.currentActivity, "\u8BF7\u8F93\u5165\u6536\u6B3E\u4EBA\u540D\u79F0\uFF01");
                return;
            }
            if (StringUtils.isBlank(dynamicPassword))
            {
                DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u52A8\u6001\u53E3\u4EE4\uFF01");
                return;
            }
            if (dynamicPassword.length() < 6)
            {
                DialogUtil.showAlert(activity.context, "\u52A8\u6001\u53E3\u4EE4\u957F\u5EA6\u4E0D\u5C0F\u4E8E6\u4F4D\uFF01");
                return;
            }
            if (StringUtils.isBlank(bankName))
            {
                DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u5165\u8F6C\u5165\u884C\uFF01");
                return;
            }
            StringBuffer accountBuffer = new StringBuffer();
            // payAccount was already cut to its last four characters, so the "account8" list is
            // searched and extended with that tail; e.g. "6222001234567890" is stored as "7890".
            String savedAccountList = activity.prefs.getString("account8", "");
            String savedAccountArray[] = savedAccountList.split(",");
            if (savedAccountArray.length > 0)
            {
                // A match clears checking and skips the save branch, so a tail already in the list
                // is not added again.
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
                    // E.g. "1111,2222,3333,4444,5555" with new "7890" becomes
                    // "2222,3333,4444,5555,7890"; with fewer than five entries the tail is simply
                    // appended.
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
                    // Reloading savedAccounts keeps the in-memory list used by the account pick
                    // dialog in step with the committed preference.
                    activity.savedAccounts = activity.prefs.getString("account8", "").split(",");
                }
            }
            // Receiving accounts are kept under "account13", a different key from the same-bank
            // screen's list, and passed to the activity's static saveAccount.
            String payeeList = activity.prefs.getString("account13", "");
            ZzKuaHangZhuanzActivity.saveAccount(activity, receiveAccount, payeeList);
            StringBuffer smsBuffer = new StringBuffer();
            // The message is "KHZZ#" then payment account tail, receiving account, amount, payee
            // name, bank name and dynamic password, joined by "#".
            smsBuffer.append("KHZZ#");
            smsBuffer.append(payAccount);
            smsBuffer.append("#").append(receiveAccount);
            smsBuffer.append("#").append(amount);
            smsBuffer.append("#").append(payeeName);
            smsBuffer.append("#").append(bankName);
            smsBuffer.append("#").append(dynamicPassword);
            AndroidUtil.sendSms(activity.currentActivity, smsBuffer.toString(), "95568");
            return;
        } else
        {
            DialogUtil.showAlert(activity.context, "\u8F93\u5165\u91D1\u989D\u4E0D\u80FD\u4E3A\u96F6\uFF01");
            return;
        }
    }

    final ZzKuaHangZhuanzActivity activity;
}
