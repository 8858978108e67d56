/*
 * Loads a branch's queue services in the background. It posts to the queue URL with the session
 * cookies joined into one header and parses the reply into activity.businessData. When the branch
 * state is set and not "0", the normal and VIP service lists are added to the activity's queue
 * items and code 1 is posted to uiHandler. A blank, "null" or "0" state posts 4. A non-200 status,
 * an empty body, a failed parse or a thrown exception posts 3.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.NetUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.util.EntityUtils;

/**
 * 网点排号模块.
 */
final class FetchQueueThread extends Thread {
  final NodeQueueActivity activity;

  FetchQueueThread(NodeQueueActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      // The "SERVER_QUQUE_URL" template has its @mobileMac and @orgNum placeholders replaced by
      // the device id and the session queueOrgNum. trim() then strips surrounding whitespace.
      String url =
          cn.com.brinevik.mbank.common.ServerUrls.buildUrl("SERVER_QUQUE_URL")
              .replace("@mobileMac", AndroidUtil.getDeviceId((Context) activity.currentActivity))
              .replace("@orgNum", UserSession.getInstance().getQueueOrgNum()).trim();
      AppLog.d(activity.tag, "14请求的网点排号 url:---" + url);
      // The client goes into the static NodeQueueActivity.httpClient, which QueueRequestTask also
      // replaces, so each request overwrites whatever client the other stored.
      NodeQueueActivity.httpClient = NetUtil.getHttpClient();
      HttpClientParams.setCookiePolicy(NodeQueueActivity.httpClient.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
      HttpPost request = new HttpPost(url);
      /*添加session cookie到http请求中 */
      List<MbCookie> cookies =
          (List<MbCookie>) activity.appState.getCookies().get(cn.com.brinevik.mbank.common.ConfigConstants.serverName);
      // The cookie header is built as name=value pairs: cookies a=1 and b=2 give "a=1; b=2; " in
      // the loop, and cutting the last two characters below leaves "a=1; b=2".
      StringBuffer cookiestr = new StringBuffer();
      if (cookies != null && cookies.size() > 0) {
        for (MbCookie cookie : cookies) {
          cookiestr.append(cookie.getName()).append("=").append(cookie.getValue())
              .append("; ");
        }
      }
      // Skipped when there are no cookies, so the cookie header is then sent as an empty string.
      if (cookiestr.length() >= 2) {
        cookiestr.setLength(cookiestr.length() - 2);
      }
      AppLog.d(activity.tag, "2请求排号,向httpclient中设置cookiestr.");
      request.setHeader("cookie", cookiestr.toString());
      AppLog.d(activity.tag, "1请求排号Url:---" + url);
      HttpResponse response = NodeQueueActivity.httpClient.execute(request);
      // Stays 0 if reading the status line throws, which then fails the 200 check and posts 3.
      int httpcode = 0;
      try {
        httpcode = response.getStatusLine().getStatusCode();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (httpcode != HttpStatus.SC_OK) {
        activity.uiHandler.sendEmptyMessage(3);
      } else {
        String ret = EntityUtils.toString(response.getEntity());
        AppLog.d(activity.tag, "4请求排号返回的JSON串 :---" + ret);
        if (!StringUtils.isBlank(ret)) {
          // businessData is replaced before the state check, so ApplyClickListener reads the orgId
          // of the latest reply even when no rows are added.
          activity.businessData = XmlParser.parseOrgInfo(ret);
          if (activity.businessData != null) {
            // For example, a state of "1" adds the rows, while "0", blank or the literal text
            // "null" posts code 4 and adds nothing.
            String orgState = activity.businessData.getOrgState();
            AppLog.d(activity.tag, "orgState：--" + orgState);
            // 是否渲染按钮.
            if (!StringUtils.isBlank(orgState) && !"null".equals(orgState) && !"0".equals(orgState)) {
              // The second argument is "0" for the normal services and "1" for the VIP ones.
              activity.addQueueItems(activity.businessData.normalServices, "0");
              activity.addQueueItems(activity.businessData.vipServices, "1");
              activity.uiHandler.sendEmptyMessage(1);
            } else {
              activity.uiHandler.sendEmptyMessage(4);
            }
          } else {
            AppLog.d(activity.tag, "nodeQueueResultBean is null.");
            activity.uiHandler.sendEmptyMessage(3);
          }
        } else {
          AppLog.d(activity.tag, "网点排号返回空的数据.");
          activity.uiHandler.sendEmptyMessage(3);
        }
      }
    } catch (Exception e) {
      // Any exception from building the URL, executing the request, parsing or adding items ends
      // here with code 3.
      activity.uiHandler.sendEmptyMessage(3);
      e.printStackTrace();
    }
  }
}
