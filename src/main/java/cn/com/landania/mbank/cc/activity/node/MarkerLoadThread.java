/*
 * Places markers on a WebView map from a background thread. The constructor picks a marker icon
 * from the popup flag and the activity's area map. run() then builds JavaScript URLs on one of two
 * paths. The location path waits for a location fix and installs PageLoadedWebClient with two
 * scripts. The area path needs no fix and installs MarkerScriptClient with one script. Both paths
 * then queue the map page load on the UI thread and signal the activity's handlers: 0 on start, 1
 * once the load is queued, 3 if no fix arrives.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.location.Location;
import android.webkit.WebViewClient;

import cn.com.landania.mbank.cc.AppLog;

final class MarkerLoadThread extends Thread
{
	private String markerIcon;
	private String distance;
	private String areaFlag;
	private String longitude;
	private String latitude;
	private String markerTitle;
	private String iconType;

	public MarkerLoadThread(AtmWebMapActivity activity, String distance, String areaFlag, String longitude, String latitude, String markerTitle, String popup)
	{
		super();
		this.markerIcon = "";
		this.activity = activity;
		this.distance = distance;
		this.areaFlag = areaFlag;
		this.longitude = longitude;
		this.latitude = latitude;
		this.markerTitle = markerTitle;
		this.iconType = popup;

		// Popup "0" gets the blue dot, and "1" gets a per-area icon from areaNameMap or a default
		// icon when isUnionPayAtm is set, otherwise a fixed bank icon. Any other value leaves the
		// icon empty.
		if ("0".equals(popup))
		{
			markerIcon = "bluedot.png";
		} 
		else if ("1".equals(popup))
		{
			if (activity.isUnionPayAtm)
			{
				if (activity.areaNameMap.containsKey(markerTitle))
				{
					markerIcon = (String)activity.areaNameMap.get(markerTitle);
				} else
				{
					markerIcon = "bankicon_default.png";
				}
			} 
			else
			{
				markerIcon = "bankicon_minsheng_3.png";
			}
		}
	}

	final AtmWebMapActivity activity;

	@Override
	public final void run()
	{
		int zoom = 13;

		activity.loadHandler.sendEmptyMessage(0);

		// Any areaFlag other than exactly "true" takes the location path; a null areaFlag throws
		// here.
		if (!areaFlag.equals("true"))
		{
			Location location = activity.getLastLocation();

			// poll once a second for a location fix before giving up
			int i = 0;
			while (location == null)
			{
				i++;
				// i reaches 62 after 61 sleeps, so the thread gives up after roughly 61 seconds.
				// It sends message 3 and returns without loading the page. An interrupt only cuts
				// the current wait short.
				if (i > 61)
				{
					activity.uiHandler.sendEmptyMessage(3);
					return;
				}
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
				}
				location = activity.getLastLocation();
			}

			String myPoint = "javascript:simpleMarkerAt(" + location.getLongitude() + "," + location.getLatitude() + ",'我的位置','myloc.png',13)";
			AppLog.debug(activity.logTag,"当前的位置坐标:" + myPoint);
			String platformLat = "";
			// For example, "距离:350米" loses the label, the "米" suffix and the colon, giving "350".
			// That is 500 or less, so zoom becomes 14. "1200米" or unparsable text keeps 13.
			if ((distance != null) && (distance.endsWith("米")))
			{
				try {
					float distanceFloat = Float.parseFloat(distance.replaceAll("距离|米|：|:", "").trim());
					if (distanceFloat <= 500.0F) 
						zoom = 14;
				} catch (Exception ex) {
				}

			}

			// Coordinates go through jsNumber and text through jsString, so each value lands in
			// the script as a number or as a single-quoted string literal.
			platformLat = "javascript:markerAtAndPanto(" + jsNumber(this.longitude) + "," + jsNumber(this.latitude) + ",'" + jsString(markerTitle) + "','" + jsString(markerIcon) + "'," + zoom + ")";
			AppLog.debug(activity.logTag, "网点坐标:" + platformLat);
			// The client is installed through runOnUiThread before the page load below is queued,
			// so it is in place when the page finishes.
			WebViewClient client = new PageLoadedWebClient(this, myPoint, platformLat);
			activity.runOnUiThread(() -> activity.webView.setWebViewClient(client));
		} 
		else
		{
			// The area path skips the location wait and always uses zoom 14.
			String latLng = "javascript:markerAt(" + jsNumber(this.longitude) + "," + jsNumber(this.latitude) + ",'" + jsString(markerTitle) + "','" + jsString(markerIcon) + "',14)";
			AppLog.debug(activity.logTag, "区域坐标:" + latLng);
			WebViewClient client = new MarkerScriptClient(this, latLng);
			activity.runOnUiThread(() -> activity.webView.setWebViewClient(client));
		}
		// The WebView is touched on the UI thread only, in the order of these calls.
		activity.runOnUiThread(() -> activity.webView.loadUrl("file:///android_asset/WebMap/WebMapV3.html"));

		// This is sent once the load is queued, not once the page has finished loading.
		activity.uiHandler.sendEmptyMessage(1);

		AppLog.info(activity.logTag, "地图加载完成！");
	}

	/**
	 * Parses the trimmed text and prints it back, e.g. " 116.40 " becomes "116.4"; null or
	 * unparsable input becomes "NaN".
	 */
	private static String jsNumber(String value)
	{
		try {
			return String.valueOf(Double.parseDouble(value.trim()));
		} catch (Exception e) {
			return "NaN";
		}
	}

	/**
	 * A null value becomes the text "null" through String.valueOf.
	 */
	private static String jsString(String value)
	{
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// Backslash and both quote characters get a backslash in front so they cannot end the
			// literal.
			if (c == '\\' || c == '\'' || c == '"')
			{
				sb.append('\\').append(c);
			}
			else if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029')
			{
				sb.append(String.format("\\u%04x", (int) c));
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
