/*
 * Call-deposit calculator screen: the user picks start and end dates and edits the rate and
 * amount, and the screen shows principal plus simple interest for the days between. computeTotal
 * reads the fields, gets the day count from daysBetween and returns amount + days × amount × rate
 * / 100 / 360, which calculateAndShow formats into the result view. onCreate captures today as the
 * default date, wires the date pickers and watchers, and ends with setDefaultDates, which fills
 * today, tomorrow, the stored rate and a zero amount. setDefaultDates holds updating true while it
 * runs, so the listeners attached in onCreate see the programmatic changes.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * 通知存款
 */
public class CallDepositActivity extends YTActivity
{
   private LinearLayout      headerPanel;
   private TitleBarView      headerView;
   private LinearLayout      contentPanel;
   private BottomMenuView    titleView;
   String                    className               = this.getClass().getName();
   
   /**
    * Holds the start date as yyyy-MM-dd text, with a trailing space when filled by showStartDate;
    * daysBetween parses this text.
    */
   EditText                  startDateInput;
   private LinearLayout      startDatePanel;
   private TextView          startDateLabel;
   
   EditText                  endDateInput;
   private LinearLayout      endDatePanel;
   private TextView          endDateLabel;
   
   EditText                  rateInput;
   EditText                  amountInput;
   TextView                  confirmView;
   TextView                  resetView;
   
   // 存款天数
   int                       dayCount;
   // 期初日期-年
   int                       startYear;
   // 期初日期-月
   int                       startMonth;
   // 期初日期-日
   int                       startDay;
   // 到期日-年
   int                       endYear;
   // 到期日-月
   int                       endMonth;
   // 到期日-日
   int                       endDay;

   /**
    * Fewer days than this count as no deposit period: computeTotal then returns the bare amount.
    */
   int                       minDays                 = 1;
   /**
    * setDefaultDates only runs calculateAndShow when the amount is at least this value and
    * otherwise forces the result to 0.00.
    */
   float                     maxAmount               = 50000;
   
   /**
    * Set by calculateAndShow: false only when the day count is below minDays and neither
    * resultPending nor updating is set.
    */
   boolean                   showResultFlag          = true;
   int                       offset                  = 0;
   String                    resultText              = "";
   /**
    * Cleared at the end of every calculateAndShow call, so it affects only the next one.
    */
   boolean                   resultPending           = false;
   
   /** 用户刚打开界面时，默认开始时间为当前时间，默认结束时间为当前时间+1天 */
   private int               defaultYear, defaultMonth, defaultDay;
   
   /** 起始日期监听 */
   DatePickerDialog.OnDateSetListener    startDateListener      = new DateSetListener(this);
   
   /** 终止日期监听 */
   DatePickerDialog.OnDateSetListener    endDateListener        = new CallDepositDateSetListener(this);
   /**
    * Read for the key tongz201 both in onCreate and in setDefaultDates.
    */
   SharedPreferences         ratePrefs;
   /**
    * True only while setDefaultDates runs, so calculateAndShow keeps showResultFlag true during
    * that reset.
    */
   boolean                   updating                = false;
   
   /**
    * Static wrapper around the shared helper, with the activity passed in.
    */
   static void setViewText(CallDepositActivity activity, Integer viewId, String text)
   {
      MbankCommonUtil.setViewText(activity, viewId, text);
   }
   
   /**
    * 设置当前日期
    * 
    * @param years
    *           : 年
    * @param months
    *           : 月
    * @param day
    *           : 日
    * @param s
    *           : 分隔字符串，这里是“-”
    * @return 日期字符串
    */
   static String formatDate(int years, int months, int day, String s)
   {
      // Month and day are zero-padded to two digits and the year is not; for example month 3, day
      // 5 and "-" give "…-03-05".
      String sMonth = months + "";
      String sDay = day + "";
      if (months < 10)
      {
         sMonth = "0" + months;
      }
      if (day < 10)
      {
         sDay = "0" + day;
      }
      return years + s + sMonth + s + sDay;
   }
   
   /**
    * 计算通知存款的利息
    */
   final void calculateAndShow()
   {
      // The result is rounded to two decimals by the "0.00" pattern and then passed through
      // formatWithCommas before it is shown.
      AppLog.info("CalAndShowResult", "CalAndShowResult");
      double tagInterest = computeTotal();
      DecimalFormat df = new DecimalFormat("0.00");
      String interestStr = df.format(tagInterest);
      // 保留两位小数
      MbankCommonUtil.setViewText(this, R.id.callDepositInterestTextView, MbankCommonUtil.formatWithCommas(interestStr));
      // The day count is computed again here, separately from the call inside computeTotal.
      if (daysBetween() < minDays && !resultPending && !updating)
      {
         showResultFlag = false;
      } else
      {
         showResultFlag = true;
      }
      resultPending = false;
   }
   
