/*
 * A click listener bound to a ListViewActivity whose onClick is empty, so clicking the view it is
 * attached to does nothing.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

/**
 * 点击事件监听器。
 * 
 *
 */
final class ListViewClickListener implements View.OnClickListener {


	final ListViewActivity activity;

	
	/**
	 * <pre>
	 * 构造函数。
	 * </pre> 
	 *
	 * @param activity
	 */
	ListViewClickListener(ListViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View v) {}

}
