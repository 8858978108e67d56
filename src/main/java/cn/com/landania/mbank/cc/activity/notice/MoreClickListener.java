/*
 * Handles the footer's more button, which ListHandler wires after the first page. It swaps the
 * button for the spinner and posts ButtonLoadTask on the delay handler 500 ms later.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class MoreClickListener
implements View.OnClickListener
{
	final ListHandler handler;

	MoreClickListener(ListHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onClick(View v)
	{
		AppLog.debug(this.handler.activity.tag, this.handler.activity.headTitle + "按钮不可见..");
		this.handler.activity.progressBar.setVisibility(View.VISIBLE);
		this.handler.activity.moreButton.setVisibility(View.GONE);
		this.handler.activity.delayHandler.postDelayed(new ButtonLoadTask(this), 500L);
	}
}
