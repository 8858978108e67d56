/*
 * Personal-loan calculator screen. onCreate binds the amount, annual-rate and term fields, fills
 * the rate from the shared RateOfUpdate preferences and attaches helper listeners to the inputs
 * and buttons. The static calculate builds one LoanRecord per month into repaymentItems, with
 * either a fixed monthly payment (mode 1) or a fixed monthly principal (mode 2). It then writes
 * total repayment and total interest into their views. When asked to show the schedule, it hides
 * the input and type panels and hands the rows to the RepaymentTableView built in onCreate, so
 * calculate depends on the views onCreate sets up.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.ui.AmountTextWatcher;
import cn.com.brinevik.mbank.views.BottomMenuView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 个人贷款
 */
public class AssistantGeRenDaiKuanActivity extends YTActivity
{
   
   /**
    * Result views for total interest and total repayment; calculate overwrites them on each valid
    * run, writing "0.00" when the value comes out negative.
    */
   TextView                         totalInterestView;
   TextView                         totalRepaymentView;
   EditText                         loanAmountInput;                //贷款额
   EditText                         rateInput;                      // 年利率
   EditText                         termInput;                      // 贷款年限
   Button                           calcButton;                     // 计算按钮
   Button                           resetButton;                    // 重置按钮
   /**
    * Built in onCreate with the input, result and type panels, and placed inside resultPanel.
    */
   RepaymentTableView               repaymentTable;
   /**
    * Holds the last row calculate built; each loop iteration replaces it with a new LoanRecord
    * before adding it to repaymentItems.
    */
   LoanRecord                       currentRepayment;
   String                           className              = this.getClass().getName();
   /**
    * Amount text taken from loanAmountInput through getAmountText at the start of every calculate
    * call, before any check.
    */
   String                           lastInput              = "";
   String                           inputText              = "";
   int                              calcType               = 1;
   int                              selectedIndex          = 0;
   int                              unitScale              = 1;
   /**
    * Raw list that is null until the first calculate; each call replaces it with a fresh list, so
    * rows from an earlier run are never mixed in.
    */
   ArrayList                        repaymentItems         = null;
   
   // views
   private LinearLayout             headerContainer;
   /** 下方导航栏 */
   private BottomMenuView           titleView;
   
   private Button                   modeButtonOne;
   private Button                   modeButtonTwo;
   
   // 返回按钮
   private Button                   backButton;
   
   // title
   private TextView                 headerTitle;
   
   private RelativeLayout           contentLayout;
   
   /**
    * Same RateOfUpdate preferences the menu screen and the call-deposit screen read; here only the
    * key gedai099 is used.
    */
   SharedPreferences                ratePrefs;
   
   /**
    * calculate with displayMode 2 hides inputPanel and typePanel and makes resultPanel visible;
    * onCreate starts resultPanel as GONE.
    */
   LinearLayout                     inputPanel             = null;
   LinearLayout                     typePanel              = null;
   LinearLayout                     resultPanel            = null;
   
   // click
   private View.OnClickListener     resetListener          = new LoanResetClickListener(this);
   /**
    * calcListener is attached to modeButtonTwo in onCreate, not to calcButton, which gets its own
    * LoanTabClickListener.
    */
   private View.OnClickListener     calcListener           = new LoanHideKeyboardClickListener(this);
   
