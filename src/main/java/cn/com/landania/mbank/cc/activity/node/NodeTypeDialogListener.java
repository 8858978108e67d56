/*
 * Applies the node type chosen in a dialog, reading activity.nodeTypeIndex rather than which.
 * Index 1 opens the ATM web map screen and resets the index to 0. Any other valid index shows the
 * type's name in typeText, clears the list and starts a node query for that type on
 * handlerThread's looper. The dialog is dismissed last.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

/**
 * 
 * 改类为事件类
 */
final class NodeTypeDialogListener implements DialogInterface.OnClickListener {
	
	final NodeServiceActivity activity;
    
    /**
     * 构造方法
     * @param activity
     */
    NodeTypeDialogListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppLog.v(activity.tag, "网点类型对话框id:" + activity.nodeTypeIndex);
        Intent intent = new Intent();
        if (1 == activity.nodeTypeIndex) {
            // Reset before the check below, so the map choice is not kept as the current type.
            activity.nodeTypeIndex =0;
            intent.setAction("cn.com.landania.mbank.cc.action.atmwebmap.activity");
            activity.startActivity(intent);
        }
        // After that reset this block also runs, so index 1 also reloads the list for type 0. A
        // negative index only closes the dialog. The index must fit R.array.node_trade_array.
        if (activity.nodeTypeIndex >= 0 && activity.nodeTypeIndex != 1) {
            String[] nodeTypes = activity.getResources().getStringArray(R.array.node_trade_array);
            String type = nodeTypes[activity.nodeTypeIndex];
            activity.typeText.setText(type);
            AppLog.v(activity.tag, "网点类型对话框type:" + type);
            activity.clearNodeList();
            activity.showDefaultLoading();
            // The new handler captures the type index as it stands at this moment.
            Message queryNodeTypeMessage = new NodeDataLoadHandler(activity, activity.nodeTypeIndex, activity.handlerThread
                    .getLooper()).obtainMessage();
            queryNodeTypeMessage.sendToTarget();
        } 
        dialog.dismiss();
    }

}
