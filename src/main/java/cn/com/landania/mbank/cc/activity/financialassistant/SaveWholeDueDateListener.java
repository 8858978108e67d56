/*
 * Opens a date picker preset to SaveWholeActivity's current date; the activity's dateListener
 * handles the result, not this class.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.view.View;

final class SaveWholeDueDateListener implements View.OnClickListener {
    final SaveWholeActivity activity;

    SaveWholeDueDateListener(SaveWholeActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(this.activity, this.activity.dateListener, this.activity.currentYear, this.activity.currentMonth, this.activity.currentDay).show();
    }
}
