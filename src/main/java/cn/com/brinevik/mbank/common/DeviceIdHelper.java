/*
 * Reads the telephony device identifier and logs it when present. A null or empty id falls back to
 * the literal "1", so callers always get a non-empty string.
 */
package cn.com.brinevik.mbank.common;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 读取设备编号，取不到时返回 "1"。
 */
public final class DeviceIdHelper {

    public static String getDeviceId(Context context)
    {
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm.getDeviceId() != null) {
            deviceId = tm.getDeviceId();
            AppLog.debug("UTIL", "deviceID:" + deviceId);
        }
        // Both a null id and an empty id leave deviceId as "", so either case returns "1".
        if (deviceId.equals(""))
            return "1";
        else {
            return deviceId;
        }
    }

}
