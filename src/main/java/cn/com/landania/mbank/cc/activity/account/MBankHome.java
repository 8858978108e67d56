/*
 * Hosts a web page chosen from a MenuBean or from Intent extras, and may check in the background
 * whether a disclaimer for the page's business id needs updating. onCreate sets up the bottom menu
 * and web view and reads the title, business id and page keys. It returns early for "intackurl",
 * which loads its stored path directly. Otherwise it picks the page key as MBankAccount does,
 * diverts an invalid session to the guide page, and for a non-empty business id reads the
 * disclaimer_sp preferences and, unless the show flag is false, starts a HomeRunnable thread. Two
 * location pages get coordinates filled in before loading. checkUpdateDisclaimer fetches status
 * and messages over HTTP, stores them in the same preferences and reports through the handler.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.LoginController;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.LocationHelper;
import cn.com.brinevik.mbank.support.SessionTools;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.WebKitView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

@SuppressWarnings({ "deprecation", "rawtypes", "unchecked" })
public class MBankHome extends WebViewActivity {
	String tag = "MBankHome";
	Button confirmButton;
	CheckBox agreeCheckBox;
	TextView tipText;
	Boolean hideTitle;
	AlertDialog disclaimerDialog;
	SharedPreferences disclaimerPrefs;
	String busiId;
	String showFlagKey;
	String disclaimerUpdatedTime;
	String disclaimerStatus;
	List disclaimerList = null; // 免责声明列表
	// Set to false when the show flag for this business id is stored as false.
	boolean needDisclaimer = true;
	private UserSession appConfig = UserSession.getInstance();
	// Receives the outcome of checkUpdateDisclaimer as message 1 or 2.
	Handler handler = new DialogHandler(this);
	android.view.View.OnClickListener onClickListener = new CancelClickListener(
			this);

	// 检查免责声明是否需要更新，结果通过handler通知
	static void checkUpdateDisclaimer(MBankHome home) {
		// Runs blocking HTTP requests on the calling thread and reads home.disclaimerPrefs, so
		// that field must be set first; onCreate sets it just before starting its thread. Results
		// reach the UI only through home.handler.
		AppLog.debug(home.tag, "checkUpdateDisclaimer cpt_func_ 检查 /更新免责声明中!");
		// Fallback date string in yyyyMMdd form, built with the deprecated year-offset Date
		// constructor, used when no update time is stored.
		String defaultDate = new SimpleDateFormat("yyyyMMdd").format(new Date(0, 0, 1));
		String statusUrl;
		// With no stored update time the request carries the fallback date; otherwise it carries
		// the time saved by the previous successful update below.
		if (home.disclaimerPrefs.getString("disclaimer_updated_time", "").equals("")) {
			statusUrl = ServerUrls.buildUrl("shopstatus").replace("@mobileMac", AndroidUtil.getDeviceId(home.currentActivity))
					.replace("@date", defaultDate);
		} else {
			statusUrl = ServerUrls.buildUrl("shopstatus").replace("@mobileMac", AndroidUtil.getDeviceId(home.currentActivity))
					.replace("@date", home.disclaimerPrefs.getString("disclaimer_updated_time", ""));
		}
		AppLog.debug(home.tag, "cpt:" + statusUrl);
		home.disclaimerStatus = XmlParser.parseStatus(MBankXmlFetcher.httpGetText(statusUrl));
		AppLog.debug(home.tag, "checkUpdateDisclaimer cpt_func_ 检查是否需要更新免责声明的状态:" + home.disclaimerStatus);
		// A null status, or a status of "1" with an empty message, sends 1; status "1" with a
		// message, or status "0", sends 2; any other status sends nothing.
		if (home.disclaimerStatus == null) {
			AppLog.debug(home.tag, "checkUpdateDisclaimer cpt_func_ 更新status为null!");
			home.handler.sendEmptyMessage(1);
		} else if (home.disclaimerStatus.equals("1")) {
			AppLog.debug(home.tag, "checkUpdateDisclaimer cpt_func_ status为1,免责声明需要更新!");
			String messageUrl = ServerUrls.buildUrl("shopTipMsg").replace("@mobileMac", AndroidUtil.getDeviceId(home.currentActivity));
			String message = MBankXmlFetcher.httpGetText(messageUrl);
			AppLog.debug(home.tag, "checkUpdateDisclaimer cpt_func_ 需要更新的免责声明message:" + message);
			if (message != null && !message.equals("")) {
				home.disclaimerList = XmlParser.parseBusiList(message);
				AppLog.debug(home.tag, "免责声明解析结果是" + home.disclaimerList);
				home.disclaimerUpdatedTime = XmlParser.parseMesgUpdateTime(message);
				AppLog.debug(home.tag, "checkUpdateDisclaimer cpt_func_ 解析出来的此次更新时间:" + home.disclaimerUpdatedTime);
				// The update time and each busiId-to-busiText pair go into one editor and are
				// written together by commit; if a busiId repeats, the last text wins.
				SharedPreferences.Editor editor = home.disclaimerPrefs.edit();
				editor.putString("disclaimer_updated_time", home.disclaimerUpdatedTime);
				for (Map map : (List<Map>) home.disclaimerList) {
					String itemId = (String) map.get("busiId");
					String itemText = (String) map.get("busiText");
					AppLog.debug(home.tag, "checkUpdateDisclaimer cpt_func_ sp中存入地方信息id:" + itemId + " msg:" + itemText);
					editor.putString(itemId, itemText);
				}
				editor.commit();
				home.handler.sendEmptyMessage(2);
			} else {
				AppLog.debug(home.tag, "checkUpdateDisclaimer cpt_func_免责声明解析为空，url是" + messageUrl);
				home.handler.sendEmptyMessage(1);
			}
		} else if (home.disclaimerStatus.equals("0")) {
			home.handler.sendEmptyMessage(2);
		}
	}

	@Override
	public final void refreshView() {
		super.refreshView();
		// Refreshes through the parent, then navigates with the login controller's pending key.
		gotoMBank(LoginController.pendingKey);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppLog.debug(tag, "进入mbank home.");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_main);
		currentActivity = this;
		// The selected tab is read here only for logging.
		int navBarColor = appState.getSelectedTab();
		AppLog.debug(tag, "设置导航栏背景色nativeLocation:" + navBarColor);

		if (AppConfig.sideMenuState == 1) {
			LinearLayout globalMenu = (LinearLayout)findViewById(R.id.global_menu);
			globalMenu.setVisibility(View.GONE);
		}else{
		// 底部menu
		LinearLayout globalMenu = (LinearLayout)findViewById(R.id.global_menu);
		globalMenu.setVisibility(View.VISIBLE);
		bottomBar = new BottomMenuView(currentActivity);
		globalMenu.addView(bottomBar.createView(UserSession.getInstance().getSelectedTab()));
		}
		// 主界面内容
		LinearLayout mainMenu = (LinearLayout)findViewById(R.id.webview);
		webView = new WebKitView(currentActivity, this);
		mainMenu.addView(webView.createView());

		// 页面跳转
		String load_url = null;
		String action_url = null;
		String titleName = null;
		String actionName = null;
		Bundle params = getIntent().getExtras();
		if (params != null) {
			// A MenuBean in the extras takes precedence: its title flag is inverted into hideTitle
			// and its page is always merchantMenuUrl. Without one, each value comes from its own
			// extra and is then cleared on this Bundle.
			MenuBean menuBean = params.getParcelable("menuBean");
			if (menuBean != null) {
				hideTitle = !menuBean.isTitleFlag();
				busiId = menuBean.getMenuId();
				titleName = menuBean.getMenuName();
				load_url = "merchantMenuUrl";
			} else {
				hideTitle = params.getBoolean("isNotShowTitle");
				// busiId决定是否展示免责申明
				busiId = params.getString("busiId");
				titleName = params.getString("titleName");
				
				action_url = params.getString("action_url");
				load_url = params.getString("load_url");
				actionName=params.getString("actionName");
				
				params.putString("action_url", null);
				params.putString("load_url", null);
				params.putString("isNotNeedLogin", null);
				params.putBoolean("isNotShowTitle", false);
				params.putString("busiId", null);
				params.putString("titleName", null);
			}
			// intackurl直接加载对应页面
			if (!TextUtils.isEmpty(action_url) && action_url.equals("intackurl")) {
				String loadUrl = (String) ServerUrls.pagePaths.get(action_url);
				webView.loadUrl(loadUrl, "");
				return;
				
			}
			if (hideTitle) {
				webView.hideTitleBar();
			}
		}
		// The title from the menu or extras is set first, then a non-empty actionName replaces the
		// title text.
		if (webView != null) {
			webView.setTitle(titleName);
		}
		if (!TextUtils.isEmpty(actionName)) {
			webView.setTitleText(actionName);
		}


		pageWebView = webView.getWebView();

		if (!TextUtils.isEmpty(action_url) && action_url.equals("intackurl")) {
			String loadUrl = (String) ServerUrls.pagePaths.get(action_url);
			webView.loadUrl(loadUrl, "");
			return;
		}

		
		// Logged-out visits to these shop and ticket pages are added to MBankAccount's shared
		// list, unless that list is null.
		if(false == UserSession.getInstance().isLoggedIn()){
			if(null != load_url && (load_url.contains("YOUXI_DIANKA") || load_url.contains("shangpin") || load_url.contains("dy_dianyingpiao"))){
				if(MBankAccount.activities != null){
					MBankAccount.activities.add(this);
				}
			}
		}

		
		//注册、忘记密码页面
		if(ExtendedStringUtils.isNotBlank(load_url)&&(load_url.equals("registOnlineTemp")||load_url.equals("wangjimima"))){
			UserSession.getInstance().setSelectedTab(2);
		}
		AppLog.debug(tag, "load_url:" + load_url + ",action_url:" + action_url);
		
		UserSession appconfig = UserSession.getInstance();
		SessionTools.printCookies(UserSession.getCookies());
		
		// 确定要加载的页面，默认取返回地址或账户首页
		if (StringUtils.isBlank(load_url)) {
			if (StringUtils.isBlank(action_url)) {
				if (StringUtils.isNotEmpty(appconfig.getReturnUrl())) {
					action_url = appconfig.getReturnUrl();
				}
				else {
					action_url = "Acount_Root_URL";
				}
			}
		}
		else {
			action_url = load_url;
		}

		// Session key "1" with an invalid session sends the user to the guide page, storing the
		// original target unless it already is the guide.
		if ("1".equals(appconfig.getSessionKey()) && !appconfig.isSessionValid()) {
			if (!action_url.equals("Guide_Root_URL")) {
				
				// 在没有登录的时候，记住登录后的回调页面
				appconfig.setRedirectUrl(action_url);
			}
			action_url = "Guide_Root_URL";
			busiId = null;	// 引导页不展示免责声明
		}
		
		// Example: busiId "12" gives the key "isShow12"; a stored false skips the check, while a
		// missing key defaults to true and starts the background thread.
		if (busiId != null && !busiId.equals("")) {
			showFlagKey = "isShow" + busiId; 
			AppLog.debug(tag, "onCreate cpt_func_ isShowBuisId:" +showFlagKey);
			// Assigned before the thread starts, which checkUpdateDisclaimer depends on.
			disclaimerPrefs = currentActivity.getSharedPreferences("disclaimer_sp", Context.MODE_PRIVATE);
			if (!disclaimerPrefs.getBoolean(showFlagKey, true)) {
				needDisclaimer = false;
			} else {
				new Thread(new HomeRunnable(this)).start();
			}
		}

		// 取路径并形成loadUrl
		String loadUrl = ServerUrls.resolveUrl(action_url);
		
		// With location mode on, koudaigouwu uses the device fix and falls back to a fixed
		// coordinate pair when either value is zero or negative; otherwise the selected city id
		// and code fill the latitude and longitude placeholders.
		if(action_url.equals("koudaigouwu")){
			LocationHelper mLocationHelper=LocationHelper.getInstance();
			mLocationHelper.init(getApplicationContext());
			Location location = mLocationHelper.getLocation(getApplicationContext());
			
			if(appconfig.isLocationBased()){
				if(location.getLatitude() <= 0 || location.getLongitude() <= 0){
					loadUrl = loadUrl.replace("@latitude", String.valueOf("39.908409")).replace("@longitude", String.valueOf("116.333263"));;
				}else{
					loadUrl = loadUrl.replace("@latitude", String.valueOf(location.getLatitude())).replace("@longitude", String.valueOf(location.getLongitude()));
				}
			}else{
				//使用本地经纬度
				AppLog.info(tag, "使用本地经纬度...");
				loadUrl = loadUrl.replace("@latitude", appConfig.getSelectedCityId()).replace("@longitude", appConfig.getSelectedCityCode());
			}
			
			AppLog.debug(tag, "onCreate cpt_func_ 替换坐标后的loadUrl的是:" + load_url);
		}
		if(action_url.equals("dy_dianyingpiao")){
			LocationHelper mLocationHelper=LocationHelper.getInstance();
			mLocationHelper.init(getApplicationContext());
			// The array is read as longitude at index 0, latitude at 1 and a flag at 2; only a
			// flag of 1.0 uses the coordinates, otherwise both placeholders become the literal
			// "%f".
			double[] location = mLocationHelper.getCoordinates(getApplicationContext());
			if(appconfig.isLocationBased()){
				if(1.0 == location[2]){
					loadUrl = loadUrl.replace("@latitude", String.valueOf(location[1])).replace("@longitude", String.valueOf(location[0]));;
				}else{
					loadUrl = loadUrl.replace("@latitude", String.valueOf("%f")).replace("@longitude", String.valueOf("%f"));
				}
			}else{
				loadUrl = loadUrl.replace("@latitude", appConfig.getSelectedCityId()).replace("@longitude", appConfig.getSelectedCityCode());
			}
		
			AppLog.debug(tag, "onCreate cpt_func_ 替换坐标后的loadUrl的是:" + load_url);
		}

		AppLog.debug(tag, "action_url:" + action_url + ",------加载页面loadUrl:" + loadUrl);
		webView.loadUrl(loadUrl, "");
	}
}
