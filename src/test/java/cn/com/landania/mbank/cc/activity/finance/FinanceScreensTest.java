package cn.com.landania.mbank.cc.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.charge.ChargeDetailView;
import cn.com.landania.mbank.cc.activity.charge.ChargeStandardMenu2Activity;
import cn.com.landania.mbank.cc.activity.charge.ChargeStandardView;

/**
 * The finance screens from the app's start, as a user reaches them: the home grid's 更多服务 and its
 * 存款利率, 贷款利率, 基金净值 and 收费标准 rows (func_jr_*), against the stand-in server: deposit rates
 * by currency, loan rates, fund net values and the fee schedule.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinanceScreensTest {
	@Rule
	public final StandInServer server = new StandInServer();

	/** The app started, 更多服务 tapped on the home grid, then its row of the name. */
	private static Activity openFromMoreService(String row) throws Exception {
		Intent more = StartFlow.tapHomeMenu(StartFlow.startToHome(), "XYK00040000");
		assertNotNull("更多服务 opened nothing", more);
		Intent opened = StartFlow.tapMenuRow(StartFlow.open(more), "services", row);
		assertNotNull(row + " opened nothing", opened);
		return StartFlow.open(opened);
	}

	private static String dialogMessage() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/** Deposit rates: the yuan table first, then the terms and rates of the US dollar once chosen. */
	@Test
	public void depositRatesForAChosenCurrency() throws Exception {
		final FinanceSaveRateActivity rates = (FinanceSaveRateActivity) openFromMoreService("存款利率");
		assertTrue(StartFlow.waitFor(() -> rates.currencySpinner.getAdapter().getCount() > 0, 60000));
		assertEquals("人民币", rates.currencySpinner.getSelectedItem());
		assertEquals(9, rates.rateList.size());
		assertEquals("人民币存款利率", rates.emptyText.getText().toString());

		final int dollar = rates.currencyList.indexOf("美元");
		rates.currencySpinner.setSelection(dollar);
		assertTrue(StartFlow.waitFor(() -> "美元存款利率".equals(rates.emptyText.getText().toString())
				&& rates.rateList.size() == 5, 60000));
		assertEquals("一年", rates.typeList.get(4));
		assertEquals("0.80", rates.rateList.get(4));
		assertEquals(5, rates.rateListView.getAdapter().getCount());
		StartFlow.screenshot(rates, "deposit-rates");
	}

	/** Loan rates: the table and the date it took effect. */
	@Test
	public void loanRates() throws Exception {
		final FinanceLoanRateActivity rates = (FinanceLoanRateActivity) openFromMoreService("贷款利率");
		assertTrue(StartFlow.waitFor(() -> rates.rateInfo != null && rates.listView.getAdapter().getCount() == 7, 60000));
		assertEquals("自2011-07-07日起生效!", rates.emptyText.getText().toString());
		Map first = (Map) rates.listView.getAdapter().getItem(0);
		assertEquals("六个月以内(含)", first.get("item1"));
		assertEquals("6.10", first.get("item2"));
		StartFlow.screenshot(rates, "loan-rates");
	}

	/** Foreign exchange (no route in the app names it): the eight currencies with their buy and sell prices. */
	@Test
	public void foreignExchangeRates() throws Exception {
		Activity foreign = Robolectric.buildActivity(MBankForeignActivity.class).setup().get();
		ListView list = (ListView) foreign.findViewById(R.id.foreign_listview);
		assertEquals(8, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("美元", ((TextView) row.findViewById(R.id.finance_foreign_currency)).getText().toString());
		assertEquals("647.77", ((TextView) row.findViewById(R.id.finance_foreign_cash_sale)).getText().toString());
	}

	/** Funds: a name matching nothing says so; a code prefix opens the results 8 at a time, then the rest. */
	@Test
	public void fundQueryEmptyAndPaged() throws Exception {
		final MBankFundActivity query = (MBankFundActivity) openFromMoreService("基金净值");
		((TextView) query.findViewById(R.id.finance_fund_name)).setText("不存在");
		query.findViewById(R.id.queryBtn).performClick();
		assertTrue(StartFlow.waitFor(() -> "没有符合查询条件的信息!".equals(dialogMessage()), 60000));

		((TextView) query.findViewById(R.id.finance_fund_code)).setText("11");
		query.findViewById(R.id.queryBtn).performClick();
		Intent found = StartFlow.waitForStartOf(MBankFundQueryResultActivity.class, 60000);
		assertNotNull(found);
		assertEquals(20, found.getIntExtra("totalCount", 0));
		MBankFundQueryResultActivity result = (MBankFundQueryResultActivity) StartFlow.open(found);
		assertEquals(8, result.resultAdapter.getCount());
		StartFlow.screenshot(result, "fund-values");

		result.loadMoreButton.performClick();
		StartFlow.run(600);
		result.loadMoreButton.performClick();
		StartFlow.run(600);
		assertEquals(20, result.resultAdapter.getCount());
		assertEquals(result.fundCodes.size(), result.fundVals.size());
		result.loadMoreButton.performClick();
		StartFlow.run(600);
		assertEquals("20条数据全部加载完成！", ShadowToast.getTextOfLatestToast());
	}

	/** Fee schedule: personal business, then remittances, then the two fees with their texts. */
	@Test
	public void feeScheduleDownToADetail() throws Exception {
		final ChargeStandardView menu1 = (ChargeStandardView) openFromMoreService("收费标准");
		final ListView list1 = (ListView) menu1.findViewById(R.id.mbank_channel_list);
		assertTrue(StartFlow.waitFor(() -> list1.getAdapter().getCount() == 2, 60000));
		shadowOf(list1).performItemClick(0);

		final ChargeStandardMenu2Activity menu2 = (ChargeStandardMenu2Activity) StartFlow.open(
				StartFlow.waitForStartOf(ChargeStandardMenu2Activity.class, 3000));
		final ListView list2 = (ListView) menu2.findViewById(R.id.mbank_channel_list);
		assertTrue(StartFlow.waitFor(() -> list2.getAdapter().getCount() == 2, 60000));
		shadowOf(list2).performItemClick(1);

		Intent next = StartFlow.waitForStartOf(ChargeDetailView.class, 3000);
		assertEquals("汇款服务", next.getStringExtra("headTitle"));
		final ChargeDetailView detail = (ChargeDetailView) StartFlow.open(next);
		final List groups = (List) StartFlow.field(detail, "groupData");
		assertTrue(StartFlow.waitFor(() -> groups.size() == 2, 60000));
		assertEquals("同城跨行汇款", ((Map) groups.get(0)).get("title"));
		List children = (List) StartFlow.field(detail, "childData");
		assertEquals("每笔2元", ((Map) ((List) children.get(0)).get(0)).get("contentView"));
		StartFlow.screenshot(detail, "fee-detail");
	}
}
