/*
 * Updates FinanceSaveRateActivity on the main thread for four result codes sent by its worker
 * threads. Message 1 comes from CurrencyListThread and builds the currency spinner and the first
 * rate list; message 2 is its failure case. Messages 3 and 4 come from SaveRateQueryThread after a
 * currency change, and 4 means the rates or terms came back empty. Every message ends by showing
 * the rate header and cancelling the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.listview.ListViewUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 
 * 存款利率查询结果处理器
 * 
 */
final class SaveRateHandler extends Handler
{

	/***
	 * 存款利率界面
	 */
	final FinanceSaveRateActivity activity;

	SaveRateHandler(FinanceSaveRateActivity financesaverateactivity)
	{
		super();
		activity = financesaverateactivity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
			case 1:
				AppLog.log(activity.className, "存款利率,查询币种和利率成功。");
				activity.contentLayout.setVisibility(0);
				activity.currencyAdapter = new ArrayAdapter(activity,
						android.R.layout.simple_spinner_item, activity.currencyList);
				activity.currencyAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				String title = activity.getResources().getString(
						R.string.currency_prompt);
				activity.currencySpinner.setPrompt(title);
				activity.currencySpinner.setAdapter(activity.currencyAdapter);
				// selectedIndex is the spinner position of currency code 01, as recorded by
				// CurrencyListThread.
				activity.currencySpinner.setSelection(activity.selectedIndex, true);
				activity.currencySpinner
						.setOnItemSelectedListener(activity.currencySelectListener);
				activity.currencyAdapter.notifyDataSetChanged();
				// This adapter shows the rates that CurrencyListThread loaded for code 01 before
				// sending message 1.
				activity.rateAdapter = new RateListAdapter(activity, activity.context, (byte) 0);
				activity.rateListView.setAdapter(activity.rateAdapter);
				activity.rateAdapter.notifyDataSetChanged();
				ListViewUtil.setListViewHeight(activity.rateListView);
				break;

			case 2:
				AppLog.log(activity.className, "存款利率查询币种失败.");
				activity.contentLayout.setVisibility(0);
				activity.emptyText.setText(activity.getResources().getString(
						R.string.error_currency));
				// On failure the footer and scroll view are hidden (8 is View.GONE), leaving only
				// the error text visible.
				activity.rateFooter.setVisibility(8);
				activity.scrollView.setVisibility(8);
				break;

			case 3:
				AppLog.log(activity.className, "存款利率查询利率ok.");
				activity.currencySpinner.setPrompt(activity.rateQuery.description);
				activity.emptyText.setText(activity.rateQuery.name);
				activity.rateAdapter = new RateListAdapter(activity, activity.context, (byte) 0);
				activity.rateListView.setAdapter(activity.rateAdapter);
				activity.rateAdapter.notifyDataSetChanged();
				ListViewUtil.setListViewHeight(activity.rateListView);
				activity.contentLayout.setVisibility(0);
				break;

			case 4:
				// Only a dialog is shown; the rate list from the previous query stays in place.
				DialogUtil.showMessage(activity.context, "没有查询到利率.");
				break;
			default:
				break;
		}
		activity.rateHeader.setVisibility(0);
		activity.cancelLoading();
	}
}
