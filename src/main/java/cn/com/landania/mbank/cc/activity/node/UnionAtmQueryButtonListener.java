/*
 * Handles the union ATM query button of AtmQueryActivity. Outside area mode, where queryWayIndex
 * is not 4, it retitles the screen, resets paging and results, and marks the query as kind 1 with
 * bank type 1. It then posts message 2 to a new NodeFetchHandler on nodeThread's looper. In area
 * mode it only sets bank type 1 and opens the union ATM search screen for request code 1.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 
 * 改类为事件类
 * 银联查询按钮的监听器 
 */
final class UnionAtmQueryButtonListener implements 
View.OnClickListener {

    /**
     * activity
     */
    final AtmQueryActivity activity;
    
    /**
     * 构造方法
     * @param activity
     */
    UnionAtmQueryButtonListener(AtmQueryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		AppLog.v(activity.logTag, "在银联btn onClick中");
		if(activity.queryWayIndex != 4) {
			activity.titleBar.setTitle("银联ATM查询");
			activity.footerView.setVisibility(View.GONE);
            activity.prepareUnionQuery();
            activity.resetPaging();
	    	
	        activity.resultList.clear();
	        activity.showDefaultLoading();
	    	
	        // 查询类型 1代表银联查询  0 则代表民生查询
	        activity.queryKind = 1;
	        // listMode copies queryWayIndex unchanged here, while the other ATM button forces it
	        // to 3 first.
	        activity.listMode = activity.queryWayIndex;
	        activity.bankType = 1;
	        
	        activity.loadHandler = new NodeFetchHandler(activity, activity.nodeThread.getLooper());
	        activity.loadHandler.sendEmptyMessage(2);
		} else if(activity.queryWayIndex == 4) {
			// 按区域查询网点  进入银联查询界面
		    activity.bankType = 1;
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.action.node.union_atm_search");
			activity.startActivityForResult(intent, 1);
			activity.overridePendingTransition(0, 0);
			AppLog.v(activity.logTag, "按区域查询，银联atm网点");
		}
	}

}
