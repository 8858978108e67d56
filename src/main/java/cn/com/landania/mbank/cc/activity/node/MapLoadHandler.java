/*
 * Builds the map for a query on the looper it is given. It loads a local HTML map into the
 * activity's WebView, then installs a page client that runs JavaScript once the page finishes:
 * centering on the device location and, for message 1, placing one marker per result. Messages 2
 * and 3 draw only the device position, and a missing location sends 6 to uiHandler instead.
 * markerScripts and nodeCount are read later by MarkerPageClient, so they are filled before the
 * page is loaded.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

final class MapLoadHandler extends Handler {
	final AtmQueryActivity			activity;
	private String					lng;
	private String					lat;
	private String					bankName;
	private String					iconName;
	String[]						markerScripts;
	int								nodeCount;
	private String					bankTime	= "";
	private String					bankAddress;
	
	public MapLoadHandler(final AtmQueryActivity activity, final Looper looper) {
		super(looper);
		this.activity = activity;
		// nodeCount is fixed here, so the handler has to be built after resultList holds the new
		// page.
		this.nodeCount = this.activity.resultList.size();
	}
	
	/* 转义JavaScript单引号字符串中的特殊字符 */
	private static String escapeJs(final String text) {
		if (text == null) {
			return null;
		}
		// The backslash is escaped first so the backslashes added for quotes and line breaks are
		// not doubled again; for example, it's becomes it\'s.
		return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}
	
	/* 将坐标文本转换为JavaScript数值字面量 */
	private static String jsNumber(final String text) {
		if (text == null) {
			return "null";
		}
		try {
			// Surrounding spaces are trimmed and any non-numeric text becomes the literal null,
			// keeping the script well-formed; " 116.4 " becomes 116.4.
			return String.valueOf(Double.parseDouble(text.trim()));
		} catch (final NumberFormatException e) {
			return "null";
		}
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		// Nothing is drawn once the activity is finishing.
		if (!this.activity.activityRef.isFinishing()) {
			AppLog.d(this.activity.logTag, "在函数handleMessage中 maphandler处理的消息是 " + msg.what);
			/* 处理msg 初始化webView 加载html页面，标记点 */
			/* 获得当前位置 */
			final Location mylocation = this.activity.getLastLocation();
			if (mylocation == null) {
				/* 显示读取经纬度信息失败的消息 */
				this.activity.uiHandler.sendEmptyMessage(6);
			} else {
				// Only the 5000 range changes the zoom here; other ranges keep the zoom chosen
				// with the query mode.
				if (this.activity.searchRange == 5000) {
					/* 如果选择的是5公里，地图放大等级要变小一级 */
					this.activity.mapZoom = 12;
				}
				final String centerMapScript = "javascript:markerAtAndPanto(" + mylocation.getLongitude() + ","
						+ mylocation.getLatitude() + ",'我的位置'," + "'myloc.png'," + this.activity.mapZoom + ")";
				/* 经纬度信息存在而且nodes非空，需要标示地图上的点 */
				if (msg.what == 1 && !this.activity.resultList.isEmpty()) {
					// One script is built per result, and i is passed as the last argument so each
					// marker carries its list position.
					this.markerScripts = new String[this.nodeCount];
					for (int i = 0; i < this.nodeCount; i++) {
						/* 进行标点绘制 */
						this.lng = this.activity.resultList.get(i).getPosX();
						this.lat = this.activity.resultList.get(i).getPosY();
						this.bankName = this.activity.resultList.get(i).getBankName();
						this.bankTime = this.activity.resultList.get(i).getTime();
						this.bankAddress = this.activity.resultList.get(i).getAddress();
						
						this.iconName = "bankicon_default.png";
						// The icon is chosen in order: the default, then the areaNameMap entry
						// keyed by bank name, then bankType 0 overrides both.
						if (this.activity.areaNameMap.containsKey(this.bankName)) {
							/* 该网点有对应的图标 */
							this.iconName = (String) this.activity.areaNameMap.get(this.bankName);// 图标文件名
						}
						if (this.activity.bankType == 0) {
							/* 民生atm */
							this.iconName = "bankicon_minsheng_3.png";
						}
						this.markerScripts[i] = "javascript:markerAtWithInfoWindow(" + jsNumber(this.lng) + "," + jsNumber(this.lat) + ","
								+ "'" + escapeJs(this.bankName) + "'," + "'" + escapeJs(this.iconName) + "'," + this.activity.mapZoom + ","
								+ "'" + escapeJs(this.bankTime) + "'," + "'" + escapeJs(this.bankAddress) + "'," + i + ")";
						
						AppLog.d(this.activity.logTag, "网点坐标:" + this.markerScripts[i]);
					}
				}
				// The scripts are not run here; they run from the page client's onPageFinished
				// once this template has loaded.
				this.activity.webView.loadUrl("file:///android_asset/WebMap/WebMapV3.html");// 加载本地做好的地图模板
				
				// Any msg.what other than 1, 2 or 3 installs no client here, so no script runs and
				// message 5 is not sent.
				if (msg.what == 1) {
					/* 当前用户位置中心 且具有网点 */
					this.activity.webView.setWebViewClient(new MarkerPageClient(this, centerMapScript));
				} else if (msg.what == 2 || msg.what == 3) {
					/* 仅仅中心点：无结果或者无服务器提供结果(response失败) */
					AppLog.d(this.activity.logTag, "在函数handleMessage中 处理无数据的消息，仅画出当前位置");
					this.activity.webView.setWebViewClient(new SimplePageClient(this, centerMapScript));
				}
			}
		}
	}
	
}
