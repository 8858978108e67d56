/*
 * Reacts to loading outcomes by message code. Message 1 refreshes the list after a page arrives, 2
 * and 3 handle empty and failed list loads, and 5 and 6 close out map loading. Every handled code
 * ends in cancelLoading, so the progress indicator shown before a query is closed whichever
 * outcome arrives. The footer view is made visible only when more than one page exists, and it is
 * hidden once the loaded rows are known to be all there are or none were found.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;

final class AtmQueryMessageHandler extends Handler {
	private final AtmQueryActivity	activity;

	AtmQueryMessageHandler(final AtmQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 1:
				/* 数据加载成功 更新列表 */
				AppLog.d(this.activity.logTag, "mHandler中 数据加载成功、更新列表，当前nodes是" + this.activity.resultList);
				this.activity.listAdapter.notifyDataSetChanged();
				final int totalPageCount = this.activity.appState.getNodePageCount();
				AppLog.d(this.activity.logTag, "totalPageCount： ---" + totalPageCount);
				// With a single page the footer is left in whatever state it already had.
				if (totalPageCount > 1) {
					/* 得到结果为多页 */
					if (this.activity.footerView.getVisibility() == View.GONE) {
						/* 仍然处于隐藏状态 */
						this.activity.footerView.setVisibility(View.VISIBLE);
					}
				}

				/* 关闭进度条 */
				AppLog.d(this.activity.logTag, "退出mhanler 关闭进度条 ");
				this.activity.cancelLoading();
				break;
			case 2:
				/* 无数据的处理 */
				AppLog.d(this.activity.logTag, "在mhandler中nodata处理 ");
				this.activity.listAdapter.notifyDataSetChanged();
				// The server total is compared with the rows loaded so far. With total 20 and 20
				// rows, everything has arrived, so a visible footer is hidden and a toast is
				// shown. With total 0, or 15 rows against 20, the footer is hidden and the no-data
				// dialog is shown.
				final int totalCount = this.activity.appState.getNodeTotalCount();
				/* 展示的条数达到总数时，隐藏footer */
				if (totalCount == 0 || totalCount != this.activity.resultList.size()) {
					/* 总条数为0或不等于已加载的条数 */
					this.activity.footerView.setVisibility(View.GONE);
					DialogUtil.showMessage(this.activity.activityRef, "没有查询到数据!");
				} else {
					/* 当前的list个数等于最大的总条数时候 */
					if (this.activity.footerView.getVisibility() == View.VISIBLE) {
						this.activity.footerView.setVisibility(View.GONE);
						Toast.makeText(this.activity.activityRef, "数据已全部加载完!", Toast.LENGTH_SHORT).show();
					}
				}

				/* 关闭进度条 */
				AppLog.d(this.activity.logTag, "退出mhanler 关闭进度条 ");
				this.activity.cancelLoading();
				break;
			case 3:
				/* 处理请求失败 */
				AppLog.d(this.activity.logTag, "mhandler中 处理failed ");
				// The list is refreshed even on failure, so the view matches whatever resultList
				// holds now.
				this.activity.listAdapter.notifyDataSetChanged();
				// This reads the interval from the user session itself; case 2 reads it through appState.
				final int totalCount_fail = UserSession.getInstance().getNodeTotalCount();
				/* 展示的条数达到总数时，隐藏footer */
				if (totalCount_fail == 0 || totalCount_fail != this.activity.resultList.size()) {
					/* 总条数为0或不等于已加载的条数 */
					this.activity.footerView.setVisibility(View.GONE);
					DialogUtil.showMessage(this.activity.activityRef, "没有查询到数据!");
				} else {
					/* 当前的list个数等于最大的总条数时候 */
					if (this.activity.footerView.getVisibility() == View.VISIBLE) {
						this.activity.footerView.setVisibility(View.GONE);
						Toast.makeText(this.activity.activityRef, "数据已全部加载完!", Toast.LENGTH_SHORT).show();
					}
				}

				/* 关闭进度条 */
				AppLog.d(this.activity.logTag, "退出mhanler 关闭进度条 ");
				this.activity.cancelLoading();
				break;
			// Map messages only close the progress indicator; the list and footer are left as they
			// are.
			case 5:
				/* 地图加载成功的消息 */
				AppLog.d(this.activity.logTag, "在函数mhandler中处理地图加载成功的msg ");
				/* 关闭进度条 */
				this.activity.cancelLoading();
				break;
			case 6:
				/* 地图加载失败的消息，及取不到当前经纬度时 */
				AppLog.d(this.activity.logTag, "在函数mhandler中处理地图加载失败的msg ");
				/* 关闭进度条 */
				this.activity.cancelLoading();
				break;

		}
	}

}
