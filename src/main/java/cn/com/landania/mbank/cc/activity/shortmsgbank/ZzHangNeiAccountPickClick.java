/*
 * Opens a single-choice dialog of the activity's saved payment accounts, with selectedIndex
 * checked. Before it is shown, each entry gets a "*" prefix in place. The choice handler then
 * updates selectedIndex, and the confirm handler fills the account field and strips one leading
 * character from every entry. With no saved accounts nothing happens.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzHangNeiZhuanZhangActivity

final class ZzHangNeiAccountPickClick
    implements android.view.View.OnClickListener
{

    ZzHangNeiAccountPickClick(ZzHangNeiZhuanZhangActivity zzhangneizhuanzhangactivity)
    {
        activity = zzhangneizhuanzhangactivity;
    }

    public final void onClick(View v)
    {
        if (activity.savedAccounts.length != 0)
        {
            if (activity.savedAccounts.length > 0)
            {
                for (int i = 0; i < activity.savedAccounts.length; i++)
                {
                    // Only confirm removes the prefix, so this check stops an entry gaining a
                    // second "*" after the dialog was closed without confirming.
                    if (!activity.savedAccounts[i].startsWith("*"))
                        activity.savedAccounts[i] = (new StringBuilder()).append("*").append(activity.savedAccounts[i]).toString();
                    AppLog.log(activity.tag, (new StringBuilder("\u8D26\u6237\u4F59\u989D accountItem:  ")).append(activity.savedAccounts[i]).toString());
                }

            }
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.context);
            builder.setSingleChoiceItems(activity.savedAccounts, activity.selectedIndex, new ZzHangNeiAccountChoiceClick(this));
            builder.setPositiveButton("\u786E\u5B9A", new ZzHangNeiAccountConfirmClick(this));
            DialogUtil.showDialog(builder);
        }
    }

    final ZzHangNeiZhuanZhangActivity activity;
}
