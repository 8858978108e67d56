/*
 * Closes the dialog it is attached to, whichever button was pressed. The stored activity reference
 * is kept but never read.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

/**
 * 改类为事件类
 */
final class NodeDialogCloseListener implements DialogInterface.OnClickListener {
    final NodeServiceActivity activity;

    /**
     * 构造方法
     * @param activity
     */
    NodeDialogCloseListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
