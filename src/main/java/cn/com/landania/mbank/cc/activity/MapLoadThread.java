/*
 * Background thread that prepares the web map. It picks a flow from the activity's isShops and
 * mark fields and signals mapHandler with 0. WebView work goes through runOnUiThread, because
 * WebView must be touched on the UI thread. Each flow installs a WebViewClient that, once
 * WebMapV3.html finishes, loads javascript marker scripts. Flows that need the user's position
 * poll getLastLocation once a second and send 3 to updateHandler if no fix arrives; otherwise
 * updateHandler gets 1.
 */
package cn.com.landania.mbank.cc.activity;

import android.location.Location;

import cn.com.landania.mbank.cc.AppLog;

final class MapLoadThread extends Thread{
	final WebMapActivity activity;
	String fromNavigation;
	private String latitude;
	private String longitude;
	private String distance;
	private String title;
	private String pointIcon = "";

	public MapLoadThread(WebMapActivity paramWebMapActivity,
			String distance, String fromNavigation, String longitude,
			String latitude, String title, String icon) {

		this.activity = paramWebMapActivity;
		this.distance = distance;
		this.fromNavigation = fromNavigation;
		this.longitude = longitude;
		this.latitude = latitude;
		this.title = title;

		// Icon choice: a value ending in "png" is used as the file name, "0" maps to bluedot.png,
		// and anything else maps to otherdot.png.
		if (icon.endsWith("png")) {
			this.pointIcon = icon;

		} else if ("0".equals(icon)) {
			this.pointIcon = "bluedot.png";

		} else {
			this.pointIcon = "otherdot.png";
		}
	}

	/**
	 * This constructor leaves distance, coordinates and title null and pointIcon empty. The
	 * isShops flow in run reads none of them, only fromNavigation.
	 */
	public MapLoadThread(WebMapActivity paramWebMapActivity,
			String fromNavigation) {

		this.activity = paramWebMapActivity;
		this.fromNavigation = fromNavigation;
	}

	public final void run() {
		String locationUrlText;
		int zoom = 10;

		// Shop flow: it posts three UI tasks in order (register EshopJsInterface, load the asset,
		// install MapPageFinishedClient) and returns without sending 1. LoadUrlsRunnable sends
		// that code after its scripts.
		if (this.activity.isShops) {
			activity.mapHandler.sendEmptyMessage(0);
			// 添加 js 扩展到 webview 的内存中
			activity.runOnUiThread(() -> activity.webView2.addJavascriptInterface(new EshopJsInterface(this.activity), "sysWebEshopjs"));
			// 加载 webview 网页
			activity.runOnUiThread(new LoadWebMapRunnable(this));
			// 等待主页加载完成
			activity.runOnUiThread(() -> activity.webView2.setWebViewClient(new MapPageFinishedClient(this)));
			return;
		}

		Location myLocation;

		if (this.activity.mark == null || !this.activity.mark.equals("isEshop")) {
			// Single-marker flow, taken when no distance is known or fromNavigation is "true". It
			// places one marker at zoom 10, e.g.
			// javascript:markerAt(116.3,39.9,'A','bluedot.png',10).
			if ((this.distance == null) || ("true".equals(this.fromNavigation))) {
				this.activity.mapHandler.sendEmptyMessage(0);

				locationUrlText = "javascript:markerAt(" + this.longitude + "," + this.latitude + ",'"
						+ this.title + "','" + this.pointIcon + "',10)";

				AppLog.debug(this.activity.logTag, "当前的位置坐标:" + locationUrlText);
				final String markerScript = locationUrlText;
				activity.runOnUiThread(() -> activity.webView2.setWebViewClient(new SingleUrlPageClient(this, markerScript)));
			}else{
				this.activity.mapHandler.sendEmptyMessage(0);
				// 显示当前的位置
				myLocation = this.activity.getLastLocation();

				// 循环获取当前位置坐标
				for (int k = 0; myLocation == null; k++) {
					// After 61 one-second retries (k = 0 to 60) with the location still null, k
					// reaches 61, message 3 is sent, and the thread ends without loading the map.
					if (k > 60) {
						// 发送获取经纬度错误信息
						this.activity.updateHandler.sendEmptyMessage(3);
						return;
					}
					try{
						sleep(1000L);
					}catch(InterruptedException e){

					}
					myLocation = this.activity.getLastLocation();
				}

				// 当前位置标记
				String locationUrlText2 = "javascript:markerAt(" + myLocation.getLongitude()
						+ "," + myLocation.getLatitude() + ",'我的位置','myloc.png',10)";

				AppLog.debug(this.activity.logTag, "当前的位置坐标:" + locationUrlText2);

				// 按距离选择缩放级别
				if (this.distance.endsWith("米")) {
					try{
						Float f=Float.parseFloat(distance.replaceAll("距离|米|：|:", "").trim());

						if(f<=500){
							zoom = 14;
						} else if (f > 500) {
							zoom = 13;
						}
					}catch(Exception ee){

					}
				}
				// 创建网点位置信息
				 locationUrlText = "javascript:markerAt(" + this.longitude + "," + this.latitude + ",'" + this.title + "','"
					+ this.pointIcon + "'," + zoom + ")";

				AppLog.debug(this.activity.logTag, "网点坐标:" + locationUrlText);

				final String markerScript = locationUrlText;
				activity.runOnUiThread(() -> activity.webView2.setWebViewClient(new TwoUrlPageClient(this, locationUrlText2, markerScript)));
			}
		}else{
			// Store flow for mark "isEshop". After the same location polling, it installs a
			// LocationPageClient carrying a markerAtWithInfoWindowShop script that also passes
			// activity.address, then loads the asset.
			this.activity.mapHandler.sendEmptyMessage(0);
			myLocation = this.activity.getLastLocation();

			for (int k = 0; myLocation == null; k++) {
				if (k > 60) {
					this.activity.updateHandler.sendEmptyMessage(3);
					return;
				}
				try{
					sleep(1000L);
				}catch(InterruptedException e){

				}
				myLocation = this.activity.getLastLocation();
			}

			String storeLocationUrlText = "javascript:markerAtWithInfoWindowShop("
					+ this.longitude + "," + this.latitude + ",'" + this.title + "'"
					+ ",'" + this.pointIcon + "',10"+ ",'" + this.activity.address + "')";

			String myLocationUrlText= "javascript:markerAt(" + myLocation.getLongitude()
						+ "," + myLocation.getLatitude() + ",'我的位置','myloc.png',10)";

			AppLog.debug(this.activity.logTag, "当前的位置坐标:" + myLocationUrlText);

			if (this.distance.endsWith("米")) {
					try{
						Float.parseFloat(this.distance.replaceAll("距离|米|：|:", "").trim());

					}catch(Exception ee){

					}
			}

			this.activity.runOnUiThread(() -> this.activity.webView2.setWebViewClient(new LocationPageClient(this, storeLocationUrlText)));
			this.activity.runOnUiThread(new ShowWebMapRunnable(this));
			// Here 1 is sent as soon as the UI tasks are posted, not when the page finishes.
			this.activity.updateHandler.sendEmptyMessage(1);
			AppLog.info(this.activity.logTag, "地图加载完成！");
			return;
		}

		// Both non-store branches end here. The asset load is posted after the client-install
		// task, and the UI thread runs posted tasks in order, so the new client is in place before
		// loading starts.
		this.activity.runOnUiThread(new ShowWebMapPageRunnable(this));

		this.activity.updateHandler.sendEmptyMessage(1);
		AppLog.info(this.activity.logTag, "地图加载完成！");
	}
}