   /**
    * 计算本息合计
    */
   private double computeTotal()
   {
      // 获取输入的存款金额
      String money = MbankCommonUtil.getAmountText(amountInput);
      // 获取输入的存款利率
      String apy = rateInput.getText().toString();
      // 计算存款天数
      long days = daysBetween();
      // 本息合计
      double interest = 0;
      // Any NumberFormatException from the amount or rate leaves interest at 0, so unparsable
      // input shows 0.00.
      try
      {
         // 对存款金额进行验证
         if (StringUtils.isBlank(money))
         {
            // A blank amount counts as 0.
            money = "0";
         }
         // With a day count below minDays, including an end date before the start or an unparsable
         // date, only the amount is returned.
         if (days < minDays)
         {
            interest = Double.parseDouble(money);
         } else
         {
            // 计算存款利息
            interest = (days * (Double.parseDouble(money) * (Double.parseDouble(apy) / 100))) / 360;
            interest = Double.parseDouble(money) + interest;
         }
      } catch (NumberFormatException e)
      {
      }
      return interest;
   }
   
   /**
    * Zeroes dayCount and returns 0 so a caller can use the reset value directly.
    */
   static int resetDayCount(CallDepositActivity activity)
   {
      activity.dayCount = 0;
      return 0;
   }
   
   // 以 年-月-日 格式显示起始日期
   static void showStartDate(CallDepositActivity activity)
   {
      // Calendar months are 0-based, so 1 is added before padding; the day is padded the same way.
      String month = "" + (activity.startMonth + 1);
      String monthText = month.length() < 2 ? "0" + month : month;
      String day = "" + activity.startDay;
      String dayText = day.length() < 2 ? "0" + day : day;
      // A trailing space is appended; SimpleDateFormat.parse(String) stops after the date, so
      // daysBetween still reads this text.
      activity.startDateInput.setText(new StringBuilder().append(activity.startYear).append("-").append(monthText)
         .append("-").append(dayText).append(" "));
   }
   
   // 以 年-月-日 格式显示到期日期
   static void showEndDate(CallDepositActivity activity)
   {
      String month = "" + (activity.endMonth + 1);
      String monthText = month.length() < 2 ? "0" + month : month;
      String day = "" + activity.endDay;
      String dayText = day.length() < 2 ? "0" + day : day;
      activity.endDateInput.setText(new StringBuilder().append(activity.endYear).append("-").append(monthText)
         .append("-").append(dayText).append(" "));
   }
   
   /**
    * 计算存款天数
    */
   public final long daysBetween()
   {
      Date fromDate = null;
      Date toDate = null;
      long betweenDays = 0;
      String fromStr = startDateInput.getText().toString();
      String toStr = endDateInput.getText().toString();
      try
      {
         // Separate formatter instances are made for each parse; a parse failure leaves the day
         // count at 0.
         fromDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(fromStr);
         toDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(toStr);
         // An end date earlier than the start keeps the count at 0.
         if (fromDate.getTime() <= toDate.getTime())
         {
            // Milliseconds are divided by one day and rounded, so a 23- or 25-hour day around a
            // clock change still counts as one day.
            betweenDays = Math.round((toDate.getTime() - fromDate.getTime()) / (double) (1000 * 24 * 60 * 60));
         }
      } catch (ParseException e)
      {
      }
      return betweenDays;
   }
   
   /**
    * 初始化日期
    */
   public final void setDefaultDates()
   {
      
      // Set before any setText below so the text watchers and the confirm click run while the flag
      // is on.
      updating = true;
      Calendar calendar = Calendar.getInstance();
      // The defaults captured in onCreate are today's date; month is 0-based as Calendar expects.
      calendar.set(defaultYear, defaultMonth, defaultDay);
      
      startYear = defaultYear;
      startMonth = defaultMonth;
      startDay = defaultDay;
      // Month is shifted to 1-based for display, giving the start date without the trailing space
      // showStartDate adds.
      String startDate = formatDate(startYear, startMonth + 1, startDay, "-");
      startDateInput.setText(startDate);
      // Adding one day through Calendar rolls over month and year ends, so the last day of a month
      // gives the first day of the next.
      calendar.add(Calendar.DATE, 1);// 日期加1(包含闰年的情况)
      
      endYear = calendar.get(Calendar.YEAR);
      endMonth = calendar.get(Calendar.MONTH);
      endDay = calendar.get(Calendar.DATE);
      String endDate = formatDate(endYear, endMonth + 1, endDay, "-");
      endDateInput.setText(endDate);
      
      // Rate is reset to the stored tongz201 value or "0.9500", keeping its first six characters.
      MbankCommonUtil.setViewText(this, R.id.callDepositRateInput,
         MbankCommonUtil.padTwoDecimals(ratePrefs.getString("tongz201", "0.9500").subSequence(0, 6).toString()));
      // The amount is reset to "0", so with maxAmount 50000 the check below skips calculateAndShow
      // and the result stays 0.00.
      MbankCommonUtil.setViewText(this, R.id.callDepositAmountInput, "0");
      MbankCommonUtil.setViewText(this, R.id.callDepositInterestTextView, "0.00");
      String money = amountInput.getText().toString().replaceAll(",", "");
      if (StringUtils.isBlank(money))
      {
         money = "0";
      }
      // Runs only when the amount is at least maxAmount and showResultFlag is still set from the
      // last calculateAndShow.
      if (showResultFlag && Float.valueOf(money) >= maxAmount)
      {
         calculateAndShow();
      }
      // The amount text is read again without a blank fallback; after the reset above it is "0",
      // so the result is forced to 0.00.
      if (Float.valueOf(amountInput.getText().toString().replaceAll(",", "")) < maxAmount)
      {
         MbankCommonUtil.setViewText(this, R.id.callDepositInterestTextView, "0.00");
      }
      // Triggers the listener set on confirmView in onCreate, so onCreate must attach it before
      // calling this method.
      confirmView.performClick();
      // Cleared only after the click has run, so that listener also sees updating as true.
      updating = false;
      ((TextView) findViewById(R.id.callDepositInterestTextView)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
   }
   
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.assistant_calldeposite);
      
