/*
 * Confirmation screen for the credit card repayment date query. onCreate sets up the title bar and
 * bottom menu and shows a summary built from the acctNo, year and month extras. It also wires the
 * confirm button to sendQuery. sendQuery checks the account through TwoMoneyFurtherCheckActivity
 * and stops if that yields null. Otherwise it builds the year-month code, saves the account in the
 * shortMsg preferences and passes the message text and a fixed number to AndroidUtil.sendSms.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * 信用卡还款日查询: shows what the query screen handed over; confirming sends the query by SMS (CXXYKHKRQ#后四位#年月).
 */
public class CcHuanKuanDateResultActivity extends YTActivity {
	String acctNo;
	String year;
	String month;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_confirm_page);
		// Set before the title bar and bottom menu are built, since both are constructed from
		// currentActivity.
		currentActivity = this;
		context = this;

		LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
		TitleBarView titleBar = new TitleBarView(currentActivity);
		group.addView(titleBar.inflateLayout());
		titleBar.setTitle("信用卡还款日查询");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		// clickListener is inherited, and the left title button uses it.
		titleBar.setLeftClickListener(clickListener);
		LinearLayout group1 = (LinearLayout) findViewById(R.id.llBottomMenu);
		group1.addView(new BottomMenuView(currentActivity).createView(appState.getSelectedTab()));

		Intent intent = getIntent();
		// The extras may be missing; a null year or month makes Integer.parseInt in sendQuery
		// throw NumberFormatException.
		acctNo = intent.getStringExtra("acctNo");
		year = intent.getStringExtra("year");
		month = intent.getStringExtra("month");
		((TextView) findViewById(R.id.tv_sms_detail)).setText("卡号：" + acctNo + "\n年月：" + year + "年" + month + "月");

		Button confirmButton = (Button) findViewById(R.id.btnConfirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendQuery();
			}
		});
	}

	/**
	 * The month code is built as HuanKuanDateQueryClickListener builds it from the chosen year and
	 * month.
	 */
	final void sendQuery() {
		// A null result ends here, with nothing saved or sent.
		String account = TwoMoneyFurtherCheckActivity.checkAccount(this, acctNo);
		if (account == null) {
			return;
		}
		// The month is passed zero-based, so month "3" becomes 2. substring(2) then drops the
		// first two characters of the formatted text.
		String yearMonth = ExtendedStringUtils.formatYearMonth(Integer.parseInt(year),
				Integer.parseInt(month) - 1).substring(2);
		// The account is stored before the SMS is sent, so it stays saved even if sending throws.
		TwoMoneyFurtherCheckActivity.saveAccount(getSharedPreferences("shortMsg", Context.MODE_PRIVATE), account);
		AndroidUtil.sendSms(currentActivity, "CXXYKHKRQ#" + account + "#" + yearMonth, "95568");
	}
}
