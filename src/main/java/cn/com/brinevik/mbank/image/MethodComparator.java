package cn.com.brinevik.mbank.image;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Orders objects by the value a named no-argument method of theirs returns (File.lastModified, for
 * DiskIndex), ascending, or descending when the order is "desc". The helper (an empty
 * LastModifiedHelper) carries nothing the comparison needs.
 */
public final class MethodComparator implements Comparator {

	private final String methodName;

	private final boolean descending;

	public MethodComparator(Object helper, String methodName, String order) {
		this.methodName = methodName;
		this.descending = "desc".equalsIgnoreCase(order);
	}

	@Override
	public int compare(Object o1, Object o2) {
		int result = ((Comparable) valueOf(o1)).compareTo(valueOf(o2));
		return descending ? -result : result;
	}

	private Object valueOf(Object o) {
		try {
			Method method = o.getClass().getMethod(methodName);
			return method.invoke(o);
		} catch (Exception e) {
			throw new IllegalArgumentException(methodName, e);
		}
	}
}
