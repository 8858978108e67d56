/*
 * Turns a service type and url into an app action: opening a shop, ticket, train, account or scan
 * screen, loading an external page by key, sending a card or value-added request, or showing a
 * call dialog. The constructor stores the calling activity, url, type and extra, and handleAction
 * then reads them once. A url that should open in a page is first stored in
 * ServerUrls.externalUrls under a key, and loadPage passes only that key to the page screen.
 * handleAction reports whether any branch ran.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据服务类型打开对应的页面或发起对应的请求
 */
public final class ActionLauncher {

    /**
     * Target address for the action; some branches register it as an external url, and the
     * film-ticket branch appends a query to it.
     */
    private String url;
    /**
     * Service type that handleAction matches to pick exactly one branch, tested in order.
     */
    private String type;
    private String extra;
    /**
     * Log tag used when building a request body fails.
     */
    private String loadFromAction = "LoadFromAction";

    public ActionLauncher() {
    }

    public ActionLauncher(YTActivity activity, String url, String type, String extra) {
        this.activity = activity;
        this.url = url;
        this.type = type;
        this.extra = extra;
    }

    /**
     * Activity used to start screens and send requests; the no-argument constructor leaves it
     * null, so handleAction needs the four-argument constructor.
     */
    private YTActivity activity;

    /**
     * Opens a page screen by external-url key rather than by address, so the url must already be
     * in ServerUrls.externalUrls under key; the title is hidden, busiId is passed through, and the
     * screen-change animation is turned off.
     */
    private void loadPage(String key, String busiId) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("action_url", null);
        bundle.putString("load_url", key);
        bundle.putBoolean("isNotShowTitle", true);
        bundle.putString("busiId", busiId);
        intent.putExtras(bundle);
        intent.setAction("");
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Returns true when a branch launched a screen, sent a request or showed a dialog, and false
     * when nothing matched or url or type is missing.
     */
    public final boolean handleAction() {
        boolean bool = false;
        // The last saved location defaults to 0.0 for each coordinate when none has been stored.
        SharedPreferences preferences = activity.getSharedPreferences(ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
        float latitude = preferences.getFloat("LAST_LOCAL_LATITUDE", 0.0f);
        float longitude = preferences.getFloat("LAST_LOCAL_LONGITUDE", 0.0f);
        Intent localIntent0 = new Intent();
        // Nothing runs unless a url is set and the type is non-empty; otherwise false is returned.
        if ((this.url != null) && (!this.type.equals(""))) {
            if (this.type.contains("")) {//电子商城          
                localIntent0.setAction("cn.com.landania.mbank.cc.activity.eshop.EShopeMerchantActivity");
                activity.startActivity(localIntent0);
                bool = true;
            } else if (this.type.contains("")) {//电影票    
                // Literal @latitude and @longitude placeholders are appended, not the coordinates
                // read above, e.g. a url ending in /film becomes
                // /film?lat=@latitude&lng=@longitude.
                this.url += "?lat=@latitude&lng=@longitude";
                ServerUrls.externalUrls.put("dy_dianyingpiao", this.url);
                loadPage("dy_dianyingpiao", "1006");
                bool = true;
            } else if (this.type.contains("")) {
                JSONObject localJSONObject = new JSONObject();
                try {
                    localJSONObject.put("TransId", "sendCreditCardInfo");
                    // The coordinates go as strings built by concatenation, e.g. 31.2f becomes
                    // "31.2" and an unset location becomes "0.0".
                    activity.requestPage("carServer_url", localJSONObject, latitude + "", longitude + "", false);
                } catch (JSONException e) {
                    AppLog.e(this.loadFromAction, e);
                }
                bool = true;
            } else if (this.type.equals("")) {
                JSONObject localJSONObject = new JSONObject();
                try {
                    localJSONObject.put("TransId", "sendCreditCardInfo");
                    localJSONObject.put("rqType", "card");
                } catch (JSONException e) {
                    AppLog.d(this.loadFromAction, e.getMessage());
                }
                // Sent outside the try block, so the request goes out even if adding a field
                // failed, carrying only the fields added before that point.
                activity.requestCommonUrl(localJSONObject);
                bool = true;
            } else if (this.type.equals("")) {
                JSONObject localJSONObject = new JSONObject();
                try {
                    localJSONObject.put("TransId", "sendCreditCardInfo");
                    localJSONObject.put("rqType", "value");
                    activity.requestPage("zengZhiServer_url", localJSONObject, latitude + "", longitude + "", false);
                } catch (JSONException e) {
                    AppLog.e(this.loadFromAction, e);
                }
                bool = true;
            } else if (this.type.contains("")) {
                // The url is stored under the AIRPLANE key, and the type itself is passed on as
                // the busiId.
                ServerUrls.externalUrls.put("AIRPLANE", this.url);
                loadPage("AIRPLANE", type);
                bool = true;
            } else if (this.type.contains("")) {
                Intent trainIntent = new Intent();
                // The train screen gets its address from the railwayTicket entry, not from this
                // launcher's url.
                trainIntent.putExtra("trainUrl", ServerUrls.resolveUrl("railwayTicket"));
                trainIntent.setAction("cn.com.landania.mbank.cc.action.trainticket");
                activity.startActivity(trainIntent);
                bool = true;
            } else if (this.type.equals("")) {
                // Login state picks which account page key loads, so a logged-out user gets a
                // separate status page.
                String str = UserSession.getInstance().isLoggedIn() ? "applicationStatusKey" : "applicationStatusKeyforNotlogin";
                Bundle bundle = new Bundle();
                bundle.putString("action_url", null);
                bundle.putString("load_url", str);
                localIntent0.putExtras(bundle);
                localIntent0.setAction("cn.com.landania.mbank.cc.action.account");
                activity.startActivity(localIntent0);
                bool = true;
            } else {
                this.type.equals("");
                if (this.type.equals("")) {//扫一扫
                    localIntent0.setAction("cn.com.landania.mbank.cc.encoding.captureView");
                    activity.startActivity(localIntent0);
                    activity.overridePendingTransition(0, 0);
                    bool = true;
                } else if (this.type.equals("")) {
                    // A logged-out user has the page key saved as the return target and is sent to
                    // login instead.
                    if (UserSession.getInstance().isLoggedIn()) {
                        loadPage("twoCodeManeger", null);
                    } else {
                        UserSession.getInstance().setReturnUrl("twoCodeManeger");
                        activity.gotoLogin();
                    }

                    bool = true;
                } else if (this.type.equals("")) {
                    // Stores the twoCodePay marker in the session's login name before opening the
                    // same scan screen as the plain scan branch.
                    UserSession.getInstance().setLoginName("twoCodePay");
                    localIntent0.setAction("cn.com.landania.mbank.cc.encoding.captureView");
                    activity.startActivity(localIntent0);
                    activity.overridePendingTransition(0, 0);
                    bool = true;

                } else if (this.type.equals("")) {
                    bool = true;
                    YTActivity localActivity1 = activity;
                    AppLog.e(loadFromAction, "退出系统提示...");
                    // The positive button's listener starts a DIAL intent; the negative button
                    // only closes the dialog.
                    DialogUtil.show(new AlertDialog.Builder(localActivity1).setMessage("拨打24小时客服电话400-000-0000").setPositiveButton("", new ActivityStartClickListener(this, localActivity1, new Intent("android.intent.action.DIAL", Uri.parse("")))).setNegativeButton("", null));
                }
            }
        }
        return bool;
    }
}
