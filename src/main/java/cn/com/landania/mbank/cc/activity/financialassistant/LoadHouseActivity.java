/*
 * Runs a housing-loan calculator screen with three tabs: a commercial loan, a provident-fund loan,
 * and a combined loan made of one of each. onCreate fills the two static rate tables, finds every
 * input and result view, attaches the tab, text-watcher and click-listener objects, and ends with
 * updateTabs so the visible layout group matches loanType. The static helpers read the activity's
 * fields and run buildSchedule to get a month-by-month schedule. They keep the latest schedule in
 * the static schedule list and write rounded, comma-formatted totals back into the result views.
 * Rate picks come back through onActivityResult, which copies a table row's name and rate into the
 * matching fields.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rate tables and the schedule are static, so they belong to the class rather than to one
 * screen instance and keep their contents when the activity is created again.
 */
public class LoadHouseActivity extends YTActivity{
	// 利率表，每项为：序号、名称、五年以内利率、五年以上利率
	public static List rateTable = new ArrayList();
	/**
	 * Same row layout as rateTable, used for provident-fund rates: index 0 is the manual-entry row
	 * with zero rates, followed by dated rows.
	 */
	public static List providentRateTable = new ArrayList();

	// 最近一次计算生成的还款明细
	public static ArrayList schedule = null;

	private LinearLayout contentLayout;
	private TitleBarView titleBar;

	int currentIndex = 0;

	Handler handler = new LoadHouseHandler(this);

	/* 商贷/公积金贷款：贷款金额、年限、月份、期数 */
	EditText loanAmount = null;
	EditText yearsInput = null;
	EditText monthsInput = null;
	TextView termText = null;

	/* 利率名称、利率 */
	TextView rateNameText = null;
	EditText rateInput = null;
	TextView rateSelectButton = null;
	TextView repayTypeButton = null;

	/* 还款总额 */
	EditText monthlyPaymentField = null;

	/* 利息总额 */
	EditText totalPaymentField = null;

	/* 年限、月份、期数、还款方式 1为等额本息，2为等额本金法 */
	int commercialYears = 20;
	int commercialMonths = 0;
	/**
	 * Starts equal to commercialYears * 12 + commercialMonths (20 * 12 + 0 = 240), the same sum
	 * updateCommercialTerm recomputes whenever the term inputs change.
	 */
	int commercialTermMonths = 240;
	/**
	 * Passed to buildSchedule as its first argument, which selects the equal-installment branch
	 * for 1 and the equal-principal branch for 2.
	 */
	int commercialRepayType = 1;

	/* 组合贷款：商贷金额、公积金金额 */
	EditText commercialAmountInput = null;
	EditText providentAmountInput = null;

	// 组合贷款年限、月份、期数
	EditText providentYearsInput = null;
	EditText providentMonthsInput = null;
	TextView providentTermText = null;

	// 组合贷款商贷利率名称、利率
	TextView commercialRateNameText = null;
	EditText commercialRateInput = null;

	// 组合贷款公积金利率名称、利率
	TextView providentRateNameText = null;
	EditText providentRateInput = null;

	/* 计算、明细按钮 */
	TextView calculateButton = null;
	TextView detailButton = null;

	/* 商贷利息合计、组合利息合计、公积金利息合计、组合贷款还款总额 */
	EditText commercialInterestField = null;
	EditText combinedInterestField = null;
	EditText providentInterestField = null;
	EditText combinedPaymentField = null;

	/* 组合贷款年限、月份、期数 */
	int providentYears = 20;
	int providentMonths = 0;
	/**
	 * In the combined tab this single term is passed to buildSchedule for both the commercial and
	 * the provident part, so both schedules have the same number of periods.
	 */
	int providentTermMonths = 240;

	TextView commercialTab = null;	//商业贷款
	TextView providentTab = null;	//公积金贷款
	TextView combinedTab = null;	//组合贷款

	/**
	 * Shared by both parts of the combined loan; calculateCombinedLoan passes it to both
	 * buildSchedule calls.
	 */
	int providentRepayType = 1;		//组合贷款还款方式

	/**
	 * Types 1 and 2 share one layout group and one set of input fields; only type 3 switches to
	 * the other group.
	 */
	int loanType = 1;				//当前选中的贷款类型，ATTENTION：1为商业贷款，2为公积金贷款，3为组合贷款

