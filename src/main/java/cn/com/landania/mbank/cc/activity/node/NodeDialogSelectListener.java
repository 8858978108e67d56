/*
 * Stores the tapped list position in the activity's nodeTypeIndex without closing the dialog or
 * starting a query. NodeTypeDialogListener and NodeActionClickListener read that field later.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

/**
 * 改类为事件类
 */
final class NodeDialogSelectListener implements 
DialogInterface.OnClickListener {
    
    final NodeServiceActivity activity;

    /**
     * 构造方法
     * @param activity
     */
    NodeDialogSelectListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.nodeTypeIndex = which;
    }

}
