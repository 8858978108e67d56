/*
 * Turns a tapped ActionBean into navigation. navigate stores the caller's activity and context,
 * records the bean in UserSession and defers to login when required. It then dispatches on the
 * numeric type to a menu, a URL page or MenuRouter. URL pages either go to MarketingReportTask or
 * LotteryTask, or get their URL built by appendParams, stored in ServerUrls under the bean's
 * marketingUrl key and opened through the intent from buildHomeIntent; the tasks read the activity
 * field back, so navigate must run first.
 */
package cn.com.brinevik.mbank.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.landania.mbank.cc.home.ActionBean;
import cn.com.landania.mbank.cc.home.DetailInfo;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.crypto.DigestUtil;

import java.net.URLEncoder;

/**
 * 业务跳转工具类
 * Utility class for handling navigation and business actions.
 * Navigates to actions
 * based on the selected ActionBean item.
 */
public final class JumpUtil {

    /**
     * Also used as the log tag by LotteryTask.
     */
    static String TAG = "JumpUtil";
    /**
     * Package-private so the async tasks and UiThreadRunnable can reach the activity that navigate
     * stored; null until navigate passes its checks.
     */
    YTActivity activity;
    private Context context;

    /**
     * 为url拼接设备等参数
     * Appends device and menu parameters to the URL.
     */
    final String appendParams(String url, String extraParams, String menuId) {
        // A null or empty parameter list returns the URL unchanged.
        if (!TextUtils.isEmpty(extraParams)) {
            String mac = "";
            String names[];
            String name;
            // Names are matched exactly, and only appDevId is trimmed first, so a space after a
            // comma drops any other name; unknown names are skipped and repeated names are
            // appended again. Example: url "p?a=1" with "mobileType,DeviceType" gives
            // "p?a=1&mobileType=android&DeviceType=03".
            if (extraParams.contains(",")) {
                names = extraParams.split(",");
            } else {
                names = (new String[] {
                        extraParams
                });
            }
            StringBuffer stringbuffer = new StringBuffer();
            for (int i = 0, len = names.length; i < len; i++) {
                name = names[i];
                if (name.equals("mobileMac")) {
                    mac = AndroidUtil.getDeviceId(context);
                    stringbuffer.append((new StringBuilder("&mobileMac=")).append(mac).toString());
                } else if (name.equals("mobileType")) {
                    String mobileType = "android";
                    stringbuffer.append((new StringBuilder("&mobileType=")).append(mobileType).toString());
                } else if (name.equals("DeviceDigest")) {
                    String digest = DigestUtil
                            .digest(AndroidUtil.getDeviceSummary(context));
                    stringbuffer.append((new StringBuilder("&DeviceDigest=")).append(digest).toString());
                } else if (name.equals("DeviceType")) {
                    String deviceType = ConfigConstants.deviceType;
                    stringbuffer.append((new StringBuilder("&DeviceType=")).append(deviceType).toString());
                } else if (name.equals("Platform")) {
                    String platform = "android";
                    stringbuffer.append((new StringBuilder("&Platform=")).append(platform).toString());
                } else if (name.equals("DeviceInfo")) {
                    String deviceInfo = AndroidUtil.getDeviceModelInfo(context);
                    stringbuffer.append((new StringBuilder("&DeviceInfo=")).append(deviceInfo).toString());
                } else if (name.trim().equals("appDevId")) {
                    String appDevId = AndroidUtil.getDeviceSummary(context);
                    // Only this value is URL-encoded; the one-argument encode uses the platform
                    // default charset.
                    stringbuffer.append((new StringBuilder("&appDevId=")).append(URLEncoder.encode(appDevId)).toString());
                } else if (name.equals("menuId") && menuId != null) {
                    stringbuffer.append((new StringBuilder("&menuId=")).append(menuId).toString());
                }
            }

            url = (new StringBuilder(String.valueOf(url))).append(stringbuffer.toString()).toString();
        }
        return url;
    }

