/*
 * Draws each row of queryList.todayNodes into a queue-list item layout, reusing row views through
 * QueueViewHolder. The count comes straight from todayNodes, so the list changes when that list
 * does and the adapter is notified. Status codes are turned into labels and the wait count gets a
 * unit suffix. Trailing fractional seconds are cut from the detail time.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.brinevik.mbank.model.QueueInfo;

final class QueueListAdapter extends BaseAdapter
{
  public Context context;
  public LayoutInflater inflater;
  final NodeQueryQueueList queryList;

  public QueueListAdapter(NodeQueryQueueList paramNodeQueryQueueList, Context paramContext)
  {
    this.queryList = paramNodeQueryQueueList;
    this.context = paramContext;
  }

  @Override
  public final int getCount()
  {
    return this.queryList.todayNodes.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    // Returns the boxed position rather than the QueueInfo, so callers must read todayNodes
    // themselves.
    return Integer.valueOf(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A new inflater is obtained on every call from the stored context.
    this.inflater = LayoutInflater.from(this.context);
    QueueViewHolder localQueueViewHolder;
    // Only a new row is inflated and looked up. A recycled row takes its views from the tag set
    // here.
    if (paramView == null)
    {
      paramView = this.inflater.inflate(2130903129, null);
      localQueueViewHolder = new QueueViewHolder();
      localQueueViewHolder.nodeName = ((TextView)paramView.findViewById(2131165741));
      localQueueViewHolder.stateText = ((TextView)paramView.findViewById(2131165742));
      localQueueViewHolder.queueNum = ((TextView)paramView.findViewById(2131165743));
      localQueueViewHolder.serviceName = ((TextView)paramView.findViewById(2131165745));
      localQueueViewHolder.waitCount = ((TextView)paramView.findViewById(2131165747));
      localQueueViewHolder.detailTime = ((TextView)paramView.findViewById(2131165749));
      paramView.setTag(localQueueViewHolder);
    }
    else
    {
      localQueueViewHolder = (QueueViewHolder)paramView.getTag();
    }
    String str1 = ((QueueInfo)this.queryList.todayNodes.get(paramInt)).bankName;
    localQueueViewHolder.nodeName.setText(str1);
    String str2 = ((QueueInfo)this.queryList.todayNodes.get(paramInt)).status;
    // Only status "0" and "1" set a label. Any other status shows empty text.
    localQueueViewHolder.stateText.setText("");
    if ("0".equals(str2))
      localQueueViewHolder.stateText.setText("排号中");
    if ("1".equals(str2))
      localQueueViewHolder.stateText.setText("已过期");
    localQueueViewHolder.queueNum.setText(((QueueInfo)this.queryList.todayNodes.get(paramInt)).queueNum);
    localQueueViewHolder.serviceName.setText(((QueueInfo)this.queryList.todayNodes.get(paramInt)).serviceName);
    // A wait count of 5 shows as "5人".
    localQueueViewHolder.waitCount.setText(((QueueInfo)this.queryList.todayNodes.get(paramInt)).waitNum + "人");
    String str3 = ((QueueInfo)this.queryList.todayNodes.get(paramInt)).detailTime;
    // drop the fractional seconds part
    if (str3.contains("."))
      str3 = str3.substring(0, str3.lastIndexOf("."));
    localQueueViewHolder.detailTime.setText(str3);
    return paramView;
  }
}
