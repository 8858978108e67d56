// Stand-in for the old Baidu LocationClient: answers from Android's own LocationManager.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * getLocation hands the newest last-known fix of the device's providers to every added listener
 * as {"content":{"point":{"x":longitude,"y":latitude}},"result":{"error":161}}. Without a fix
 * the listeners get {"result":{"error":62}} and no content.
 */
public class LocationClient {
	private final Context context;
	private final List<ReceiveListener> listeners = new ArrayList<ReceiveListener>();
	private String coorType;
	private int timeSpan;
	private String addrType;
	private LocServiceMode serviceMode;
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	/**
	 * Stored but never used: the point holds Android's raw WGS84 longitude and latitude, whereas
	 * Baidu's SDK converts to the coordinate type asked for, such as bd09ll.
	 */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setTimeSpan(int timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setServiceMode(LocServiceMode serviceMode) {
		this.serviceMode = serviceMode;
	}

	public void addRecerveListener(ReceiveListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/**
	 * Calls every listener at once on the caller's thread, using cached fixes only, and timeSpan
	 * sets no repeat; Baidu's SDK locates in its service and answers later.
	 */
	public int getLocation() {
		if (!started) {
			return 1;
		}
		String result = toJson(lastKnownLocation());
		for (ReceiveListener listener : new ArrayList<ReceiveListener>(listeners)) {
			listener.onReceive(result);
		}
		return 0;
	}

	private Location lastKnownLocation() {
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return null;
		}
		Location best = null;
		for (String provider : manager.getAllProviders()) {
			Location location;
			try {
				location = manager.getLastKnownLocation(provider);
			} catch (SecurityException e) {
				location = null;
			}
			if (location != null && (best == null || location.getTime() > best.getTime())) {
				best = location;
			}
		}
		return best;
	}

	private static String toJson(Location location) {
		try {
			JSONObject json = new JSONObject();
			JSONObject result = new JSONObject();
			if (location == null) {
				result.put("error", 62);
				json.put("result", result);
				return json.toString();
			}
			result.put("error", 161);
			json.put("result", result);
			JSONObject point = new JSONObject();
			point.put("x", String.valueOf(location.getLongitude()));
			point.put("y", String.valueOf(location.getLatitude()));
			JSONObject content = new JSONObject();
			content.put("point", point);
			json.put("content", content);
			return json.toString();
		} catch (JSONException e) {
			return "{}";
		}
	}
}
