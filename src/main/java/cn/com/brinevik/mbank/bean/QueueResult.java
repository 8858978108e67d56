/*
 * Adds a queue list and a list of ServiceItem entries to the shared result fields.
 */
package cn.com.brinevik.mbank.bean;

import java.util.ArrayList;
import java.util.List;

public final class QueueResult extends ResultBase {
	private List queues = new ArrayList();
	private List services = new ArrayList();

	/**
	 * Returns the live list; with no add method here for queues, callers add to it directly.
	 */
	public final List getQueues() {
		return queues;
	}

	public final void addService(ServiceItem item) {
		services.add(item);
	}

	public final List getServices() {
		return services;
	}
}
