/*
 * Year and month selector built from two NumberPicker wheels. createView offers 50 years starting
 * four before the current year, while createWideView offers 200 years starting 94 before it.
 * Either one sets baseYear and yearCount, which setDate later uses to turn a year into a wheel
 * index, so one of them must run before setDate or getDate. Months are always the twelve
 * zero-padded strings "01" to "12". getDate joins the two selected labels as year-month text, e.g.
 * "2030-07".
 */
package cn.com.brinevik.mbank.inputpad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.R;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.widget.NumberPicker;

import java.util.Date;

public final class YearMonthPicker
        extends ViewGroup
{
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    /**
     * The first year shown on the wheel, so a year's index is year minus baseYear.
     */
    private int baseYear; // 定义年份起始时间
    private int yearCount;
    /**
     * 0-based, as Date.getMonth returns, so it can be used directly as the month wheel index.
     */
    private int currentMonth;// 当前月
    private Context context = null;
    private View rootView;
    private String tag = "YearMonthDataPick";

    public YearMonthPicker(Context context)
    {
        super(context);
        this.context = context;
    }

    /**
     * 创建View
     */
    public final View createView()
    {
        rootView = LayoutInflater.from(context).inflate(R.layout.s41_year_month_pick, null);
        yearPicker = (NumberPicker) rootView.findViewById(R.id.yearPick);
        monthPicker = (NumberPicker) rootView.findViewById(R.id.monthPick);

        String[] monthData = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",};
        monthPicker.setValues(monthData.length - 1, monthData);

        // 设置年的显示
        String[] yearData = new String[50];
        yearCount = yearData.length;
        // getYear() 返回年份减去1900，起始年为当前年减4
        baseYear = (new Date()).getYear();
        AppLog.info(tag, "年月nowYear:" + baseYear);
        currentMonth = (new Date()).getMonth();
        // getYear() is year minus 1900, so adding 1896 yields current year minus 4; with current
        // year Y the wheel runs from Y-4 to Y+45.
        baseYear = baseYear + 1896;
        for (int i = 0; i < yearData.length; i++)
        {
            // Concatenating with "" turns the int into its decimal text label.
            yearData[i] = baseYear + i + "";
        }
        for (int i = 0; i < yearData.length; i++)
        {
            AppLog.debug(tag, "year:" + yearData[i]);
        }
        yearPicker.setValues(yearData.length - 1, yearData);
        // 设置年的默认选中项
        yearPicker.setCurrent(4);
        // 设置月的默认选中项
        monthPicker.setCurrent(currentMonth);
        return rootView;
    }

    /**
     * 设置显示日期
     */
    public final void setDate(String param)
    {
        // Input is expected as year-month text such as "2030-07"; anything without a dash leaves
        // both wheels unchanged.
        if (param != null && param.indexOf("-") != -1)
        {
            String[] ymd = param.split("\\-");
            int year, month;
            year = ExtendedStringUtils.toInt(ymd[0]);
            // Index into the year list. The bound is 50, or the list size if that is smaller, so in
            // the wide view years more than 50 past baseYear fall back to index 0.
            int pos = year - baseYear;
            if (pos > 50 || pos >= yearCount || pos < 0)
            {
                pos = 0;
            }
            yearPicker.setCurrent(pos);
            month = ExtendedStringUtils.toInt(ymd[1]);
            // The text month is 1-based and the wheel is 0-based, so "07" selects index 6, the
            // "07" label.
            monthPicker.setCurrent(month - 1);
        }
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b)
    {
    }

    /**
     * 创建View
     */
    public final View createWideView()
    {
        rootView = LayoutInflater.from(context).inflate(R.layout.s41_year_month_pick, null);
        yearPicker = (NumberPicker) rootView.findViewById(R.id.yearPick);
        monthPicker = (NumberPicker) rootView.findViewById(R.id.monthPick);

        String[] monthData = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",};
        monthPicker.setValues(monthData.length - 1, monthData);

        // 设置年的显示
        String[] yearData = new String[200];
        yearCount = yearData.length;
        // getYear() 返回年份减去1900，起始年为当前年减94
        baseYear = (new Date()).getYear();
        AppLog.info(tag, "年月nowYear:" + baseYear);
        currentMonth = (new Date()).getMonth();
        AppLog.info(tag, "nowMonth:" + currentMonth);
        // Adding 1806 to getYear() yields current year minus 94, so the 200 labels run from Y-94
        // to Y+105.
        baseYear = baseYear + 1806;
        for (int i = 0; i < yearData.length; i++)
        {
            yearData[i] = baseYear + i + "";
            // Only logs the index at which a fixed year label lands; the list itself is
            // unaffected.
            if (yearData[i].equals("2013"))
            {
                AppLog.info(tag, "i:" + i);
            }
        }
        for (int i = 0; i < yearData.length; i++)
        {
            AppLog.debug(tag, "year:" + yearData[i]);
        }
        yearPicker.setValues(yearData.length - 1, yearData);
        // 设置年的默认选中项
        yearPicker.setCurrent(94);
        // 设置月的默认选中项
        monthPicker.setCurrent(currentMonth);
        return rootView;
    }

    public final String getDate()
    {
        // Returns the selected labels, e.g. "2030" and "07" give "2030-07"; setDate accepts this
        // format back.
        return yearPicker.getCurrentValue() + "-" + monthPicker.getCurrentValue();
    }
}
