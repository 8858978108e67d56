/*
 * Copies the date picked in a DatePickerDialog into the activity's currentYear, currentMonth and
 * currentDay, then has the activity redraw the date.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class SaveScatteredDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SaveScatteredActivity activity;

    SaveScatteredDateSetListener(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.activity.currentYear = year;
        // monthOfYear is zero-based as DatePicker gives it, so May is stored as 4.
        this.activity.currentMonth = monthOfYear;
        this.activity.currentDay = dayOfMonth;
        this.activity.updateDateDisplay();
    }
}
