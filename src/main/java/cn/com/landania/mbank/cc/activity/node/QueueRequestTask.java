/*
 * Posts a queue-number request body to the "detail" URL with the session cookies and acts on the
 * parsed status. Status "1" builds a QueueInfo from the reply, saves it with
 * MbankCommonUtil.saveQueueNumber and starts the detail action with the queue data in the
 * activity's intent. Any other status cancels loading and picks one of three dialogs by the exact
 * message text. Each dialog is built with this task so that its listener can reach the activity
 * and tag. A non-200 response posts -1, a blank or unparsable body posts 3, and an exception posts
 * 2.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.os.Looper;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.NodeDetailResult;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.NetUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

/**
 * 获取排号状态子线程.
 */
final class QueueRequestTask implements Runnable {

  final NodeQueueActivity activity;

  /**
   * Set to the class name in the constructor; the dialog listeners also use it as their log tag.
   */
  String tag;

  /**
   * The JSON request text from ApplyClickListener, sent as the request entity in UTF-8.
   */
  String body;

  public QueueRequestTask(NodeQueueActivity activity, String body) {
    this.activity = activity;
    this.tag = getClass().getName();
    this.body = body;
  }

  @Override
  public final void run() {
    // This thread gets its own Looper. It is quit just before loop() at the end, so loop() returns
    // and the thread ends. The early returns below leave before reaching it.
    Looper.prepare();
    try {
      // 得到httpClient对象
      NodeQueueActivity.httpClient = NetUtil.getHttpClient();
      HttpClientParams.setCookiePolicy(NodeQueueActivity.httpClient.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
      // 得到url
      String url = ServerUrls.resolveUrl("detail");
      HttpPost request = new HttpPost(url);
      /*添加session cookie到http请求中*/
      List<MbCookie> cookies =
          (List<MbCookie>) activity.appState.getCookies().get(ConfigConstants.serverName);
      // Same joining as FetchQueueThread: cookies a=1 and b=2 become "a=1; b=2" once the trailing
      // "; " is cut.
      StringBuffer cookiestr = new StringBuffer();
      if (cookies != null && cookies.size() > 0) {
        for (MbCookie cookie : cookies) {
            AppLog.d(tag, "3请求排号,向httpclient中设置cookie:"+ cookie.getName());
          cookiestr.append(cookie.getName()).append("=").append(cookie.getValue()).append("; ");
        }
      }
      if (cookiestr.length() >= 2) {
        cookiestr.setLength(cookiestr.length() - 2);
      }
      AppLog.d(tag, "2请求排号,向httpclient中设置cookiestr.");
      request.setHeader("cookie", cookiestr.toString());
      /* 设置完毕cookie后再添加http请求参数 */
      AppLog.d(tag, "1请求排号Url:---" + url);
      request.setEntity(new StringEntity(body, "UTF-8"));

      HttpResponse response = NodeQueueActivity.httpClient.execute(request);
      // Stays 0 when the status line can't be read, so such a response takes the non-200 branch
      // and posts -1.
      int httpStateCode = 0;
      try {
        httpStateCode = response.getStatusLine().getStatusCode();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (httpStateCode == HttpStatus.SC_OK) {
        String content = EntityUtils.toString(response.getEntity());
        AppLog.d(tag, "411请求排号返回的JSON串 :---" + content);
        if (StringUtils.isBlank(content)) {
          AppLog.e(tag, "511请求排号线程,返回空的数据.content:" + content);
          activity.uiHandler.sendEmptyMessage(3);
          // This return and the next one skip both quit() and loop() at the end, so run() still
          // returns and the thread ends.
          return;
        }
        NodeDetailResult detailResult = XmlParser.parseQueueStatus(content);
        if (detailResult == null) {
          AppLog.e(tag, "611申请排队数据加载失败!detailResult is null.");
          activity.uiHandler.sendEmptyMessage(3);
          return;
        } 
        String msg = detailResult.message;
        String status = detailResult.status;
        // The status is copied into cardInfo before it is checked, so it is set on both success
        // and failure.
        activity.cardInfo.setStatus(status);
        AppLog.d(tag, "711返回状态status :" + status);
        if ("1".equals(status)) {
          // localNodes is replaced by a new list that holds only this request's QueueInfo.
          activity.localNodes = new ArrayList<QueueInfo>();
          activity.nodeInfo = new QueueInfo();
          // When bankName is blank it falls back to the session's getQueueBankName() value.
          if (StringUtils.isBlank(activity.bankName)) {
            activity.bankName = UserSession.getInstance().getQueueBankName();
          }
          activity.nodeInfo.bankName = activity.bankName;
          activity.nodeInfo.status = detailResult.serviceStatus;
          activity.nodeInfo.queueNum = detailResult.queueNum;
          activity.nodeInfo.serviceName = activity.cardInfo.getServiceName();
          activity.nodeInfo.waitNum = detailResult.waitNum;
          activity.nodeInfo.detailTime = detailResult.printTime;
          activity.nodeInfo.queueId = detailResult.id;
          activity.nodeInfo.userId = detailResult.iserId;// 用户标识.
          activity.nodeInfo.orgNum = detailResult.orgNum;// 机构标识.
          MbankCommonUtil.saveQueueNumber(activity, activity.nodeInfo, "NodeInfo");
          activity.localNodes.add(activity.nodeInfo);
          Bundle bundle = new Bundle();
          bundle.putString("serviceName", activity.cardInfo.getServiceName());
          bundle.putString("detailTime", detailResult.printTime);
          bundle.putInt("waitNum", detailResult.waitNum);
          bundle.putString("queueNum", detailResult.queueNum);
          bundle.putString("state", "nodeState");
          bundle.putString("nodeName", activity.bankName);
          // putExtras merges into the activity's shared intent, so extras already on it stay
          // unless one of these keys overwrites them.
          activity.intent.putExtras(bundle);
          activity.intent
              .setAction("cn.com.landania.mbank.cc.action.node.detail");
          activity.startActivity(activity.intent);
          // Passing 0 for both animations turns off the transition into the detail screen.
          activity.overridePendingTransition(0, 0);
          activity.uiHandler.sendEmptyMessage(-1);
        } else {
          AppLog.e(tag, "排号失败," +msg);
          activity.cancelLoading();
          // Matching is by exact text, so a message that differs by any character falls through to
          // the generic error dialog.
          if ("会话失效!".equals(msg)) {
            AppLog.e(tag, "会话已失效,跳转到登录页.....");
            // The dialogs are posted through runOnUiThread because this code runs on the worker
            // thread.
            activity.currentActivity.runOnUiThread(new SessionInvalidDialogTask(this, msg));
          } else if("该用户已经在其它设备上登录!".equals(msg)) {
            AppLog.e(tag, "该用户已经在其它设备上登录!,跳转到登录页.....");
            activity.currentActivity.runOnUiThread(new LoggedInElsewhereDialogTask(this, msg));
          } else {
            activity.currentActivity.runOnUiThread(new ErrorDialogTask(this, msg));
          } 
        } 
      } else {
        activity.uiHandler.sendEmptyMessage(-1);
      }
    } catch (Exception e) {
      e.printStackTrace();
      activity.uiHandler.sendEmptyMessage(2);
    }
    Looper.myLooper().quit();
    Looper.loop();
  }
}