	// 更改tab，布局信息
	final void updateTabs() {
		// Every tab is first reset to grey with black text, and then only the tab matching
		// loanType is highlighted. A loanType outside 1 to 3 leaves all three grey.
		commercialTab.setBackgroundColor(MbankCommonUtil.parseColor("d8d8d8"));
		providentTab.setBackgroundColor(MbankCommonUtil.parseColor("d8d8d8"));
		combinedTab.setBackgroundColor(MbankCommonUtil.parseColor("d8d8d8"));

		commercialTab.setTextColor(MbankCommonUtil.parseColor("000000"));
		providentTab.setTextColor(MbankCommonUtil.parseColor("000000"));
		combinedTab.setTextColor(MbankCommonUtil.parseColor("000000"));

		// 页面布局信息
		View l1 = findViewById(R.id.layout_1);
		View l2 = findViewById(R.id.layout_2);
		View l3 = findViewById(R.id.layout_3);
		View l4 = findViewById(R.id.layout_4);
		View l5 = findViewById(R.id.layout_5);
		View l6 = findViewById(R.id.layout_6);
		View l7 = findViewById(R.id.layout_7);
		View l8 = findViewById(R.id.layout_8);
		View l9 = findViewById(R.id.layout_9);
		View l10 = findViewById(R.id.layout_10);
		View l11 = findViewById(R.id.layout_11);
		View l12 = findViewById(R.id.layout_12);
		View l13 = findViewById(R.id.layout_13);
		View l14 = findViewById(R.id.layout_14);
		View l15 = findViewById(R.id.layout_15);
		View l16 = findViewById(R.id.layout_16);
		View l17 = findViewById(R.id.layout_17);
		View l18 = findViewById(R.id.layout_18);
		View l19 = findViewById(R.id.layout_19);
		View l20 = findViewById(R.id.layout_20);

		// layout_1 to layout_9 form the single-loan group and layout_10 to layout_20 the combined
		// group. Checking l1 alone is enough because the two groups are always switched together,
		// so switching between types 1 and 2 changes no visibility.
		if (loanType == 1) {	//loanType-1：商业贷款
			commercialTab.setBackgroundColor(MbankCommonUtil.parseColor("004a7d"));
			commercialTab.setTextColor(MbankCommonUtil.parseColor("ffffff"));

			if (l1.getVisibility() == View.GONE) {
				l1.setVisibility(View.VISIBLE);
				l2.setVisibility(View.VISIBLE);
				l3.setVisibility(View.VISIBLE);
				l4.setVisibility(View.VISIBLE);
				l5.setVisibility(View.VISIBLE);
				l6.setVisibility(View.VISIBLE);
				l7.setVisibility(View.VISIBLE);
				l8.setVisibility(View.VISIBLE);
				l9.setVisibility(View.VISIBLE);

				l10.setVisibility(View.GONE);
				l11.setVisibility(View.GONE);
				l12.setVisibility(View.GONE);
				l13.setVisibility(View.GONE);
				l14.setVisibility(View.GONE);
				l15.setVisibility(View.GONE);
				l16.setVisibility(View.GONE);
				l17.setVisibility(View.GONE);
				l18.setVisibility(View.GONE);
				l19.setVisibility(View.GONE);
				l20.setVisibility(View.GONE);
			}
		 }else if (loanType == 2) {		//loanType-2：公积金贷款
			providentTab.setBackgroundColor(MbankCommonUtil.parseColor("004a7d"));
			providentTab.setTextColor(MbankCommonUtil.parseColor("ffffff"));

			if (l1.getVisibility() == View.GONE) {
				l1.setVisibility(View.VISIBLE);
				l2.setVisibility(View.VISIBLE);
				l3.setVisibility(View.VISIBLE);
				l4.setVisibility(View.VISIBLE);
				l5.setVisibility(View.VISIBLE);
				l6.setVisibility(View.VISIBLE);
				l7.setVisibility(View.VISIBLE);
				l8.setVisibility(View.VISIBLE);
				l9.setVisibility(View.VISIBLE);

				l10.setVisibility(View.GONE);
				l11.setVisibility(View.GONE);
				l12.setVisibility(View.GONE);
				l13.setVisibility(View.GONE);
				l14.setVisibility(View.GONE);
				l15.setVisibility(View.GONE);
				l16.setVisibility(View.GONE);
				l17.setVisibility(View.GONE);
				l18.setVisibility(View.GONE);
				l19.setVisibility(View.GONE);
				l20.setVisibility(View.GONE);
			}
		 }else if (loanType == 3) {		//loanType-3：组合贷款
			combinedTab.setBackgroundColor(MbankCommonUtil.parseColor("004a7d"));
			combinedTab.setTextColor(MbankCommonUtil.parseColor("ffffff"));

			// Hides the single-loan group and shows the combined group, but only when l1 is still
			// visible; otherwise the combined group is already showing.
			if (l1.getVisibility() == View.VISIBLE) {
				l1.setVisibility(View.GONE);
				l2.setVisibility(View.GONE);
				l3.setVisibility(View.GONE);
				l4.setVisibility(View.GONE);
				l5.setVisibility(View.GONE);
				l6.setVisibility(View.GONE);
				l7.setVisibility(View.GONE);
				l8.setVisibility(View.GONE);
				l9.setVisibility(View.GONE);

				l10.setVisibility(View.VISIBLE);
				l11.setVisibility(View.VISIBLE);
				l12.setVisibility(View.VISIBLE);
				l13.setVisibility(View.VISIBLE);
				l14.setVisibility(View.VISIBLE);
				l15.setVisibility(View.VISIBLE);
				l16.setVisibility(View.VISIBLE);
				l17.setVisibility(View.VISIBLE);
				l18.setVisibility(View.VISIBLE);
				l19.setVisibility(View.VISIBLE);
				l20.setVisibility(View.VISIBLE);
			}

		}

	}

