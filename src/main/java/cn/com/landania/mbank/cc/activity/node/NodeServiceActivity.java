/*
 * Screen that lists bank outlets either near the device's position or within a chosen area, using
 * a location client plus a repeating timer to obtain and store a position fix. onCreate creates
 * the client and the preferences store, starts location, then starts handlerThread and posts a
 * message to a NodeDataLoadHandler bound to it. buildNodeUrl turns the search mode, outlet type
 * and stored position or area codes into a request URL. updateLocation saves each parsed fix to
 * SharedPreferences and then shuts down the client and the timer; getLastLocation reads that fix
 * back for nearby searches. onActivityResult reloads after an area is picked, and onDestroy stops
 * location work and the thread.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.DeviceIdHelper;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.bean.BankNode;
import cn.com.brinevik.mbank.bean.PagingResult;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import com.baidu.location.LocServiceMode;
import com.baidu.location.LocationClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 附近网点
 */
public class NodeServiceActivity extends YTActivity {
	/**
	 * Log tag taken from the runtime class, so a subclass logs under its own name.
	 */
	String tag = this.getClass().getName();

	/**
	 * Set in onCreate and cleared in onDestroy; dialogs, the adapter and the title bar are built
	 * on it, so it must be non-null while this screen is live.
	 */
	public static NodeServiceActivity instance;

	/**
	 * 查询范围
	 */
	private int searchRange = 5000;

	/**
	 * 当前页码
	 */
	int pageIndex = 1;

	/**
	 * 分页每页返回的记录条数
	 */
	private int pageSize = 8;

	/**
	 * 查询结果的model
	 */
	PagingResult nodeModel;

	/**
	 * 存放查询结果的list，list每条对应result里的一项结果，相当于每一行
	 */
	List<BankNode> nodeList = new ArrayList<BankNode>();

	/**
	 * 网点展现的适配器
	 */
	NodeServiceListAdapter nodeAdapter;

	/**
	 * 查询方式，0：就近查询，1：区域查询(默认0)
	 */
	String searchMode = "0";

	/**
	 * 选中的网点类型下标
	 */
	int nodeTypeIndex;

	// 跳转到区域查询页面后返回记的住
	private String fstAreaCode = "110100";
	/**
	 * Second-level area names from the area picker; they stay empty until onActivityResult sets
	 * them, and they go into the area-search URL unchanged.
	 */
	private String secAreaCn = "";
	private String secAreaEn = "";
	/**
	 * Text for the area label; onActivityResult replaces it with the first-level name followed by
	 * the second-level name.
	 */
	String areaDisplay = "北京市";

	/**
	 * Worker thread whose looper runs NodeDataLoadHandler; it must be started before getLooper is
	 * read, and it is quit in onDestroy.
	 */
	HandlerThread handlerThread = new HandlerThread("LoginHandlerThread");

	private SharedPreferences prefs = null;

	LocationClient locationClient = null;

	// 定位请求间隔（毫秒）
	private int locationSpanMs = 5000;

	/**
	 * Per-instance flag for the location client, while isLocationTimerRunning is static and
	 * therefore shared by every instance of this screen.
	 */
	boolean isLocationStarted = false;

	// 手机自动定位自已的经纬度
	double[] lastPosition = new double[2];

	/**
	 * Static, so the GPS prompt in buildNodeUrl appears at most once while this class stays
	 * loaded, not once per screen.
	 */
	private static boolean gpsChecked = false;

	/**
	 * 转换工具，将string转换成double
	 */
	final double parseDouble(String str) {
		// Falls back to 0.0 for null, blank or unparseable text; for example " 116.45 " gives
		// 116.45, and "abc" gives 0.0 plus a log line.
		double result = 0.00;
		try {
			if (str != null && !str.trim().equals("")) {
				result = Double.parseDouble(str.trim());
			}
		} catch (NumberFormatException e) {
			AppLog.info(tag, "string转换成double 失败 ");
		}
		return result;
	}

