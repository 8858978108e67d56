package cn.com.landania.mbank.cc.activity.node;

/**
 * Runs NodeMessageActivity.reserveQueue off the UI thread for one reload tap.
 */
final class NodeMessageReloadThread extends Thread {
	final NodeMessageReloadClickListener clickListener;

    NodeMessageReloadThread(
			NodeMessageReloadClickListener messageReloadClickListener) {
		clickListener = messageReloadClickListener;
	}

	@Override
	public final void run() {
        NodeMessageActivity.reserveQueue(clickListener.activity);
	}
}
