/*
 * Sets the list's footer to GONE, removing the more button and spinner; it is posted once every
 * row is loaded.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.view.View;

final class HideFooterRunnable 
  implements Runnable
{

	final BankNoticeListView activity;
	HideFooterRunnable(BankNoticeListView activity) {
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		this.activity.footerView.setVisibility(View.GONE);
	}
}
