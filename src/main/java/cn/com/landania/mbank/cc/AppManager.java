/*
 * Keeps static lists of open activities and a singleton that remembers one current YTActivity, and
 * shuts the app down. exitApp and logout both cancel a notification, reset the user session, wipe
 * WebView cookies and end the process. Before that cleanup, logout starts two entry activities
 * flagged isExitApp, finishes every activity held in activityStack and activeActivities, and stops
 * the monitor service.
 */
package cn.com.landania.mbank.cc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.activity.electiaccout.DirectSellingBankActivity;
import cn.com.landania.mbank.cc.monitor.CMBCMonitorService;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.WebKitView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class AppManager {
    private static volatile AppManager instance = null;
    /**
     * Activities are added by addActivity and dropped by removeActivity. Because this is a set,
     * registering the same activity twice keeps only one entry. logout finishes whatever is still
     * registered.
     */
    private static HashSet activeActivities = new HashSet();
    /**
     * Public list that logout walks, casting each entry to Activity and finishing it.
     */
    public static ArrayList activityStack = new ArrayList();
    /**
     * Set through setCurrentActivity and cleared to null by logout.
     */
    private YTActivity currentActivity;

    private AppManager() {

    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check stops two racing threads from each building one. Because the field is volatile, other
     * threads see a fully built object.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public static void addActivity(Activity activity) {
        activeActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activeActivities.remove(activity);
    }

    /**
     * Static, so it needs no singleton. It finishes no registered activity before cleaning up
     * session, cookies and process.
     */
    public static void exitApp(Context context) {
        ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(R.id.mid_notification_completed);
        UserSession.getInstance().resetLogin();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        // Drops the static cookie manager reference that WebKitView keeps, after all cookies have
        // been removed.
        WebKitView.cookieManager = null;
        ActivityManager activityMgr = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        activityMgr.killBackgroundProcesses(context.getPackageName());
        android.os.Process.killProcess(android.os.Process.myPid());
        System.gc();
        System.runFinalization();
        System.exit(0);
    }

    /**
     * 关闭所有页面，清除会话并结束进程
     */
    public final void logout(final Context context) {
        // With a null context the whole call does nothing: no activity is finished, and no cookie
        // or session is cleared.
        if (context != null) {
            Intent startLogin = new Intent(context, DirectSellingBankActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context. CLEAR_TOP
            // removes activities above an existing instance of the target.
            startLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startLogin.putExtra("isExitApp", true);
            context.startActivity(startLogin);
            // 关闭所有activity
            for (final Iterator localIterator = activityStack.iterator(); localIterator.hasNext();) {
                ((Activity) localIterator.next()).finish();
            }
            // 跳转到主页
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isExitApp", true);
            context.startActivity(intent);

            // 停止监控服务
            try {
                // Uses the application context so that stopping the service does not depend on the
                // caller's lifetime.
                context.getApplicationContext().stopService(
                        new Intent(context, CMBCMonitorService.class));
            } catch (Exception e) {
                // A failing stopService is only logged, so the cleanup below still runs.
                AppLog.e("AppManager", e.getMessage(), e);
            }

            // 关闭已登记的Activity
            if (activeActivities != null) {
                for (Iterator localIterator = activeActivities.iterator(); localIterator.hasNext();) {
                    ((Activity) localIterator.next()).finish();
                }
            }

            ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(R.id.mid_notification_completed);
            UserSession.getInstance().resetLogin();
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            WebKitView.cookieManager = null;
            // Drops the reference stored by setCurrentActivity before the process is ended.
            currentActivity = null;
            ActivityManager localActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            localActivityManager.killBackgroundProcesses(context.getPackageName());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.gc();
            System.exit(0);
        }
    }

    /**
     * @param currentActivity
     *            the currentActivity to set
     */
    public final void setCurrentActivity(final YTActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * @return the currentActivity
     */
    public final YTActivity getCurrentActivity() {
        return currentActivity;
    }
}
