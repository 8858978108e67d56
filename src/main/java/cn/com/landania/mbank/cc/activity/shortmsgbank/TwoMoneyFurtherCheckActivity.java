/*
 * Confirm screen shared by four deposit operations: onCreate reads the handed-over values, picks
 * the title from flag and lists account, amount and term, and the confirm button runs sendCommand.
 * sendCommand validates the account through checkAccount, checks the amount against a floor that
 * depends on the operation, builds the SMS text and number, records the tail with saveAccount and
 * sends. checkAccount and saveAccount are static, so the credit-card query screens reuse the same
 * validation and the same "account1" list in the "shortMsg" preferences.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

/**
 * 储蓄服务-确认页面. The four deposit screens hand over flag (toH, toD, toM, noticeChun), acctNo,
 * money, viewType and, except toD, iTerm. Confirming sends the matching SMS command.
 */
public class TwoMoneyFurtherCheckActivity extends YTActivity {
	String flag;
	String acctNo;
	String money;
	String viewType;
	String iTerm;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_confirm_page);
		currentActivity = this;
		context = this;

		Intent intent = getIntent();
		flag = intent.getStringExtra("flag");
		acctNo = intent.getStringExtra("acctNo");
		money = intent.getStringExtra("money");
		viewType = intent.getStringExtra("viewType");
		iTerm = intent.getStringExtra("iTerm");

		// Any flag other than toD, toM or noticeChun, including toH and a missing flag, keeps the
		// 活期转定期 title.
		String title = "活期转定期";
		if ("toD".equals(flag)) {
			title = "定期转活期";
		} else if ("toM".equals(flag)) {
			title = "钱生钱B（签约）";
		} else if ("noticeChun".equals(flag)) {
			title = "通知存款（开户）";
		}
		LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
		TitleBarView titleBar = new TitleBarView(currentActivity);
		group.addView(titleBar.inflateLayout());
		titleBar.setTitle(title);
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);
		LinearLayout group1 = (LinearLayout) findViewById(R.id.llBottomMenu);
		group1.addView(new BottomMenuView(currentActivity).createView(appState.getSelectedTab()));

		StringBuffer detail = new StringBuffer();
		detail.append("账号：").append(acctNo);
		// The amount line shows viewType, the display text, while money is what goes into the SMS.
		detail.append("\n金额：").append(viewType);
		// A blank term line is left out, so a toD screen, which gets no iTerm, shows only account
		// and amount.
		if (StringUtils.isNotBlank(iTerm)) {
			detail.append("\n期限：").append(iTerm);
		}
		((TextView) findViewById(R.id.tv_sms_detail)).setText(detail.toString());

		prefs = getSharedPreferences("shortMsg", Context.MODE_PRIVATE);
		Button confirmButton = (Button) findViewById(R.id.btnConfirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendCommand();
			}
		});
	}

	/**
	 * Same checks and command texts as the folder's SMS submit listeners: HQZDQ#tail#amount#term,
	 * DQZHQ#tail[#amount], QSQBQY#tail#amount#7D, TZCKKH#tail#amount#term.
	 */
	final void sendCommand() {
		String account = checkAccount(this, acctNo);
		if (account == null) {
			return;
		}
		// A blank money counts as zero; toD accepts that, while the other three then stop at the
		// zero-amount message.
		double amount = StringUtils.isBlank(money) ? 0D : Double.valueOf(money.trim()).doubleValue();
		if (!"toD".equals(flag)) {
			if (amount == 0) {
				DialogUtil.showMessage(context, "输入金额不能为零！");
				return;
			}
			// Floors by flag are toM 2000, noticeChun 50000 and anything else 50; an amount of 30
			// on a toH screen shows 输入金额应大于50元！ and sends nothing.
			double least = "toM".equals(flag) ? 2000D : ("noticeChun".equals(flag) ? 50000D : 50D);
			if (amount < least) {
				DialogUtil.showMessage(context, "输入金额应大于" + (long) least + "元！");
				return;
			}
		}
		StringBuffer content = new StringBuffer();
		// toM and noticeChun keep this number; the toD and toH branches switch to "00000".
		String number = "95568";
		if ("toD".equals(flag)) {
			content.append("DQZHQ#").append(account);
			// With no amount, toD sends only the tail, e.g. DQZHQ#1234.
			if (amount > 0) {
				content.append("#").append(money);
			}
			number = "00000";
		} else if ("toM".equals(flag)) {
			content.append("QSQBQY#").append(account).append("#").append(money).append("#7D");
		} else if ("noticeChun".equals(flag)) {
			content.append("TZCKKH#").append(account).append("#").append(money).append("#").append(iTerm);
		} else {
			content.append("HQZDQ#").append(account).append("#").append(money).append("#").append(iTerm);
			number = "00000";
		}
		saveAccount(prefs, account);
		AndroidUtil.sendSms(currentActivity, content.toString(), number);
	}

	/**
	 * Accepts 4 characters, or 12 to 16, and returns the last four; otherwise shows the message the
	 * query screens show and returns null.
	 */
	static String checkAccount(YTActivity activity, String account) {
		// Length is taken after trimming: 4 passes as is, 5 to 11 and 17 or more get the first
		// message, and 0 to 3, null included, get the second. 12 to 16 pass and are cut to the
		// last four, e.g. 12 characters ending 9012 give 9012.
		int len = account == null ? 0 : account.trim().length();
		if (len > 4 && (len < 12 || len > 16)) {
			DialogUtil.showMessage(activity, "请输入卡号后四位,或长度为12位到16位有效账号！");
			return null;
		}
		if (len < 4) {
			DialogUtil.showMessage(activity, "请输入账号后4位！");
			return null;
		}
		return account.trim().substring(len - 4);
	}

	/**
	 * Adds tail to the "account1" list of recent accounts unless it is there; from five entries on
	 * the oldest is dropped first.
	 */
	static void saveAccount(SharedPreferences prefs, String tail) {
		String saved = prefs.getString("account1", "");
		// Splitting an empty string yields one empty element, so with nothing saved the scan finds
		// no match and the blank branch stores tail alone.
		String[] list = saved.split(",");
		for (int i = 0; i < list.length; i++) {
			if (tail.equals(list[i])) {
				return;
			}
		}
		StringBuffer buffer = new StringBuffer();
		if (StringUtils.isBlank(saved)) {
			buffer.append(tail);
		} else if (list.length >= 5) {
			// Drops everything up to the first comma, so "a,b,c,d,e" plus f becomes "b,c,d,e,f".
			buffer.append(saved.substring(saved.indexOf(",") + 1)).append(",").append(tail);
		} else {
			buffer.append(saved).append(",").append(tail);
		}
		// commit writes synchronously; a duplicate tail has already returned above without any
		// write.
		prefs.edit().putString("account1", buffer.toString()).commit();
	}
}
