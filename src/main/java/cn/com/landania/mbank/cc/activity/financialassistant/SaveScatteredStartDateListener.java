/*
 * Opens a date picker at the activity's stored date; the picked values reach the activity through
 * dateListener, which rewrites currentYear, currentMonth and currentDay.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.view.View;

final class SaveScatteredStartDateListener implements View.OnClickListener {
    final SaveScatteredActivity activity;

    SaveScatteredStartDateListener(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(this.activity, this.activity.dateListener, this.activity.currentYear, this.activity.currentMonth, this.activity.currentDay).show();
    }
}
