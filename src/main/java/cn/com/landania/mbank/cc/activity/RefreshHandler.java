/*
 * Every message, whatever its contents, starts a new RefreshThread that runs the owner's
 * queryPoints off this handler's thread.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {

    final LoginController owner;

    RefreshHandler(LoginController lc) {
        owner = lc;
    }

    public final void handleMessage(Message m) {
        Thread t = new RefreshThread(this);
        t.start();
    }
}
