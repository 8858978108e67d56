/*
 * Shows a DatePickerDialog at SaveWholeActivity's stored year, month and day, and routes the
 * chosen date to the activity's dateListener.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.view.View;

final class SaveWholeEndDateListener implements View.OnClickListener {
    final SaveWholeActivity activity;

    SaveWholeEndDateListener(SaveWholeActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(this.activity, this.activity.dateListener, this.activity.currentYear, this.activity.currentMonth, this.activity.currentDay).show();
    }
}
