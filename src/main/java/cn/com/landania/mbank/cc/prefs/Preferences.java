/*
 * Keeps one settings store per process, opened on ConfigConstants.settingsStoreKey through the
 * PrefsStore constructor.
 */
package cn.com.landania.mbank.cc.prefs;

import android.content.Context;

import cn.com.brinevik.mbank.common.ConfigConstants;

/**
 * 应用的系统参数, 存在ConfigConstants.settingsStoreKey中
 */
public final class Preferences extends PrefsStore {

    private static Preferences instance = null;

    private Preferences(Context context) {
        super(context, ConfigConstants.settingsStoreKey);
    }

    /**
     * 第一次调用时须给出context, 之后可以为null
     */
    public static synchronized Preferences getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the instance holds on to
            // no activity; a null context on this first call throws NullPointerException.
            instance = new Preferences(context.getApplicationContext());
        }
        return instance;
    }
}
