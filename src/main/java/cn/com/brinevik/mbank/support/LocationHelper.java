/*
 * Keeps one shared location source for the app. init registers the singleton as a listener on
 * whichever of the network and GPS providers are enabled. onLocationChanged stores each new
 * location in lastLocation, and stop unregisters the listener and clears the manager so init can
 * run again. getLocation picks the newest of the stored location and each provider's last known
 * one. getCoordinates reduces that to longitude, latitude and a validity flag.
 */
package cn.com.brinevik.mbank.support;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 定位
 * <p>
 * 由系统的LocationManager(网络和GPS)定位, 保留最近的位置。
 * 没有位置时getLocation返回经纬度为0的Location。
 */
public final class LocationHelper implements LocationListener {

	private static final String TAG = "LocationHelper";

	/**<p>位置更新的最小间隔(毫秒)</p>*/
	private static final long MIN_TIME = 60 * 1000;

	/**<p>位置更新的最小距离(米)</p>*/
	private static final float MIN_DISTANCE = 100;

	private static final String[] PROVIDERS = { LocationManager.NETWORK_PROVIDER,
			LocationManager.GPS_PROVIDER };

	private static LocationHelper instance;

	private LocationManager locationManager;

	private Location lastLocation;

	private LocationHelper() {
	}

	public static synchronized LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	/**
	 * 开始定位; 已在定位时什么也不做
	 */
	public synchronized void init(Context context) {
		if (locationManager != null) {
			return;
		}
		locationManager = (LocationManager) context.getApplicationContext()
				.getSystemService(Context.LOCATION_SERVICE);
		// If the service lookup gives null, locationManager stays null and a later init call tries
		// again.
		if (locationManager == null) {
			return;
		}
		for (String provider : PROVIDERS) {
			// Each provider is tried separately, so a refused or unavailable provider does not
			// stop the other from being registered.
			try {
				if (locationManager.isProviderEnabled(provider)) {
					// Updates arrive on the main looper, so init also works from threads without a
					// looper; the 60 s and 100 m minimums limit how often they come.
					locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE,
							this, Looper.getMainLooper());
				}
			} catch (RuntimeException e) {
				// 没有定位权限或没有该定位方式
				AppLog.w(TAG, provider + ": " + e.getMessage());
			}
		}
	}

	/**
	 * 停止定位
	 */
	public synchronized void stop() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager = null;
		}
	}

	/**
	 * 最近的位置, 没有时经纬度为0
	 */
	public synchronized Location getLocation(Context context) {
		Location best = lastLocation;
		LocationManager manager = locationManager;
		if (manager == null) {
			manager = (LocationManager) context.getApplicationContext()
					.getSystemService(Context.LOCATION_SERVICE);
		}
		if (manager != null) {
			for (String provider : PROVIDERS) {
				try {
					Location known = manager.getLastKnownLocation(provider);
					// The newer location by getTime wins, so a stale lastLocation gives way to a
					// fresher last-known one.
					if (known != null && (best == null || known.getTime() > best.getTime())) {
						best = known;
					}
				} catch (RuntimeException e) {
					AppLog.w(TAG, provider + ": " + e.getMessage());
				}
			}
		}
		if (best == null) {
			// This 0,0 placeholder is not stored, so lastLocation stays null until a real location
			// arrives.
			best = new Location(LocationManager.NETWORK_PROVIDER);
			best.setLatitude(0);
			best.setLongitude(0);
		} else {
			lastLocation = best;
		}
		return best;
	}

	/**
	 * 经纬度 {经度, 纬度, 有效(1)/无效(0)}
	 */
	public double[] getCoordinates(Context context) {
		Location location = getLocation(context);
		// Exactly 0,0 counts as no location, which is how the placeholder from getLocation is
		// recognised; the flag is 1 otherwise.
		boolean valid = location.getLatitude() != 0 || location.getLongitude() != 0;
		return new double[] { location.getLongitude(), location.getLatitude(), valid ? 1 : 0 };
	}

	@Override
	public synchronized void onLocationChanged(Location location) {
		lastLocation = location;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
