/*
 * Opens a date picker at SaveWholeActivity's stored date; the picked values are written back by
 * the activity's dateListener.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.view.View;

final class SaveWholeStartDateListener implements View.OnClickListener {
    final SaveWholeActivity activity;

    SaveWholeStartDateListener(SaveWholeActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(this.activity, this.activity.dateListener, this.activity.currentYear, this.activity.currentMonth, this.activity.currentDay).show();
    }
}
