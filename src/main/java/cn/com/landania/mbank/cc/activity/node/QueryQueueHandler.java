package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.SessionTools;

/**
 * Result codes for the queue list screen: 1 and 3 refresh the queue and booking lists, 2 and 8
 * report empty results, 4 and 6 report errors, 5 reports a finished change and 7 a session
 * timeout.
 */
final class QueryQueueHandler extends Handler {
	final NodeQueryQueueList activity;

    QueryQueueHandler(NodeQueryQueueList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 5 and 6 read "message" from this bundle. In code 5 a missing entry makes replace
        // throw.
        Bundle b = msg.getData();
        switch (msg.what) {
        case 1:
            activity.queueListView.setVisibility(View.VISIBLE);
            activity.queueAdapter.notifyDataSetChanged();
            activity.dismissProgressDialog();
            break;
        case 2:
            activity.dismissProgressDialog();
            // The title is blanked when there is no queue data.
            activity.titleBar.setText("");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.hostActivity);
            builder.setMessage("没有网点排号信息!")
                    .setPositiveButton("确定", new DismissDialogListener(this));
            DialogUtil.showDialog(builder);
            break;
        // 我的预约
        case 3:
            activity.dismissProgressDialog();
            activity.reserveAdapter.notifyDataSetChanged();
            break;
        case 4:
            activity.dismissProgressDialog();
            DialogUtil.showMessage(activity.hostContext, "请求服务器失败!");
            break;
        case 5:
            activity.dismissProgressDialog();
            AlertDialog.Builder updateBuilder = new AlertDialog.Builder(
                    activity.hostActivity);
            // For example, "交易成功." becomes "操作成功". Every occurrence is replaced.
            updateBuilder
                    .setMessage(
                            b.getString("message")
                                    .replace("交易成功.", "操作成功"))
                    .setPositiveButton("确定",
                            new RemoveItemDialogListener(this));
            DialogUtil.showDialog(updateBuilder);
            break;
        case 6:
            activity.dismissProgressDialog();
            DialogUtil.showMessage(activity.hostContext, b
                    .getString("message"));
            break;
        case 7:
            activity.dismissProgressDialog();
            AppLog.debug(activity.tag, "会话超时! cpt_func_ ");
            // The session is cleared before the dialog shows, so it is gone even if the user never
            // confirms.
            SessionTools.cleanSessionTimeout(activity.hostContext);
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity.hostContext)
                    .setMessage("会话超时,请重新登录!").setPositiveButton("确定",
                            new LogoutDialogListener(this));
            dialog.create();
            DialogUtil.showDialog(dialog);
            break;
        case 8:
            activity.dismissProgressDialog();
            activity.showMessage(activity.hostActivity, "没有预约信息!");
            break;
        }
    }
}
