/*
 * Finishes a load-more request started by ResultClickListener once its 500 ms delay has passed. It
 * appends the next page, swaps the loading bar back to the load-more button and resizes the list.
 */
package cn.com.landania.mbank.cc.activity.finance;

import cn.com.brinevik.mbank.listview.ListViewUtil;

/**
 * 
 * 延迟刷新
 * 
 */
final class DelayedRefreshRunnable implements Runnable
{

	final ResultClickListener listener;

	DelayedRefreshRunnable(ResultClickListener resultclicklistener)
	{
		listener = resultclicklistener;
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
		MBankFundQueryResultActivity.loadMoreData(listener.activity);
		// 0 is View.VISIBLE and 8 is View.GONE, reversing what ResultClickListener set before
		// posting this task.
		listener.activity.loadMoreButton.setVisibility(0);
		// 加载过程中..
		listener.activity.loadingBar.setVisibility(8);
		// 通知数据有所改变
		listener.activity.resultAdapter.notifyDataSetChanged();
		// 调整列表的高度
		ListViewUtil.setListViewHeight(listener.activity.listView);
	}
}
