/*
 * Shows the refund activity's saved accounts in a single-choice dialog when its view is clicked.
 * Each entry gets a leading "*" only if it lacks one. RefundItemSelectListener stores the chosen
 * row in the activity's pickerIndex, and the positive button goes to
 * SameNameRecentConfirmListener.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 信用卡还款账户ListListener
 *
 */
final class RefundAccountListListener implements View.OnClickListener {
    final CcBenHangRefundActivity activity;
    /**
     * 信用卡账户ListListener包装类
     *
     * @param activity
     */
    RefundAccountListListener(CcBenHangRefundActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // With no saved accounts, no dialog is shown.
        if (activity.accountList.length==0) return;
        if (activity.accountList.length > 0) {
            for (int i = 0; i < activity.accountList.length; i++) {
                // The startsWith check means repeated opens do not stack marks: "*1234" stays as
                // it is, and "1234" becomes "*1234".
                if (!activity.accountList[i].startsWith("*"))
                    activity.accountList[i] = "*" + activity.accountList[i];
                AppLog.log(activity.tag, "\u8d26\u6237\u4f59\u989d accountItem:  " + activity.accountList[i]);
            }
         }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity.context);
        // pickerIndex is preselected and is updated as rows are tapped.
        dialog.setSingleChoiceItems(activity.accountList,
                activity.pickerIndex, new RefundItemSelectListener(this));
        dialog.setPositiveButton("\u786e\u5b9a", new SameNameRecentConfirmListener(this));
        DialogUtil.showDialog(dialog);
    }
}
