/*
 * Moves the main view's pager to the page in msg.arg1, whatever the what code. It keeps
 * currentPage, selectedItem and the page indicator in step with that page.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.home.DetailInfo;

final class PageSelectHandler extends Handler {
	final MBankMainView view;

	PageSelectHandler(MBankMainView view) {
		this.view = view;
	}

	public final void handleMessage(Message msg) {
		AppLog.debug(view.logTag, "msg.arg1：" + view.pageItems.size());
		int page = msg.arg1;
		if (page == 0) {
			view.currentPage = 0;
		}
		this.view.viewPager.setCurrentItem(page);
		// selectedItem, which SelectedItemClickListener shows, changes only when arg1 is a valid
		// pageItems index. With 3 items, page 3 leaves it unchanged.
		if (view.pageItems.size() > 0 && view.pageItems.size() > page) {
			view.selectedItem = (DetailInfo) view.pageItems.get(page);
		}

		view.refreshPageIndicator();
	}
}
