/*
 * Timer task that posts an empty message with code 1 to the activity's resultHandler on every run,
 * so the handling happens on that handler's thread.
 */
package cn.com.landania.mbank.cc.activity.node;

import java.util.TimerTask;

/**
 * 定时向处理器发送消息的定时任务
 */
final class NodeRefreshTimerTask extends 
    TimerTask {

    final NodeServiceActivity activity;

    /**
     * 构造方法
     * @param activity
     */
    NodeRefreshTimerTask(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        
        activity.resultHandler.sendEmptyMessage(1);
        
    }

}