    /**
     * 拼接URL，并发到跳转界面
     * Appends URL parameters and opens the navigation item.
     */
    private void openUrl(ActionBean actionbean, boolean flag) {
        // A logged-in user with a marketing-report bean gets the URL from the server first;
        // MarketingReportTask finishes the navigation in onPostExecute, so nothing below runs.
        if (UserSession.getInstance().isLoggedIn() && actionbean.reportMarketing) {
            MarketingReportTask reportTask = new MarketingReportTask(this);
            ActionBean beans[] = new ActionBean[1];
            beans[0] = actionbean;
            reportTask.execute(beans);
            return;
        } else if (UserSession.getInstance().isLoggedIn()
                && (actionbean instanceof DetailInfo)
                && ExtendedStringUtils.isNotEmpty(((DetailInfo) actionbean).getAmount())) {
            // Otherwise a logged-in DetailInfo with an amount goes to LotteryTask, which opens its
            // own page.
            LotteryTask lotteryTask = new LotteryTask(this, (DetailInfo) actionbean,
                    activity);
            Void noParams[] = new Void[0];
            lotteryTask.execute(noParams);
            return;
        }

        String url = actionbean.url.trim();

        String uri = actionbean.urlParam;
        // urlParam is joined with "&" when the URL already has a query, else with "?": "p.do" and
        // "a=1" give "p.do?a=1".
        if (url.contains("?")) {
            url = (new StringBuilder(String.valueOf(url))).append("&").append(uri).toString();
        } else {
            url = (new StringBuilder(String.valueOf(url))).append("?").append(uri).toString();
        }
        String fullUrl = appendParams(url, actionbean.paramList, actionbean.busiId);
        // A local page keeps its path in pagePaths, with the first character cut when it is longer
        // than two, so "/m.do?a=1" becomes "m.do?a=1"; an external page keeps the full URL in
        // externalUrls. Each branch removes the key from the other map, so only one map holds it.
        if (flag) {
            String path = fullUrl;
            if (fullUrl.length() > 2) {
                path = fullUrl.substring(1);
            }
            ServerUrls.externalUrls.remove(actionbean.marketingUrl);
            ServerUrls.pagePaths.put(actionbean.marketingUrl, path);
        } else {
            ServerUrls.externalUrls.put(actionbean.marketingUrl, fullUrl);
            ServerUrls.pagePaths.remove(actionbean.marketingUrl);
        }

        // The intent carries the key, not the URL; the negation matches the isNotShowTitle extra.
        Intent homeIntent = buildHomeIntent(actionbean.marketingUrl, !actionbean.showTitle,
                actionbean.busiId, actionbean.title);
        if (activity != null && homeIntent != null) {
            activity.startActivity(homeIntent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Builds a new home-action intent with action_url null and load_url set to the ServerUrls key;
     * MarketingReportTask reuses it.
     */
    static Intent buildHomeIntent(final String tag, final boolean ishow, final String busiId,
                                         final String itemName) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        String actionScheme = null;
        bundle.putString("action_url", actionScheme);
        String loadUrl = tag;
        bundle.putString("load_url", loadUrl);

        String title = itemName;
        String titleKey = "titleName";
        bundle.putString(titleKey, title);
        bundle.putBoolean("isNotShowTitle", ishow);
        String busi = busiId;
        String busiKey = "busiId";
        bundle.putString(busiKey, busi);

        intent.putExtras(bundle);
        String action = "cn.com.landania.mbank.cc.action.home";
        intent.setAction(action);
        return intent;
    }

    /**
     * 跳转功能入口 Navigates to the target action based on the type of the action
     * item.
     */
    public final void navigate(YTActivity ytactivity, ActionBean bi) {
        String type;
        UserSession session;
        if (ytactivity == null || bi == null) {
            return;
        }
        if (bi.type == null) {
            return;
        }
        // Set before any dispatch, because openUrl, appendParams and the tasks read these fields.
        activity = ytactivity;
        context = ytactivity.getApplicationContext();
        session = UserSession.getInstance();
        // The marketingGuanggaoUrl key stores the bean as user info, cast to DetailInfo; every
        // other key stores it as settings.
        if (bi.marketingUrl.equals("marketingGuanggaoUrl")) {
            session.setUserInfo((DetailInfo) bi);
        } else {
            session.setSettings(bi);
        }
        // A target that needs login saves its key as the return URL and posts the login jump to
        // the UI thread instead of dispatching.
        if (bi.needLogin && !session.isLoggedIn()) {
            session.setReturnUrl(bi.marketingUrl);
            ytactivity.runOnUiThread(new UiThreadRunnable(this));
            return;
        }
        type = bi.type.trim();
        // A non-numeric type throws NumberFormatException; numbers other than 1 to 4 do nothing.
        switch (Integer.parseInt(type)) {// 按类型跳转
            case 2: { // 打开菜单
                // For menus the url field holds the menu id; an unknown id is ignored.
                MenuBean menuBean = MenuDbHandler.findById(bi.url);
                if (menuBean != null) {
                    activity.handleMenuBean(menuBean);
                }
                return;
            }
            case 3: { // 外部地址
                openUrl(bi, false);
                return;
            }
            case 1: { // 本地页面地址
                openUrl(bi, true);
                return;
            }
            case 4: { // 交给 MenuRouter 处理
                MenuRouter.create(ytactivity).handleFunctionAction(bi.url);
                return;
            }
        }
    }
}
