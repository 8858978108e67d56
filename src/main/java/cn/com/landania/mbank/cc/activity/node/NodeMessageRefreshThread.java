/*
 * Calls requestNodeStatus on the listener's activity from this background thread; each refresh tap
 * creates its own thread.
 */
package cn.com.landania.mbank.cc.activity.node;

final class NodeMessageRefreshThread extends Thread {
	final NodeMessageRefreshClickListener clickListener;

    NodeMessageRefreshThread(NodeMessageRefreshClickListener listener) {
        super();
        clickListener = listener;
	}

	@Override
	public final void run() {
		clickListener.activity.requestNodeStatus();
	}
}
