package cn.com.landania.mbank.cc.activity.node;

/**
 * Runs NodeMessageActivity.access$5100 off the UI thread for one reload tap.
 */
final class NodeMessageReloadThread extends Thread {
	final NodeMessageReloadClickListener clickListener;

    NodeMessageReloadThread(
			NodeMessageReloadClickListener messageReloadClickListener) {
		clickListener = messageReloadClickListener;
	}

	@Override
	public final void run() {
        NodeMessageActivity.access$5100(clickListener.activity);
	}
}