	// 显示利率表中选中的利率名称及利率
	void showRate(int index) {
		// 商业贷款名称、利率信息
		if (loanType == 1) {
			// Each table row is an Object[] of {number, name, rate for terms of up to five years,
			// rate for longer terms}. The name and rate are shown as strings built by
			// concatenation.
			rateNameText.setText("" + ((Object[]) rateTable.get(index))[1]);
			// Chooses the column by the commercial year count: 5 years reads column 2, and 6 years
			// reads column 3.
			if (commercialYears <= 5) {
				rateInput.setText("" + ((Object[]) rateTable.get(index))[2]);
			} else {
				rateInput.setText("" + ((Object[]) rateTable.get(index))[3]);
			}
			// 公积金贷款名称及利率信息
		} else if (loanType == 2) {
			rateNameText.setText("" + ((Object[]) providentRateTable.get(index))[1]);
			// The provident tab uses the same year, amount and rate inputs as the commercial tab,
			// so the column is chosen from commercialYears here too.
			if (commercialYears <= 5) {
				rateInput.setText("" + ((Object[]) providentRateTable.get(index))[2]);
			} else {
				rateInput.setText("" + ((Object[]) providentRateTable.get(index))[3]);
			}
		}

		//选择当前的下标
		this.selectedCommercialIndex = index;
	}

	private void showSelectedRate(int selected, int type) {
		// Type 1 fills the combined tab's commercial rate from rateTable and type 2 fills its
		// provident rate from providentRateTable. Both pick the column from providentYears, the
		// combined term.
		if (type == 1) {
			commercialRateNameText.setText("" + ((Object[]) rateTable.get(selected))[1]);
			if (providentYears <= 5) {
				commercialRateInput.setText("" + ((Object[]) rateTable.get(selected))[2]);
			} else {
				commercialRateInput.setText("" + ((Object[]) rateTable.get(selected))[3]);
			}
			this.selectedCommercialRate = selected;
		} else if (type == 2) {
			providentRateNameText.setText("" + ((Object[]) providentRateTable.get(selected))[1]);
			if (providentYears <= 5) {
				providentRateInput.setText("" + ((Object[]) providentRateTable.get(selected))[2]);
			} else {
				providentRateInput.setText("" + ((Object[]) providentRateTable.get(selected))[3]);
			}
			selectedProvidentIndex = selected;
		}
	}

	/**
	 * Empty text becomes "" before display. EditText is a TextView subclass, so either branch ends
	 * in setText, and a view of any other type only goes through adjustTextSize.
	 */
	private void setViewText(Integer id, String text) {
		if (MbankCommonUtil.isEmpty(text)) {
			text = "";
		}

		View v = findViewById(id);

		if (v instanceof EditText) {
			((EditText) v).setText(text);
		} else if (v instanceof TextView) {
			((TextView) v).setText(text);
		}

		// 调整字体
		MbankCommonUtil.adjustTextSize(v, true);
	}

	/**
	 * The defaults point at the last row of each table: rateTable has 16 rows (indices 0 to 15)
	 * and providentRateTable has 8 rows (indices 0 to 7).
	 */
	int selectedCommercialIndex = 15;
	int selectedCommercialRate = 15; // 选中哪个利率的--for 组合贷款
	int selectedProvidentIndex = 7;

