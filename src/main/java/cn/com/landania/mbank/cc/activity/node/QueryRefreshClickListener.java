package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

/**
 * If loading is false the queue list is refreshed. Otherwise a logged-in user gets the reserve
 * list through workHandler message 1, and a guest is sent to login first.
 */
final class QueryRefreshClickListener
  implements View.OnClickListener
{
  final NodeQueryQueueList queryList;

  QueryRefreshClickListener(NodeQueryQueueList paramNodeQueryQueueList)
  {
    this.queryList = paramNodeQueryQueueList;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (!this.queryList.loading)
      this.queryList.refreshQueueList();
    else if (this.queryList.session.isLoggedIn())
    {
      this.queryList.showLoading();
      this.queryList.workHandler.sendEmptyMessage(1);
    }
    else
    {
      // remember where to return to after login
      this.queryList.session.setTargetAction("cn.com.landania.mbank.cc.action.node.queryqueuelist");
      this.queryList.startLogin();
    }
  }
}
