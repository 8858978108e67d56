/*
 * Handles the end date picked in a date dialog for the account detail search. The pick is checked
 * against the start date shown on screen and against the activity's endDate, and a failed check
 * only shows a message. An accepted pick writes back to the activity, reached through the owning
 * AccountDetailSearchClick, in one step: the start field when needed, the calendar fields,
 * endDateParam and the end field.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.widget.DatePicker;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.util.Date;

final class DatePickerListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    DatePickerListener(AccountDetailSearchClick owner)
    {
        parent = owner;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth)
    {
        String selectedDate = ExtendedStringUtils.formatDate(year, monthOfYear, dayOfMonth);
        AppLog.debug(parent.activity.tag, (new StringBuilder("\u8BBE\u7F6E\u540E\u7684\u65E5\u671FDate:")).append(monthOfYear).toString());
        // java.util.Date counts years from 1900 and months from zero, the same month scheme
        // DatePicker uses. So only the year is offset before shiftDate moves the date by -90.
        String backNintySDate = ExtendedStringUtils.shiftDate(new Date(year - 1900, monthOfYear, dayOfMonth), -90);
        // Dates are compared as strings. This orders them correctly only while formatDate produces
        // text that sorts the way the dates do.
        if(selectedDate.compareTo(parent.activity.startDateView.getText().toString()) < 0)
            DialogUtil.showMessage(parent.activity.context, "\u622A\u6B62\u65E5\u671F\u4E0D\u80FD\u5C0F\u4E8E\u8D77\u59CB\u65E5\u671F");
        else
        if(selectedDate.compareTo(parent.activity.endDate) > 0)
        {
            DialogUtil.showMessage(parent.activity.context, "\u622A\u6B62\u65E5\u671F\u4E0D\u80FD\u5927\u4E8E\u5F53\u524D\u65E5\u671F");
        } else
        {
            // the start date may lie at most 90 days before the end date
            if(backNintySDate.compareTo(parent.activity.startDateView.getText().toString()) > 0)
                parent.activity.startDateView.setText(backNintySDate);
            // The year, the zero-based month and the day are kept on the activity. They feed
            // formatDateParam for endDateParam, while endDateView gets the formatDate form of the
            // same day.
            parent.activity.calendarYear = year;
            parent.activity.calendarMonth = monthOfYear;
            parent.activity.calendarDay = dayOfMonth;
            String endDate = ExtendedStringUtils.formatDateParam(parent.activity.calendarYear, parent.activity.calendarMonth, parent.activity.calendarDay);
            parent.activity.endDateParam = endDate;
            parent.activity.endDateView.setText(selectedDate);
            return;
        }
    }

    final AccountDetailSearchClick parent;
}
