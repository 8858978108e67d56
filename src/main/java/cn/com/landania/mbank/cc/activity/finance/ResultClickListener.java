/*
 * Handles a load-more click by showing the loading bar and hiding the button. It then posts
 * DelayedRefreshRunnable to the activity's handler with a 500 ms delay; that task loads the page
 * and swaps the views back.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.view.View;

/**
 * 
 * 结果点击，加载事件监听
 * 
 */
final class ResultClickListener implements View.OnClickListener
{

	final MBankFundQueryResultActivity activity;

	ResultClickListener(MBankFundQueryResultActivity mbankfundqueryresultactivity)
	{
		activity = mbankfundqueryresultactivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.loadingBar.setVisibility(0);
		activity.loadMoreButton.setVisibility(8);
		activity.handler.postDelayed(new DelayedRefreshRunnable(this), 500L);
	}
}
