/*
 * Opens the system dialer prefilled with the given number. ACTION_DIAL shows the number but does
 * not place the call.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;
import android.net.Uri;

/**
 *  匿名内部类 Runnable，打开拨号界面
 */

class DialNumberRunnable implements Runnable {
	DialNumberRunnable(SysClientJsImpl jsImpl, String s) {
    	outer = jsImpl;
    	callnum = s;
    }

    public void run() {
    	// For "12345" the URI is tel:12345.
    	Uri uri = Uri.parse("tel:" + callnum);
		Intent it = new Intent(Intent.ACTION_DIAL, uri);
		outer.act.startActivity(it);
    }

    private final SysClientJsImpl outer;
    private final String callnum;
}
