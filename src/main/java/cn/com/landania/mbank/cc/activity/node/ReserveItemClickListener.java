/*
 * Reacts to a tap on a reservation row. It records the position in queryList.selectedIndex, then
 * acts by the entry's index value. Index 0 hides the buttons and opens the reservation detail
 * screen for a result. Index 1 updates the buttons. Any other index does nothing beyond recording
 * the position.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.model.ReserveNodeInfo;

final class ReserveItemClickListener
  implements AdapterView.OnItemClickListener
{
  final NodeQueryQueueList queryList;

  ReserveItemClickListener(NodeQueryQueueList paramNodeQueryQueueList)
  {
    this.queryList = paramNodeQueryQueueList;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Bundle localBundle = new Bundle();
    Intent localIntent = new Intent();
    this.queryList.selectedIndex = paramInt;
    // Taps are ignored when reserveInfos is null or has no items.
    if ((this.queryList.reserveInfos != null) && (MbankCommonUtil.hasItems(this.queryList.reserveInfos)))
    {
      ReserveNodeInfo localReserveNodeInfo = (ReserveNodeInfo)this.queryList.reserveInfos.get(paramInt);
      if (localReserveNodeInfo != null)
      {
        int i = localReserveNodeInfo.getIndex();
        if (i == 0)
        {
          this.queryList.hideButtons();
          localBundle.putStringArrayList("queueNumList", localReserveNodeInfo.getSubItems());
          localBundle.putString("orgNum", localReserveNodeInfo.getServiceName());
          localBundle.putString("reserveBankName", localReserveNodeInfo.getBankName());
          localBundle.putString("reserveStatus", localReserveNodeInfo.getReserveStatus());
          localBundle.putString("reservePsw", localReserveNodeInfo.getReservePsw());
          localBundle.putString("serviceType", localReserveNodeInfo.getServiceType());
          // sortOrder must be an integer string or Integer.valueOf throws. The hour is 8 plus it,
          // e.g. "2" gives "10:00" after the reserve time and two spaces.
          localBundle.putString("dateTimeStr", localReserveNodeInfo.getReserveTime() + "  " + (8 + Integer.valueOf(localReserveNodeInfo.getSortOrder()).intValue()) + ":00");
          localBundle.putString("date", localReserveNodeInfo.getReserveTime());
          localBundle.putString("bookTimeScope", localReserveNodeInfo.getSortOrder());
          // The value passed as "bookId" is taken from getReserveDate.
          localBundle.putString("bookId", localReserveNodeInfo.getReserveDate());
          AppLog.debug(this.queryList.tag, "bundle中 cpt_func_ bookId:" + localBundle.getString("bookId"));
          localIntent.putExtras(localBundle);
          localIntent.setAction("cn.com.landania.mbank.cc.action.node.reservelistDetail");
          // Request code 0 is used, so the result comes back to queryList's onActivityResult.
          this.queryList.startActivityForResult(localIntent, 0);
          this.queryList.overridePendingTransition(0, 0);
        }
        else if (i == 1)
        {
          this.queryList.updateButtons();
        }
      }
    }
  }
}
