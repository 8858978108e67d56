/*
 * Runs UI updates for NodeQueueActivity when a load result arrives as a message. Messages 1 and 2
 * rebuild the queue list adapter; message 2 then also shows an error dialog. Messages 3 and 4 show
 * a "service not offered" dialog, and 4 also hides the content layout. Every dialog it shows
 * finishes the activity when confirmed. Every message, including an unknown what, ends by
 * cancelling the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.listview.ListViewUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

final class NodeQueueHandler extends Handler
{
  final NodeQueueActivity activity;

  NodeQueueHandler(NodeQueueActivity paramNodeQueueActivity)
  {
    this.activity = paramNodeQueueActivity;
  }

  /**
   * Returns without showing anything when the activity has no context. The single button uses
   * DismissFinishListener, so pressing it closes the activity.
   */
  private void showMessageDialog(String paramString)
  {
    if (this.activity.context == null)
      return;
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity.context);
    localBuilder.setMessage(paramString);
    localBuilder.setNegativeButton("确定", new DismissFinishListener(this));
    DialogUtil.show(localBuilder);
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      break;
    case 1:
      // A fresh adapter is built on each load so the list reflects the activity's current data.
      // The height is recalculated only after the adapter is set.
      this.activity.queueAdapter = new NodeListAdapter(this.activity);
      this.activity.queueListView.setAdapter(this.activity.queueAdapter);
      this.activity.queueListView.setCacheColorHint(0);
      this.activity.queueAdapter.notifyDataSetChanged();
      ListViewUtil.setListViewHeight(this.activity.queueListView);
      break;
    case 2:
      this.activity.queueAdapter = new NodeListAdapter(this.activity);
      this.activity.queueListView.setAdapter(this.activity.queueAdapter);
      this.activity.queueListView.setCacheColorHint(0);
      this.activity.queueAdapter.notifyDataSetChanged();
      ListViewUtil.setListViewHeight(this.activity.queueListView);
      // Breaking here skips only the dialog. cancelLoading after the switch still runs.
      if (this.activity.context == null)
        break;
      String str = (String)this.activity.context.getResources().getText(2131361797);
      AppLog.debug(this.activity.tag, "载入信息发生错误," + str);
      Bundle localBundle = paramMessage.getData();
      if (localBundle != null)
      {
        String str2 = localBundle.getString("message");
        // An optional detail from the message bundle goes on a new line, e.g. base text "A" and
        // message "B" give "A\nB".
        if (str2 != null)
          str = str + "\n" + str2;
      }
      showMessageDialog(str);
      break;
    case 3:
      showMessageDialog("该网点暂不提供排号预约服务!");
      break;
    case 4:
      // 8 is View.GONE, so the layout is hidden and takes no space.
      this.activity.contentLayout.setVisibility(8);
      showMessageDialog("该网点暂不提供排号预约服务!");
    }
    // Placed after the switch so the loading indicator is cleared for every message value.
    this.activity.cancelLoading();
  }
}