	/**
	 * 解析定位返回的JSON，保存经纬度，成功后关闭定位定时器
	 */
	void updateLocation(String response) {
		try {
			// A null response throws here and lands in the outer catch, which leaves lastPosition
			// and the stored fix unchanged.
			returnString = response.trim();
			AppLog.info(tag, "进入了定位 定时器 更新了经纬度方法  -- 信息：" + returnString);
			// Expects the reply shape content.point with string fields x and y; a missing key also
			// ends in the outer catch.
			JSONObject point = new JSONObject(returnString).getJSONObject("content")
					.getJSONObject("point");
			String pointY = point.getString("y");
			String pointX = point.getString("x");
			AppLog.debug(tag, "logMsg cpt_func_ y" + pointY + "x" + pointX);
			// Index 0 holds y and index 1 holds x; saveLocationToPrefs writes them under
			// LAST_LOCAL_LATITUDE and LAST_LOCAL_LONGITUDE, in that order.
			lastPosition = new double[] { parseDouble(pointY), parseDouble(pointX) };
			AppLog.info(tag, "longitude :" + lastPosition[0] + "latitude : "
					+ lastPosition[1]);
			// Only a successful save stops location work, so the timer keeps firing until one fix
			// is both parsed and stored.
			if (saveLocationToPrefs() == 1) {
				Location location = getLastLocation();
				AppLog.info(tag, "保存经纬度到本地成功  ,经度：" + location.getLatitude()
						+ "纬度：" + location.getLongitude());
				try {
					if (isLocationTimerRunning) {
						try {
							if (locationClient != null) {
								locationClient.stop();
							}
							isLocationStarted = false;
						} catch (Exception e) {
							AppLog.info(tag, "结束定位异常" + e.toString());
						}
						// The timer is cancelled and nulled and the static flag is cleared, so a
						// later startLocationTimer builds a new Timer instead of scheduling on a
						// cancelled one.
						locationTimer.cancel();
						locationTimer = null;
						locationTask = null;
						AppLog.info(tag, " 关闭了定位定时器线程 ");
						isLocationTimerRunning = false;
					} else {
						AppLog.info(tag, " 已经关闭了定位定时器线程 ");
					}
				} catch (Exception e) {
					AppLog.info(tag, "关闭定位定时器线程异常: " + e.toString());
				}
			} else {
				AppLog.info(tag, "保存经纬度到本地失败");
			}
		} catch (Exception e) {
			AppLog.info(tag, "更新操作异常" + e.toString());
		}
	}

	/**
	 * 顶部查询条件的点击事件
	 */
	private View.OnClickListener headerClickListener = new NodeActionClickListener(this);

	Handler locationHandler = new NodeListUpdateHandler(this);

	Handler resultHandler = new LocationFetchHandler(this);

	private ListView nodeListView;
	FrameLayout footerLayout;
	private TextView footerText;
	private TextView areaText;
	TextView typeText;
	TextView queryText;
	LinearLayout resultLayout;
	RelativeLayout areaLayout;
	private RelativeLayout typeLayout;
	private RelativeLayout queryLayout;

