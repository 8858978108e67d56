/*
 * Loads the next page of ATM results. Each click raises the activity's pageNo, shows the loading
 * indicator and posts message 1 to a new NodeFetchHandler on nodeThread's looper.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 改类为事件类
 */
final class AtmQueryLoadMoreListener implements View.OnClickListener {
	
	final AtmQueryActivity activity;
    
    /**
     * 构造方法
     * @param activity
     */
	AtmQueryLoadMoreListener(AtmQueryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		//加载更多按钮点击事件
		activity.pageNo++;
		// pageNo is raised before the fetch is posted, so the handler reads the next page number,
		// for example 2 after 1.
		AppLog.v(activity.logTag, "在函数onClick中 点击了加载更多，待查询的pageNo为:" + activity.pageNo);
		activity.showDefaultLoading();
        activity.loadHandler = new NodeFetchHandler(activity, activity.nodeThread.getLooper());
        activity.loadHandler.sendEmptyMessage(1);
	}

}
