package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzKuaHangZhuanzActivity

final class ZzKuaHangAccountPickClick
    implements android.view.View.OnClickListener
{

    ZzKuaHangAccountPickClick(ZzKuaHangZhuanzActivity zzkuahangzhuanzactivity)
    {
        activity = zzkuahangzhuanzactivity;
    }

    /**
     * Each opening prefixes every saved account not already starred with "*" in place. The confirm handler removes one
     * leading character from each entry. Nothing is shown when the list is empty.
     */
    public final void onClick(View v)
    {
        if (activity.savedAccounts.length != 0)
        {
            if (activity.savedAccounts.length > 0)
            {
                for (int i = 0; i < activity.savedAccounts.length; i++)
                {
                    if (!activity.savedAccounts[i].startsWith("*"))
                        activity.savedAccounts[i] = (new StringBuilder()).append("*").append(activity.savedAccounts[i]).toString();
                    AppLog.log(activity.tag, (new StringBuilder("\u8D26\u6237\u4F59\u989D accountItem:  ")).append(activity.savedAccounts[i]).toString());
                }

            }
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.context);
            // The index from the previous choice is checked at first.
            builder.setSingleChoiceItems(activity.savedAccounts, activity.selectedIndex, new ZzKuaHangAccountChoiceClick(this));
            builder.setPositiveButton("\u786E\u5B9A", new ZzKuaHangAccountConfirmClick(this));
            DialogUtil.showDialog(builder);
        }
    }

    final ZzKuaHangZhuanzActivity activity;
}