	/**
	 * 计算商业贷款或公积金贷款
	 * 
	 * @param activity
	 */
	static void calculateCommercialLoan(LoadHouseActivity activity) {
		//年利率
		double interest = new Double(MbankCommonUtil.getAmountText(activity.rateInput));
		//贷款总额
		double loanAmount = 0;

		// Amounts are entered in units of ten thousand, so an input of 50 becomes 500000. An empty
		// field leaves the amount at 0, which makes buildSchedule return null.
		if (MbankCommonUtil.hasText(activity.loanAmount.getText().toString())) {
			loanAmount = new Double(MbankCommonUtil.getAmountText(activity.loanAmount)) * 10000;
		}

		// The term in months comes from commercialTermMonths, which updateCommercialTerm keeps in
		// step with the year and month inputs.
		Object[] calculate = buildSchedule(activity.commercialRepayType, interest, loanAmount, activity.commercialTermMonths);

		if (calculate != null) {

			schedule = (ArrayList) calculate[0];

			// Element [1] of the result, the total of all payments, goes to monthlyPaymentField.
			// Element [2], the total interest, goes to totalPaymentField.
			activity.monthlyPaymentField
					.setText(MbankCommonUtil.roundToTwoDecimals("" + calculate[1]));
			activity.totalPaymentField
					.setText(MbankCommonUtil.roundToTwoDecimals("" + calculate[2]));
		} else {
			// On invalid input the shared schedule is cleared, so no schedule from an earlier
			// calculation stays stored with the zeroed results.
			schedule = null;
			activity.monthlyPaymentField.setText("0.0");
			activity.totalPaymentField.setText("0.0");
		}

		// Writes the same two result views again, this time with the comma-formatted form of the
		// text set just above, and adjusts their font size.
		activity.setViewText(
				R.id.ucbc_wawy_kfe_loanhouse_ed_monthlypayed,
				MbankCommonUtil.formatWithCommas(activity.monthlyPaymentField.getText().toString()));
		activity.setViewText(R.id.ucbc_wawy_kfe_loanhouse_ed_totalpayed,
				MbankCommonUtil.formatWithCommas(activity.totalPaymentField.getText().toString()));
	}

