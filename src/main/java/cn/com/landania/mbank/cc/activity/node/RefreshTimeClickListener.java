/*
 * Restarts the queue load when the refresh control is clicked. It stamps the device's current time
 * into serverTimeView, clears queueItems and shows the loading indicator. It then starts a
 * FetchQueueThread and reattaches queueAdapter, recalculating the list height.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

import cn.com.brinevik.mbank.listview.ListViewUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

final class RefreshTimeClickListener
  implements View.OnClickListener
{
  final NodeQueueActivity activity;

  RefreshTimeClickListener(NodeQueueActivity paramNodeQueueActivity)
  {
    this.activity = paramNodeQueueActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // "HH" is a 24-hour hour, so 15:04 shows as 15:04.
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    this.activity.serverTimeView.setText(localSimpleDateFormat.format(new Date()));
    // queueItems may be null before the first load, hence the check before clear().
    if (this.activity.queueItems != null)
      this.activity.queueItems.clear();
    this.activity.showDefaultLoading();
    // The fetch runs on its own thread. The adapter lines below run immediately, without waiting
    // for it.
    new FetchQueueThread(this.activity).start();
    this.activity.queueListView.setAdapter(this.activity.queueAdapter);
    this.activity.queueListView.setCacheColorHint(0);
    ListViewUtil.setListViewHeight(this.activity.queueListView);
  }
}
