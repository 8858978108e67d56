/*
 * Handles a tap on a queue row's apply button. It copies the row's service name, id, sign and open
 * flag into the activity's cardInfo, then either starts a background request or sends the user to
 * login. A logged-in user with an open (VIP) item gets a JSON body holding only the customer id,
 * which goes to QueueDetailTask. Any other logged-in user gets a fuller body, which goes to
 * QueueRequestTask after the loading layer is shown.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.NodeQueue;
import cn.com.brinevik.mbank.model.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NodeListAdapter.getView creates a new instance for each bound row, so position and item always
 * belong to the row the button shows now.
 */
final class ApplyClickListener implements View.OnClickListener {

  final NodeListAdapter adapter;

  final int position;

  final NodeQueue item;

  ApplyClickListener(NodeListAdapter adapter, int position, NodeQueue item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    AppLog.d(adapter.activity.tag, "点击第: " + position + "项");
    // The cardInfo fields are set before the login check, so they change even when the user is
    // sent to login instead.
    adapter.activity.cardInfo.setServiceName(item.getServiceName());
    adapter.activity.cardInfo.setServiceId(item.getServiceId());
    adapter.activity.cardInfo.setSign(item.getSign());
    adapter.activity.cardInfo.setOpen(item.isOpen());
    // 单击申请按钮,请求排号.
    // 1、先判断是否登录.2、再判断是普通排号还是VIP排号.
    JSONObject json = new JSONObject();
    if (adapter.activity.appState.isLoggedIn()) {// 用户已经登陆
      if (item.isOpen()) {// vip排号
        try {
          json.put("custId", UserSession.getInstance().getCustId());
        } catch (JSONException e) {
          e.printStackTrace();
        }
        String detailInfo = json.toString();
        AppLog.d(adapter.activity.tag, "Vip贵宾业务请求卡号的JSON串：--" + detailInfo);
        new Thread(new QueueDetailTask(adapter.activity, detailInfo)).start();
      } else {// 普通排号
        try {
          // orgId comes from businessData, which FetchQueueThread replaces with each parsed branch
          // reply; custBank and cardNum are still sent as keys with empty values.
          json.put("orgId",
              adapter.activity.businessData.getOrgId());
          json.put("strSign", item.getSign());
          json.put("serviceId", item.getServiceId());
          json.put("custNum", UserSession.getInstance().getCustId());
          json.put("custBank", "");
          json.put("cardNum", "");
          json.put("CUST_PHON", UserSession.getInstance().getPhoneNumber());
          json.put("TAKE_VIP", "0");
          json.put("extend.channel_btt", "1");
          json.put("TransId", "cmbc.creatQueueNum");
        } catch (JSONException e) {
          e.printStackTrace();
        }
        String detailInfo = json.toString();
        AppLog.d(adapter.activity.tag, "请求排号的JSON串：--" + detailInfo);
        // Of the two request branches, only this one shows the loading layer before its thread
        // starts.
        adapter.activity.showDefaultLoading();
        new Thread(new QueueRequestTask(adapter.activity, detailInfo))
            .start();
      }
    } else {// 用户未登录，重定向到登陆页面
      // No request is sent on this branch; the return action is recorded on appState first, and
      // then login is opened.
      adapter.activity.appState
          .setReturnUrl("cn.com.landania.mbank.cc.action.node.bespoke");
      adapter.activity.gotoLogin();
    }
  }
}
