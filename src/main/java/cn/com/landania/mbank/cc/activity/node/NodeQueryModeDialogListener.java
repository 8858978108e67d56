/*
 * Applies the query mode chosen in a dialog. It reads activity.queryTypeIndex rather than which
 * and shows the mode's name in queryText. It then either starts a nearby node query on
 * handlerThread or switches to the area layout and opens area search for request code 100. The
 * dialog is dismissed last.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

/**
 * 改类为事件类
 */
final class NodeQueryModeDialogListener implements 
DialogInterface.OnClickListener {
    
    final NodeServiceActivity activity;

    /**
     * 构造方法
     * @param activity
     */
    NodeQueryModeDialogListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Index 0 runs a nearby query and 1 opens area search. A negative queryTypeIndex only closes
     * the dialog. The index must fit within R.array.node_query_array.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	
        Intent intent = new Intent();
        
        AppLog.v(activity.tag, "网点查询方式对话框id:" + activity.queryTypeIndex);
        if (activity.queryTypeIndex >= 0) {
            String[] queryTypes = activity.getResources().getStringArray(R.array.node_query_array);
            // An index past the array's end throws ArrayIndexOutOfBoundsException before the
            // dialog is dismissed.
            String type = queryTypes[activity.queryTypeIndex];  
            
            //默认选中查询方式名称
            activity.queryText.setText(type);
            AppLog.v(activity.tag, "网点查询方式对话框type:" + type);
            if (0 == activity.queryTypeIndex) {
                activity.clearNodeList();
                // With searchMode 0, NodeItemClickListener sends area as false for rows tapped
                // afterwards.
                activity.searchMode = "0"; // 按附近查询
                activity.showResultLayout();
                activity.showDefaultLoading();
                // The query uses the current nodeTypeIndex, not the query mode index.
                new NodeDataLoadHandler(activity, activity.nodeTypeIndex, activity.handlerThread.getLooper()).obtainMessage().sendToTarget();
            } else if (1 == activity.queryTypeIndex) {
                activity.clearNodeList();
                // With searchMode 1, tapped rows are sent with area set to true.
                activity.searchMode = "1"; // 按区域查询
                activity.showAreaLayout();
                intent.putExtra("currentQueryArea", activity.areaDisplay);
                intent.setAction("cn.com.landania.mbank.cc.action.node.search");
                activity.startActivityForResult(intent, 100);
                activity.overridePendingTransition(0, 0);
            }
            
        }
        
        dialog.dismiss();
        
    }
    
}
