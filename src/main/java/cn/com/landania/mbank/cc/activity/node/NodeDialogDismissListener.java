/*
 * Dialog button handler whose only effect is dismiss. The pressed button index and the activity
 * field play no part.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

/**
 * 改类为事件类
 */
final class NodeDialogDismissListener implements DialogInterface.OnClickListener {
	final NodeServiceActivity activity;
    
    /**
     * 构造方法
     * @param activity
     */
    NodeDialogDismissListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
