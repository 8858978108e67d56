/*
 * Stores the picked year, zero-based month and day in SaveWholeActivity, then calls
 * updateDateDisplay. The fields are written first, so the display reads the new date.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class SaveWholeDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SaveWholeActivity activity;

    SaveWholeDateSetListener(SaveWholeActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.activity.currentYear = year;
        this.activity.currentMonth = monthOfYear;
        this.activity.currentDay = dayOfMonth;
        this.activity.updateDateDisplay();
    }
}
