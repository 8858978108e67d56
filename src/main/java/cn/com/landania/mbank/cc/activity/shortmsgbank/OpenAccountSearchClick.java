/*
 * Validates an account number typed into the activity's search field and, if it passes, sends it
 * as a text message to the number 95568 and clears the field. Blank input, or any trimmed length
 * other than 12 or 16, stops with an alert and sends nothing.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            OpenAccountSearchActivity

final class OpenAccountSearchClick
    implements android.view.View.OnClickListener
{

    OpenAccountSearchClick(OpenAccountSearchActivity openaccountsearchactivity)
    {
        activity = openaccountsearchactivity;
    }

    public final void onClick(View v)
    {
        String accountNo = activity.searchInput.getText().toString();
        // isBlank also catches whitespace-only input, so "   " gets the first alert and never
        // reaches the length check.
        if (StringUtils.isBlank(accountNo))
        {
            DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u516512\u6216\u800516\u4F4D\u8D26\u53F7\uFF01");
        } else
        {
            int length = accountNo.trim().length();
            AppLog.log(activity.tag, "\u53D1\u9001\u7684\u4FE1\u606F\uFF1A".concat(String.valueOf(String.valueOf(accountNo.trim().length()))));
            // E.g. " 1234567890123456 " trims to 16 characters and passes; a 14-character entry
            // gets the second alert.
            if (length != 12 && length != 16)
            {
                DialogUtil.showAlert(activity.context, "\u8BF7\u8F93\u516512\u6216\u800516\u4F4D\u8D26\u53F7!");
            } else
            {
                StringBuffer stringbuffer = new StringBuffer();
                // The message is "CXKHH#" plus the trimmed field text, e.g. "CXKHH#123456789012".
                // The length check above applies to the trimmed value.
                stringbuffer.append("CXKHH#").append(accountNo.trim());
                AndroidUtil.sendSms(activity.currentActivity, stringbuffer.toString(), "95568");
                // Clearing after sending means a repeated tap finds an empty field and shows the
                // blank alert instead of sending again.
                activity.searchInput.setText("");
                return;
            }
        }
    }

    final OpenAccountSearchActivity activity;
}
