/*
 * Requests a token from the server for a page and reports the outcome back into the WebView. run()
 * reads the callback name from its JSON argument and posts to the token URL with the cookies
 * stored for the configured server. It then branches on the response's _RejCode: a missing code or
 * EEEEEE loads the bundled error page, EEEEE1 shows the session-expired dialog, and any other code
 * calls the named JavaScript function with the whole response text. Every WebView load goes
 * through loadUrlOnUiThread, and isCallbackName checks the callback before it is placed into a
 * javascript: URL.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.NetUtil;

import java.util.List;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

class FetchTokenRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String str;
    
    FetchTokenRunnable(SysClientJsImpl jsImpl, String str) {
        this.jsImpl = jsImpl;
        this.str = str;
    }
    
    public void run() {
        try {
            JSONObject jsonData = new JSONObject(this.str);
            // A missing callback key throws here, before any network request is made.
            String callback = jsonData.getString("callback");
            String url = ServerUrls.resolveUrl("token");
            UserSession.getInstance();
            String reaString = NetUtil.postEntityWithCookies(url, (HttpEntity) null, (List) UserSession.getCookies().get(ConfigConstants.serverName));
            JSONObject jsonObject = new JSONObject(reaString);
            if (!jsonObject.has("_RejCode")) {
                loadUrlOnUiThread("file:///android_asset/error.html");
            }
            else {
                String _RejCode = jsonObject.getString("_RejCode");
                if (_RejCode != null && !_RejCode.equals("EEEEEE")) {
                    if (_RejCode.equals("EEEEE1")) {
                        // The dialog is built on the UI thread: this runs on the bridge's own thread.
                        final YTActivity act = this.jsImpl.act;
                        act.runOnUiThread(new Runnable() {
                            public void run() {
                                act.showSessionExpired("登录超时，请重新登录", act);
                            }
                        });
                    }
                    else {
                        AppLog.info(this.jsImpl.tag, _RejCode);
                        // A name that fails the check is logged, and the page gets no reply at
                        // all.
                        if (isCallbackName(callback)) {
                            // the response is passed as a quoted JS string literal
                            loadUrlOnUiThread("javascript:" + callback + "(" + JSONObject.quote(reaString) + ")");
                        }
                        else {
                            AppLog.info(this.jsImpl.tag, "invalid callback: " + callback);
                        }
                    }
                }
                else {
                    loadUrlOnUiThread("file:///android_asset/error.html");
                }
            }
        }
        catch (JSONException e) {
            // A JSON failure in either the argument or the response is only printed; nothing is
            // loaded, so the page sees neither the error page nor its callback.
            e.printStackTrace();
        }
    }
    
    /**
     * Hands the load to the activity's UI thread, since WebView calls belong there.
     */
    private void loadUrlOnUiThread(final String url) {
        final SysClientJsImpl outer = this.jsImpl;
        outer.act.runOnUiThread(new Runnable() {
            public void run() {
                outer.webView.loadUrl(url);
            }
        });
    }
    
    /**
     * Accepts dot-separated JavaScript identifiers in which each segment starts with a letter, _
     * or $ and may go on with digits. Tracing app.cb1 gives true. Each of a., .a, a..b, 1cb and
     * cb() gives false, because a dot at a segment start, a leading digit, any other character or
     * a trailing dot fails.
     */
    private static boolean isCallbackName(String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        boolean atStart = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '.') {
                if (atStart) {
                    return false;
                }
                atStart = true;
            }
            else if (c == '_' || c == '$' || Character.isLetter(c) || (!atStart && Character.isDigit(c))) {
                atStart = false;
            }
            else {
                return false;
            }
        }
        return !atStart;
    }
}
