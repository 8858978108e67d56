/*
 * Handles confirmation of the query-mode dialog. It maps the chosen index to a search range and
 * map zoom, resets query state, and then either opens an area-search screen (index 4) or clears
 * the list and starts a fetch on the node thread. bankType picks the CMBC path (0), which sends
 * message 1 and ends in the list, or the union-pay path (1), which sends message 2 and ends on the
 * map. The dialog is closed in every case, including when no index was selected.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

final class QueryModeConfirmListener implements DialogInterface.OnClickListener {
	private final AtmQueryActivity	activity;

	QueryModeConfirmListener(final AtmQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {// 确定查询方式开始搜索事件的处理
		AppLog.d(this.activity.logTag, "atm网点查询方式对话框id:" + this.activity.queryWayIndex);
		// A negative index means nothing was picked, so only the dialog is closed.
		if (this.activity.queryWayIndex >= 0) {
			/* 得到类型数组string中类型字符串文本 */
			final String type = this.activity.getResources().getStringArray(R.array.atmMapQueryTypeSelect)[this.activity.queryWayIndex];
			this.activity.titleView.setText(type);
			AppLog.d(this.activity.logTag, "ATM网点查询方式对话框type:" + type);
			/* 根据选择设置查找范围和地图缩放级别 */
			switch (this.activity.queryWayIndex) {
				// Index 0 gives 500 m at zoom 14, 1 gives 1000 m at zoom 13, 2 gives 2000 m at
				// zoom 13 and 3 gives 5000 m at zoom 12.
				case 0:
					this.activity.searchRange = 500;
					this.activity.mapZoom = 14;
					this.activity.queryWayIndex = 0;
					/* 选择的是500米 */
					AtmQueryActivity.applySearchRange(this.activity);
					break;
				case 1:
					this.activity.searchRange = 1000;
					this.activity.mapZoom = 13;
					this.activity.queryWayIndex = 1;
					AtmQueryActivity.applySearchRange(this.activity);
					break;
				case 2:
					this.activity.searchRange = 2000;
					this.activity.mapZoom = 13;
					this.activity.queryWayIndex = 2;
					AtmQueryActivity.applySearchRange(this.activity);
					break;
				case 3:
					this.activity.mapZoom = 12;
					this.activity.searchRange = 5000;
					/* 选择的是5公里 id是3 */
					this.activity.queryWayIndex = 3;
					AtmQueryActivity.applySearchRange(this.activity);
					break;
				// Area mode does not call applySearchRange; instead a search screen is started
				// below with request code 100 or 101.
				case 4:
					/* 按区域 */
					this.activity.queryWayIndex = 4;
					this.activity.searchRange = 500;
					this.activity.mapZoom = 13;
					break;
			}

			/* 设置footerView隐藏 */
			this.activity.footerView.setVisibility(View.GONE);
			AtmQueryActivity.resetQueryState(this.activity);

			// With a bankType other than 0 or 1, area mode starts no screen.
			if (this.activity.queryWayIndex == 4) {
				/* 按区域 */
				if (this.activity.bankType == 1) {
					AppLog.d(this.activity.logTag, "按区域查询 银联atm 启动搜索页面");

					/* 银联网点查询到银联atm搜索区 */
					final Intent i0 = new Intent();
					i0.setAction("cn.com.landania.mbank.cc.action.node.union_atm_search");
					this.activity.startActivityForResult(i0, 100);
					this.activity.overridePendingTransition(0, 0);
				} else if (this.activity.bankType == 0) {
					AppLog.d(this.activity.logTag, "cmbc atm area search! 启动搜索页面");
					/* 网点查询模块到CMBC atm搜索区域 */
					final Intent i1 = new Intent();
					i1.putExtra("currentQueryArea", this.activity.areaName);
					i1.putExtra("title", "区域查找/民生ATM");
					i1.setAction("cn.com.landania.mbank.cc.action.node.search");
					this.activity.startActivityForResult(i1, 101);
					this.activity.overridePendingTransition(0, 0);
				}
			} else {
				/* 非按区域查询的正常流程 */
				AppLog.d(this.activity.logTag, "左框选择的是" + this.activity.queryWayIndex + " 右选择的是" + this.activity.bankType + " cmbc是0");
				this.activity.titleBar.setTitle(this.activity.bankType == 0 ? "民生ATM查询" : "银联ATM查询");
				/* 在此清空网点的list，因为此方法是被click调用的 */
				this.activity.resultList.clear();
				this.activity.listAdapter.notifyDataSetChanged();
				/* 按照左右框选择结果不同去加载数据 */
				if (this.activity.bankType == 1) {
					this.activity.prepareUnionQuery();
					/* query的条件必须在创建线程前指定 */
					this.activity.queryKind = 1;
					this.activity.listMode = this.activity.queryWayIndex;
					this.activity.showDefaultLoading();
					/* 创建线程句柄，同步请求数据 */
					this.activity.loadHandler = new NodeFetchHandler(this.activity, this.activity.nodeThread.getLooper());
					// Message 2 marks a union-pay fetch, whose result is handed to MapLoadHandler.
					this.activity.loadHandler.sendEmptyMessage(2);
				} else if (this.activity.bankType == 0) {
					/* cmbc atm */
					this.activity.prepareCmbcQuery();
					this.activity.showDefaultLoading();
					this.activity.loadHandler = new NodeFetchHandler(this.activity, this.activity.nodeThread.getLooper());
					// Message 1 marks a CMBC fetch, whose page is added to the list through
					// uiHandler.
					this.activity.loadHandler.sendEmptyMessage(1);
					// queryKind 0 hides the union-pay icon in list rows.
					this.activity.queryKind = 0;
					this.activity.listMode = this.activity.queryWayIndex;
				}
			}

		}
		/* 关闭这个dialog */
		dialog.dismiss();
	}

}
