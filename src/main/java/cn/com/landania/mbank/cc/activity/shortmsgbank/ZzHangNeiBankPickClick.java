/*
 * On click, shows a single-choice dialog of the activity's saved payees with tempIndex
 * preselected; nothing opens if the list is empty. Checking a row updates tempIndex through
 * ZzHangNeiBankChoiceClick, and the positive button copies that payee into the receiving account
 * field through ZzHangNeiBankConfirmClick.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzHangNeiZhuanZhangActivity

final class ZzHangNeiBankPickClick
    implements android.view.View.OnClickListener
{

    ZzHangNeiBankPickClick(ZzHangNeiZhuanZhangActivity zzhangneizhuanzhangactivity)
    {
        activity = zzhangneizhuanzhangactivity;
    }

    public final void onClick(View v)
    {
        if (activity.savedPayees.length != 0)
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.context);
            builder.setSingleChoiceItems(activity.savedPayees, activity.tempIndex, new ZzHangNeiBankChoiceClick(this));
            builder.setPositiveButton("\u786E\u5B9A", new ZzHangNeiBankConfirmClick(this));
            DialogUtil.showDialog(builder);
        }
    }

    final ZzHangNeiZhuanZhangActivity activity;
}
