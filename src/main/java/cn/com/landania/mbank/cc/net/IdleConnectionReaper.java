/*
 * Background thread that, every 30 seconds, closes expired connections and connections idle for
 * more than 25 seconds in one CleaningConnManager pool. The static field limits it to one thread
 * at a time. It is started lazily on connection requests and stops itself, clearing the field,
 * once the pool holds no connections, so the next request starts a new one.
 */
package cn.com.landania.mbank.cc.net;

import java.util.concurrent.TimeUnit;

class IdleConnectionReaper extends Thread {
	
	private static IdleConnectionReaper instance = null;
	
	private final CleaningConnManager manager;
	
	/**
	 * 超过此时间（Sec）的入池连接将被回收
	 */
	private final int idleTimeoutSeconds;
	
	/**
	 * 垃圾连接回收间隔时间（Sec）
	 */
	private final int checkIntervalSeconds;

	/**
	 * private constructor
	 */
	private IdleConnectionReaper(CleaningConnManager manager) {
		this.manager = manager;
		idleTimeoutSeconds = 25;
		checkIntervalSeconds = 30;
	}

	/**
	 * Synchronized on the class object, the same lock the run loop takes before clearing instance,
	 * so a caller cannot see a non-null instance that is about to exit. While one thread runs, the
	 * manager argument of later calls is ignored.
	 */
	public static synchronized void ensureStarted(CleaningConnManager manager) {
		if (instance == null) {
			instance = new IdleConnectionReaper(manager);
			instance.start();
		}
	}

	@Override
	public void run() {
		try {
			while (true) {
				synchronized (this) {
					// Waits 30 * 1000 = 30000 ms per round before sweeping the pool.
					wait(checkIntervalSeconds * 1000);
				}
				this.manager.closeExpiredConnections();
				this.manager.closeIdleConnections(idleTimeoutSeconds, TimeUnit.SECONDS);

				synchronized (IdleConnectionReaper.class) {
					// Exits only after a sweep leaves the pool empty; with connections still
					// pooled it loops for another round.
					if (this.manager.getConnectionsInPool() == 0) {
						instance = null;
						break;
					}
				}
			}

		} catch (InterruptedException ex) {
			instance = null;
		}
	}

}
