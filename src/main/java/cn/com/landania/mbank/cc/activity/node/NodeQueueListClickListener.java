/*
 * Opens the queue list screen through the queryqueuelist action with no extras and no result
 * expected. Passing 0 for both overridePendingTransition arguments turns off the transition
 * animation.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.view.View;

/**
 * 改类为事件类
 */
final class NodeQueueListClickListener implements View.OnClickListener {
    final NodeServiceActivity activity;

    /**
     * 构造方法
     * @param activity
     */
    NodeQueueListClickListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //排队列表查询按钮点击事件
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.cc.action.node.queryqueuelist");
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        
    }
    
}
