/*
 * Runs the lottery request for a DetailInfo. onPreExecute shows a progress bar, doInBackground
 * posts the item's amount to the URL resolved for "allYXHD_all", and onPostExecute hides the
 * progress and reads the JSON reply. A STATUS of "1" stores the returned URL under the
 * "choujiang_loadpage" key and opens it through the home action; other replies show a message on
 * the host activity.
 */
package cn.com.brinevik.mbank.common;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.home.DetailInfo;
import cn.com.landania.mbank.cc.util.ProgressBarManager;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

final class LotteryTask extends AsyncTask {

    private DetailInfo lotteryItem;
    private YTActivity hostActivity;
    final JumpUtil jumpUtil;

    public LotteryTask(JumpUtil jumputil, DetailInfo lotteryinfo, YTActivity activity) {
        super();
        jumpUtil = jumputil;
        lotteryItem = lotteryinfo;
        hostActivity = activity;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // Runs off the UI thread; the reply string, possibly empty, goes to onPostExecute.
        String url = ServerUrls.resolveUrl("allYXHD_all");
        String amount = lotteryItem.getAmount();
        return MBankXmlFetcher.postTransId(url, amount);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String result = (String) obj;
        ProgressBarManager.dismiss();
        // An empty or null reply means the request failed, so a network error is shown instead of
        // parsing.
        if (StringUtils.isNotEmpty(result)) {
            try {
                JSONObject jsonobject = new JSONObject(result);
                if (jsonobject.has("STATUS")) {
                    // Any other STATUS shows the server's MSG text; a missing URL or MSG key makes
                    // getString throw, and the catch below turns that into the session-expired
                    // message.
                    if (jsonobject.getString("STATUS").equals("1")) {
                        String site = jsonobject.getString("URL");
                        ServerUrls.externalUrls.put("choujiang_loadpage", site);

                        Bundle bundle = new Bundle();
                        // Same extras as JumpUtil.buildHomeIntent, but with no title.
                        bundle.putString("action_url", null);
                        bundle.putString("load_url", "choujiang_loadpage");
                        bundle.putBoolean("isNotShowTitle", false);
                        bundle.putString("busiId", "");

                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setAction("cn.com.landania.mbank.cc.action.home");

                        hostActivity.startActivity(intent);
                    } else {
                        String message = jsonobject.getString("MSG");
                        hostActivity.showSessionExpired(message, hostActivity);
                    }
                } else {
                    YTActivity ytactivity = hostActivity;
                    String string = "会话失效!";
                    ytactivity.showSessionExpired(string, ytactivity);
                }
            } catch (JSONException jsonexception) {
                String expired = "会话失效!";
                YTActivity ytactivity = hostActivity;
                ytactivity.showSessionExpired(expired, ytactivity);
                String tag = JumpUtil.TAG;
                String message = jsonexception.getMessage();
                AppLog.error(tag, message, jsonexception);
            }
        } else {
            Context context = hostActivity;
            DialogUtil.showMessage(context, "获取数据失败,请检查网络!");
        }
    }

    @Override
    protected final void onPreExecute() {
        // Uses the JumpUtil activity, which openUrl also passes as hostActivity, so the progress
        // and the result appear on the same screen.
        ProgressBarManager.showWithMessage(jumpUtil.activity, "");
    }
}