   // format
   private DecimalFormat            amountFormat           = new DecimalFormat("#,###,##0.##");
   
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.assistant_gerendaikuan);
      // context and currentActivity are inherited from YTActivity; context must be set here
      // because the rate lookup below calls context.getSharedPreferences.
      context = this;
      currentActivity = this;
      
      // get controller
      modeButtonOne = (Button) findViewById(R.id.assistant_gerendaikuan_modeone_btn);
      modeButtonTwo = (Button) findViewById(R.id.assistant_gerendaikuan_modetwo_btn);
      backButton = (Button) findViewById(R.id.assistant_gerendaikuan_back_btn);
      headerTitle = (TextView) findViewById(R.id.assistant_gerendaikuan_title_tv);
      
      // set title
      headerTitle.setText("个人贷款");
      
      // set init mode
      modeButtonOne.setBackgroundResource(R.drawable.button_tilte_enabled);
      
      // set mode listener
      modeButtonOne.setOnClickListener(clickListener);
      // The first mode button uses the clickListener inherited from YTActivity; the back button
      // below uses resetListener.
      modeButtonTwo.setOnClickListener(calcListener);
      
      // set back listener
      backButton.setOnClickListener(resetListener);
      // create views
      contentLayout = (RelativeLayout) findViewById(R.id.assistant_gerendaikuan_content_rl);
      contentLayout.setVisibility(View.VISIBLE);
      headerContainer = (LinearLayout) findViewById(R.id.assistant_menu_panel);
      // create title
      titleView = new BottomMenuView(this);
      // The bottom menu is created with the value 3, the same value CallDepositActivity passes.
      headerContainer.addView(titleView.createView(3));
      
      // 贷款额
      loanAmountInput = (EditText) findViewById(R.id.assistant_dai_kuan_edt_input);
      
      // edit cursor location
      loanAmountInput.setSelection(loanAmountInput.getText().toString().length());
      
      // 年利率
      rateInput = (EditText) findViewById(R.id.assistant_gerendaikuan_rate_input);
      
      // 从键值关系存储类中获取默认年利率
      ratePrefs = context.getSharedPreferences("RateOfUpdate", 0);
      // A missing key falls back to "7.0500", which is exactly six characters.
      String rate = ratePrefs.getString("gedai099", "7.0500");
      // Keeps the first six characters of the stored rate, so the stored string must be at least
      // six characters long or subSequence throws.
      rateInput.setText(MbankCommonUtil.padTwoDecimals(rate.subSequence(0, 6).toString()));
      
      // 贷款年限
      termInput = (EditText) findViewById(R.id.loan_term_input);
      totalRepaymentView = (TextView) findViewById(R.id.assistant_dai_kuan_edt_huanheji);
      totalInterestView = (TextView) findViewById(R.id.assistant_dai_kuan_edt_lixi);
      
      // 计算按钮
      calcButton = (Button) findViewById(R.id.assistant_gerendaikuan_cal_btn);
      
      // 重置按钮
      resetButton = (Button) findViewById(R.id.assistant_xiaofeidaikuan_reset_btn);
      
      // 类型面板
      typePanel = (LinearLayout) findViewById(R.id.assistant_dai_kuan_type_panel);
      
      // 算结果的输入区域
      inputPanel = (LinearLayout) findViewById(R.id.input);
      
      // 还款列表面板
      resultPanel = (LinearLayout) findViewById(R.id.assistant_dai_kuan_repayment_table);
      
      // 还款列表
      repaymentTable = new RepaymentTableView(this, inputPanel, resultPanel, typePanel);
      // The table view sits inside resultPanel, which is hidden next and only shown by calculate
      // when displayMode is 2.
      resultPanel.addView(repaymentTable.getView());
      
      // 还款列表面板是否可见
      resultPanel.setVisibility(View.GONE);
      
      // The reset and calculate buttons each get their own LoanTabClickListener bound to this
      // activity.
      resetButton.setOnClickListener(new LoanTabClickListener(this));
      calcButton.setOnClickListener(new LoanTabClickListener(this));
      
      loanAmountInput.addTextChangedListener(new LoanAmountWatcher(this));
      termInput.setOnFocusChangeListener(new LoanTermFocusListener(this));
      termInput.addTextChangedListener(new AssistantGeRenDaiKuanWatcher(this));
      rateInput.addTextChangedListener(new LoanRateWatcher(this));
      
      // Both buttons get an AmountTextWatcher bound to loanAmountInput and the shared
      // amountFormat, whose pattern groups thousands with commas and keeps at most two fraction
      // digits.
      calcButton.addTextChangedListener(new AmountTextWatcher(loanAmountInput, amountFormat, 7));
      resetButton.addTextChangedListener(new AmountTextWatcher(loanAmountInput, amountFormat, 7));
      rateInput.setOnFocusChangeListener(new LoanDotFixFocusListener(this));
      
      // Inputs and both result views share a 23 sp text size.
      loanAmountInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
      termInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
      rateInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
      totalRepaymentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
      totalInterestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
   }
   
   // 计算还款结果：mode 为 1 时等额本息，为 2 时等额本金；displayMode 为 2 时显示还款列表
   static void calculate(AssistantGeRenDaiKuanActivity activity, int mode, int displayMode)
   {
      // The checks below run in this order: amount blank, rate blank, rate above 100, rate
      // starting with '.'. Only the first failing check shows a message. The rate is parsed for the
      // range check only when it does not start with '.', so a rate starting with '.' always
      // reaches the '.' check.
      activity.lastInput = MbankCommonUtil.getAmountText(activity.loanAmountInput);
      // A new list is made even when validation then fails, so a rejected input leaves an empty
      // list rather than the last schedule.
      activity.repaymentItems = new ArrayList<>();
      Double totalInterest = 0.0;
      Double totalPrincipal = 0.0;
      Double totalRepayment = 0.0;
      boolean amountEmpty = MbankCommonUtil.isEmpty(activity.lastInput);
      String years = activity.termInput.getText().toString().trim();
      // A blank term becomes "0", giving zero months: no rows are built, total repayment becomes 0
      // and the interest, which turns negative or zero, is shown as 0.00.
      if (MbankCommonUtil.isEmpty(years))
      {
         years = "0";
      }
      String rate = activity.rateInput.getText().toString().trim();
      boolean rateEmpty = MbankCommonUtil.isEmpty(rate);
      if (amountEmpty)
      {
         DialogUtil.show(activity.context, "请输入贷款金额！");
      }
      else if (rateEmpty)
      {
         DialogUtil.show(activity.context, "请输入贷款年利率！");
      }
      else if (rate.charAt(0) != '.' && Double.valueOf(Double.parseDouble(rate)).compareTo(Double.valueOf(100.0)) > 0)
      {
         DialogUtil.show(activity.context, "年利率请设置在合理范围内！");
      }
      else if (rate.charAt(0) == '.')
      {
         DialogUtil.show(activity.context, "您输入的年利率不能以.开头！");
         // After the message the rate field is reset to "0" so the bad text is not kept.
         activity.rateInput.setText("0");
      }
      else
      {
         // Reached only with a non-blank amount and a non-blank rate of at most 100 that does not
         // start with '.'.
         Double amount = Double.parseDouble(activity.lastInput);
         // Months can be fractional here, for example 1.5 years gives 18.0; toMonthCount turns it
         // into a whole count for the loops.
         Double months = Double.parseDouble(years) * 12.0;
         Double yearRate = Double.parseDouble(rate) / 100.0;
         int monthCount;
         if (mode == 1)
         {
            activity.repaymentTable.setModeName("等额本息");
            monthCount = toMonthCount(months);
            // Monthly rate factor; for example 6% a year gives 1 + 0.06 / 12 = 1.005.
            Double monthFactor = 1.0 + yearRate / 12.0;
            Double compound = 1.0;
            // Builds compound = monthFactor to the power monthCount by repeated multiplication;
            // with zero months it stays 1.0.
            for (int i = 1; i <= monthCount; i++)
            {
               compound = compound * monthFactor;
            }
            Double monthlyPayment;
            // A zero annual rate makes the factor exactly 1.0, so the amount is split evenly over
            // the months, or paid whole when there are zero months, avoiding the 0 / 0 of the
            // formula below.
            if (monthFactor.doubleValue() == 1.0)
            {
               AppLog.info("0", "" + amount);
               monthlyPayment = monthCount > 0 ? amount / monthCount : amount;
            }
            else if (compound.doubleValue() == 1.0)
            {
               monthlyPayment = amount * compound * (yearRate / 12.0);
            }
            else
            {
               // Annuity payment P·c·r/(c−1). Example: 100000 at 6% for 12 months gives r = 0.005
               // and c ≈ 1.0616778, so the payment is about 8606.64, the total repayment about
               // 103279.72 and the interest about 3279.72.
               monthlyPayment = amount * compound * (yearRate / 12.0) / (compound - 1.0);
            }
            Double remaining = amount;
            for (int i = 1; i <= monthCount; i++)
            {
               activity.currentRepayment = new LoanRecord();
               // Each month's interest is charged on the balance left after the previous month;
               // the rest of the fixed payment reduces that balance.
               Double interest = remaining * (yearRate / 12.0);
               Double principal = monthlyPayment - interest;
               remaining = remaining - principal;
               // Rounding can push the last balance slightly below zero, so it is clamped to 0.0
               // before it is stored.
               if (remaining < 0.0)
               {
                  remaining = 0.0;
               }
               totalInterest = totalInterest + interest * 10.0;
               activity.currentRepayment.setPeriod("" + i);
               activity.currentRepayment.setInterest(interest);
               activity.currentRepayment.setPrincipal(principal);
               activity.currentRepayment.setPayment(monthlyPayment);
               activity.currentRepayment.setRemaining(remaining);
               activity.repaymentItems.add(activity.currentRepayment);
            }
            // Total repayment is the fixed payment times the month count, so zero months gives 0.
            totalRepayment = monthlyPayment * monthCount;
         }
         else if (mode == 2)
         {
            activity.repaymentTable.setModeName("等额本金");
            monthCount = toMonthCount(months);
            // With zero months this divides by zero, giving an infinite or NaN double; the loop
            // does not run, so no rows are built and both totals stay 0.
            Double monthlyPrincipal = amount / monthCount;
            for (int i = 1; i <= monthCount; i++)
            {
               activity.currentRepayment = new LoanRecord();
               // Interest is charged on the principal still owed before month i. Example: 120000
               // over 12 months at 6% gives 10000 principal a month, 600 interest in month 1 and
               // 50 in month 12, and 3900 interest in total.
               Double interest = (amount - (i - 1) * monthlyPrincipal) * (yearRate / 12.0);
               Double payment = interest + monthlyPrincipal;
               Double remaining = amount - i * monthlyPrincipal;
               if (remaining < 0.0)
               {
                  remaining = 0.0;
               }
               totalInterest = totalInterest + interest;
               // Running totals are reassigned every month, so after the last month they cover the
               // whole term.
               totalPrincipal = monthlyPrincipal * i;
               totalRepayment = totalPrincipal + totalInterest;
               activity.currentRepayment.setPeriod("" + i);
               activity.currentRepayment.setInterest(interest);
               activity.currentRepayment.setPrincipal(monthlyPrincipal);
               activity.currentRepayment.setPayment(payment);
               activity.currentRepayment.setRemaining(remaining);
               activity.repaymentItems.add(activity.currentRepayment);
            }
            // The amount is replaced by the principal repaid, so interestSum below equals the
            // summed interest (0 when there are zero months).
            amount = totalPrincipal;
         }
         else
         {
            // Any other mode builds no rows and leaves both totals at 0.
            monthCount = 0;
            amount = totalPrincipal;
         }
         // Only displayMode 2 switches to the schedule; other values just update the two totals.
         if (displayMode == 2)
         {
            activity.inputPanel.setVisibility(View.GONE);
            activity.typePanel.setVisibility(View.GONE);
            activity.resultPanel.setVisibility(View.VISIBLE);
            activity.repaymentTable.setItems(monthCount, activity.repaymentItems);
         }
         // Interest is derived as total repayment minus principal; in the mode 1 example,
         // 103279.72 − 100000 ≈ 3279.72.
         Double interestSum = totalRepayment - amount;
         // A negative total, or in the zero-month annuity case a negative interest (0 − amount),
         // is shown as 0.00.
         if (totalRepayment < 0.0)
         {
            activity.totalRepaymentView.setText("0.00");
         }
         else
         {
            activity.totalRepaymentView.setText(
               MbankCommonUtil.formatWithCommas(MbankCommonUtil.padTwoDecimals(String.valueOf(totalRepayment))));
         }
         // The result view was found by this same id in onCreate, so this writes its current text
         // back through the shared helper.
         MbankCommonUtil.setViewText(activity, R.id.assistant_dai_kuan_edt_huanheji,
            activity.totalRepaymentView.getText().toString());
         if (interestSum < 0.0)
         {
            activity.totalInterestView.setText("0.00");
         }
         else
         {
            activity.totalInterestView.setText(
               MbankCommonUtil.formatWithCommas(MbankCommonUtil.padTwoDecimals(String.valueOf(interestSum))));
         }
         MbankCommonUtil.setViewText(activity, R.id.assistant_dai_kuan_edt_lixi,
            activity.totalInterestView.getText().toString());
      }
   }
   
   // 取月数的整数部分
   private static int toMonthCount(Double y)
   {
      int month;
      // String.valueOf of the month count gives text such as "18.0" for 1.5 years; the part before
      // the first '.', here "18", becomes the whole month count.
      String t_y = MbankCommonUtil.padTwoDecimals(String.valueOf(y));
      month = t_y.indexOf(".");
      String s_1 = t_y;
      s_1 = s_1.substring(0, month);
      month = ExtendedStringUtils.toInt(s_1);
      return month;
   }
   
}