	// 重写返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AppLog.debug(tag, "屏蔽 home,back,menu键keyCode:" + keyCode);
		// Back and home both open the main view with no transition and close this screen; every
		// other key keeps its default handling.
		if (KeyEvent.KEYCODE_HOME == keyCode || keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 保存经纬度到本地
	 */
	final int saveLocationToPrefs() {
		try {
			// prefs is null until onCreate runs; the resulting exception is caught and reported as
			// 0.
			SharedPreferences.Editor editor = prefs.edit();
			long time = System.currentTimeMillis();
			editor.putLong("LAST_LOCAL_TIME", time);
			// Values are narrowed to float, so coordinates keep only about seven significant
			// digits.
			editor.putFloat("LAST_LOCAL_LATITUDE",
					(float) lastPosition[0]);
			editor.putFloat("LAST_LOCAL_LONGITUDE",
					(float) lastPosition[1]);
			editor.commit();
		} catch (Exception e) {
			AppLog.info(tag, "  保存经纬度，到本地失败" + e.toString());
			return 0;
		}
		return 1;
	}

	/**
	 * 获取本地保存的位置信息，没有保存过时返回null
	 */
	final Location getLastLocation() {
		Location location = null;
		try {
			Location savedLocation = new Location(LocationManager.NETWORK_PROVIDER);
			// The value under LAST_LOCAL_LATITUDE (index 0, the point's y) becomes the longitude,
			// and the one under LAST_LOCAL_LONGITUDE (x) becomes the latitude.
			double semFloaterLongitude = prefs.getFloat(
					"LAST_LOCAL_LATITUDE", 0.0f);
			double semFloaterLatitude = prefs.getFloat(
					"LAST_LOCAL_LONGITUDE", 0.0f);
			AppLog.debug(tag, "getLastLocation cpt_func_ long："
					+ semFloaterLongitude + "lati:" + semFloaterLatitude);
			// A stored 0,0 pair, which is also what missing keys return, counts as no saved fix
			// and gives null.
			if (semFloaterLongitude != 0.0 || 0.00 != semFloaterLatitude) {
				savedLocation.setLongitude(semFloaterLongitude);
				savedLocation.setLatitude(semFloaterLatitude);
				location = savedLocation;
			}
		} catch (NumberFormatException e) {
			AppLog.info(tag, "空值异常" + e.toString());
		} catch (Exception e) {
			AppLog.info(tag, "获取异常" + e.toString());
		}
		return location;
	}

	/**
	 * 清空网点列表并重置页码
	 */
	void clearNodeList() {
		footerLayout.setVisibility(View.GONE);
		nodeList.clear();
		nodeAdapter.notifyDataSetChanged();
		// The page index goes back to 1; onActivityResult empties the list the same way but leaves
		// pageIndex as it was.
		pageIndex = 1;
	}

	/**
	 * 隐藏区域选择，显示结果栏
	 */
	void showResultLayout() {
		// Each toggle only changes a view whose visibility differs, so calling it twice in a row
		// has no extra effect.
		if (areaLayout.getVisibility() == View.VISIBLE) {
			areaLayout.setVisibility(View.GONE);
		}
		if (resultLayout.getVisibility() == View.GONE) {
			resultLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示区域选择，隐藏结果栏
	 */
	void showAreaLayout() {
		if (areaLayout.getVisibility() == View.GONE) {
			areaLayout.setVisibility(View.VISIBLE);
		}
		if (resultLayout.getVisibility() == View.VISIBLE) {
			resultLayout.setVisibility(View.GONE);
		}
	}

	public final String buildNodeUrl(int nodeCode) {
		String nodeType = "";

		// Only codes 0 and 1 map to a type; any other code replaces @bankType with an empty
		// string.
		if (0 == nodeCode) {
			nodeType = "0";
		} else if (1 == nodeCode) {
			nodeType = "1";
		}
		LocationManager gps = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);

		// Checks the GPS provider once: a toast if it is enabled, otherwise a dialog built on
		// instance, so onCreate must have set instance first.
		if (!gpsChecked) {
			if (gps.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				Toast.makeText(this, "GPS定位已打开。", Toast.LENGTH_SHORT).show();
			} else {

				AlertDialog.Builder dialog = new AlertDialog.Builder(instance);
				dialog.setTitle("提示");
				dialog.setMessage("请打开GPS定位,否则我的附近网点获取不准确！");
				dialog.setPositiveButton("确定",
						new GpsSettingConfirmListener(this));
				dialog.setNegativeButton("取消",
						new NodeDialogDismissListener(this));
				DialogUtil.show(dialog);
			}

			gpsChecked = true;
		}
		String url = "";
		// searchMode "0" builds the nearby URL from the stored fix or the fallback pair, and "1"
		// builds the area URL, where String.replace throws on null, so secAreaCn and secAreaEn
		// must be non-null; any other mode returns an empty string.
		if ("0".equals(searchMode)) {
			// 从北京发散
			String semFloaterLongitude = "39.953392";
			String semFloaterLatitude = "116.453992";

			Location location = getLastLocation();
			// With a saved fix, its longitude fills @posX and its latitude fills @posY, as text
			// from String.valueOf.
			if (location != null) {
				semFloaterLongitude = String.valueOf(location.getLongitude());
				semFloaterLatitude = String.valueOf(location.getLatitude());
				AppLog.debug(tag, "经度：---" + semFloaterLongitude + "; 纬度: ---" +
						semFloaterLatitude);
			}

			// Placeholders are swapped by plain text replacement; with the defaults, @range
			// becomes 5000 and @pageSize becomes 8.
			url = ServerUrls.buildUrl("NODE_NEAR_URL")
					.replace("@mobileMac",
							DeviceIdHelper.getDeviceId(NodeServiceActivity.this))

					.replace("@bankType", nodeType)
					.replace("@posY", semFloaterLatitude)
					.replace("@posX", semFloaterLongitude)
					.replace("@range", String.valueOf(searchRange))
					.replace("@pageSize", String.valueOf(pageSize));
		} else if ("1".equals(searchMode)) {
			// 区域查询
			url = ServerUrls
					.buildUrl("NODE_SEARCH_LIST_URL")
					.replace("@mobileMac",
							DeviceIdHelper.getDeviceId(NodeServiceActivity.this))

					.replace("@bankType", nodeType)
					.replace("@fstArea", fstAreaCode)
					.replace("@secAreaCN", secAreaCn)
					.replace("@secAreaEN", secAreaEn)
					.replace("@pageSize", String.valueOf(pageSize));
		}
		return url;
	}

	/**
	 * 网点任务
	 */
	NodeDataLoadHandler queryTask;
	/**
	 * 网点查询的消息，网点任务对应的消息
	 */
	Message queryMessage;
	/**
	 * Last trimmed location response, overwritten by each updateLocation call.
	 */
	String returnString;
	// 防止多次定位
	static boolean isLocationTimerRunning = false;

	/**
	 * nodeTypeIndex preselects the row; what selection, cancel and confirm do is left to the
	 * listeners passed in.
	 */
	protected final void showNodeTypeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		builder.setTitle("请选择网点类型");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setSingleChoiceItems(R.array.node_trade_array, nodeTypeIndex,
				new NodeDialogSelectListener(this));

		builder.setNegativeButton("取消",
				new NodeDialogCancelListener(this));

		builder.setPositiveButton("确定",
				new NodeTypeDialogListener(this));
		builder.create().show();
	}

	int queryTypeIndex;

	/**
	 * Same pattern as the type dialog, with queryTypeIndex preselecting the query-mode row.
	 */
	protected final void showQueryTypeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		builder.setTitle("请选择网点查询方式");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setSingleChoiceItems(R.array.node_query_array, queryTypeIndex,
				new ServiceChoiceListener(this));

		builder.setNegativeButton("取消",
				new NodeDialogCloseListener(this));

		builder.setPositiveButton("确定",
				new NodeQueryModeDialogListener(this));
		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 20 is handled; its extras must then carry fstArea, secAreaNameCn,
		// secAreaNameEn and fstAreaNameCn.
		if (resultCode == 20) {
			fstAreaCode = data.getExtras().getString("fstArea");
			secAreaCn = data.getExtras().getString("secAreaNameCn");
			secAreaEn = data.getExtras().getString("secAreaNameEn");
			String fstAreaNameCn = data.getExtras().getString("fstAreaNameCn");

			StringBuffer areabuffer = new StringBuffer();
			// A first-level name A and a second-level name B display as AB; a null name appends
			// the text "null".
			areabuffer.append(fstAreaNameCn).append(secAreaCn);
			areaDisplay = areabuffer.toString();
			areaText.setText(areaDisplay);
			footerLayout.setVisibility(View.GONE);
			nodeList.clear();
			nodeAdapter.notifyDataSetChanged();

			showDefaultLoading();
			// A fresh handler is bound to handlerThread's looper for each reload and sent an empty
			// message, the same way onCreate triggers the first query.
			queryTask = new NodeDataLoadHandler(this, nodeTypeIndex,
					handlerThread.getLooper());
			queryMessage = queryTask.obtainMessage();
			queryMessage.sendToTarget();
		}
		// The superclass receives every result, whether it was handled or not.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 标题栏右侧“我的排号”按钮的点击事件
	 */
	private View.OnClickListener rowClickListener = new NodeQueueListClickListener(this);

	/**
	 * Both the client and the timer run until updateLocation saves a fix and clears the flags, or
	 * onDestroy stops them.
	 */
	public final void startLocationTimer() {
		// The static guard allows only one timer across all instances; a second call just logs and
		// returns.
		try {

			if (!isLocationTimerRunning) {
				// 启动定位监听器
				try {
					// Client settings and a new receive listener are applied only while the client
					// is stopped; if this fails, it is logged and the timer still starts.
					if (!isLocationStarted) {
						locationClient.setCoorType("gcj02");
						locationClient.setTimeSpan(locationSpanMs);
						locationClient.setAddrType("street_number");
						locationClient.setServiceMode(LocServiceMode.Immediat);// 设置定位模式
						locationClient
								.addRecerveListener(new NodeLocationReceiveListener(this));
						locationClient.start();
						isLocationStarted = true;

					}
				} catch (Exception e) {
					AppLog.info(tag, "打开定位异常" + e.toString());
				}

				// A Timer left from an earlier run is reused, because updateLocation and onDestroy
				// null it after cancelling; the task then first runs after timerPeriod (5000 ms)
				// and repeats every 5000 ms.
				if (locationTimer == null) {
					AppLog.info(tag, "myLocationTimer 已经被清空了");
					locationTimer = new Timer();
				} else {
					AppLog.info(tag, "myLocationTimer 已经存在");
				}

				// 启动自动定位任务
				locationTask = new NodeRefreshTimerTask(this);

				// 定时任务
				locationTimer.schedule(locationTask, timerPeriod, timerPeriod);
				AppLog.info(tag, " 打开了定位定时器线程 ");
				// Set only after scheduling succeeds; if schedule throws, the flag stays false and
				// a later call tries again.
				isLocationTimerRunning = true;
			} else {
				AppLog.info(tag, " 已经开启了定位定时器线程 ");
			}

		} catch (Exception e) {
			AppLog.info(tag, "打开定位定时器线程 异常" + e.toString());

		}
	}

	public final void requestLocation() {
		// locationClient is created in onCreate, so this must not run before it.
		locationClient.getLocation();
	}

	/**
	 * 最基础的定时器
	 */
	Timer locationTimer = null;

	/**
	 * 最基础的任务
	 */
	TimerTask locationTask = null;

	/**
	 * 定时器执行间隔，5秒一次
	 */
	private static int timerPeriod = 1000 * 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppLog.debug(tag,
				"是否退出系统:" + AppConfig.exitRequested);

		setContentView(R.layout.node_main_layout2);

		// When AppConfig.exitRequested is true the screen finishes immediately and none of the setup
		// below runs.
		if (AppConfig.exitRequested) {
			AppLog.debug(tag, "NODE_DESTROY销毁附近网点...");
			finish();
		} else {

			AppLog.info(tag, "---------------显示地图,定位器启动-----------------.");

			// The client and prefs must exist before startLocationTimer, which configures the
			// client, and before any fix is saved.
			locationClient = new LocationClient(this);
			prefs = getSharedPreferences(ConfigConstants.settingsStoreKey, 0);
			startLocationTimer();

			// instance is set after location starts but before the dialogs, adapter, title bar and
			// bottom menu that are built on it.
			instance = this;
			// The thread starts before NodeDataLoadHandler reads its looper below; an unstarted
			// HandlerThread has no looper yet.
			handlerThread.start();
			searchMode = "0";// 默认搜索当前位置

			typeText = (TextView) findViewById(R.id.tv_nodeservice_nodeType);
			typeLayout = (RelativeLayout) findViewById(R.id.btn_nodeservice_type);
			typeText.setOnClickListener(headerClickListener);
			typeLayout.setOnClickListener(headerClickListener);

			queryText = (TextView) findViewById(R.id.tv_nodeservice_queryType);
			queryLayout = (RelativeLayout) findViewById(R.id.btn_nodeservice_query);
			queryText.setOnClickListener(headerClickListener);
			queryLayout.setOnClickListener(headerClickListener);

			resultLayout = (LinearLayout) findViewById(R.id.tv_nodeservie_case);
			resultLayout.setOnClickListener(headerClickListener);

			areaLayout = (RelativeLayout) findViewById(R.id.btn_nodeservice_area);
			areaText = (TextView) findViewById(R.id.tv_nodeservice_area);
			areaText.setText(areaDisplay);

			areaLayout.setOnClickListener(headerClickListener);
			areaText.setOnClickListener(headerClickListener);

			// The footer is inflated from its own layout; footerLayout inside it is hidden
			// whenever the list is cleared.
			View footerView = getLayoutInflater().inflate(
					R.layout.listview_more_button, null);
			footerText = (TextView) footerView
					.findViewById(R.id.listview_more_button);
			footerLayout = (FrameLayout) footerView
					.findViewById(R.id.footer_layout);

			footerText.setOnClickListener(new ServiceQueryClickListener(this));

			nodeListView = (ListView) findViewById(R.id.nodeservice_resutl_list);
			// addFooterView is called before setAdapter, which older Android versions require.
			nodeListView.addFooterView(footerView);
			// Both arguments refer to this activity, since instance was just set to this.
			nodeAdapter = new NodeServiceListAdapter(this, instance);
			nodeListView.setCacheColorHint(0);

			nodeListView.setAdapter(nodeAdapter);
			nodeListView.setOnItemClickListener(itemClickListener);
			nodeAdapter.notifyDataSetChanged();

			// 标题栏
			LinearLayout topViewGroup = (LinearLayout) findViewById(R.id.title_bar);

			TitleBarView bar = new TitleBarView(instance);
			topViewGroup.addView(bar.inflateLayout());
			bar.setTitle("网点预约");
			bar.setLeftText("");
			bar.setRightText("我的排号");
			bar.setLeftClickListener(clickListener);
			bar.setRightClickListener(rowClickListener);
			LinearLayout mBottomViewGroup = (LinearLayout) this
					.findViewById(R.id.bottomview);
			View view = new BottomMenuView(instance).createView(appState
					.getSelectedTab());
			mBottomViewGroup.addView(view);

			// 显示等待条
			showDefaultLoading();
			// 查询时使用
			queryTask = new NodeDataLoadHandler(this, nodeTypeIndex,
					handlerThread.getLooper());

			// The empty message is handled on handlerThread, not on the UI thread.
			queryMessage = queryTask.obtainMessage();
			queryMessage.sendToTarget();
		}

	}

	/**
	 * 网点列表项的点击事件
	 */
	private AdapterView.OnItemClickListener itemClickListener = new NodeItemClickListener(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Timer shutdown mirrors updateLocation, and clearing the static flag lets a later screen
		// start location again.
		if (locationTimer != null) {
			locationTimer.cancel();
			locationTimer = null;
			locationTask = null;
			isLocationTimerRunning = false;
		}
		try {
			if (locationClient != null && isLocationStarted) {
				locationClient.stop();
			}
			isLocationStarted = false;
		} catch (Exception e) {
			AppLog.info(tag, "结束定位异常" + e.toString());
		}
		// Quitting the looper discards any message still pending for queryTask.
		handlerThread.quit();
		currentActivity = null;
		// References are cleared after teardown; code that reads the static instance later must
		// handle null.
		instance = null;
		nodeModel = null;
		nodeAdapter = null;
		finish();

	}
}
