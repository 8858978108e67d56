/*
 * Holds mutable static settings shared across the process: debug and SSL switches, a timeout, main
 * and alternate server addresses, card code lists and some UI state flags. No value here is
 * computed, and other code reads or writes the fields directly.
 */
package cn.com.brinevik.mbank.common;

import java.util.Calendar;

/**
 * Application configuration constants.
 */
@SuppressWarnings("unused")
public final class AppConfig {

    public static boolean DEBUG_ENABLED = true;
    public static boolean isSslEnabled;

    public static final Object COMPANY_NAME = "示例集团";

    public static boolean exitRequested = true;
    public static int timeoutMillis = 2400;

    /**
     * Gets a Calendar instance.
     */
    public static Calendar getCalendar() { return Calendar.getInstance(); }

    /**
     * Main server address.
     */
    public static String serverHost = "www.wapbank.example/wapserver";
    /**
     * 备用服务地址.
     */
    public static String backupServerHost = "203.0.113.26:9100/wapserver";

    /**
     * The array reference is final, but its elements can still be replaced; cardCodeList holds the
     * same six codes in a separate, reassignable array.
     */
    public static final String[] cardCodes = {
            "XYK00030000", "XYK00040000", "XYK00060000", "XYK00090001", "XYKOLD24000", "XYK00110000"
    };

    public static int loginMode = 1;

    public static int sideMenuState = 2;

    public static int bankType = 2;

    public static boolean exitConfirmed = false;

    public static boolean backToLastPage = false;

    public static String[] cardCodeList = {
            "XYK00030000", "XYK00040000", "XYK00060000", "XYK00090001", "XYKOLD24000", "XYK00110000"
    };

}