      context = this;
      currentActivity = this;
      
      headerPanel = (LinearLayout) findViewById(R.id.scrollcontainer);
      headerView = new TitleBarView(context);
      headerPanel.addView(headerView.inflateLayout());
      headerView.setTitle("通知存款");
      headerView.setLeftButtonStyle("");
      headerView.setRightButton(R.drawable.reset, "重置");
      headerView.setLeftClickListener(new CallDepositCancelClickListener(this));
      headerView.setRightClickListener(new CallDepositSubmitClickListener(this));
      
      contentPanel = (LinearLayout) findViewById(R.id.assistant_menu_panel);
      titleView = new BottomMenuView(this);
      contentPanel.addView(titleView.createView(3));
      
      /** 起始日期 */
      startDateInput = (EditText) findViewById(R.id.callDepositStartDateInput);
      startDatePanel = (LinearLayout) findViewById(R.id.callDepositStartDatePanel);
      startDateLabel = (TextView) findViewById(R.id.callDepositStartDateLabel);
      
      endDateInput = (EditText) findViewById(R.id.callDepositEndDateInput);
      endDatePanel = (LinearLayout) findViewById(R.id.callDepositEndDatePanel);
      endDateLabel = (TextView) findViewById(R.id.callDepositEndDateLabel);
      
      rateInput = (EditText) findViewById(R.id.callDepositRateInput);
      // TextView.setTextSize(float) uses sp, so this is 24 sp.
      rateInput.setTextSize(24.0F);
      amountInput = (EditText) findViewById(R.id.callDepositAmountInput);
      amountInput.setTextSize(24.0F);
      confirmView = (TextView) findViewById(R.id.confirmCallDeposite);
      resetView = (TextView) findViewById(R.id.resetCallDeposite);
      // Starts the amount at "0" before any listener is attached; setDefaultDates sets it again
      // later.
      amountInput.setText("0");
      
      // 从本地获取通知存款利率，并进行初始化
      ratePrefs = context.getSharedPreferences("RateOfUpdate", 0);
      // Only the first six characters of the stored rate are kept; the "0.9500" default is exactly
      // six.
      rateInput.setText(MbankCommonUtil.padTwoDecimals(ratePrefs.getString("tongz201", "0.9500").subSequence(0, 6).toString()));
      
      // The field, panel and label of each date share one listener instance, so a tap on any of
      // them behaves the same.
      DatePickerClickListener startDatePickerListener = new DatePickerClickListener(this);
      startDateInput.setOnClickListener(startDatePickerListener);
      startDatePanel.setOnClickListener(startDatePickerListener);
      startDateLabel.setOnClickListener(startDatePickerListener);
      
      DatePickerOpenListener endDatePickerListener = new DatePickerOpenListener(this);
      endDateInput.setOnClickListener(endDatePickerListener);
      endDatePanel.setOnClickListener(endDatePickerListener);
      endDateLabel.setOnClickListener(endDatePickerListener);
      // These two listeners must be set before setDefaultDates, which clicks confirmView.
      confirmView.setOnClickListener(new OneDayDepositListener(this));
      resetView.setOnClickListener(new SevenDayDepositListener(this));
      confirmView.setBackgroundColor(MbankCommonUtil.parseColor("004a7d"));
      resetView.setBackgroundColor(MbankCommonUtil.parseColor("d8d8d8"));
      // Today's date becomes the default that setDefaultDates uses for the start date and, plus
      // one day, for the end date.
      Calendar calendar = Calendar.getInstance();
      startYear = calendar.get(Calendar.YEAR);
      startMonth = calendar.get(Calendar.MONTH);
      startDay = calendar.get(Calendar.DATE);
      defaultYear = startYear;
      defaultMonth = startMonth;
      defaultDay = startDay;
      // Watchers are attached before setDefaultDates so its setText calls reach them.
      startDateInput.addTextChangedListener(new CallDepositAmountWatcher(this));
      endDateInput.addTextChangedListener(new CallDepositInitDateWatcher(this));
      rateInput.setOnFocusChangeListener(new CallDepositDateFocusListener(this));
      rateInput.addTextChangedListener(new CallDepositDateTextWatcher(this));
      amountInput.setOnFocusChangeListener(new CallDepositMinAmountListener(this));
      amountInput.addTextChangedListener(new CallDepositAmountTextWatcher(this));
      // Called last, after every view, listener and default date is in place.
      setDefaultDates();
   }
}
