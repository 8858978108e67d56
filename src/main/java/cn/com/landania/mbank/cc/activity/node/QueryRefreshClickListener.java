package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

/**
 * If loading is false the queue list is refreshed. Otherwise a logged-in user gets the reserve
 * list through loadHandler message 1, and a guest is sent to login first.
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
      this.queryList.loadLocalData();
    else if (this.queryList.appState.isLoggedIn())
    {
      this.queryList.showDefaultLoading();
      this.queryList.loadHandler.sendEmptyMessage(1);
    }
    else
    {
      // remember where to return to after login
      this.queryList.appState.setReturnUrl("cn.com.landania.mbank.cc.action.node.queryqueuelist");
      this.queryList.gotoLogin();
    }
  }
}
