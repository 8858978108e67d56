/*
 * Shows the card number handed over in the "cardNo" extra on the shared SMS confirm page. When the
 * confirm button is tapped, it checks the number with TwoMoneyFurtherCheckActivity.checkAccount,
 * stores the accepted tail in the "shortMsg" preferences and sends "CXXYKJF#" plus that tail by
 * SMS.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * 信用卡积分查询: shows what the query screen handed over; confirming sends the query by SMS (CXXYKJF#后四位).
 */
public class CcJiFenResultActivity extends YTActivity {
	/**
	 * Read once in onCreate and stays null when the extra is missing; checkAccount then rejects it
	 * as shorter than four characters.
	 */
	String cardNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_confirm_page);
		currentActivity = this;
		context = this;

		LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
		TitleBarView titleBar = new TitleBarView(currentActivity);
		group.addView(titleBar.inflateLayout());
		titleBar.setTitle("信用卡积分查询");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);
		LinearLayout group1 = (LinearLayout) findViewById(R.id.llBottomMenu);
		group1.addView(new BottomMenuView(currentActivity).createView(appState.getSelectedTab()));

		cardNo = getIntent().getStringExtra("cardNo");
		((TextView) findViewById(R.id.tv_sms_detail)).setText("卡号：" + cardNo);

		Button confirmButton = (Button) findViewById(R.id.btnConfirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendQuery();
			}
		});
	}

	final void sendQuery() {
		// Returns the last four characters, so a 16-character card number ending 5678 is sent as
		// CXXYKJF#5678; a null return means a message was already shown and nothing is sent.
		String account = TwoMoneyFurtherCheckActivity.checkAccount(this, cardNo);
		if (account == null) {
			return;
		}
		TwoMoneyFurtherCheckActivity.saveAccount(getSharedPreferences("shortMsg", Context.MODE_PRIVATE), account);
		AndroidUtil.sendSms(currentActivity, "CXXYKJF#" + account, "00000");
	}
}
