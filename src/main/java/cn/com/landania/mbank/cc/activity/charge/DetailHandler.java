/*
 * Applies DetailLoadThread's result on the main thread. Message 1 shows the list, refreshes the
 * adapter and expands every group; message 2 shows the empty text and a no-data dialog. Any other
 * code changes nothing, but the loading indicator still ends.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class DetailHandler extends Handler {

	final ChargeDetailView detailView;
	
	DetailHandler(ChargeDetailView detailView) {
    	this.detailView = detailView;
    }
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			detailView.emptyView.setVisibility(View.GONE);
			detailView.listView.setVisibility(View.VISIBLE);
			AppLog.debug(detailView.tag, detailView.title + ",加载成功。");
			detailView.adapter.notifyDataSetChanged();

			// Groups appended by the loader are not yet expanded, so each one is expanded here.
			int count = detailView.adapter.getGroupCount();
			for (int i = 0; i < count; i++) {
				detailView.listView.expandGroup(i);
			}
			break;
		case 2:
			detailView.emptyView.setVisibility(View.VISIBLE);
			detailView.listView.setVisibility(View.GONE);
			AppLog.debug(detailView.tag, detailView.title + ",加载失败。");
			DialogUtil.showMessage(detailView.currentActivity, "查询不到数据。");
			break;
		}
		
		detailView.cancelLoading();
	}

}