	// 生成还款明细：[0]明细列表，[1]还款总额，[2]利息总额；输入非法时返回null
	static Object[] buildSchedule(int monthNum, double interest, double loanAmount, int monthRepate) {
		Object[] ret = null;
		// A zero or negative rate, amount or term returns null. A zero rate happens whenever the
		// manual-entry row, whose rates are 0, is the selection and nothing else has been typed.
		if (interest <= 0 || loanAmount <= 0 || monthRepate <= 0) {
			return ret;
		}

		// A monthNum other than 1 or 2 matches neither branch and returns an empty list with both
		// totals at 0.0.
		ret = new Object[3];
		
		List monthList = new ArrayList();
		
		Double totalInterest = 0.0;// 总利息
		Double totalPayment = 0.0;// 总支付的款
		
		// 年利率（百分数转小数）
		interest = interest / 100;

		// 等额本息还款
		if (monthNum == 1) {
			// 每月还款＝贷款本金×月利率×（1＋月利率）＾还款月数÷【（1＋月利率）＾还款月数-1】
			Double base = 1.0 + interest / 12.0;
			// pow ends as (1 + monthly rate) raised to the number of months, built by repeated
			// multiplication rather than a library power call.
			Double pow = 1.0;
			for (int i = 1; i <= monthRepate; i++) {
				pow = pow * base;
			}

			Double monthlyPayment;
			// These two branches are taken only when the monthly rate is too small to change 1.0
			// in double arithmetic; the general formula would then divide by zero.
			if (base.doubleValue() == 1.0) {
				monthlyPayment = loanAmount;
			} else if (pow.doubleValue() == 1.0) {
				monthlyPayment = pow * loanAmount * (interest / 12.0);
			} else {
				// Example: 100000 at 6% for 12 months gives a monthly rate of 0.005 and pow of
				// about 1.061678, so the payment is 100000 * 0.005 * 1.061678 / 0.061678, about
				// 8606.64.
				monthlyPayment = pow * loanAmount * (interest / 12.0) / (pow - 1.0);
			}

			// 剩余还款金额
			Double surplusAmount = loanAmount;

			// In each period the interest is charged on the remaining balance and the rest of the
			// fixed payment repays principal. In the example, month 1 has 500 interest and 8106.64
			// principal.
			for (int i = 1; i <= monthRepate; i++) {

				LoanRecord recored = new LoanRecord();

				// 每月还款利息
				Double perInterest = surplusAmount * (interest / 12.0);
				// 每月还款本金＝每月还款-月利息
				Double perPrincipal_amount = monthlyPayment - perInterest;
				surplusAmount = surplusAmount - perPrincipal_amount;

				// Rounding can push the balance slightly below zero in the last period; it is
				// clamped so the schedule never shows a negative balance.
				if (surplusAmount < 0) {
					surplusAmount = 0.0;
				}

				totalInterest = totalInterest + perInterest;

				recored.setPeriod("" + i);
				recored.setInterest(perInterest);
				recored.setPrincipal(perPrincipal_amount);
				recored.setPayment(monthlyPayment);
				recored.setRemaining(surplusAmount);

				monthList.add(recored);
			}

			// The total payment is the fixed payment times the months. In the example that is
			// 8606.64 * 12, about 103279.7, of which about 3279.7 is interest.
			totalPayment = monthlyPayment * monthRepate;
		} else if (monthNum == 2) {
			// 等额本金法月供计算式子为：
			// 每月支付本金＝贷款本金÷还款月数
			// 每月支付利息＝剩余本金×月利率
			// 每月付款总额＝每月支付本金＋每月支付利息
			Double principal_amount = loanAmount / monthRepate;

			// Principal is constant and interest falls each month. Example: 120000 at 6% over 12
			// months repays 10000 principal a month, with interest of 600 in month 1 and 50 in
			// month 12.
			for (int i = 1; i <= monthRepate; i++) {
				LoanRecord recored = new LoanRecord();

				// 每月支付利息
				Double interstPer = (loanAmount - (i - 1) * principal_amount) * (interest / 12.0);

				// 每月付款总额＝每月支付本金＋每月支付利息
				Double monthlyPayment = interstPer + principal_amount;

				// 剩余本金
				Double surplus = loanAmount - i * principal_amount;

				// Floating-point division can leave the last balance a tiny amount below zero, so
				// it is clamped to 0.0.
				if (surplus < 0) {
					surplus = 0.0;
				}

				totalInterest = totalInterest + interstPer;
				// This is recomputed every period as principal repaid so far plus interest so far;
				// after the last period it is the full total. In the example the interest is 50 *
				// 78 = 3900 and the total is 123900.
				totalPayment = principal_amount * i + totalInterest;

				recored.setPeriod("" + i);
				recored.setInterest(interstPer);
				recored.setPrincipal(principal_amount);
				recored.setPayment(monthlyPayment);
				recored.setRemaining(surplus);

				monthList.add(recored);
			}
		}

		// 返回对象数组
		ret[0] = monthList;
		// Callers read [1] and [2] as Double values, which the cast in calculateCombinedLoan
		// depends on.
		ret[1] = totalPayment;
		ret[2] = totalInterest;

		return ret;

	}

