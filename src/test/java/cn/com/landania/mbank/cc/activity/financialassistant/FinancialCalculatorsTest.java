package cn.com.landania.mbank.cc.activity.financialassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import stub.server.BankStubServer;

import java.util.List;

/**
 * The financial calculators compute on the device with the rates stored under "RateOfUpdate"
 * (none stored but in the first test, which starts the app and taps its way in, so each screen's own fallback applies). Expected values are worked out by
 * hand from the formulas in the screens' comments.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinancialCalculatorsTest {

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Lump-sum deposit from the app's start: the home grid's 金融助手, its 金融计算器 item, which first stores
	 * the server's rates (act0483/act0484) under "RateOfUpdate", then 整存整取: 10000 at 3.10% for 3 months
	 * gives 10077.50; one year at 3.50% gives 10350.00.
	 */
	@Test
	public void lumpSumDepositFromTheMenuWithUpdatedRates() throws Exception {
		BankStubServer server = BankStubServer.start(0);
		try {
			StartFlow.newProcess();
			StartFlow.pointAt(server);
			Intent opened = StartFlow.tapHomeMenu(StartFlow.startToHome(), "XYKOLD24000");
			assertNotNull("金融助手 opened nothing", opened);
			MoneyAssistantActivity assistant = (MoneyAssistantActivity) StartFlow.open(opened);
			shadowOf((ListView) assistant.findViewById(R.id.scroll_container)).performItemClick(3);
			AssistantMenuActivity menu = (AssistantMenuActivity) StartFlow.open(
					StartFlow.waitForStartOf(AssistantMenuActivity.class, 3000));
			final SharedPreferences rates = menu.getSharedPreferences("RateOfUpdate", 0);
			assertTrue(StartFlow.waitFor(() -> "0.9500".equals(rates.getString("tongz201", null)), 60000));

			menu.findViewById(R.id.save_whole).performClick();
			SaveWholeActivity screen = (SaveWholeActivity) StartFlow.open(StartFlow.waitForStartOf(SaveWholeActivity.class, 3000));
			assertEquals("3.10", screen.rateInput.getText().toString());
			screen.principalInput.setText("10000");
			assertEquals("10,077.50", text(screen, R.id.text_totalinterest));

			screen.termRadio3.setChecked(true);
			assertEquals("一年", text(screen, R.id.text_period));
			assertEquals("3.50", screen.rateInput.getText().toString());
			assertEquals("10,350.00", text(screen, R.id.text_totalinterest));
			StartFlow.screenshot(screen, "lump-sum-deposit");
		} finally {
			server.stop();
		}
	}

	/** Lump-sum deposit under the 50 yuan minimum shows no result. */
	@Test
	public void lumpSumDepositUnderMinimumShowsZero() {
		SaveWholeActivity screen = Robolectric.buildActivity(SaveWholeActivity.class).setup().get();
		screen.principalInput.setText("49");
		assertEquals("0.00", text(screen, R.id.text_totalinterest));
	}

	/** Monthly deposit: 100 a month for one year at 3.10% deposits 1200.00 and returns 1220.15. */
	@Test
	public void monthlyDepositAccruesOnTheRunningBalance() {
		SaveScatteredActivity screen = Robolectric.buildActivity(SaveScatteredActivity.class).setup().get();
		screen.principalInput.setText("100");
		assertEquals("1,200.00", text(screen, R.id.text_rateinterest));
		assertEquals("1,220.15", text(screen, R.id.text_totalinterest));
	}

	/** Demand deposit: 10000 at 0.35% for 90 days on a 360-day year gives 10008.75. */
	@Test
	public void demandDepositUsesA360DayYear() {
		CurrentDepositActivity screen = Robolectric.buildActivity(CurrentDepositActivity.class).setup().get();
		screen.startDateEdit.setText("2013-01-01");
		screen.endDateEdit.setText("2013-04-01");
		screen.rateEdit.setText("0.35");
		screen.amountEdit.setText("10000");
		assertEquals("10,008.75", text(screen, R.id.total_edit));
	}

	/** Personal loan of 120000 over one year at 6%: equal principal costs 3900.00, equal instalments 3935.66. */
	@Test
	public void personalLoanBothRepaymentModes() {
		AssistantGeRenDaiKuanActivity screen = Robolectric.buildActivity(AssistantGeRenDaiKuanActivity.class).setup().get();
		screen.rateInput.setText("6");
		screen.termInput.setText("1");
		screen.loanAmountInput.setText("120000");

		AssistantGeRenDaiKuanActivity.calculate(screen, 2, 2);
		assertEquals("123,900.00", text(screen, R.id.assistant_dai_kuan_edt_huanheji));
		assertEquals("3,900.00", text(screen, R.id.assistant_dai_kuan_edt_lixi));
		assertEquals(12, screen.repaymentItems.size());
		LoanRecord first = (LoanRecord) screen.repaymentItems.get(0);
		assertEquals(10600.0, first.getPayment(), 0.001);

		AssistantGeRenDaiKuanActivity.calculate(screen, 1, 1);
		assertEquals("123,935.66", text(screen, R.id.assistant_dai_kuan_edt_huanheji));
		assertEquals("3,935.66", text(screen, R.id.assistant_dai_kuan_edt_lixi));

		// The header leaves the title and 计算/明细 their room; 明细 shows the repayment schedule.
		ShadowLooper.idleMainLooper();
		assertTrue(screen.findViewById(R.id.assistant_gerendaikuan_title_tv).getWidth() > 0);
		android.view.View details = screen.findViewById(R.id.assistant_gerendaikuan_modetwo_btn);
		assertTrue(details.getWidth() > 0);
		details.performClick();
		assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.assistant_dai_kuan_repayment_table).getVisibility());
	}

	/** Personal loan of 120000 over one year at 0% in equal instalments: 120000.00 repaid, no interest. */
	@Test
	public void personalLoanAtZeroRateRepaysTheLoan() {
		AssistantGeRenDaiKuanActivity screen = Robolectric.buildActivity(AssistantGeRenDaiKuanActivity.class).setup().get();
		screen.rateInput.setText("0");
		screen.termInput.setText("1");
		screen.loanAmountInput.setText("120000");
		screen.resetButton.performClick();
		assertEquals("120,000.00", text(screen, R.id.assistant_dai_kuan_edt_huanheji));
		assertEquals("0.00", text(screen, R.id.assistant_dai_kuan_edt_lixi));
	}

	/** Personal loan with no rate is refused with a message. */
	@Test
	public void personalLoanWithoutRateIsRefused() {
		AssistantGeRenDaiKuanActivity screen = Robolectric.buildActivity(AssistantGeRenDaiKuanActivity.class).setup().get();
		screen.loanAmountInput.setText("120000");
		screen.rateInput.setText("");
		AssistantGeRenDaiKuanActivity.calculate(screen, 1, 1);
		ShadowLooper.idleMainLooper();
		assertEquals("请输入贷款年利率！", ShadowToast.getTextOfLatestToast());
	}

	/** Housing loan schedules: equal instalments and equal principal, and a rate of 0 (manual entry left empty) yields none. */
	@Test
	public void housingLoanSchedules() {
		Object[] instalments = LoadHouseActivity.buildSchedule(1, 6.0, 10000, 12);
		assertEquals(10327.97, (Double) instalments[1], 0.01);
		assertEquals(327.97, (Double) instalments[2], 0.01);

		Object[] principal = LoadHouseActivity.buildSchedule(2, 6.0, 120000, 12);
		List schedule = (List) principal[0];
		assertEquals(3900.0, (Double) principal[2], 0.001);
		assertEquals(10050.0, ((LoanRecord) schedule.get(11)).getPayment(), 0.001);
		assertEquals(0.0, ((LoanRecord) schedule.get(11)).getRemaining(), 0.001);

		assertNull(LoadHouseActivity.buildSchedule(1, 0, 10000, 12));
	}

	/** Combined housing loan: 10 (commercial) + 10 (provident) ten-thousands over 20 years at 6.0% and 4.0%. */
	@Test
	public void combinedHousingLoanAddsBothParts() {
		LoadHouseActivity screen = Robolectric.buildActivity(LoadHouseActivity.class).setup().get();
		// The 商业贷款 tab shows the single-loan rows only; 组合贷款 swaps in the combined rows.
		assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.layout_1).getVisibility());
		assertEquals(android.view.View.GONE, screen.findViewById(R.id.layout_10).getVisibility());
		screen.combinedTab.performClick();
		assertEquals(android.view.View.GONE, screen.findViewById(R.id.layout_1).getVisibility());
		assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.layout_10).getVisibility());
		assertEquals("明细", text(screen, R.id.ucbc_wawy_kfe_loanhouse_textview_detail_third));
		((EditText) screen.findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_commercialrate)).setText("6.0");
		((EditText) screen.findViewById(R.id.ucbc_wawy_kfe_loanhouse_textview_providentrate)).setText("4.0");
		screen.commercialAmountInput.setText("10");
		screen.providentAmountInput.setText("10");
		screen.calculateButton.performClick();
		ShadowLooper.idleMainLooper();

		double commercial = (Double) LoadHouseActivity.buildSchedule(1, 6.0, 100000, 240)[2];
		double provident = (Double) LoadHouseActivity.buildSchedule(1, 4.0, 100000, 240)[2];
		assertEquals(240, LoadHouseActivity.schedule.size());
		assertEquals(commercial + provident,
				Double.parseDouble(screen.combinedInterestField.getText().toString().replace(",", "")), 0.01);
	}

	/** The provident rate of 08年11月27日 picked for the default 20 years gives its long-term rate, 4.05. */
	@Test
	public void providentRatePickedForOverFiveYears() throws Exception {
		LoadHouseActivity screen = Robolectric.buildActivity(LoadHouseActivity.class).setup().get();
		screen.providentTab.performClick();
		screen.rateNameText.performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		LoadRateListActivity rates = (LoadRateListActivity) StartFlow.open(pick);
		shadowOf((ListView) rates.findViewById(R.id.scroll_container)).performItemClick(1);
		shadowOf(screen).receiveResult(pick, shadowOf(rates).getResultCode(), shadowOf(rates).getResultIntent());
		assertEquals("08年11月27日后", screen.rateNameText.getText().toString());
		assertEquals("4.05", screen.rateInput.getText().toString());
		StartFlow.screenshot(screen, "housing-loan-provident-rate");
	}
}
