/*
 * Tests SMS banking screens reached from the started app. Each job must end by starting the SMS
 * composer with a number and a '#'-separated command. `setUp` places the "MB250000" entry on the
 * home grid and opens it; the tests then tap menu rows, type into fields and click buttons through
 * small helpers. `click` and `confirmDialog` idle the main looper, so handlers posted by a tap
 * have run before anything is asserted. Several services send only the last four digits of a long
 * account. Successful submissions record recent accounts under "account1" in the "shortMsg"
 * preferences, and the tests read those back.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * SMS bank from the started app: 短信银行 put on the home grid from the "+" screen, its groups and
 * single services (the menu data's rows), 储蓄服务 on the home grid and the credit card's services;
 * each job ends in the SMS composer with the code's number and command; recent accounts come back
 * from the "shortMsg" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortMsgBankTest {
	@Rule
	public final StandInServer server = new StandInServer();
	/**
	 * The home screen started in `setUp`; the credit-card and deposit tests open their lists from
	 * its grid.
	 */
	private MBankMainView home;
	/**
	 * The SMS bank list opened from the grid entry that `setUp` added; `menu` taps its rows.
	 */
	private Activity smsBank;

	@Before
	public void setUp() throws Exception {
		// The entry has to be added to the grid before `tapHomeMenu` can find it.
		home = StartFlow.addToHome(StartFlow.startToHome(), "MB250000");
		smsBank = StartFlow.open(StartFlow.tapHomeMenu(home, "MB250000"));
	}

	/**
	 * Starts the screen an intent of the app names. The submenus reuse one Intent object for every
	 * row, so the screen gets a copy (building it sets the copy's component, not the app's).
	 */
	private static Activity open(Intent intent) throws Exception {
		return StartFlow.open(new Intent(intent));
	}

	/** A row of the 短信银行 list. */
	private Activity menu(String name) throws Exception {
		// The row is chosen by its label from the screen's "menus" data, and the started intent is
		// opened as a new screen.
		return open(StartFlow.tapMenuRow(smsBank, "menus", name));
	}

	/** A row of the home grid's 信用卡 list. */
	private Activity creditCardMenu(String name) throws Exception {
		// First opens the home grid's credit-card list ("XYK00110000"), then taps the named row on
		// it.
		return open(StartFlow.tapMenuRow(open(StartFlow.tapHomeMenu(home, "XYK00110000")), "menus", name));
	}

	/** Taps a row of a submenu list and returns what the app started (null: nothing). */
	private static Intent row(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		// The adapter builds a fresh row view, and the position serves as both position and id.
		// Rows that send directly return the composer intent itself.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return StartFlow.nextStarted();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Idling the main looper runs the handlers the click posted, such as a dialog's or a screen
	 * start's, before the caller checks `nextStarted`.
	 */
	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The composer is expected as ACTION_SENDTO, with the number in an "smsto:" URI and the
	 * command in the "sms_body" extra.
	 */
	private static void assertSms(Intent sms, String number, String body) {
		assertNotNull("no SMS composer opened", sms);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:" + number, sms.getDataString());
		assertEquals(body, sms.getStringExtra("sms_body"));
	}

	/** Confirms the dialog on top (its button handler runs on the main looper). */
	private static void confirmDialog() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null when no dialog was shown. A dialog without a message yields the text "null"
		// from `String.valueOf`.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void accountQueriesSendTheirCommands() throws Exception {
		Activity queries = menu("账户查询");
		assertEquals(AccountSearchActivity.class, queries.getClass());

		// Row 0 is the balance query.
		Activity balance = open(row(queries, R.id.listView, 0));
		type(balance, R.id.account_input, "6226001234567890");
		click(balance, R.id.commit);
		// Only the last four digits of the 16-digit input are sent: 6226001234567890 becomes 7890.
		assertSms(StartFlow.nextStarted(), "5550100", "CXZHYE#7890");

		Activity statement = open(row(queries, R.id.listView, 1));
		Calendar today = Calendar.getInstance();
		int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH), d = today.get(Calendar.DATE);
		// The statement period starts one month before today. In January (month index 0) it wraps
		// to December (index 11) of the previous year; otherwise the year stays the same and the
		// month drops by one.
		String start = m == 0 ? ExtendedStringUtils.formatDateParam(y - 1, 11, d) : ExtendedStringUtils.formatDateParam(y, m - 1, d);
		type(statement, R.id.account_input, "1234");
		click(statement, R.id.commit);
		// The end of the period is today's date in the same format.
		assertSms(StartFlow.nextStarted(), "95568", "CXZHMX#1234#" + start + "#" + ExtendedStringUtils.formatDateParam(y, m, d));

		Activity wealth = open(row(queries, R.id.listView, 2));
		type(wealth, R.id.account_input, "5555");
		click(wealth, R.id.commit);
		assertSms(StartFlow.nextStarted(), "5550100", "CXCYLC#5555");

		Activity funds = open(row(queries, R.id.listView, 3));
		type(funds, R.id.account_input, "622600003333");
		click(funds, R.id.commit);
		assertSms(StartFlow.nextStarted(), "95568", "CXCYJJ#3333");

		// Row 4 has no form and opens the composer straight from the tap.
		assertSms(row(queries, R.id.listView, 4), "5550100", "CXJF");

		Activity branch = open(row(queries, R.id.listView, 5));
		type(branch, R.id.tvDetailCardNumber, "622600001111");
		click(branch, R.id.btnBankSearch);
		// The branch lookup sends the whole card number, not just its last four digits.
		assertSms(StartFlow.nextStarted(), "95568", "CXKHH#622600001111");
	}

	@Test
	public void recentAccountsAreOfferedNextTimeKeepingTheLastFive() throws Exception {
		// Seven submissions with a repeated "3333". `nextStarted` consumes each composer intent so
		// the next round starts clean.
		for (String account : new String[] { "1111", "2222", "3333", "4444", "5555", "6666", "3333" }) {
			Activity balance = menu("余额查询");
			type(balance, R.id.account_input, account);
			click(balance, R.id.commit);
			StartFlow.nextStarted();
		}
		// The trace: 1111 through 5555 fill five places; 6666 pushes out 1111; the repeated 3333
		// is already present, so the order stays put.
		assertEquals("2222,3333,4444,5555,6666",
				StartFlow.app().getSharedPreferences("shortMsg", Context.MODE_PRIVATE).getString("account1", ""));

		// Another screen of the same list offers them in its dropdown; the picked one fills the field.
		ChuXuHuoQiToDingQiActivity deposit = (ChuXuHuoQiToDingQiActivity) menu("活期转定期");
		// The dropdown on another screen of the same list reads the stored accounts.
		click(deposit, R.id.iv_dropdown);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(5, dialog.getListView().getAdapter().getCount());
		// Item 4 is the last of the five, the newest account, 6666.
		shadowOf(dialog).clickOnItem(4);
		assertEquals("6666", deposit.inputEdit.getText().toString());
	}

	@Test
	public void depositServicesConfirmThenSend() throws Exception {
		// "XYK00090001" opens the home grid's deposit services.
		Activity services = open(StartFlow.tapHomeMenu(home, "XYK00090001"));
		assertEquals(ChuXuServiceActivity.class, services.getClass());

		Activity toFixed = open(row(services, R.id.lv_profit, 0));
		type(toFixed, R.id.et_input, "6226001234567890");
		type(toFixed, R.id.et_amount, "1000");
		// Confirming opens a check page first; the composer starts only after that page confirms.
		click(toFixed, R.id.btnConfirm);
		Activity check = open(StartFlow.nextStarted());
		assertEquals(TwoMoneyFurtherCheckActivity.class, check.getClass());
		click(check, R.id.btnConfirm);
		Intent sms = StartFlow.nextStarted();
		// The term is 3M when none is picked.
		assertSms(sms, "00000", "HQZDQ#7890#1000#3M");

		Activity toCurrent = open(row(services, R.id.lv_profit, 1));
		type(toCurrent, R.id.et_input, "7890");
		click(toCurrent, R.id.btnConfirm);
		check = open(StartFlow.nextStarted());
		click(check, R.id.btnConfirm);
		assertSms(StartFlow.nextStarted(), "00000", "DQZHQ#7890");

		// Sweep sign-up: the terms page first, then the form needs the terms ticked.
		ChuXuMoneyToMoneyActivity sweep = (ChuXuMoneyToMoneyActivity) open(row(services, R.id.lv_profit, 2));
		click(sweep, R.id.tv_agree_label);
		Activity agree = open(StartFlow.nextStarted());
		assertEquals(TwoMoneyAgreeActivity.class, agree.getClass());
		// The agreement screen passes straight on to the account page's terms and finishes itself.
		Intent terms = shadowOf(agree).getNextStartedActivity();
		assertEquals("cn.com.landania.mbank.cc.action.account", terms.getAction());
		assertEquals("readShortMsg", terms.getStringExtra("load_url"));
		assertTrue(agree.isFinishing());
		type(sweep, R.id.et_input, "1234");
		click(sweep, R.id.btnConfirm);
		// While the terms box is unticked, confirming starts nothing.
		assertNull(StartFlow.nextStarted());
		sweep.agreeCheckBox.setChecked(true);
		click(sweep, R.id.btnConfirm);
		check = open(StartFlow.nextStarted());
		click(check, R.id.btnConfirm);
		// The amount 2000.00 and term 7D come from the form, not from typing.
		assertSms(StartFlow.nextStarted(), "95568", "QSQBQY#1234#2000.00#7D");

		Activity notice = open(row(services, R.id.lv_profit, 3));
		type(notice, R.id.et_input, "1234");
		type(notice, R.id.et_amount, "60000");
		click(notice, R.id.btnConfirm);
		check = open(StartFlow.nextStarted());
		click(check, R.id.btnConfirm);
		// The notice deposit's period is 7D when none is picked.
		assertSms(StartFlow.nextStarted(), "95568", "TZCKKH#1234#60000#7D");
	}

	@Test
	public void depositTermsFollowTheDropdown() throws Exception {
		Activity services = open(StartFlow.tapHomeMenu(home, "XYK00090001"));
		Activity toFixed = open(row(services, R.id.lv_profit, 0));
		type(toFixed, R.id.et_input, "1234");
		type(toFixed, R.id.et_amount, "1000");
		click(toFixed, R.id.iv_term_select);
		// The third term in the list gives 1Y in the command.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		click(toFixed, R.id.btnConfirm);
		click(open(StartFlow.nextStarted()), R.id.btnConfirm);
		assertSms(StartFlow.nextStarted(), "00000", "HQZDQ#1234#1000#1Y");

		Activity notice = open(row(services, R.id.lv_profit, 3));
		type(notice, R.id.et_input, "1234");
		type(notice, R.id.et_amount, "60000");
		click(notice, R.id.iv_period_select);
		// The first period gives 1D.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		click(notice, R.id.btnConfirm);
		click(open(StartFlow.nextStarted()), R.id.btnConfirm);
		assertSms(StartFlow.nextStarted(), "95568", "TZCKKH#1234#60000#1D");
	}

	@Test
	public void accountPickerClosedWithBackStillFillsThePlainTail() throws Exception {
		Activity balance = menu("余额查询");
		type(balance, R.id.account_input, "1234");
		// A successful submission records 1234 as a recent account.
		click(balance, R.id.commit);
		StartFlow.nextStarted();

		balance = menu("余额查询");
		click(balance, R.id.account_list);
		// Backing out of the picker is expected to leave the field untouched. Opening it again and
		// confirming then fills in the stored account.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		click(balance, R.id.account_list);
		confirmDialog();
		assertEquals("1234", ((EditText) balance.findViewById(R.id.account_input)).getText().toString());
	}

	@Test
	public void confirmPageRejectsShortAccountAndEmptyAmount() throws Exception {
		Activity toFixed = menu("活期转定期");
		// An account shorter than four digits is rejected on the check page with a dialog, and
		// nothing is started.
		type(toFixed, R.id.et_input, "123");
		type(toFixed, R.id.et_amount, "1000");
		click(toFixed, R.id.btnConfirm);
		Activity check = open(StartFlow.nextStarted());
		click(check, R.id.btnConfirm);
		assertEquals("请输入账号后4位！", dialogMessage());
		assertNull(StartFlow.nextStarted());

		type(toFixed, R.id.et_input, "1234");
		// An empty amount is rejected as zero.
		type(toFixed, R.id.et_amount, "");
		click(toFixed, R.id.btnConfirm);
		check = open(StartFlow.nextStarted());
		click(check, R.id.btnConfirm);
		assertEquals("输入金额不能为零！", dialogMessage());
		assertNull(StartFlow.nextStarted());
		// Neither rejected attempt recorded an account.
		assertEquals("", StartFlow.app().getSharedPreferences("shortMsg", Context.MODE_PRIVATE).getString("account1", ""));
	}

	@Test
	public void transfersSendAndRememberPayees() throws Exception {
		Activity transfers = menu("转账汇款");
		assertEquals(ZhuanZhangActivity.class, transfers.getClass());

		ZzSameNameActivity same = (ZzSameNameActivity) open(row(transfers, R.id.listBanks, 0));
		type(same, R.id.input_zz_same_name_account, "6226001234567890");
		type(same, R.id.zz_same_name_extra, "1111");
		type(same, R.id.input_cc_real_name, "500");
		click(same, R.id.zz_same_name_submit_button);
		Intent sms = StartFlow.nextStarted();
		// The outgoing account is cut to its last four digits, the incoming "1111" is sent as
		// typed, and the amount becomes 500.00.
		assertSms(sms, "95568", "TMZZ#7890#1111#500.00");

		// Next time the recent (out) and history (in) accounts are offered.
		same = (ZzSameNameActivity) open(row(transfers, R.id.listBanks, 0));
		// Confirming each picker fills in the entry recorded by the previous transfer.
		click(same, R.id.zz_same_name_recent_img);
		confirmDialog();
		assertEquals("7890", same.accountInput.getText().toString());
		click(same, R.id.zz_same_name_history_img);
		confirmDialog();
		assertEquals("1111", same.extraInput.getText().toString());

		Activity inBank = open(row(transfers, R.id.listBanks, 1));
		type(inBank, R.id.tvDetailCardNumber, "1234");
		type(inBank, R.id.tvPayeeName, "622600009999");
		type(inBank, R.id.tvTransferAmount, "100");
		type(inBank, R.id.txtPayeeCardNumber, "ZHANG");
		type(inBank, R.id.passwordText, "123456");
		click(inBank, R.id.btnBankSearch);
		// The fields go into the command in this order: card, payee account, amount with two
		// decimals, name, password.
		assertSms(StartFlow.nextStarted(), "95568", "BHZZ#1234#622600009999#100.00#ZHANG#123456");

		ZzKuaHangZhuanzActivity crossBank = (ZzKuaHangZhuanzActivity) open(row(transfers, R.id.listBanks, 2));
		type(crossBank, R.id.tvDetailCardNumber, "1234");
		type(crossBank, R.id.tvPayeeName, "6226000088887777");
		type(crossBank, R.id.tvTransferAmount, "100");
		type(crossBank, R.id.txtPayeeCardNumber, "LI");
		type(crossBank, R.id.passwordText, "654321");
		click(crossBank, R.id.btnPickBankName);
		// Picking the first bank and confirming the dialog sets the bank that is sent.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		confirmDialog();
		click(crossBank, R.id.btnBankSearch);
		// The chosen bank's name sits between the payee name and the password.
		assertSms(StartFlow.nextStarted(), "95568", "KHZZ#1234#6226000088887777#100.00#LI#" + crossBank.bankNames[0] + "#654321");
	}

	@Test
	public void loanRowsSendTheirQueries() throws Exception {
		Activity loans = menu("贷款服务");
		// Each loan row opens the composer directly, without a form.
		assertSms(row(loans, R.id.listBanks, 0), "99999", "CXDKXX");
		assertSms(row(loans, R.id.listBanks, 1), "99999", "CXDKHKRQ");
		assertSms(row(loans, R.id.listBanks, 2), "99999", "CXDKHKJE");
	}

	@Test
	public void creditCardQueries() throws Exception {
		Activity cards = creditCardMenu("信用卡服务");
		assertEquals(CreditCardShortMsgActivity.class, cards.getClass());
		Calendar today = Calendar.getInstance();
		// Drops the first two characters of `formatYearMonth`'s text for the current month. Bill
		// and repayment-date commands end with this value.
		String yymm = ExtendedStringUtils.formatYearMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH)).substring(2);

		Activity bill = open(row(cards, R.id.listBanks, 0));
		type(bill, R.id.et_input, "6226001234567890");
		click(bill, R.id.btnConfirm);
		Activity result = open(StartFlow.nextStarted());
		assertEquals(CcZhangDanSearchResultActivity.class, result.getClass());
		click(result, R.id.btnConfirm);
		assertSms(StartFlow.nextStarted(), "00000", "CXXYKZD#7890#" + yymm);

		Activity limit = open(row(cards, R.id.listBanks, 1));
		type(limit, R.id.account_input, "7890");
		click(limit, R.id.commit);
		assertSms(StartFlow.nextStarted(), "95568", "CXXYKED#7890");

		// Row 2 is the repayment form, which `creditCardRepaymentSends` covers separately.
		Activity date = open(row(cards, R.id.listBanks, 3));
		type(date, R.id.et_input, "7890");
		click(date, R.id.btnConfirm);
		result = open(StartFlow.nextStarted());
		assertEquals(CcHuanKuanDateResultActivity.class, result.getClass());
		click(result, R.id.btnConfirm);
		assertSms(StartFlow.nextStarted(), "95568", "CXXYKHKRQ#7890#" + yymm);

		Activity address = open(row(cards, R.id.listBanks, 4));
		type(address, R.id.account_input, "7890");
		click(address, R.id.commit);
		assertSms(StartFlow.nextStarted(), "95568", "CXXYKDZ#7890");

		// The points query is a row of the credit-card list itself, not of the services screen.
		Activity points = creditCardMenu("积分查询");
		type(points, R.id.et_input, "7890");
		click(points, R.id.btnConfirm);
		result = open(StartFlow.nextStarted());
		assertEquals(CcJiFenResultActivity.class, result.getClass());
		click(result, R.id.btnConfirm);
		assertSms(StartFlow.nextStarted(), "00000", "CXXYKJF#7890");
	}

	@Test
	public void creditCardRepaymentSends() throws Exception {
		Activity refund = open(row(creditCardMenu("信用卡服务"), R.id.listBanks, 2));
		assertEquals(CcBenHangRefundActivity.class, refund.getClass());
		type(refund, R.id.account_input, "7890");
		type(refund, R.id.phone_number, "6226000011112222");
		type(refund, R.id.refund_amount, "100");
		type(refund, R.id.refund_confirm, "100");
		type(refund, R.id.note, "123456");
		click(refund, R.id.commit);
		// The amount is sent with two decimals, while the confirmation entry goes as typed.
		assertSms(StartFlow.nextStarted(), "5550100", "BHXYKHK#7890#6226000011112222#100.00#100#123456");
	}

	@Test
	public void signUpPageWhenSignedInElseSignInFirst() throws Exception {
		Activity intro = menu("签约管理");
		assertEquals(ShortMsgSignIntroActivity.class, intro.getClass());
		// The SMS bank's own list (a screen nothing starts) reaches the same page by its last row.
		Activity main = Robolectric.buildActivity(ShortMsgMainActivity.class).setup().get();
		assertEquals(ShortMsgSignIntroActivity.class, open(row(main, R.id.listBanks, 5)).getClass());
		click(intro, R.id.btnSign);
		// When signed out, nothing starts, but the session keeps the return URL for after sign-in.
		assertNull(StartFlow.nextStarted());
		assertEquals("shortMsgQianYueManeger", UserSession.getInstance().getReturnUrl());

		// Once the session reports a login, the same button opens the account page at that URL.
		UserSession.getInstance().setLoggedIn(true);
		click(intro, R.id.btnSign);
		Intent page = StartFlow.nextStarted();
		assertEquals("cn.com.landania.mbank.cc.action.account", page.getAction());
		assertEquals("shortMsgQianYueManeger", page.getStringExtra("load_url"));
	}
}
