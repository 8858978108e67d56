package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.view.View;

import cn.com.landania.mbank.cc.R;

/**
 * Routes clicks from both bottom bars; the _node and _type variant of each button call the same
 * activity method.
 */
final class NodeActionClickListener implements 
View.OnClickListener {
	
	final NodeServiceActivity activity;
	
    /**
     * 构造方法
     * @param activity
     */
    NodeActionClickListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        
        Intent intent = new Intent();
        
        switch (v.getId()) {
        case R.id.bottom_btn_left_query_node:
            activity.onLeftButtonClick();
            break;
        case R.id.bottom_btn_left_query_type:
            activity.onLeftButtonClick();
            break;
        // The query text and the info layout both open area search with request code 100.
        case R.id.query_type_text:
            intent.putExtra("currentQueryArea", activity.queryArea);
            intent.setAction("cn.com.landania.mbank.cc.action.node.search");
            activity.startActivityForResult(intent, 100);
            activity.overridePendingTransition(0, 0);
            break;
        case R.id.node_info_layout:
            intent.putExtra("currentQueryArea", activity.queryArea);
            intent.setAction("cn.com.landania.mbank.cc.action.node.search");
            activity.startActivityForResult(intent, 100);
            activity.overridePendingTransition(0, 0);
            break;
        case R.id.bottom_btn_middle_query_node:
            activity.onMiddleButtonClick();
            break;
        case R.id.bottom_btn_middle_query_type:
            activity.onMiddleButtonClick();
            break;
        case R.id.bottom_btn_right_query_node:
            // The list is cleared first because NodeDataLoadHandler appends each page with addAll.
            activity.nodeList.clear();
            activity.resetPaging();
            activity.showProgressDialog();
            activity.prepareRefresh();
            // The handler and message are kept on the activity; the load runs on handlerThread's
            // looper.
            activity.queryTask = new NodeDataLoadHandler(activity, activity.nodeTypeIndex, activity.handlerThread.getLooper());
            activity.queryMessage = activity.queryTask.obtainMessage();
            if (activity.queryMessage != null) {
                activity.queryMessage.sendToTarget();
            }
            break;
        default:
            break;
        }
        
    }
    
}
