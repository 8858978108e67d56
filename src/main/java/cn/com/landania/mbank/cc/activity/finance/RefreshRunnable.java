/*
 * Appends the next page of fund results to MBankFundQueryResultActivity, then restores the
 * load-more button, hides the loading bar, and refreshes and resizes the list. It touches views,
 * so it must run on the main thread.
 */
package cn.com.landania.mbank.cc.activity.finance;

import cn.com.brinevik.mbank.listview.ListViewUtil;

/**
 * 
 * 刷新任务
 * 
 */
final class RefreshRunnable implements Runnable
{

	/**
	 * 基金查询结果界面
	 */
	final MBankFundQueryResultActivity activity;

	RefreshRunnable(MBankFundQueryResultActivity mbankfundqueryresultactivity)
	{
		activity = mbankfundqueryresultactivity;
	}

	/**
	 * 
	 * 运行
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		// 加载更多行
		MBankFundQueryResultActivity.loadMoreData(activity);
		activity.loadMoreButton.setVisibility(0);
		// 加载中
		activity.loadingBar.setVisibility(8);
		// 通知列表数据有所改变
		activity.resultAdapter.notifyDataSetChanged();
		// 调整列表的高度
		ListViewUtil.setListViewHeight(activity.listView);
	}
}
