/*
 * Calculates a monthly-deposit savings plan from a monthly amount, an annual rate and a term of 1,
 * 3 or 5 years. It shows the total deposited and the principal plus interest at maturity.
 * updateTabs highlights the chosen term and writes that term's rate from the RateOfUpdate
 * preferences, and calculateInterest recomputes both outputs from the current field text.
 * initialize restores the start-up state at the end of onCreate and on reset. It needs the
 * calendar, the tab views and the inputs already assigned.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.Calendar;

public class SaveScatteredActivity extends YTActivity {

    private String TAG = "SaveScatteredActivity";
    private LinearLayout containerLayout;
    private TitleBarView titleBar;    // 标题栏

    //底部菜单部分
    private LinearLayout bottomLayout;
    private BottomMenuView bottomBar;
    /**
     * Term in years. updateTabs matches only 1, 3 or 5, and calculateInterest multiplies the term
     * by 12 to get months.
     */
    int rateMode = 1;                // 1,3,5
    EditText rateInput = null;        // 年利率
    TextView interestView = null;
    TextView totalView = null;        // 到期本息合计
    EditText principalInput = null;

    // 利率配置
    private SharedPreferences prefs;

    private Calendar calendar;
    /**
     * The initial fields hold the date captured in onCreate, and a reset returns to it.
     */
    private int initialYear;
    private int initialMonth;
    private int initialDay;
    EditText dateField;
    /**
     * The current fields are what the end-date field displays. The month is zero-based, as
     * Calendar gives it.
     */
    int currentYear;
    int currentMonth;
    int currentDay;

    TextView rateTab1 = null;
    TextView rateTab3 = null;
    TextView rateTab5 = null;
    float defaultRate = 5.0f;

    DatePickerDialog.OnDateSetListener dateListener = new SaveScatteredDateSetListener(this);

    // 重置
    final void initialize() {
        // Order matters here: the date is restored and shown first, then the term tab writes the
        // rate text. Only after that is the principal zeroed and the result recomputed, so
        // calculateInterest reads the one-year rate.
        calendar.set(initialYear, initialMonth, initialDay);
        currentYear = initialYear;
        currentMonth = initialMonth;
        currentDay = initialDay;
        updateDateDisplay();

        rateMode = 1;
        updateTabs();

        MbankCommonUtil.setViewText(this, R.id.text_principal, "0");
        calculateInterest();
        keepCursorAtEnd();
        // All five fields return to a fixed 23sp size on each reset.
        principalInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        interestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        totalView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        rateInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        dateField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
    }

    final void updateTabs() {
        // Colors are parsed from six-digit hex strings. Every tab is first painted unselected,
        // then only the tab matching rateMode is highlighted.
        final int defaultBgColor = MbankCommonUtil.parseColor("d8d8d8");
        final int selectedBgColor = MbankCommonUtil.parseColor("004a7d");
        final int defaultTxtColor = MbankCommonUtil.parseColor("000000");
        final int selectedTxtColor = MbankCommonUtil.parseColor("ffffff");


        rateTab1.setBackgroundColor(defaultBgColor);
        rateTab3.setBackgroundColor(defaultBgColor);
        rateTab5.setBackgroundColor(defaultBgColor);
        rateTab1.setTextColor(defaultTxtColor);
        rateTab3.setTextColor(defaultTxtColor);
        rateTab5.setTextColor(defaultTxtColor);
        if (rateMode == 1) {
            rateTab1.setBackgroundColor(selectedBgColor);
            rateTab1.setTextColor(selectedTxtColor);
            // The stored rate is cut to its first six characters before padding, so the stored
            // string needs at least six characters or subSequence throws; the defaults are exactly
            // six. A rateMode other than 1, 3 or 5 leaves the rate text unchanged.
            MbankCommonUtil.setViewText(this, R.id.text_rate, MbankCommonUtil.padTwoDecimals(prefs.getString("lingz001", "3.1000").subSequence(0, 6).toString()));

        } else if (rateMode == 3) {
            rateTab3.setBackgroundColor(selectedBgColor);
            rateTab3.setTextColor(selectedTxtColor);
            MbankCommonUtil.setViewText(this, R.id.text_rate, MbankCommonUtil.padTwoDecimals(prefs.getString("lingz003", "3.3000").subSequence(0, 6).toString()));
        } else if (rateMode == 5) {
            rateTab5.setBackgroundColor(selectedBgColor);
            rateTab5.setTextColor(selectedTxtColor);
            MbankCommonUtil.setViewText(this, R.id.text_rate, MbankCommonUtil.padTwoDecimals(prefs.getString("lingz005", "3.5000").subSequence(0, 6).toString()));
        }
    }

    final void updateDateDisplay() {
        // Month index 2 and day 7 give "03" and "07". The written text is year, month and day
        // joined by hyphens, plus a trailing space.
        String strMonth = "" + (currentMonth + 1);
        if (strMonth.length() < 2) {
            strMonth = "0" + strMonth;
        }

        String strDay = "" + currentDay;
        if (strDay.length() < 2) {
            strDay = "0" + strDay;
        }

        dateField.setText(
                new StringBuilder()
                        .append(currentYear).append("-")
                        .append(strMonth).append("-")
                        .append(strDay).append(" "));

    }

    final void calculateInterest() {
        // Any parse failure, such as an empty or non-numeric field, lands in the catch, and both
        // outputs show 0.00.
        try {
            // 存入本金合计 = 每月存入金额 * 存期月数
            String sumc1 = MbankCommonUtil.roundToTwoDecimals(""
                    + (new Double(MbankCommonUtil.getAmountText(principalInput)).doubleValue() * rateMode * 12.0));

            String rate = rateInput.getText().toString();
            String principal = MbankCommonUtil.getAmountText(principalInput);
            int n = this.rateMode * 12;
            Double A = new Double(principal);
            Double B = new Double(rate);

            // 到期本息合计 = 本金合计 + 按月累计本金计算的利息
            double principalSum = A * n;
            // Example: a monthly amount A of 1000 at rate 3.1 for one year gives n = 12 and
            // principalSum = 12000. accumulatedPrincipal is 12 × 6.5 × 1000 = 78000, so the total
            // is 3.1 × 78000 / 100 / 12 + 12000 = 12201.50. Dividing by 2.0 stops (n + 1) / 2 from
            // truncating; 13 / 2 in int arithmetic would give 6.
            double accumulatedPrincipal = n * ((n + 1) / 2.0) * A;
            String strTotal = MbankCommonUtil.roundToTwoDecimals(""
                    + (B.doubleValue() * accumulatedPrincipal / 100.0 / 12.0 + principalSum));

            String strDeposit = MbankCommonUtil.formatWithCommas(sumc1);
            strTotal = MbankCommonUtil.formatWithCommas(strTotal);

            // The deposit sum goes to text_rateinterest, the view held in interestView, and the
            // maturity total goes to text_totalinterest.
            MbankCommonUtil.setViewText(this, R.id.text_rateinterest, strDeposit);
            MbankCommonUtil.setViewText(this, R.id.text_totalinterest, strTotal);

        } catch (Exception e) {
            MbankCommonUtil.setViewText(this, R.id.text_rateinterest, "0.00");
            MbankCommonUtil.setViewText(this, R.id.text_totalinterest, "0.00");
        }

    }

    public final void keepCursorAtEnd() {
        // Moves the caret to the end of whichever input has focus; an unfocused input is left
        // alone.
        if (rateInput.isFocused()) {
            rateInput.setSelection(rateInput.getText().toString().length());
        }
        if (principalInput.isFocused()) {
            principalInput.setSelection(principalInput.getText().toString().length());
        }
    }

    /**
     * 在onCreate()中初始化所有组件、变量及相关事件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scattered);
        currentActivity = this;

        dateField = (EditText) findViewById(R.id.text_enddate);
        containerLayout = (LinearLayout) findViewById(R.id.layout_yt_activity);    // 主布局框架
        titleBar = new TitleBarView(currentActivity);
        containerLayout.addView(titleBar.inflateLayout());        // 标题栏
        titleBar.setTitle("零存整取");
        titleBar.setLeftButtonStyle("");
        titleBar.setRightButton(R.drawable.title_btn_more, "重置");
        titleBar.setLeftClickListener(new SaveScatteredCloseListener(this)); // 左按钮监听
        titleBar.setRightClickListener(new SaveScatteredSubmitListener(this)); // 右按钮监听

        bottomLayout = (LinearLayout) findViewById(R.id.layout_yt_bottommenu);    // 底部菜单
        bottomBar = new BottomMenuView(currentActivity);
        bottomLayout.addView(bottomBar.createView(3));

        rateInput = (EditText) findViewById(R.id.text_rate);
        interestView = (TextView) findViewById(R.id.text_rateinterest);
        totalView = (TextView) findViewById(R.id.text_totalinterest);

        //从Preference中读取对应的利率
        prefs = currentActivity.getSharedPreferences("RateOfUpdate", Context.MODE_PRIVATE);
        // The rate is written before any text watcher is attached, so this first setText triggers
        // no watcher.
        rateInput.setText(MbankCommonUtil.padTwoDecimals(prefs.getString("lingz001", "3.1000").subSequence(0, 6).toString()));
        AppLog.log(TAG, "====光标长度：" + rateInput.getText().toString().length());
        rateInput.setSelection(rateInput.getText().toString().length());

        principalInput = (EditText) findViewById(R.id.text_principal);
        rateInput.addTextChangedListener(new SaveScatteredCursorWatcher(this));
        rateInput.setOnFocusChangeListener(new SaveScatteredFocusListener(this));
        principalInput.setOnFocusChangeListener(new SaveScatteredMinAmountFocusListener(this));
        principalInput.addTextChangedListener(new SaveScatteredAmountWatcher(this));

        // 获取日期
        calendar = Calendar.getInstance();
        // Today's date becomes both the displayed date and the date that reset returns to.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        initialYear = currentYear;
        initialMonth = currentMonth;
        initialDay = currentDay;

        updateDateDisplay(); // 格式化日期显示
        findViewById(R.id.text_startdate).setOnClickListener(
                new SaveScatteredStartDateListener(this));    // 起息日期
        dateField.setOnClickListener(new SaveScatteredEndDateListener(this));    // 到期日期
        findViewById(R.id.text_duedateinterest).setOnClickListener(
                new SaveScatteredDueDateListener(this));    // 预计付息日期

        // The three term tabs must be looked up before initialize runs, because updateTabs paints
        // them.
        rateTab1 = (TextView) findViewById(R.id.text_period1);
        rateTab3 = (TextView) findViewById(R.id.text_period2);
        rateTab5 = (TextView) findViewById(R.id.text_period3);

        rateTab1.setOnClickListener(new SaveScatteredPeriodOneListener(this));
        rateTab3.setOnClickListener(new SaveScatteredPeriodTwoListener(this));
        rateTab5.setOnClickListener(new SaveScatteredPeriodThreeListener(this));
        // Runs last because it uses the calendar, the inputs and the tabs set up above.
        initialize();

    }
}
