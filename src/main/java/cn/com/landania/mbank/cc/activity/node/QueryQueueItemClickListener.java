/*
 * Opens the detail screen for a tapped entry of today's queue list. It copies the entry's fields
 * from queryList.todayNodes into the intent extras and marks the state as "queueState". It
 * launches the detail action with no transition animation.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.brinevik.mbank.model.QueueInfo;

final class QueryQueueItemClickListener
  implements AdapterView.OnItemClickListener
{
  final NodeQueryQueueList queryList;

  QueryQueueItemClickListener(NodeQueryQueueList paramNodeQueryQueueList)
  {
    this.queryList = paramNodeQueryQueueList;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    // The click position indexes todayNodes directly, which is the same list QueueListAdapter
    // draws. The two must stay in the same order.
    String str = ((QueueInfo)this.queryList.todayNodes.get(paramInt)).bankName;
    Bundle localBundle = new Bundle();
    localBundle.putString("serviceName", ((QueueInfo)this.queryList.todayNodes.get(paramInt)).serviceName);
    localBundle.putString("detailTime", ((QueueInfo)this.queryList.todayNodes.get(paramInt)).detailTime);
    localBundle.putInt("waitNum", ((QueueInfo)this.queryList.todayNodes.get(paramInt)).waitNum);
    localBundle.putString("queueNum", ((QueueInfo)this.queryList.todayNodes.get(paramInt)).queueNum);
    localBundle.putString("state", "queueState");
    localBundle.putString("nodeName", str);
    localIntent.putExtras(localBundle);
    localIntent.setAction("cn.com.landania.mbank.cc.action.node.detail");
    this.queryList.startActivity(localIntent);
    // Passing 0, 0 turns off the enter and exit animations.
    this.queryList.overridePendingTransition(0, 0);
  }
}
