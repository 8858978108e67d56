/*
 * Prepares and starts a page load in a web view each time it runs. It reads the page address from
 * the host handler's view, fills in location placeholders and picks a branch by matching the
 * address against configured URLs. It then installs the session's cookies for that branch into the
 * shared cookie manager, syncs them, loads the page by GET or POST and sets the title bar. All
 * state is read and written through the host's view, including the address itself, which run
 * rewrites in place. The private helpers serve run: one posts an address with its query as the
 * body, one matches hosts, and one copies a cookie list onto the address.
 */
package cn.com.brinevik.mbank.views;

import android.net.Uri;
import android.webkit.CookieSyncManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.share.ShareWebView;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.LocationHelper;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

final class UrlLoadTask implements Runnable {
    /**
     * Every read and write of the address, web view, title bar and activity goes through this
     * reference, which is set once in the constructor.
     */
    final WebKitHandler host;

    UrlLoadTask(WebKitHandler webKitHandler) {
        this.host = webKitHandler;
    }

    // Posts the url; a query string, if present, is sent as the request body.
    private void loadPostUrl(String url) {
        if (url.contains("?") && !url.endsWith("?")) {
            String[] parts = url.split("\\?", 2);
            String baseUrl = parts[0];
            String params = parts[1];
            AppLog.debug("WebKitView", "\u8bf7\u6c42\u7684baseUrl:" + baseUrl + ",param:" + params);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            this.host.webKitView.webView.postUrl(baseUrl, params.getBytes());
            return;
        }
        this.host.webKitView.webView.postUrl(url, null);
    }

