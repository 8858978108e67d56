/*
 * Background thread that checks network connectivity once and reports the result to the given
 * handler, which handles it on its own thread: empty message 0 when a network is available, 1 when
 * not.
 */
package cn.com.landania.mbank.cc.update;

import android.content.Context;
import android.os.Handler;

import cn.com.brinevik.mbank.support.NetUtil;

final class NetworkCheckThread extends Thread {
	final UpdatePrompt outer;
	private Handler handler;
	private Context context;
	
    public NetworkCheckThread(UpdatePrompt updatePrompt, Handler handler,
			Context context) {
	this.outer = updatePrompt;
	this.handler = handler;
	this.context = context;
    }

    @Override
    public final void run() {
	boolean isOpenNetwork = NetUtil.checkNetworkState(this.context);

	if (isOpenNetwork)
		handler.sendEmptyMessage(0);
	else
		handler.sendEmptyMessage(1);
	return;
    }
}
