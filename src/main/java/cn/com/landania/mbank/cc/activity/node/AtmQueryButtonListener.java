/*
 * Handles the click on the ATM query button of AtmQueryActivity. When queryWayIndex is 4, the area
 * mode, it opens the area search screen for a result under request code 101. Otherwise it switches
 * the activity to a 5000-metre nearby query, resets paging and the result list, and posts message
 * 1 to a new NodeFetchHandler running on nodeThread's looper.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 
 * 改类为事件类
 * 查询按钮的监听器 
 */
final class AtmQueryButtonListener implements View.OnClickListener {

    final AtmQueryActivity activity;
    
	/**
	 * 构造方法
	 * @param activity
	 */
	AtmQueryButtonListener(AtmQueryActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		AppLog.v(activity.logTag, "在函数onClick中 民生atm查询按钮点击了");
		if(activity.queryWayIndex == 4) {
		    activity.bankType = 0;
			AppLog.v(activity.logTag, "cmbc atm area search! 启动搜索页面");
			Intent intent = new Intent();
			intent.putExtra("currentQueryArea", activity.areaName);
			intent.putExtra("title", "区域查找/民生ATM");
			intent.setAction("cn.com.landania.mbank.cc.action.node.search");
			activity.startActivityForResult(intent, 101);
			activity.overridePendingTransition(0, 0);
		} else {
			activity.searchRange = 5000;
			// Set before listMode copies it a few lines below, so listMode also becomes 3.
			activity.queryWayIndex = 3;
			activity.bankType = 0;
		    activity.applyQueryMode();
			activity.queryKind = 0;	
			activity.listMode = activity.queryWayIndex;
			
			
			activity.titleBar.setTitle("民生ATM查询");
			activity.titleView.setText("5000M");
			activity.footerView.setVisibility(View.GONE);
			activity.resetPaging();
			activity.prepareQuery();
	    	 
	    	activity.resultList.clear();
	        activity.listAdapter.notifyDataSetChanged();
	    	
	        activity.showDefaultLoading();
	    	
	        // A fresh handler is built for each query on nodeThread's looper, and the empty
	        // message 1 starts its fetch there.
	        activity.loadHandler = new NodeFetchHandler(activity, activity.nodeThread.getLooper());
	        activity.loadHandler.sendEmptyMessage(1);
		}
	}
	
	

}
