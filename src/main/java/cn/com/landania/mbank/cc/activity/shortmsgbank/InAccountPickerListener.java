/*
 * Opens a single-choice dialog over the activity's bankNames, checked at tempCount, when its view
 * is clicked. InAccountSelectionListener stores each tap in tempCount, and
 * InAccountConfirmListener shows the chosen name. No empty check, prefixing or cancel handler is
 * used.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

final class InAccountPickerListener
    implements android.view.View.OnClickListener
{

    InAccountPickerListener(ZzKuaHangZhuanzActivity owner)
    {
        activity = owner;
    }

    @Override
    public final void onClick(View view)
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity.context);
        builder.setSingleChoiceItems(activity.bankNames, activity.tempCount, new InAccountSelectionListener(this));
        builder.setPositiveButton("\u786E\u5B9A", new InAccountConfirmListener(this));
        DialogUtil.showDialog(builder);
    }

    final ZzKuaHangZhuanzActivity activity;
}
