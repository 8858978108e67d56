/*
 * Offers the activity's savedPayees in a single-choice dialog when its view is clicked, or returns
 * at once if there are none. The row checked on opening and the row confirmed both come from
 * tempIndex. OutAccountSelectionListener updates tempIndex on each tap, and
 * OutAccountConfirmListener reads it to fill nameInput.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

final class OutAccountPickerListener
    implements android.view.View.OnClickListener
{

    OutAccountPickerListener(ZzKuaHangZhuanzActivity owner)
    {
        activity = owner;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.savedPayees.length == 0)
        {
            return;
        } else
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.currentActivity);
            builder.setSingleChoiceItems(activity.savedPayees, activity.tempIndex, new OutAccountSelectionListener(this));
            builder.setPositiveButton("\u786E\u5B9A", new OutAccountConfirmListener(this));
            DialogUtil.showDialog(builder);
            return;
        }
    }

    final ZzKuaHangZhuanzActivity activity;
}
