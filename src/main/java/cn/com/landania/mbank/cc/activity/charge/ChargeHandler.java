/*
 * Applies the loader thread's result to the charge screen. Message 1 shows the list, refreshes the
 * adapter and resizes the list view. Message 2 shows an error dialog and the empty view.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.listview.ListViewUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 加载结果消息处理
 */
final class ChargeHandler extends Handler {

	final ChargeStandardView view;

	ChargeHandler(ChargeStandardView chargeStandardView) {
		this.view = chargeStandardView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 加载成功
			this.view.resultLayout.setVisibility(View.VISIBLE);
			this.view.emptyView.setVisibility(View.GONE);
			this.view.listView.setVisibility(View.VISIBLE);
			AppLog.log(this.view.tag, this.view.title + ",加载成功。");
			// The adapter is refreshed before the height is recalculated, so the measured rows
			// match the newly stored items.
			this.view.adapter.notifyDataSetChanged();
			ListViewUtil.setListViewHeight(this.view.listView);
			break;
		case 2: // 加载失败
			AppLog.log(this.view.tag, this.view.title + ",加载失败。");
			DialogUtil.show(this.view.context, "查询不到数据。");
			this.view.emptyView.setVisibility(View.VISIBLE);
			this.view.listView.setVisibility(View.GONE);
			break;
		}
		// Runs for any message code, including unlisted ones, so the loading indicator is closed
		// whatever the result.
		this.view.cancelLoading();
	}
}
