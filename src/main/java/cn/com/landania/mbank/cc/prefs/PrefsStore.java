/*
 * Base for a named private SharedPreferences store that subclasses open by name and use through
 * typed read and write helpers; every write is committed synchronously.
 */
package cn.com.landania.mbank.cc.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个存贮系统参数的基类
 */

public abstract class PrefsStore {

    private SharedPreferences prefs = null;

    /**
     * Leaves prefs null, so every helper below throws NullPointerException unless the subclass
     * uses the other constructor.
     */
    protected PrefsStore() {
    }

    protected PrefsStore(Context context, String storeName) {
        prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    /**
     * 取一个boolean的值，默认是true
     */
     public final Boolean readFlag(String key) {
        // A key that was never saved reads as true; within this class, resetFlag is the only way
        // to store false.
        return prefs.getBoolean(key, true);
     }

    /**
     * 取一个String的值
     */
    public final String readString(String key, String v) {
        return prefs.getString(key, v);
    }

    /**
     * 将一个float类型的值存储
     */
    public final void saveFloat(String key, float v) {
        prefs.edit().putFloat(key, v).commit();
    }
/**
 * 把一个boolean类型的存储成false
 */
    public final void resetFlag(String key) {
        prefs.edit().putBoolean(key, false).commit();
    }

    /**
     * 将一个String类型的值存储
     */
     public final void saveString(String key, String v) {
        prefs.edit().putString(key, v).commit();
     }
}