	/**
	 * 计算组合贷款
	 * 
	 * @param activity
	 */
	static void calculateCombinedLoan(LoadHouseActivity activity) {
		// Both parts of the combined loan share one repayment type and one term, so their
		// schedules line up period by period.
		int repayType = activity.providentRepayType;// 还款方式
													// 1为等额本息，2为等额本金

		double yearRate = new Double(MbankCommonUtil.getAmountText(activity.commercialRateInput));// 商贷年利率
		double yearRate2 = new Double(MbankCommonUtil.getAmountText(activity.providentRateInput));// 公积金年利率

		double debt1 = 0;// 商贷金额
		if (MbankCommonUtil.hasText(activity.commercialAmountInput.getText().toString())) {
			debt1 = new Double(MbankCommonUtil.getAmountText(activity.commercialAmountInput)) * 10000;
		}

		double debt2 = 0;// 公积金金额
		if (MbankCommonUtil.hasText(activity.providentAmountInput.getText().toString())) {
			debt2 = new Double(MbankCommonUtil.getAmountText(activity.providentAmountInput)) * 10000;
		}

		// A term of zero months, for example from empty year and month inputs, makes both
		// buildSchedule calls return null.
		int months = activity.providentTermMonths;// 月数

		// 计算商贷明细
		Object[] calcRet1 = buildSchedule(repayType, yearRate, debt1, months);

		// 计算公积金明细
		Object[] calcRet2 = buildSchedule(repayType, yearRate2, debt2, months);

		// 如果查询有结果
		if (calcRet1 != null && calcRet2 != null) {
			// A result is produced only when both parts are valid. If either amount or rate is
			// zero or missing, all four combined result fields show 0.0.
			schedule = new ArrayList();

			// 用来把明细数据相加
			ArrayList list1 = (ArrayList) calcRet1[0];
			ArrayList list2 = (ArrayList) calcRet2[0];

			LoanRecord record1;
			LoanRecord record2;
			// The two lists always have the same length because both were built with the same
			// month count, so index i exists in list2 as well.
			for (int i = 0; i < list1.size(); i++) {
				record1 = (LoanRecord) list1.get(i);
				record2 = (LoanRecord) list2.get(i);
				// The sums are written into the commercial schedule's own records, so the merged
				// schedule reuses list1's objects and no longer holds the commercial-only figures.
				record1.setPrincipal(Double.valueOf(record1.getPrincipal().doubleValue() + record2.getPrincipal().doubleValue()));
				record1.setPayment(Double.valueOf(record1.getPayment().doubleValue() + record2.getPayment().doubleValue()));
				record1.setInterest(Double.valueOf(record1.getInterest().doubleValue() + record2.getInterest().doubleValue()));
				record1.setRemaining(Double.valueOf(record1.getRemaining().doubleValue() + record2.getRemaining().doubleValue()));

				schedule.add(record1);
			}

			activity.commercialInterestField
					.setText(MbankCommonUtil.roundToTwoDecimals("" + calcRet1[2]));
			activity.providentInterestField
					.setText(MbankCommonUtil.roundToTwoDecimals("" + calcRet2[2]));

			// Example: 30000 commercial interest plus 12000 provident interest shows 42000.00 as
			// the combined interest.
			double combinedInterest = (Double) calcRet1[2] + (Double) calcRet2[2];
			activity.combinedInterestField.setText(MbankCommonUtil.roundToTwoDecimals(""
					+ combinedInterest));

			double combinedTotalPayment = (Double) calcRet1[1] + (Double) calcRet2[1];
			activity.combinedPaymentField.setText(MbankCommonUtil.roundToTwoDecimals(""
					+ combinedTotalPayment));
		} else {
			// Clearing the static schedule keeps an earlier calculation from being kept alongside
			// the zeroed results.
			schedule = null;
			activity.commercialInterestField.setText("0.0");
			activity.providentInterestField.setText("0.0");
			activity.combinedInterestField.setText("0.0");
			activity.combinedPaymentField.setText("0.0");
		}

		// Rewrites the four result views with comma-formatted versions of the text just set and
		// adjusts their font size.
		activity.setViewText(R.id.ucbc_wawy_kfe_loanhouse_ed_sharedinterest_loan,
				MbankCommonUtil.formatWithCommas(activity.commercialInterestField.getText().toString()));
		activity.setViewText(R.id.ucbc_wawy_kfe_loanhouse_ed_sharedinterest_provident,
				MbankCommonUtil.formatWithCommas(activity.providentInterestField.getText().toString()));
		activity.setViewText(R.id.ucbc_wawy_kfe_loanhouse_ed_totalinterest,
				MbankCommonUtil.formatWithCommas(activity.combinedInterestField.getText().toString()));
		activity.setViewText(R.id.ucbc_wawy_kfe_loanhouse_ed_composetotalpayed,
				MbankCommonUtil.formatWithCommas(activity.combinedPaymentField.getText().toString()));
	}

	/**
	 * Any exception counts as not an integer, so empty text, non-digits, decimals and values
	 * outside int range all return false.
	 */
	static boolean isInteger(String value) {
		boolean ret = false;
		try {
			new Integer(value);
			ret = true;
		} catch (Exception e) {
		}
		return ret;
	}

	static void updateCommercialTerm(LoadHouseActivity activity) {
		if (isInteger(activity.yearsInput.getText().toString())) {
			activity.commercialYears = new Integer(activity.yearsInput.getText().toString());
		} else {
			// Unparseable input counts as zero years instead of raising an error while the user is
			// typing.
			activity.commercialYears = 0;
		}

		if (isInteger(activity.monthsInput.getText().toString())) {
			activity.commercialMonths = new Integer(activity.monthsInput.getText().toString());
		} else {
			activity.commercialMonths = 0;
		}

		// Example: 20 years and 6 months give 20 * 12 + 6 = 246 periods, shown as 共246期.
		activity.commercialTermMonths = activity.commercialYears * 12 + activity.commercialMonths;

		activity.termText.setText("共" + activity.commercialTermMonths + "期");
	}

