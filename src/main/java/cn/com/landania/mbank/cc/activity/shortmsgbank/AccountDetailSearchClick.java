/*
 * Opens a date picker for the account-detail search screen when its view is clicked. The click
 * first logs the activity's stored end year, month and day. It then seeds the picker with the
 * activity's separate calendar year, month and day fields, and hands the chosen date to a
 * DatePickerListener built around this handler.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            AccountDetailSearchActivity, DatePickerListener

final class AccountDetailSearchClick
    implements android.view.View.OnClickListener
{

    AccountDetailSearchClick(AccountDetailSearchActivity accountdetailsearchactivity)
    {
        activity = accountdetailsearchactivity;
    }

    public final void onClick(View v)
    {
        AppLog.log(activity.tag, (new StringBuilder("\u521D\u59CB\u7684\u65E5\u671FDate:")).append(String.valueOf(String.valueOf(activity.endYear))).append("-").append(String.valueOf(String.valueOf(activity.endMonth))).append("-").append(String.valueOf(String.valueOf(activity.endDay))).toString());
        DialogUtil.showDatePicker(activity.context, activity.calendarYear, activity.calendarMonth, activity.calendarDay, new DatePickerListener(this));
    }

    final AccountDetailSearchActivity activity;
}
