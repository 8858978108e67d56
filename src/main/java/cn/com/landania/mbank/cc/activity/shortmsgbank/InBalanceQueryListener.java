/*
 * Shows the activity's historyAccounts in a single-choice dialog when its view is clicked, and
 * does nothing if the list is empty. Each entry is given a '*' before display.
 * InBalanceSelectionListener records the tapped row in pendingIndex, and InBalanceConfirmListener
 * writes the pick into extraInput and strips the prefix. The cancel handler strips the prefix if
 * the dialog is dismissed.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class InBalanceQueryListener
    implements android.view.View.OnClickListener
{

    InBalanceQueryListener(ZzSameNameActivity owner)
    {
        activity = owner;
    }

    @Override
    public final void onClick(View view)
    {
        int i;
        if(activity.historyAccounts.length == 0)
            return;
        // entries are shown with a leading '*', which is stripped again on confirm
        if(activity.historyAccounts.length > 0)
        {
            i = 0;
            for(; i < activity.historyAccounts.length; i++)
            {
                activity.historyAccounts[i] = (new StringBuilder("*")).append(activity.historyAccounts[i]).toString();
                AppLog.debug(activity.logTag, (new StringBuilder("\u8D26\u6237\u4F59\u989D accountItemIn:  ")).append(activity.historyAccounts[i]).toString());
            }

        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.currentActivity);
        // pendingIndex is both the row checked on opening and the value the confirm handler reads.
        // A confirm with no tap therefore takes that row.
        builder.setSingleChoiceItems(activity.historyAccounts, activity.pendingIndex, new InBalanceSelectionListener(this));
        builder.setPositiveButton("\u786E\u5B9A", new InBalanceConfirmListener(this));
        builder.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog)
            {
                // The startsWith check leaves any entry without a '*' untouched, so only the
                // prefix added above is removed.
                for(int j = 0; j < activity.historyAccounts.length; j++)
                    if(activity.historyAccounts[j].startsWith("*"))
                        activity.historyAccounts[j] = activity.historyAccounts[j].substring(1);
            }
        });
        DialogUtil.showDialog(builder);
    }

    final ZzSameNameActivity activity;
}