	static void updateProvidentTerm(LoadHouseActivity activity) {
		if (isInteger(activity.providentYearsInput.getText().toString())) {
			activity.providentYears = new Integer(activity.providentYearsInput.getText().toString());
		} else {
			activity.providentYears = 0;
		}

		if (isInteger(activity.providentMonthsInput.getText().toString())) {
			activity.providentMonths = new Integer(activity.providentMonthsInput.getText()
					.toString());
		} else {
			activity.providentMonths = 0;
		}

		// Same rule as updateCommercialTerm: invalid parts count as 0, so 10 years with an empty
		// month field gives 120 periods.
		activity.providentTermMonths = activity.providentYears * 12 + activity.providentMonths;

		activity.providentTermText.setText("共" + activity.providentTermMonths + "期");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for request code 1 is handled. Missing extras default to index
		// 0 (the manual-entry row) and type 0.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			int selected = data.getIntExtra("selectIndex", 0);
			int type = data.getIntExtra("rateType", 0);

			// Type 0 targets the shared single-loan fields; types 1 and 2 target the combined
			// tab's commercial and provident rate fields.
			if (type == 0) {
				showRate(selected);
			} else {
				showSelectedRate(selected, type);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ucbc_wawy_kfe_loanhouse);
		// currentActivity is set before TitleBarView is constructed, because that constructor
		// takes it.
		currentActivity = this;

		// The static tables outlive this instance, so rows are added only while hasItems reports
		// the list as lacking items; otherwise each creation would append another copy.
		if (!MbankCommonUtil.hasItems(rateTable)) {
			// Row 0 is the manual-entry choice with rates 0; its numbering starts at 1, so each
			// row's first element is its list index plus one.
			rateTable.add(new Object[] { 1,
					"手动输入", 0, 0 }); // 第一个默认值

			rateTable.add(new Object[] { 2, "08年11月27日利率下限", 4.16,
					4.28 });
			rateTable
					.add(new Object[] { 3, "08年11月27日利率上限", 6.53, 6.73 });
			rateTable
					.add(new Object[] { 4, "08年11月27日基准利率", 5.94, 6.12 });
			rateTable.add(new Object[] { 5, "08年11月27日第二套房", 6.53,
					6.73 });

			rateTable.add(new Object[] { 6, "08年12月23日利率下限(7折)", 4.03,
					4.16 });

			rateTable.add(new Object[] { 7, "08年12月23日利率下限(8折)", 4.61,
					4.75 });

			rateTable.add(new Object[] { 8, "08年12月23日利率下限(85折)", 4.90,
					5.05 });

			rateTable.add(new Object[] { 9, "08年12月23日利率上限(1.1倍)", 6.34,
					6.53 });
			rateTable
					.add(new Object[] { 10, "08年12月23日基准利率", 5.76, 5.94 });
			rateTable.add(new Object[] { 11, "08年12月23日第二套房(1.1倍)", 6.34,
					6.53 });

			rateTable
					.add(new Object[] { 12, "10年10月20日基准利率", 5.96, 6.14 });
			rateTable
					.add(new Object[] { 13, "10年12月26日基准利率", 6.14, 6.4 });

			rateTable
					.add(new Object[] { 14, "11年02月09日基准利率", 6.45, 6.6 });
			rateTable
					.add(new Object[] { 15, "11年04月06日基准利率", 6.65, 6.8 });

			rateTable
					.add(new Object[] { 16, "11年07月07日基准利率", 6.9, 7.05 });
		}

		// Provident rows follow the same {number, name, up-to-five-year rate, longer-term rate}
		// layout that showRate and showSelectedRate index into.
		if (!MbankCommonUtil.hasItems(providentRateTable)) {
			providentRateTable.add(new Object[] { 1, "手动输入",
					0, 0 }); // 第一个默认值

			providentRateTable.add(new Object[] { 2, "08年11月27日后",
					3.51, 4.05 });
			providentRateTable.add(new Object[] { 3, "08年12月23日后",
					3.33, 3.87 });
			providentRateTable.add(new Object[] { 4, "10年10月20日后",
					3.5, 4.05 });
			providentRateTable.add(new Object[] { 5, "10年12月26日后",
					3.75, 4.3 });
			providentRateTable.add(new Object[] { 6, "11年02月09日后",
					4.0, 4.5 });
			providentRateTable.add(new Object[] { 7, "11年04月06日后",
					4.2, 4.7 });
			providentRateTable.add(new Object[] { 8, "11年07月07日后",
					4.45, 4.9 });
		}

		contentLayout = (LinearLayout) findViewById(R.id.llContentLayout);

		titleBar = new TitleBarView(currentActivity);
		contentLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("住房贷款");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightButton(R.drawable.ucbc_common_btn_title_detail, "明细");
		titleBar.setLeftClickListener(clickListener);
		// The right title button carries the detail label and gets a DetailClickListener holding
		// this activity.
		titleBar.setRightClickListener(new DetailClickListener(this));

		// 获取标签控件并注册事件监听器
		commercialTab = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_first);
		// The three tab views must be found before updateTabs runs, since it sets their colours
		// without null checks.
		providentTab = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_second);
		combinedTab = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_third);

		commercialTab
				.setOnClickListener(new LoadHouseFirstPageListener(this));
		providentTab
				.setOnClickListener(new LoadHouseSecondPageListener(this));
		combinedTab
				.setOnClickListener(new LoadHouseThirdTabListener(this));

		// 获取商贷文本框控件
		loanAmount = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_debtamount_first);

		yearsInput = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_debtyears);
		monthsInput = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_debttimes);
		termText = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_totaldebtamount_first);

		rateNameText = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_debtratetypename);
		rateInput = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_debtrate);

		rateSelectButton = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_showrateselectdia_first);
		repayTypeButton = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_showrateselectdia_typeselet);

		// 获取结果文本框控件
		monthlyPaymentField = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_monthlypayed);
		totalPaymentField = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_totalpayed);

		/**
		 *    组合贷款页面
		 */
		commercialAmountInput = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_commercialamount_third);
		providentAmountInput = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_providentamount_third);

		providentYearsInput = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_composeyears_third);
		providentMonthsInput = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_composetimes_third);
		providentTermText = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_totaldebtamount_second);

		commercialRateNameText = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_ratetypename2_thrid);
		commercialRateInput = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_commercialrate);

		providentRateNameText = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_ratetypename_thrid);
		providentRateInput = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_providentrate);

		calculateButton = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_calculate_third);
		detailButton = (TextView) findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_detail_third);

		commercialInterestField = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_sharedinterest_loan);
		combinedInterestField = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_totalinterest);

		providentInterestField = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_sharedinterest_provident);
		combinedPaymentField = (EditText) findViewById(R.id.ucbc_wawy_kfe_loanhouse_ed_composetotalpayed);

		/**
		 * 注册事件
		 */
		rateInput.addTextChangedListener(new LoadHouseFirstAmountWatcher(this));
		// Each rate and amount field gets a watcher object holding this activity, so the watchers
		// can reach the activity's fields and the static helpers.
		commercialRateInput.addTextChangedListener(new LoadHouseSecondAmountWatcher(this));
		providentRateInput.addTextChangedListener(new LoadHouseThirdAmountWatcher(this));
		
		loanAmount.addTextChangedListener(new LoadHouseFieldWatcher(this));
		
		findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_showrateselectdia_first).setOnClickListener(
				new RateSelectClickListener(this));
		findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_showrateselectdia_typeselet)
				.setOnClickListener(new RepayTypeClickListener(this));
		rateNameText.setOnClickListener(new RateNameClickListener(this));

		yearsInput.addTextChangedListener(new YearsTextWatcher(this));
		monthsInput.addTextChangedListener(new MonthsTextWatcher(this));

		commercialAmountInput
				.addTextChangedListener(new CommercialAmountTextWatcher(this));
		providentAmountInput
				.addTextChangedListener(new ProvidentAmountTextWatcher(this));

		providentYearsInput
				.addTextChangedListener(new ProvidentYearsTextWatcher(this));
		providentMonthsInput
				.addTextChangedListener(new ProvidentMonthsTextWatcher(this));

		commercialRateNameText.setOnClickListener(new CommercialRateNameClickListener(
				this));
		providentRateNameText.setOnClickListener(new ProvidentRateNameClickListener(this));

		// 计算
		findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_calculate_third).setOnClickListener(
				new CalculateClickListener(this));

		// 明细
		findViewById(
				R.id.ucbc_wawy_kfe_loanhouse_textview_detail_third)
				.setOnClickListener(
						new LoadHouseTabListener(this));

		// Called last, after every tab view has been assigned, so the highlighted tab and visible
		// layout group match the starting loanType of 1.
		updateTabs();
	}
}
