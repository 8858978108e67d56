/*
 * Updates NodeQueryQueueList on the UI thread from the messages its loaders send, and each listed
 * case hides the loading indicator. Messages 1 and 3 refresh the queue and reservation lists, 2
 * and 8 report that nothing was found, and 4 and 6 show errors. Message 5 confirms a completed
 * reservation change and drops the selected row when confirmed, and 7 handles a session timeout.
 * Unlisted codes change nothing.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.SessionTools;

final class QueryQueueHandler extends Handler {
	final NodeQueryQueueList activity;

    QueryQueueHandler(NodeQueryQueueList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only messages 5 and 6 read this bundle, each expecting a "message" string.
        Bundle b = msg.getData();
        switch (msg.what) {
        case 1:
            activity.queueListView.setVisibility(View.VISIBLE);
            activity.queueAdapter.notifyDataSetChanged();
            activity.cancelLoading();
            break;
        case 2:
            activity.cancelLoading();
            activity.titleBar.setTitle("");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.currentActivity);
            builder.setMessage("没有网点排号信息!")
                    .setPositiveButton("确定", new DismissDialogListener(this));
            DialogUtil.showDialog(builder);
            break;
        // 我的预约
        case 3:
            activity.cancelLoading();
            activity.reserveAdapter.notifyDataSetChanged();
            break;
        case 4:
            activity.cancelLoading();
            DialogUtil.showMessage(activity.context, "请求服务器失败!");
            break;
        case 5:
            activity.cancelLoading();
            AlertDialog.Builder updateBuilder = new AlertDialog.Builder(
                    activity.currentActivity);
            // The server's success text "交易成功." is swapped for "操作成功"; any other text is shown as
            // sent.
            updateBuilder
                    .setMessage(
                            b.getString("message")
                                    .replace("交易成功.", "操作成功"))
                    .setPositiveButton("确定",
                            new RemoveItemDialogListener(this));
            DialogUtil.showDialog(updateBuilder);
            break;
        case 6:
            activity.cancelLoading();
            DialogUtil.showMessage(activity.context, b
                    .getString("message"));
            break;
        case 7:
            activity.cancelLoading();
            AppLog.debug(activity.tag, "会话超时! cpt_func_ ");
            SessionTools.cleanSessionTimeout(activity.context);
            // Confirming runs LogoutDialogListener, which resets the session and sends the user to
            // login with the queue list as the return target.
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity.context)
                    .setMessage("会话超时,请重新登录!").setPositiveButton("确定",
                            new LogoutDialogListener(this));
            dialog.create();
            DialogUtil.showDialog(dialog);
            break;
        case 8:
            activity.cancelLoading();
            activity.showSessionExpired("没有预约信息!", activity.currentActivity);
            break;
        }
    }
}
