/*
 * Shows the saved fund query accounts in a single-choice dialog when its view is clicked, and does
 * nothing if none are saved. Before the dialog is built, every entry of the activity's accountList
 * is prefixed with '*'. FundSelectionListener stores the tapped row in selectedIndex,
 * FundConfirmListener copies the chosen entry into accountInput and strips the prefixes, and the
 * cancel handler strips them when the dialog is dismissed.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class FundAccountPickerListener
    implements android.view.View.OnClickListener
{

    FundAccountPickerListener(AccountJiJinYuErSearchActivity owner)
    {
        activity = owner;
    }

    @Override
    public final void onClick(View view)
    {
        int i;
        if(activity.accountList.length == 0)
            return;
        // entries are shown with a leading '*', which is stripped again on confirm
        if(activity.accountList.length > 0)
        {
            i = 0;
            for(; i < activity.accountList.length; i++)
            {
                activity.accountList[i] = (new StringBuilder("*")).append(activity.accountList[i]).toString();
                AppLog.debug(activity.tag, (new StringBuilder("\u8D26\u6237\u4F59\u989D accountItem:  ")).append(activity.accountList[i]).toString());
            }

        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.currentActivity);
        // The selectedIndex from an earlier pick becomes the row checked when the dialog opens.
        builder.setSingleChoiceItems(activity.accountList, activity.selectedIndex, new FundSelectionListener(this));
        builder.setPositiveButton("\u786E\u5B9A", new FundConfirmListener(this));
        // a dismissed dialog never reaches confirm, so the prefix is stripped here instead
        builder.setOnCancelListener(new android.content.DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(android.content.DialogInterface dialog)
            {
                // Every entry loses its first character with no '*' check. This depends on each
                // entry having received the prefix above.
                for(int j = 0; j < activity.accountList.length; j++)
                    activity.accountList[j] = activity.accountList[j].substring(1);
            }
        });
        DialogUtil.showDialog(builder);
    }

    final AccountJiJinYuErSearchActivity activity;
}
