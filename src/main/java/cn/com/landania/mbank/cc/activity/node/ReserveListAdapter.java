/*
 * Draws each row of queryList.reserveInfos, reusing row views through ReserveViewHolder. Bank
 * name, status, password and service type are shown as returned by the entry. The time column
 * depends on the entry's index: 0 adds an hour of 8 plus sortOrder, 1 shows the raw reserve time,
 * and any other index shows nothing.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.brinevik.mbank.model.ReserveNodeInfo;

final class ReserveListAdapter extends BaseAdapter
{
  public Context context;
  public LayoutInflater inflater;
  final NodeQueryQueueList queryList;

  public ReserveListAdapter(NodeQueryQueueList paramNodeQueryQueueList, Context paramContext)
  {
    this.queryList = paramNodeQueryQueueList;
    this.context = paramContext;
  }

  @Override
  public final int getCount()
  {
    // The count reads reserveInfos without a null check, so the list must exist before this
    // adapter is attached.
    return this.queryList.reserveInfos.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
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
    ReserveNodeInfo localReserveNodeInfo = (ReserveNodeInfo)this.queryList.reserveInfos.get(paramInt);
    int i = localReserveNodeInfo.getIndex();
    ReserveViewHolder localReserveViewHolder;
    String str;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(2130903149, null);
      localReserveViewHolder = new ReserveViewHolder();
      localReserveViewHolder.bankName = ((TextView)paramView.findViewById(2131165838));
      localReserveViewHolder.status = ((TextView)paramView.findViewById(2131165839));
      localReserveViewHolder.password = ((TextView)paramView.findViewById(2131165845));
      localReserveViewHolder.serviceType = ((TextView)paramView.findViewById(2131165841));
      localReserveViewHolder.time = ((TextView)paramView.findViewById(2131165843));
      paramView.setTag(localReserveViewHolder);
    }
    else
    {
      localReserveViewHolder = (ReserveViewHolder)paramView.getTag();
    }
    localReserveViewHolder.bankName.setText(localReserveNodeInfo.getBankName());
    localReserveViewHolder.status.setText(localReserveNodeInfo.getReserveStatus());
    localReserveViewHolder.password.setText(localReserveNodeInfo.getReservePsw());
    localReserveViewHolder.serviceType.setText(localReserveNodeInfo.getServiceType());
    // Example: index 0 with sortOrder "1" shows the reserve time, two spaces, then "9:00". A
    // non-numeric sortOrder throws here.
    if (i == 0)
      str = localReserveNodeInfo.getReserveTime() + "  " + (8 + Integer.valueOf(localReserveNodeInfo.getSortOrder()).intValue()) + ":00";
    else if (i == 1)
      str = localReserveNodeInfo.getReserveTime();
    else
      str = "";
    localReserveViewHolder.time.setText(str);
    return paramView;
  }
}
