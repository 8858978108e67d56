package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final CurrentDepositActivity activity;

    ConfirmDialogListener(CurrentDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Clears the pending-dialog count whichever button was pressed. The which argument is ignored.
        activity.errorCount = 0;
    }

}