    private static boolean isBankHost(String url, String... bankUrls) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String bankUrl : bankUrls) {
            if (bankUrl != null && host.equalsIgnoreCase(Uri.parse(bankUrl).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets each cookie in the list as its own "name=value" string against the view's current
     * address. A null list sets nothing, and the caller syncs afterward.
     */
    private void syncCookies(List list) {
        AppLog.debug("WebKitView", "setCookie().cookies:" + (list != null ? list.size() : 0));
        if (list != null) {
            int size = list.size();
            AppLog.debug("WebKitView", "\u52a0\u8f7d\u7684url :" + this.host.webKitView.url + ",cookie length:" + size);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                MbCookie mbCookie = (MbCookie) list.get(i);
                stringBuffer.append(mbCookie.getName()).append("=").append(mbCookie.getValue());
                String cookie = stringBuffer.toString();
                WebKitView.cookieManager.setAcceptCookie(true);
                WebKitView.cookieManager.setCookie(this.host.webKitView.url, cookie);
                AppLog.debug("WebKitView", "3\u8bbe\u7f6e\u7684cookie:");
                // Clearing the buffer keeps each setCookie call to a single pair instead of
                // accumulating the earlier ones.
                stringBuffer.setLength(0);
            }
        }
    }

    @Override
    public final void run() {
        AppLog.error("WebKitView", "webview \u52a0\u8f7d\u7684url:" + this.host.webKitView.url);
        // A blank address does nothing at all: no load, no cookies and no title change.
        if (!org.apache.commons.lang.StringUtils.isBlank(this.host.webKitView.url)) {
            // Substitution happens first so that every later contains check and the final load see
            // the filled-in address. Index 1 is used as latitude and index 0 as longitude, so with
            // {121.5, 31.2} the text "latitude=@latitude&longitude=@longitude" becomes
            // "latitude=31.2&longitude=121.5". Each placeholder is replaced everywhere it occurs.
            if (this.host.webKitView.url.contains("latitude=@latitude")) {
                LocationHelper locationHelper = LocationHelper.getInstance();
                locationHelper.init(this.host.webKitView.activity.getApplicationContext());
                double[] location = locationHelper.getCoordinates(this.host.webKitView.activity.getApplicationContext());
                UserSession.getInstance();
                String latitude = String.valueOf(location[1]);
                String longitude = String.valueOf(location[0]);
                this.host.webKitView.url = this.host.webKitView.url.replace("@latitude", latitude).replace("@longitude", longitude);
            }
            UserSession.getInstance();
            // Maps a site key to that site's cookie list. The branches below look up a list by the
            // same constant they matched the address against.
            Map cookies = UserSession.getCookies();
            // Clears the shared shown flag and closes the wait dialog before loading.
            if (ShareWebView.isWebViewShown) {
                ShareWebView.isWebViewShown = false;
                this.host.webKitView.dismissWaitDialog();
            }
            String accessToken = UserSession.getInstance().getAccessToken();
            String strippedToken = null;
            if (StringUtils.isNotEmpty(accessToken)) {
                if (accessToken.contains("https:")) {
                    strippedToken = accessToken.replace("https:", "");
                } else if (accessToken.contains("http:")) {
                    strippedToken = accessToken.replace("http", "");
                }
                if (strippedToken != null && this.host.webKitView.url.contains(strippedToken)) {
                    this.host.webKitView.webView.loadUrl(this.host.webKitView.url);
                    this.host.webKitView.titleBar.setTitle(this.host.webKitView.extraData);
                    return;
                }
            }
            // Branches are tested in order and the first match wins, so an address containing
            // several configured URLs takes the earliest one.
            if (this.host.webKitView.url.contains(ConfigConstants.carDetailUrl)) {
                this.host.webKitView.webView.loadUrl(this.host.webKitView.url);
                this.host.webKitView.titleBar.setTitle(this.host.webKitView.extraData);
            } else if (this.host.webKitView.url.contains(ConfigConstants.gameUrl)) {
                // The four partner-site branches share one pattern: copy that site's cookies onto
                // the address, sync, then POST with the query as the body.
                syncCookies((List) cookies.get(ConfigConstants.gameUrl));
                CookieSyncManager.getInstance().sync();
                AppLog.debug("WebKitView", "\u8bbe\u7f6e\u701a\u94f6\u5546\u57ce\u7684cookie,cookieManager.getCookie:");
                loadPostUrl(this.host.webKitView.url);
                this.host.webKitView.titleBar.setTitle(this.host.webKitView.extraData);
            } else if (this.host.webKitView.url.contains(ConfigConstants.wangpiaoUrl)) {
                syncCookies((List) cookies.get(ConfigConstants.wangpiaoUrl));
                CookieSyncManager.getInstance().sync();
                AppLog.debug("WebKitView", "\u8bbe\u7f6e\u7f51\u7968\u7f51\u7684cookie,cookieManager.getCookie:");
                loadPostUrl(this.host.webKitView.url);
                this.host.webKitView.titleBar.setTitle(this.host.webKitView.extraData);
            } else if (this.host.webKitView.url.contains(ConfigConstants.shangpinUrl)) {
                syncCookies((List) cookies.get(ConfigConstants.shangpinUrl));
                CookieSyncManager.getInstance().sync();
                AppLog.debug("WebKitView", "\u8bbe\u7f6e\u5c1a\u54c1\u7f51\u7684cookie,cookieManager.getCookie:");
                loadPostUrl(this.host.webKitView.url);
                this.host.webKitView.titleBar.setTitle(this.host.webKitView.extraData);
            } else if (this.host.webKitView.url.contains(ConfigConstants.integrationMarketUrl)) {
                syncCookies((List) cookies.get(ConfigConstants.integrationMarketUrl));
                CookieSyncManager.getInstance().sync();
                AppLog.debug("WebKitView", "\u8bbe\u7f6e\u79ef\u5206\u5546\u57ce\u7684cookie,cookieManager.getCookie:");
                loadPostUrl(this.host.webKitView.url);
                this.host.webKitView.titleBar.setTitle(this.host.webKitView.extraData);
            } else {
                // These three addresses also get a fixed title and a left-button listener from the
                // activity. The final setTitle at the end of this branch replaces that title with
                // extraData.
                if (this.host.webKitView.url.contains(ConfigConstants.weixinUrl15) || this.host.webKitView.url.contains(ConfigConstants.weixinUrl14) || this.host.webKitView.url.contains(ConfigConstants.weixinUrl6)) {
                    this.host.webKitView.titleBar.setTitle("\u793a\u4f8b\u94f6\u884c\u4fe1\u7528\u5361");
                    this.host.webKitView.titleBar.setLeftText("");
                    this.host.webKitView.titleBar.setLeftClickListener(this.host.webKitView.activity.clickListener);
                }
                // These are the session cookies for the configured server. When the list is null,
                // nothing is copied and the manager's cookies are cleared instead.
                List<MbCookie> list = (List) cookies.get(ConfigConstants.serverName);
                if (list != null) {
                    String transactionUrl = ServerUrls.resolveUrl("TRANSACTION_URL");
                    String loginUrl = ServerUrls.resolveUrl("LOGIN_URL");
                    String welcomeUrl = ServerUrls.resolveUrl("Welcome_Root_URL");
                    // Computed once so that the loop writes cookies against the page address only
                    // when its host matches one of the three bank URLs. Those three URLs receive
                    // every cookie in any case.
                    boolean bankPage = isBankHost(this.host.webKitView.url, transactionUrl, loginUrl, welcomeUrl);
                    int size = list.size();
                    AppLog.debug("WebKitView", "\u52a0\u8f7d\u7684url :" + this.host.webKitView.url + ",cookie length:" + size);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < size; i++) {
                        MbCookie mbCookie = list.get(i);
                        stringBuffer.append(mbCookie.getName()).append("=").append(mbCookie.getValue());
                        String cookie = stringBuffer.toString();
                        WebKitView.cookieManager.setAcceptCookie(true);
                        if (bankPage) {
                            WebKitView.cookieManager.setCookie(this.host.webKitView.url, cookie);
                        }
                        WebKitView.cookieManager.setCookie(transactionUrl, cookie);
                        WebKitView.cookieManager.setCookie(loginUrl, cookie);
                        WebKitView.cookieManager.setCookie(welcomeUrl, cookie);
                        AppLog.info("WebKitView", "\u6b63\u5728\u8bbe\u7f6e\u7684cookie:" + mbCookie.getName());
                        stringBuffer.setLength(0);
                    }
                    // In production, and for any address other than the listed market, advice and
                    // partner ones, each cookie string just written is read back and passed with
                    // the session list to resetCookies. The page address is included only when
                    // bankPage holds.
                    if (ConfigConstants.isProduction && !ServerUrls.resolveUrl("finace_market").equals(this.host.webKitView.url) && !ServerUrls.resolveUrl("fund_market").equals(this.host.webKitView.url) && !ServerUrls.resolveUrl("functionalAdvice").equals(this.host.webKitView.url) && !this.host.webKitView.url.contains(ConfigConstants.wangpiaoUrl) && !this.host.webKitView.url.contains(ConfigConstants.touchUrl) && !this.host.webKitView.url.contains(ConfigConstants.gameUrl) && !this.host.webKitView.url.contains(ConfigConstants.integrationMarketUrl) && !this.host.webKitView.url.contains(ConfigConstants.tieyouUrl) && !this.host.webKitView.url.contains(ConfigConstants.kdyhUrl) && !this.host.webKitView.url.contains(ConfigConstants.ebiUrl) && !this.host.webKitView.url.contains(ConfigConstants.ebiMbankUrl)) {
                        AppLog.debug("WebKitView", "-----------\u8bbe\u7f6e\u7684cookie.-------------");
                        String urlCookie = WebKitView.cookieManager.getCookie(this.host.webKitView.url);
                        AppLog.debug("WebKitView", "url:");
                        if (bankPage) {
                            this.host.webKitView.resetCookies(this.host.webKitView.url, list, urlCookie);
                        }
                        String transactionCookie = WebKitView.cookieManager.getCookie(transactionUrl);
                        AppLog.debug("WebKitView", "transactionUrl:");
                        this.host.webKitView.resetCookies(transactionUrl, list, transactionCookie);
                        String loginCookie = WebKitView.cookieManager.getCookie(loginUrl);
                        AppLog.debug("WebKitView", "loginUrl:");
                        this.host.webKitView.resetCookies(loginUrl, list, loginCookie);
                        String welcomeCookie = WebKitView.cookieManager.getCookie(welcomeUrl);
                        AppLog.debug("WebKitView", "welcomeUrl:");
                        this.host.webKitView.resetCookies(welcomeUrl, list, welcomeCookie);
                    }
                } else {
                    // With no session cookie list, every stored cookie is removed, then the
                    // session cookies.
                    WebKitView.cookieManager.removeAllCookie();
                    WebKitView.cookieManager.removeSessionCookie();
                    AppLog.info("cookieString ", "cookieManager is null");
                }
                // The sync runs on both the cookie and no-cookie paths, so the manager's changes
                // are flushed before the load starts.
                CookieSyncManager.getInstance().sync();
                AppLog.debug("WebKitView", "1\u8bbe\u7f6e\u7684cookie,cookieManager.getCookie:");
                // Shopping payment addresses are posted with their query as the body. Every other
                // address here is loaded by GET with the query left in the URL.
                if (this.host.webKitView.url.contains("ShoppingPayOP") || this.host.webKitView.url.contains("ShoppingPayKP") || this.host.webKitView.url.contains("ShoppingPayXP")) {
                    loadPostUrl(this.host.webKitView.url);
                } else {
                    this.host.webKitView.webView.loadUrl(this.host.webKitView.url);
                }
                this.host.webKitView.titleBar.setTitle(this.host.webKitView.extraData);
            }
        }
    }
}
