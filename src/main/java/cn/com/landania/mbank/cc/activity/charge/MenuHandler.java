/*
 * Applies the second-level menu load result on the main thread. Message 1 reveals the result area
 * and list, refreshes the adapter and resizes the list; message 2 hides the list and shows the
 * empty text with a no-data dialog. The loading indicator is cancelled for every message,
 * including unknown codes.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.listview.ListViewUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

final class MenuHandler extends Handler {

	final ChargeStandardMenu2Activity menuActivity;
	
	MenuHandler(ChargeStandardMenu2Activity menuActivity) {
        this.menuActivity = menuActivity;
    }
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			menuActivity.resultLayout.setVisibility(View.VISIBLE);
			menuActivity.emptyView.setVisibility(View.GONE);
			menuActivity.listView.setVisibility(View.VISIBLE);
			AppLog.debug(menuActivity.tag, menuActivity.title + ",加载成功。");
			menuActivity.adapter.notifyDataSetChanged();
			
			ListViewUtil.setListViewHeight(menuActivity.listView);
			break;
		case 2:
			menuActivity.emptyView.setVisibility(View.VISIBLE);
			menuActivity.listView.setVisibility(View.GONE);
			AppLog.debug(menuActivity.tag, menuActivity.title + ",加载失败。");
			DialogUtil.showMessage(menuActivity.currentActivity,
					"查询不到数据。");
			break;
		}
		
		menuActivity.cancelLoading();
	}
	
}
