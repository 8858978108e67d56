/*
 * Fetches a marketing target URL before opening it. doInBackground registers the bean's
 * marketingPath under "marketingRepMsg", resolves it and posts the marketing key. onPostExecute
 * treats the reply as the base URL, adds urlParam and the device parameters through
 * JumpUtil.appendParams, and opens it as an external page.
 */
package cn.com.brinevik.mbank.common;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.home.ActionBean;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.support.DialogUtil;

final class MarketingReportTask extends AsyncTask {

    private ActionBean actionBean;
    final JumpUtil jumpUtil;

    MarketingReportTask(JumpUtil jumputil) {
        super();
        actionBean = null;
        jumpUtil = jumputil;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        ActionBean businfo = (ActionBean) params[0];
        // Kept for onPostExecute, which needs the same bean after the request.
        actionBean = businfo;
        String path = businfo.marketingPath;
        // Paths longer than two characters lose their first character: "/rep.do" becomes "rep.do",
        // while "ab" stays as is.
        path = path.length() > 2 ? path.substring(1) : path;
        ServerUrls.pagePaths.put("marketingRepMsg", path);
        String url = ServerUrls.resolveUrl("marketingRepMsg");
        String key = actionBean.marketingKey;
        return MBankXmlFetcher.httpPost4RepKey(url, key);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String result = (String) obj;
        // An empty or null reply shows the fetch-failed message and opens nothing.
        if (TextUtils.isEmpty(result)) {
            Context context = jumpUtil.activity;
            String message = jumpUtil.activity.getResources()
                    .getString(R.string.user_infomation_fetch_failed);
            DialogUtil.showMessage(context, message);
            return;
        }

        String params = actionBean.urlParam;
        if (result.contains("?")) {
            result = (new StringBuilder(String.valueOf(result))).append("&").append(params).toString();
        } else {
            result = (new StringBuilder()).append(result).append("?").append(params).toString();
        }
        String extraParams = actionBean.paramList;
        String busiId = actionBean.busiId;

        String fullUrl = result;
        result = jumpUtil.appendParams(fullUrl, extraParams, busiId);
        // Stored as an external URL and removed from pagePaths, as in openUrl's external case.
        ServerUrls.externalUrls.put(actionBean.marketingUrl, result);
        ServerUrls.pagePaths.remove(actionBean.marketingUrl);

        Intent intent = JumpUtil.buildHomeIntent(actionBean.marketingUrl, !actionBean.showTitle,
                actionBean.busiId, actionBean.title);
        if (jumpUtil.activity != null && intent != null) {
            jumpUtil.activity.startActivity(intent);
            jumpUtil.activity.overridePendingTransition(0, 0);
        }
    }
}
