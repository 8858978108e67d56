/*
 * Reacts to a spinner choice by making the chosen parsed currency the current query and starting
 * SaveRateQueryThread to fetch its rates. It then rebuilds the rate list at once from whatever
 * rates the activity holds, and SaveRateHandler rebuilds it again when the thread sends message 3
 * or 4.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.listview.ListViewUtil;
import cn.com.brinevik.mbank.bean.ItemInfo;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 
 * 币种选择监听器
 * 
 */
final class CurrencySelectListener implements AdapterView.OnItemSelectedListener
{

	final FinanceSaveRateActivity activity;

	CurrencySelectListener(FinanceSaveRateActivity financesaverateactivity)
	{
		activity = financesaverateactivity;
	}

	/**
	 * 
	 * 选择币种后的事件
	 * 
	 * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView,
	 *      android.view.View, int, long)
	 */
	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int position,
			long l)
	{
		// 1
		AppLog.log(activity.className, "选择监听器 1");
		// The position is checked against currencyList, which CurrencyListThread fills in step
		// with pendingList; a position out of range only logs and shows a message.
		if (position < activity.currencyList.size())
		{
			activity.rateQuery = (ItemInfo) activity.pendingList.get(position);
			activity.showDefaultLoading();
			new SaveRateQueryThread(activity).start();
			// 2
			AppLog.log(activity.className, "选择监听器  2");
			activity.currencySpinner.setPrompt(activity.rateQuery.description);
			activity.emptyText.setText(activity.rateQuery.name);
			// A new adapter is created rather than refreshed, so the list reads rateList and
			// typeList as they stand now; the query thread's result arrives later through the
			// handler.
			activity.rateAdapter = new RateListAdapter(activity, activity.context, (byte) 0);
			activity.rateListView.setAdapter(activity.rateAdapter);
			activity.rateListView.setCacheColorHint(0);
			ListViewUtil.setListViewHeight(activity.rateListView);
		}
		else
		{
			AppLog.log(activity.className, " spinner 选择监听器  position 无效. ");
			DialogUtil.showMessage(activity.context, "选择的币种无效。");
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview)
	{
	}
}
