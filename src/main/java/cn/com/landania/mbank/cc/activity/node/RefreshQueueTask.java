/*
 * Refreshes the wait counts and statuses of queryList.todayNodes on a background thread. It posts
 * the given request body to the "distill-refresh" URL through a shared static HTTP client, which
 * is created on first use. It parses the reply into OrderItems and reports the outcome to
 * uiHandler: 1 after a refresh, 2 on any failure. When ascending is false, todayNodes is reversed
 * before code 1 is sent.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Looper;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.bean.OrderItem;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.NetUtil;

import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

final class RefreshQueueTask
  implements Runnable
{
  final NodeQueryQueueList queryList;
  private String requestBody;
  /**
   * When false, todayNodes is reversed in place on every successful refresh.
   */
  private boolean ascending;

  public RefreshQueueTask(NodeQueryQueueList paramNodeQueryQueueList, String paramString, boolean paramBoolean)
  {
    this.queryList = paramNodeQueryQueueList;
    this.requestBody = paramString;
    this.ascending = paramBoolean;
  }

  @Override
  public final void run()
  {
    // prepare() gives this thread a Looper. It is quit just before loop() at the end, so loop()
    // returns and the thread finishes.
    Looper.prepare();
    try
    {
      if (NodeQueryQueueList.httpClient == null)
        NodeQueryQueueList.httpClient = NetUtil.getHttpClient();
      String str1 = ServerUrls.buildUrl("distill-refresh");
      HttpPost localHttpPost = new HttpPost(str1);
      AppLog.debug(this.queryList.tag, "请求我的预约Url:" + ServerUrls.buildUrl("distill-refresh"));
      StringEntity localStringEntity = new StringEntity(this.requestBody, "UTF-8");
      localHttpPost.setEntity(localStringEntity);
      HttpResponse localHttpResponse = NodeQueryQueueList.httpClient.execute(localHttpPost);
      // Any status other than 200 is treated as a failure and sent as code 2.
      if (localHttpResponse.getStatusLine().getStatusCode() == 200)
      {
        String str2 = EntityUtils.toString(localHttpResponse.getEntity());
        AppLog.debug(this.queryList.tag, "请求我的预约返回的JSON串:---" + str2);
        List localList = XmlParser.parseItems(str2);
        if (localList == null)
        {
          // Returns right away, so the Looper quit and loop calls at the end are skipped on this
          // path.
          this.queryList.uiHandler.sendEmptyMessage(2);
          AppLog.e(this.queryList.tag, "我的预约刷新数据加载失败!");
          return;
        }
        else
        {
          int i = this.queryList.todayNodes.size();
          // Items are matched to nodes by position only. With 3 nodes and 3 items, item j updates
          // node j. With 3 nodes and 2 items nothing is updated, but the list is still reversed if
          // needed and code 1 is still sent.
          if (i == localList.size())
          {
            for (int j = 0; j < i; j++)
            {
              OrderItem localOrderItem = (OrderItem)localList.get(j);
              QueueInfo localQueueInfo = (QueueInfo)this.queryList.todayNodes.get(j);
              localQueueInfo.waitNum = localOrderItem.getWaitNum();
              localQueueInfo.status = localOrderItem.getStatus();
            }
          }
          else
          {
            AppLog.e(this.queryList.tag, "我的排号刷新数据与原始数据列表个数不匹配！");
          }
          if (!this.ascending)
            Collections.reverse(this.queryList.todayNodes);
          this.queryList.uiHandler.sendEmptyMessage(1);
        }
      }
      else
      {
        this.queryList.uiHandler.sendEmptyMessage(2);
      }
    }
    catch (Exception localException)
    {
      // Any exception, including network and parse errors, is reported as code 2 and then falls
      // through to the Looper shutdown.
      this.queryList.uiHandler.sendEmptyMessage(2);
      localException.printStackTrace();
    }
    Looper.myLooper().quit();
    Looper.loop();
  }
}
