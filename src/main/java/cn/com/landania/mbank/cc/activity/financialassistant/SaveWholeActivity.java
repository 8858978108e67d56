/*
 * Calculates a lump-sum fixed deposit: from a principal, an annual rate and a term in months, it
 * shows the principal plus simple interest at maturity. onCreate wires the inputs, the date fields
 * and a term dialog of six radio buttons. It loads the three-month rate from the RateOfUpdate
 * preferences, then ends with initialize, which restores the start-up date, term, rate and zero
 * principal and recomputes. calculateInterest reads the current field text on each call, so a
 * change to the rate, principal or termMonths shows only after it runs again.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.Calendar;

public class SaveWholeActivity extends YTActivity {

    private LinearLayout containerLayout;

    private TitleBarView titleBar;

    //底部菜单部分
    private LinearLayout bottomLayout;
    private BottomMenuView bottomBar;

    /**
     * The six term choices are found in the dialog's inflated view, not in the activity layout.
     */
    RadioButton termRadio1;
    RadioButton termRadio2;
    RadioButton termRadio3;
    RadioButton termRadio4;
    RadioButton termRadio5;
    RadioButton termRadio6;
    private RadioGroup termGroup;
    /**
     * Created once in onCreate and kept for later use; onCreate does not show it.
     */
    AlertDialog termDialog;
    SharedPreferences prefs;

    EditText rateInput = null;        // 年利率
    EditText principalInput = null;        // 本金
    float defaultAmount = 50.0f;
    /**
     * Months used as the multiplier in calculateInterest. initialize resets it to 3 to match the
     * "三个月" label.
     */
    int termMonths = 3;    // 选择存期（月）
    private int initialYear;
    private int initialMonth;
    private int initialDay;
    DatePickerDialog.OnDateSetListener dateListener = new SaveWholeDateSetListener(this);
    int currentYear;
    int currentMonth;
    int currentDay;

    // 重置
    final void initialize() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(initialYear, initialMonth, initialDay);
        // Restores the date captured in onCreate, which updateDateDisplay then writes into the
        // end-date field.
        currentYear = initialYear;
        currentMonth = initialMonth;
        currentDay = initialDay;
        updateDateDisplay();

        // Term, label and rate are reset together, with the rate from the zhengz103 key. The
        // stored rate needs at least six characters for subSequence to succeed.
        termMonths = 3;
        MbankCommonUtil.setViewText(this, R.id.text_period, "三个月");
        MbankCommonUtil.setViewText(this, R.id.text_rate, MbankCommonUtil.padTwoDecimals(prefs.getString("zhengz103", "3.1000").subSequence(0, 6).toString()));
        MbankCommonUtil.setViewText(this, R.id.text_principal, "0");

        // Runs after the principal is set to 0 and the rate rewritten, so the total is recomputed
        // from those values.
        calculateInterest();
        keepCursorAtEnd();
        TextView termview = (TextView) findViewById(R.id.text_period);
        // The period, principal and total fields go back to a fixed 23sp size.
        termview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);

        EditText principal = (EditText) findViewById(R.id.text_principal);
        principal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);

        TextView expectedIncome = (TextView) findViewById(R.id.text_totalinterest);
        expectedIncome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
    }

    final void updateDateDisplay() {
        // Month is zero-based, so index 11 shows as "12", and single digits get a leading zero.
        String strMonth = "" + (currentMonth + 1);
        if (strMonth.length() < 2) {
            strMonth = "0" + strMonth;
        }

        String strDay = "" + currentDay;
        if (strDay.length() < 2) {
            strDay = "0" + strDay;
        }

        EditText dateField = (EditText) findViewById(R.id.text_enddate);
        dateField.setText(
                new StringBuilder()
                        .append(currentYear).append("-")
                        .append(strMonth).append("-")
                        .append(strDay).append(" "));

    }

    final void calculateInterest() {
        try {
            String rateStr = rateInput.getText().toString();
            // Commas are removed so that an amount shown as 10,000 parses as 10000.
            String principalStr = this.principalInput.getText().toString().replaceAll(",", "");
            int termMonths = this.termMonths;
            Double rate = new Double(rateStr);
            System.out.println(principalStr);
            Double principal = new Double(principalStr);
            double principalValue = principal;
            // 到期本息 = 本金 * 年利率 / 12 * 存期月数 + 本金
            String expectedIncomeStr = MbankCommonUtil.formatWithCommas(MbankCommonUtil.roundToTwoDecimals(""
                    + (principal.doubleValue() * rate.doubleValue() / 100.0 / 12.0 * termMonths + principalValue)));

            MbankCommonUtil.setViewText(this, R.id.text_totalinterest, expectedIncomeStr);
        } catch (Exception e) {
            e.printStackTrace();
            MbankCommonUtil.setViewText(this, R.id.text_totalinterest, "0.00");
        }

    }

    public final void keepCursorAtEnd() {
        // Moves the caret to the end of whichever input is focused.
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
        setContentView(R.layout.activity_whole);
        currentActivity = this;

        containerLayout = (LinearLayout) findViewById(R.id.layout_yt_activity);    // 主布局框架
        titleBar = new TitleBarView(currentActivity);
        containerLayout.addView(titleBar.inflateLayout());        // 标题栏
        titleBar.setTitle("整存整取");

        titleBar.setLeftButtonStyle("");
        titleBar.setRightButton(R.drawable.title_btn_more, "重置");
        titleBar.setLeftClickListener(new SaveWholeCloseListener(this)); // 左按钮监听
        titleBar.setRightClickListener(new SaveWholeSubmitListener(this)); // 右按钮监听

        bottomLayout = (LinearLayout) findViewById(R.id.layout_yt_bottommenu);    // 底部菜单
        bottomBar = new BottomMenuView(currentActivity);
        bottomLayout.addView(bottomBar.createView(3));

        // 获取日期
        Calendar calendar = Calendar.getInstance();
        // Today's date is kept both as the current date and as the initial date that reset returns
        // to.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        initialYear = currentYear;
        initialMonth = currentMonth;
        initialDay = currentDay;

        updateDateDisplay(); // 格式化日期显示
        findViewById(R.id.text_startdate).setOnClickListener(
                new SaveWholeStartDateListener(this));    // 起息日期
        ((EditText) findViewById(R.id.text_enddate)).setOnClickListener(
                new SaveWholeEndDateListener(this));    // 到期日期
        findViewById(R.id.text_duedateinterest).setOnClickListener(
                new SaveWholeDueDateListener(this));    // 预计付息日期

        findViewById(R.id.layout_focus).setOnClickListener(new SaveWholeDialogClickListener(this));

        //从Preference中读取对应的利率
        prefs = currentActivity.getSharedPreferences("RateOfUpdate", Context.MODE_PRIVATE);
        rateInput = (EditText) findViewById(R.id.text_rate);
        // Written before the text watcher is attached a few lines below, so loading the stored
        // rate does not trigger it.
        rateInput.setText(MbankCommonUtil.padTwoDecimals(prefs.getString("zhengz103", "3.1000").subSequence(0, 6).toString()));
        principalInput = (EditText) findViewById(R.id.text_principal);
        rateInput.setSelection(rateInput.getText().toString().length());
        rateInput.addTextChangedListener(new SaveWholeAmountWatcher(this));
        rateInput.setOnFocusChangeListener(new SaveWholeFocusLockListener(this));
        principalInput.setOnFocusChangeListener(new SaveWholeMinAmountListener(this));
        principalInput.addTextChangedListener(new SaveWholeInputWatcher(this));

        LayoutInflater factory = LayoutInflater.from(currentActivity);
        // Inflated with a null root, so the layout parameters declared on its root element are
        // ignored.
        View activityChargeView = factory.inflate(R.layout.activity_saving_dialog_term, null);
        // The radio group and buttons below are looked up in the same inflated view, so they
        // belong to this dialog.
        termDialog = new AlertDialog.Builder(currentActivity).setTitle("请选择储蓄存期").setView(activityChargeView).create();
        termGroup = (RadioGroup) activityChargeView.findViewById(R.id.radio_group);
        termRadio1 = (RadioButton) activityChargeView.findViewById(R.id.radio_button1);
        termRadio2 = (RadioButton) activityChargeView.findViewById(R.id.radio_button2);
        termRadio3 = (RadioButton) activityChargeView.findViewById(R.id.radio_button3);
        termRadio4 = (RadioButton) activityChargeView.findViewById(R.id.radio_button4);
        termRadio5 = (RadioButton) activityChargeView.findViewById(R.id.radio_button5);
        termRadio6 = (RadioButton) activityChargeView.findViewById(R.id.radio_button6);
        termGroup.setOnCheckedChangeListener(new SaveWholePeriodCheckListener(this));

        // Must run last: it reads prefs, rateInput and principalInput, all assigned just above.
        initialize();

    }
}
