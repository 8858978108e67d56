/*
 * Turns a status code from HttpHelper into user-facing text from string resources. Codes in the
 * HTTP range 100 to 599 share one generic message, with the code appended in brackets. Each
 * client-side code listed in the switch has its own resource, and any other value falls back to an
 * unknown-error string.
 */
package cn.com.landania.mbank.cc.net;

import android.content.Context;

import cn.com.landania.mbank.cc.R;

public final class NetErrorMessages {
    public static String getMessage(Context context, int errorCode) {
        // Fallback for codes that fall neither in the HTTP range nor in the switch, such as 100001
        // or 700.
        int defaultStringID = R.string.net_err_unknown;
        
        // HTTP状态码范围内的错误码使用通用提示
        if (errorCode < 600 && errorCode >= 100) {
            defaultStringID = R.string.net_err_default;
        }
        else {
            // The client codes are all above 599, so they reach only this switch. HttpHelper sets
            // 100002 for a null pointer, 100003 for a socket timeout, 100004 for a protocol error,
            // 100005 for a socket error, 100006 for an SSL error, 100007 for an I/O error, 100008
            // for a null response, 100010 when there is no network, 100012 for an illegal state
            // and 100015 for an unverified peer.
            switch (errorCode) {
                case 100002:
                    defaultStringID = R.string.net_err_100002;
                    break;
                case 100003:
                    defaultStringID = R.string.net_err_100003;
                    break;
                case 100004:
                    defaultStringID = R.string.net_err_100004;
                    break;
                case 100005:
                    defaultStringID = R.string.net_err_100005;
                    break;
                case 100006:
                    defaultStringID = R.string.net_err_100006;
                    break;
                case 100007:
                    defaultStringID = R.string.net_err_100007;
                    break;
                case 100008:
                    defaultStringID = R.string.net_err_100008;
                    break;
                case 100009:
                    defaultStringID = R.string.net_err_100009;
                    break;
                case 100010:
                    defaultStringID = R.string.net_err_100010;
                    break;
                case 100011:
                    defaultStringID = R.string.net_err_100011;
                    break;
                case 100012:
                    defaultStringID = R.string.net_err_100012;
                    break;
                case 100013:
                    defaultStringID = R.string.net_err_100013;
                    break;
                case 100014:
                    defaultStringID = R.string.net_err_100014;
                    break;
                case 100015:
                    defaultStringID = R.string.net_err_100015;
                    
                default:
                    break;
            }
        }
        
        // context is dereferenced here, so the caller must pass a non-null one.
        String ret = context.getResources().getString(defaultStringID);
        
        // Only HTTP codes get a suffix: 404 yields the generic text followed by "[404]", while
        // 100003 yields its own text unchanged.
        if (errorCode < 600 && errorCode >= 100) {
            ret += "[" + errorCode + "]";
        }
        
        return ret;
    }

}
