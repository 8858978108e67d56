package cn.com.landania.mbank.cc.activity.node;

import com.baidu.location.ReceiveListener;

/**
 * 接收定位结果并交给网点页面处理
 */
final class NodeLocationReceiveListener implements ReceiveListener {
    
    final NodeServiceActivity activity;

    /**
     * 构造方法
     * @param activity
     */
    NodeLocationReceiveListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Passes the raw result string unchanged to updateLocation; nothing is parsed here.
     */
    @Override
    public final void onReceive(String result) {
        activity.updateLocation(result);
    }
    
}
