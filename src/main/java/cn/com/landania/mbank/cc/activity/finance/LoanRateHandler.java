/*
 * Shows the loan rate result sent by LoanRateThread, on the main thread. Every message makes the
 * empty-text and content views visible. Message 1 then binds rateInfo's data rows to a
 * SimpleAdapter and writes the effective-date line, while message 2 only logs. The loading
 * indicator is cancelled for every message.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.listview.ListViewUtil;

import java.util.List;

/**
 * 
 *贷款利率处理器
 */
final class LoanRateHandler extends Handler
{

	/**
	 * 贷款利率界面
	 */
	final FinanceLoanRateActivity activity;

	LoanRateHandler(FinanceLoanRateActivity financeloanrateactivity)
	{
		super();
		activity = financeloanrateactivity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		AppLog.log(activity.className, "贷款利率" + "没查到数据.");
		activity.emptyText.setVisibility(0);
		activity.contentLayout.setVisibility(0);
		switch (message.what)
		{
			case 1:
				// 成功
				AppLog.log(activity.className, "贷款利率" + ",加载成功。");
				activity.scrollView.setVisibility(0);
				List list = activity.rateInfo.getData();
				AppLog.log(activity.className, "贷款利率" + list);
				// Each map in the list supplies its item1 and item2 values to the sav_item1 and
				// sav_item2 text views of one row.
				activity.rateAdapter = new SimpleAdapter(activity, list,
						R.layout.finance_rate_list_item,
						new String[]
						{ "item1", "item2" }, new int[]
						{ R.id.sav_item1, R.id.sav_item2 });
				// The parsed title is wrapped into the effective-from sentence; e.g. a title X
				// yields 自X日起生效!.
				activity.emptyText.setText("自" + activity.rateInfo.getTitle()
						+ "日起生效!");
				activity.listView = ((ListView) activity
						.findViewById(R.id.finance_cd_list_content));
				activity.listView.setAdapter(activity.rateAdapter);
				activity.rateAdapter.notifyDataSetChanged();
				ListViewUtil.setListViewHeight(activity.listView);
				break;

			case 2:
				// 失败
				AppLog.log(activity.className, "贷款利率" + ",加载失败。");
				break;
			default:
				break;
		}
		activity.cancelLoading();
	}
}
