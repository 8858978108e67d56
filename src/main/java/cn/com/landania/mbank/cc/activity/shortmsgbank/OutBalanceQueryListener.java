/*
 * Opens a single-choice dialog of recentAccounts, checked at selectedIndex, when its view is
 * clicked, and does nothing if there are none. Entries are given a '*' before display.
 * OutBalanceSelectionListener keeps the tapped row in selectedIndex, and OutBalanceConfirmListener
 * writes the pick into accountInput and strips the prefixes.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class OutBalanceQueryListener
    implements android.view.View.OnClickListener
{

    OutBalanceQueryListener(ZzSameNameActivity owner)
    {
        activity = owner;
    }

    @Override
    public final void onClick(View view)
    {
        int i;
        if(activity.recentAccounts.length == 0)
            return;
        // entries are shown with a leading '*', which is stripped again on confirm
        if(activity.recentAccounts.length > 0)
        {
            i = 0;
            for(; i < activity.recentAccounts.length; i++)
            {
                // No cancel handler is set here, so a dismissed dialog leaves the prefix in place.
                // This check keeps the next click from adding a second one.
                if(!activity.recentAccounts[i].startsWith("*"))
                    activity.recentAccounts[i] = (new StringBuilder("*")).append(activity.recentAccounts[i]).toString();
                AppLog.debug(activity.logTag, (new StringBuilder("\u8D26\u6237\u4F59\u989D accountItem:  ")).append(activity.recentAccounts[i]).toString());
            }

        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.currentActivity);
        builder.setSingleChoiceItems(activity.recentAccounts, activity.selectedIndex, new OutBalanceSelectionListener(this));
        builder.setPositiveButton("\u786E\u5B9A", new OutBalanceConfirmListener(this));
        DialogUtil.showDialog(builder);
    }

    final ZzSameNameActivity activity;
}
