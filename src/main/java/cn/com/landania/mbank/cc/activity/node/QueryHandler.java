/*
 * Does the network work for NodeQueryQueueList on the Looper it is given, and reports each outcome
 * to queryList.uiHandler as a message code. Message 1 posts to the "queryMyReserve" URL with the
 * session cookies for the configured server. It then maps parseReserveInfos' result to a UI code
 * and sorts reserveInfos on success. Message 2 fetches the undo URL passed in the message bundle
 * and forwards the parsed result text under "message".
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.ReserveInfoComparator;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.NetUtil;

import java.util.Collections;
import java.util.List;

import org.apache.http.HttpEntity;

final class QueryHandler extends Handler
{
  final NodeQueryQueueList queryList;

  public QueryHandler(NodeQueryQueueList paramNodeQueryQueueList, Looper paramLooper)
  {
    // Passing the Looper in makes handleMessage run on that looper's thread rather than the
    // creating thread.
    super(paramLooper);
    this.queryList = paramNodeQueryQueueList;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1:
    {
      String str3 = ServerUrls.resolveUrl("queryMyReserve");
      UserSession.getInstance();
      String str4 = NetUtil.postEntityWithCookies(str3, (HttpEntity)null, (List)UserSession.getCookies().get(ConfigConstants.serverName));
      AppLog.debug(this.queryList.tag, "onClick cpt_func_ 我的预约列表msg:" + str4);
      // A null or empty response is sent as UI code 4, the same as parse result 0.
      if ((str4 != null) && (!str4.equals("")))
      {
        // Parse results map 3→7, 1→3, 0→4, 2→8. Any other value sends no UI message.
        int i = this.queryList.parseReserveInfos(str4);
        if (i == 3)
        {
          this.queryList.uiHandler.sendEmptyMessage(7);
        }
        else if (i == 1)
        {
          ReserveInfoComparator localReserveInfoComparator = new ReserveInfoComparator();
          // Only the success path sorts, using ReserveInfoComparator, before the UI is told to
          // redraw.
          Collections.sort(this.queryList.reserveInfos, localReserveInfoComparator);
          this.queryList.uiHandler.sendEmptyMessage(3);
        }
        else if (i == 0)
        {
          this.queryList.uiHandler.sendEmptyMessage(4);
        }
        else if (i == 2)
        {
          this.queryList.uiHandler.sendEmptyMessage(8);
        }
      }
      else
      {
        this.queryList.uiHandler.sendEmptyMessage(4);
      }
      break;
    }
    case 2:
    {
      String str1 = paramMessage.getData().getString("url");
      YTActivity localYTActivity = this.queryList.currentActivity;
      String str2 = MBankXmlFetcher.httpGetText(str1);
      AppLog.debug(this.queryList.tag, "handleMessage cpt_func_ 撤销接受到的消息是:" + str2);
      Message localMessage = this.queryList.uiHandler.obtainMessage();
      Bundle localBundle = new Bundle();
      if ((str2 != null) && (!str2.equals("")))
      {
        String[] arrayOfString = XmlParser.parseBigCashUndoResult(str2);
        // Both the code and the text must be non-empty. Otherwise the generic failure text is sent
        // with code 6.
        if ((arrayOfString != null) && (!arrayOfString[0].equals("")) && (!arrayOfString[1].equals("")))
        {
          // Example: ["YYPH","x"] gives what 7 with message "x", and ["AAAAAAA","x"] gives what 5.
          // Any other code gives 6 and still forwards its text.
          if (arrayOfString[0].equals("YYPH"))
            localMessage.what = 7;
          else if (arrayOfString[0].equals("AAAAAAA"))
            localMessage.what = 5;
          else
            localMessage.what = 6;
          localBundle.putString("message", arrayOfString[1]);
        }
        else
        {
          localMessage.what = 6;
          localBundle.putString("message", "请求服务器失败!");
        }
      }
      else
      {
        localMessage.what = 6;
        localBundle.putString("message", "请求服务器失败!");
      }
      localMessage.setData(localBundle);
      this.queryList.uiHandler.sendMessage(localMessage);
      break;
    }
    default:
      AppLog.debug(this.queryList.tag, "handleMessage cpt_func_ !!switch进入default啦!!");
      break;
    }
  }
}
