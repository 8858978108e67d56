/*
 * Worker thread that posts the value in the activity's title to the URL registered as
 * choujiang_url and keeps the raw reply in the activity's message. It goes further only when title
 * is "1" and the reply is JSON with a URL field. In that case it saves part of the URL as the
 * session access token, registers the URL under choujiangturn, and starts the home action to load
 * it.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Intent;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

final class ResultFetchThread extends Thread
{
    final ShowDialogActivity activity;

    ResultFetchThread(ShowDialogActivity paramShowDialogActivity)
    {
        this.activity = paramShowDialogActivity;
    }

    public final void run()
    {
        String keyStr = null;
        String str = ServerUrls.resolveUrl("choujiang_url");
        this.activity.message = MBankXmlFetcher.postWithFlag(str, "cmbc.recordeTransInfo", this.activity.title);
        AppLog.info(this.activity.TAG, "返回的数据：" + this.activity.message);
        // Any other title, an empty reply, or JSON without a URL field ends the thread with no
        // navigation.
        if ((StringUtils.isNotEmpty(this.activity.message)) && (this.activity.title.equals("1")))
        {
            try
            {
                JSONObject localJSONObject = new JSONObject(this.activity.message);
                if (localJSONObject.has("URL"))
                {
                    String urlStr = localJSONObject.getString("URL");
                    if ((StringUtils.isNotEmpty(urlStr)) && (urlStr.contains(".com")))
                        keyStr = urlStr.split("\\.com")[0];
                    UserSession.getInstance().setAccessToken(keyStr);
                    AppLog.info(this.activity.TAG, "keyStr:" + keyStr);
                    ServerUrls.externalUrls.put("choujiangturn", urlStr);
                    Bundle bundle = new Bundle();
                    bundle.putString("action_url", null);
                    // load_url carries the key registered just above, not the URL itself.
                    bundle.putString("load_url", "choujiangturn");
                    bundle.putBoolean("isNotShowTitle", false);
                    bundle.putString("busiId", "");
                    Intent localIntent = new Intent();
                    localIntent.putExtras(bundle);
                    localIntent.setAction("cn.com.landania.mbank.cc.action.home");
                    this.activity.startActivity(localIntent);
                    // Passing zero for both animation resources turns the transition off.
                    this.activity.overridePendingTransition(0, 0);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
