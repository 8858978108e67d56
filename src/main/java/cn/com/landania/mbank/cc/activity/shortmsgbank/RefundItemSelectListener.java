/*
 * Stores the row tapped in the refund account dialog in pickerIndex, which is also the row
 * preselected the next time RefundAccountListListener builds the dialog.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

/**
 * 信用卡还款账户Item选择ItemSelectListener
 *
 */
final class RefundItemSelectListener implements DialogInterface.OnClickListener {
    final RefundAccountListListener parentListener;
    /**
     * 信用卡还款账户Item选择ItemSelectListener包装类
     *
     * @param parentListener
     */
    RefundItemSelectListener(RefundAccountListListener parentListener) {
        this.parentListener = parentListener;
    }
    @Override
    public final void onClick(DialogInterface dialog, int arg1) {
        // arg1 is the row index within accountList.
        parentListener.activity.pickerIndex = arg1;
    }
}
