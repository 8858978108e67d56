/*
 * Handles the OK button of the dialog raised by CallDepositInitDateWatcher: it restores the
 * default dates through the watcher's activity field, whichever button value arrives.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.DialogInterface;

final class CallDepositDialogOkListener implements DialogInterface.OnClickListener {
    
    final CallDepositInitDateWatcher activity;
    
    CallDepositDialogOkListener(CallDepositInitDateWatcher activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.activity.setDefaultDates();
    }

}
