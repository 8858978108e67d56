/*
 * Dispatches clicks on the node service screen by view id. The type and query-type controls open
 * their selection dialogs, and the area controls open area search for request code 100. The case
 * view clears the list and restarts both the location timer and a node query on handlerThread.
 * Unknown ids do nothing, although a new Intent is still built on every click.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.view.View;

import cn.com.landania.mbank.cc.R;

/**
 * Routes clicks from the header bars; the text and the bar around it call the same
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
        case R.id.btn_nodeservice_type:
            activity.showNodeTypeDialog();
            break;
        case R.id.tv_nodeservice_nodeType:
            activity.showNodeTypeDialog();
            break;
        // The area text and the area bar both open area search with request code 100.
        case R.id.tv_nodeservice_area:
            intent.putExtra("currentQueryArea", activity.areaDisplay);
            intent.setAction("cn.com.landania.mbank.cc.action.node.search");
            activity.startActivityForResult(intent, 100);
            activity.overridePendingTransition(0, 0);
            break;
        case R.id.btn_nodeservice_area:
            intent.putExtra("currentQueryArea", activity.areaDisplay);
            intent.setAction("cn.com.landania.mbank.cc.action.node.search");
            activity.startActivityForResult(intent, 100);
            activity.overridePendingTransition(0, 0);
            break;
        case R.id.btn_nodeservice_query:
            activity.showQueryTypeDialog();
            break;
        case R.id.tv_nodeservice_queryType:
            activity.showQueryTypeDialog();
            break;
        case R.id.tv_nodeservie_case:
            // nodeList is emptied first because NodeDataLoadHandler appends each fetched page to
            // it.
            activity.nodeList.clear();
            activity.clearNodeList();
            activity.showDefaultLoading();
            activity.startLocationTimer();
            // The handler captures the current nodeTypeIndex, so the query uses the type last
            // chosen in the type dialog. The handler is kept in queryTask and its message in
            // queryMessage.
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
