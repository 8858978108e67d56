/*
 * Calls queryPoints on the login controller reached through its starting handler.
 */
package cn.com.landania.mbank.cc.activity;

final class RefreshThread extends Thread {

    final RefreshHandler owner;

    RefreshThread(RefreshHandler rh) {
        owner = rh;
    }

    public final void run() {
        owner.owner.queryPoints();
    }
}
