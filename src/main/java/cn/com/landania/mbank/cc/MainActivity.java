/*
 * Starts the credit-card app. onCreate handles exit and update intents, compares the app signature
 * in production builds and starts the monitor service. It then either hands off through
 * VersionUpdater or sets server URLs, preferences and today's date before queuing startup tasks on
 * two single-thread executors. The static helpers take the activity as an argument and read its
 * fields, so they rely on onCreate having set generalPrefs, cardPrefs, todayDate and phoneVersion.
 * Card menu rows from a bundled asset are merged into FunctionDao tables, and codes in
 * AppConfig.cardCodeList are marked paid.
 */
package cn.com.landania.mbank.cc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.widget.ImageView;

import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.activity.YTActivityFirst;
import cn.com.landania.mbank.cc.addmenu.FunctionDao;
import cn.com.landania.mbank.cc.prefs.Preferences;
import cn.com.landania.mbank.cc.update.MenuInitTask;
import cn.com.landania.mbank.cc.db.DbManager;
import cn.com.landania.mbank.cc.monitor.CMBCMonitorService;
import cn.com.landania.mbank.cc.monitor.SignatureUtil;
import cn.com.landania.mbank.cc.push.PushClientManager;
import cn.com.landania.mbank.cc.push.PushData;
import cn.com.landania.mbank.cc.update.VersionUpdater;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.AssetUtil;
import cn.com.brinevik.mbank.support.LocationHelper;
import cn.com.brinevik.mbank.support.PreferenceUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.bean.OptionGroup;
import cn.com.brinevik.mbank.bean.PaymentOrder;
import cn.com.brinevik.mbank.bean.XmlParser;

import com.igexin.slavesdk.MessageManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixvivik.tmd.UmsAgent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang.StringUtils;

/**
 * 描述 信用卡主界面
 */
public class MainActivity extends YTActivityFirst{
	/** 加载版本信息的线程 */
	public static HandlerThread versionThread;

	/**<p>手机系统版本号</p>*/
	static String phoneVersion;

	String holidayStart;

	/**
	 * Preferences file "sp", opened in onCreate; showHolidayAnimation reads its holiday,
	 * holiDayEnd and image keys.
	 */
	SharedPreferences generalPrefs;

	String pendingToken;

	String pendingMessage;

	/**
	 * Set in onCreate through ExtendedStringUtils.formatDateParam and compared as a string with
	 * the stored holiday bounds.
	 */
	String todayDate;

	/**
	 * Opened in onCreate as sp_xinyongka; clearCardMenus reads its useDefaultDate and isShowSelect
	 * flags and sets both to false.
	 */
	SharedPreferences cardPrefs;// 存储信用卡查询资料

	private final String logTag = "MainActivity";

	Bitmap bitmap = null;

	String pendingValue = null;

	String extraInfo = null;

	boolean ready = false;

	boolean finishing = false;
	
	/**
	 * Receives the delayed what=0 message from showHolidayAnimation and is also handed to
	 * MenuInitTask.
	 */
	Handler timeoutHandler = new MainHandler(MainActivity.this);
	
	/**
	 * These Thread objects are bound to this instance at construction; those passed to an executor
	 * have their run method called on the pool thread instead of being started.
	 */
	private Thread backgroundTask = new CityListLoader(MainActivity.this);
	
	private Thread loginInitTask = new MainInitThread(MainActivity.this);

	Thread holidayTask = new LoginInfoLoader(MainActivity.this);

	Thread syncTask = new CreditCardMenuThread(MainActivity.this);

	Handler clearTask = new AnimationHandler(MainActivity.this);

	private Thread huiLifeTask = new HuiLifeUpdateThread(MainActivity.this);

	Thread updateTask = new WelcomeImageLoader(MainActivity.this);

	/** 信用卡菜单数据文件 */
	String cardInfoFile = "xinyongka_info.txt";

	/** 跳转到主界面，并传递推送数据 */
	static void onStartLoad(MainActivity activity)
	{
		Intent intent = activity.getIntent();
		Intent mainIntent = new Intent(activity, MBankMainView.class);
		try {
			PushData pushData = (PushData) intent.getParcelableExtra("push_data");
			if (pushData != null) {
				mainIntent.putExtra("push_data", pushData);
			}
		}
		catch (Exception ex) {
			// If reading or casting the parcel fails, the error is logged and the main view still
			// starts, without push data.
			AppLog.d("MainActivity", ex.getMessage(), ex);
		}
		activity.startActivity(mainIntent);
		if (AndroidUtil.isLegacySdk()) {
			// On legacy SDKs the switch runs with no transition animation.
			activity.activity.overridePendingTransition(0, 0);
		}
	}
	
	/** 将配置中的卡片菜单标记为已选并保存 */
	static void markMenuDates(FunctionDao paramFunctionDao)
	{
		// Each configured card code is looked up in xinyongkadate. Codes with no row are skipped,
		// and for a match only the first row is marked paid and written to the selected-menu
		// table.
		for (int i = 0; i < AppConfig.cardCodeList.length; i++)
		{
			String str1 = "select * from xinyongkadate where menuId=?";
			String[] arrayOfString = new String[1];
			arrayOfString[0] = AppConfig.cardCodeList[i];
			List localList = paramFunctionDao.queryMenus(str1, arrayOfString);
			if ((localList == null) || (localList.size() <= 0)) {
				continue;
			}
			PaymentOrder paymentOrder = (PaymentOrder) localList.get(0);
			paymentOrder.setPaid(true);
			paramFunctionDao.insertSelectMenu(paymentOrder);
		}
	}

	/**
	 * Marks the order paid when its bank name equals any configured card code, then writes it to
	 * the selected-menu table whether or not it matched; an order that does not match keeps its
	 * current paid flag.
	 */
	static void updateCardMenu(PaymentOrder paymentOrder, FunctionDao functionDao)
	{
		for (int i = 0; i < AppConfig.cardCodeList.length; i++) {
			if (AppConfig.cardCodeList[i].equals(paymentOrder.getBankName())) {
				paymentOrder.setPaid(true);
			}
		}
		functionDao.updateSelectMenu(paymentOrder);
	}

	/** 拼接指定地址的Cookie */
	static String buildCookie(MainActivity activity, String key)
	{
		// Joins the cookies stored under key as name=value pairs, each followed by "; ", then
		// drops the last two characters. Cookies a=1 and b=2 give "a=1; b=2". With no cookies the
		// trim is skipped and an empty string is returned.
		List list = (List) UserSession.getCookies().get(key);
		StringBuffer buffer = new StringBuffer();
		if (list != null && list.size() > 0) {
			for (MbCookie cookie : (List<MbCookie>) list) {
				buffer.append(cookie.getName()).append("=").append(cookie.getValue()).append("; ");
			}
		}
		if (buffer.length() >= 2) {
			buffer.setLength(buffer.length() - 2);
		}
		return buffer.toString();
	}

	/**
	 * The selected-menu insert runs once per matching code, so a code listed twice inserts twice;
	 * insertMenu then runs whether or not any code matched.
	 */
	static void insertCardMenu(PaymentOrder paymentOrder, FunctionDao functionDao)
	{
		for (int i = 0; i < AppConfig.cardCodeList.length; i++) {
			if (AppConfig.cardCodeList[i].equals(paymentOrder.getBankName())) {
				paymentOrder.setPaid(true);
				functionDao.insertSelectMenu(paymentOrder);
			}
		}
		functionDao.insertMenu(paymentOrder);
	}

	/**
	 * SplashDelayThread is new on each call, but holidayTask and syncTask are fields. Thread.start
	 * throws IllegalThreadStateException on a second start, so this must run at most once per
	 * activity.
	 */
	static void runMainInit(MainActivity activity)
	{
		new SplashDelayThread(activity).start();
		activity.holidayTask.start();
		activity.syncTask.start();
	}

	/** 设置欢迎界面，节假日期间显示保存的图片 */
	static void showHolidayAnimation(MainActivity activity)
	{
		String holiday = "";
		// Only the first eight characters of the stored holiday are kept, so a non-empty value
		// shorter than eight throws StringIndexOutOfBoundsException.
		if (!activity.generalPrefs.getString("holiday", "").equals("")) {
			holiday = activity.generalPrefs.getString("holiday", "").substring(0, 8);
		}
		String holidayEnd = activity.generalPrefs.getString("holiDayEnd", "");
		// The values are compared as strings. With digit strings of equal width and layout, string
		// order matches date order, so the saved image shows only when start <= todayDate <= end
		// and an image is stored.
		if (!holiday.equals("") && holiday.compareTo(activity.todayDate) <= 0
				&& holidayEnd.compareTo(activity.todayDate) >= 0
				&& !activity.generalPrefs.getString("image", "").equals("")) {
			activity.setRequestedOrientation(256);
			activity.setContentView(2130903121);
			ImageView view = (ImageView) activity.findViewById(2131165427);
			// The stored image is Base64 text, decoded with default flags into a drawable; the
			// else branch uses the default layout.
			byte[] imageBytes = Base64.decode(activity.generalPrefs.getString("image", ""), 0);
			view.setBackgroundDrawable(Drawable.createFromStream(new ByteArrayInputStream(imageBytes), "image"));
			AppLog.i("MainActivity", "动态设置启动默认的欢迎界面");
		}
		else {
			phoneVersion.compareTo("4.0");
			activity.setContentView(2130903120);
		}
		// A new HandlerThread is started and registered with UserSession on each call, and it
		// replaces the static reference.
		versionThread = new HandlerThread("LoadVersionThread");
		versionThread.start();
		UserSession.setHandlerThread(versionThread);
		// Outside production, non-blank WEB_ROOT and CMNET_ROOT values in the settings store
		// replace the server URLs.
		if (!ConfigConstants.isProduction) {
			SharedPreferences sharedPreferences = activity.getSharedPreferences(ConfigConstants.settingsStoreKey, 0);
			String webRoot = sharedPreferences.getString("WEB_ROOT", "");
			if (StringUtils.isNotBlank(webRoot)) {
				AppLog.d("MainActivity", "webRoot:" + webRoot);
				ConfigConstants.ccServerUrl = webRoot;
			}
			String cmnetRoot = sharedPreferences.getString("CMNET_ROOT", "");
			if (StringUtils.isNotBlank(cmnetRoot)) {
				AppLog.d("MainActivity", "cmmonRoot:" + cmnetRoot);
				ConfigConstants.netServerUrl = cmnetRoot;
			}
		}
		// A what=0 message goes to timeoutHandler after AppConfig.timeoutMillis only when the
		// isFirstCome flag is unset.
		if (!Preferences.getInstance(activity.activity).readFlag("isFirstCome")) {
			Message message = new Message();
			message.what = 0;
			activity.timeoutHandler.sendMessageDelayed(message, AppConfig.timeoutMillis);
			AppLog.d("MainActivity", "退出main activity.");
		}
	}

	/** 首次启动时从数据文件初始化信用卡菜单 */
	static void clearCardMenus(MainActivity activity)
	{
		// Both flags default to true, so a device with no stored values runs the import below.
		// isShowSelect is read before the editor clears it, so the final step uses its old value.
		boolean useDefaultDate = activity.cardPrefs.getBoolean("useDefaultDate", true);
		boolean isShowSelect = activity.cardPrefs.getBoolean("isShowSelect", true);
		if (useDefaultDate) {
			// The flags are committed as false before parsing, so the import runs once even if the
			// asset parses to nothing.
			SharedPreferences.Editor editor = activity.cardPrefs.edit();
			editor.putBoolean("useDefaultDate", false);
			editor.putBoolean("isShowSelect", false);
			editor.commit();
			// Newlines and spaces are stripped from the asset text before XmlParser.parseCardMenus
			// reads it.
			OptionGroup group = XmlParser.parseCardMenus(
					AssetUtil.readAssetText(activity, activity.cardInfoFile).replace("\n", "").replace(" ", ""));
			if (group != null) {
				List menus = group.items;
				if (menus != null && menus.size() > 0) {
					AppLog.i("MainActivity", "信用卡里面的数据条数：" + menus.size());
					FunctionDao functionDao = new FunctionDao(activity.getApplicationContext());
					for (int i = 0; i < menus.size(); i++) {
						PaymentOrder paymentOrder = (PaymentOrder) menus.get(i);
						// Rows are matched by bank name. An existing row is updated in both tables
						// and keeps its saved paid flag only when cardNo is "1"; otherwise the
						// flag is cleared. cardNo must be non-null here.
						List savedList = functionDao.queryMenuById(paymentOrder.getBankName());
						if (savedList != null && savedList.size() > 0) {
							if (!paymentOrder.getCardNo().equals("1")) {
								paymentOrder.setPaid(false);
							}
							else {
								paymentOrder.setPaid(((PaymentOrder) savedList.get(0)).isPaid());
							}
							functionDao.updateMenu(paymentOrder);
							functionDao.updateSelectMenu(paymentOrder);
						}
						else {
							// A new row is marked paid when its bank name matches any configured
							// card code, and it is inserted into the menu table only.
							for (int j = 0; j < AppConfig.cardCodeList.length; j++) {
								if (AppConfig.cardCodeList[j].equals(paymentOrder.getBankName())) {
									paymentOrder.setPaid(true);
								}
							}
							functionDao.insertMenu(paymentOrder);
						}
					}
					// When isShowSelect was true before this run, the configured codes'
					// xinyongkadate rows are also copied into the selected-menu table.
					if (isShowSelect) {
						markMenuDates(functionDao);
					}
				}
			}
		}
	}
	
	/**
	 * 活动初始化方法
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppLog.d(logTag, "进入main activity.");
		// The exit flag is cleared before super.onCreate runs.
		AppConfig.exitRequested = false;
		
		super.onCreate(savedInstanceState);
		
		// onStartLoad and showHolidayAnimation reach the activity through this inherited field.
		activity = MainActivity.this;
		
		// With isNeedUpdateAPK, the updateUrl extra is opened with ACTION_VIEW, and the rest of
		// onCreate still runs.
		if (this.getIntent().getBooleanExtra("isNeedUpdateAPK", false)){
			// 自动升级APK
			String apkURL = this.getIntent().getStringExtra("updateUrl");
			
			Uri uri = Uri.parse(apkURL);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
		}
		
		boolean isExitApp = getIntent().getBooleanExtra("isExitApp", false);
		// An exit request stops the monitor service and finishes, skipping all of the setup below;
		// a failure to stop the service is only logged.
		if (isExitApp) {
			try {
				// 关闭监控服务
				stopService(new Intent(this.getApplicationContext(), CMBCMonitorService.class));
			}
			catch (Exception ex) {
				AppLog.d(logTag, "CMBCMonitorService关闭失败", ex);
			}
			
			finish();
		}
		else {
			try {
				// Only production builds that are not developer builds compare the SignatureUtil
				// result with the fixed string. A null or different value finishes the activity
				// and returns before any other startup work.
				if (!ConfigConstants.developerBuild && ConfigConstants.isProduction) {
					// 正式环境且非调试模式时，校验应用签名的MD5
					String currentSig = SignatureUtil.getSignature(this);
					boolean checkSignResult = currentSig != null 
							&& "4d4edf3dac57a03334ee91cdebfffdf6".equals(currentSig);
					
					if (!checkSignResult) {
						AppLog.e(logTag, "check sign error");
						// 关闭应用
						finish();
						
						return;
					}
				}
				
				// 微信注册
				IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
				// The result of registerApp only decides whether a log line is written.
				boolean registerSuccess = api.registerApp("YOUR_WX_APP_ID");
				if (registerSuccess){
					AppLog.d(logTag, "reg wx");
				}
				
				// 开启监控服务
				Intent stopIntent = new Intent(this.getApplicationContext(), CMBCMonitorService.class);
				this.startService(stopIntent);
			}
			catch (Exception ex) {
				// An exception anywhere in this block, the signature check included, is logged,
				// and onCreate goes on to the update check.
				AppLog.d(logTag, "CMBCMonitorService启动失败", ex);
			}
			
			VersionUpdater updater = new VersionUpdater(this.getApplicationContext());
			updater.loadUpdateInfo();
			// loadUpdateInfo must run before tryLaunchInstalledApp. A true result finishes the
			// activity, ends the app through AppManager.exitApp and skips the rest of the setup.
			boolean tryResult = updater.tryLaunchInstalledApp();
			if (tryResult) {
				// 如果是启动成功，就直接退出当前界面
				finish();
				
				AppManager.getInstance().exitApp(this.getApplicationContext());
			}
			else {
				// 未启动其他应用时的初始化逻辑
				Context c = this.getApplicationContext();
				UmsAgent.updateOnlineConfig(c);
				UmsAgent.postClientData(c);
				UserSession.getInstance().setSessionToken(AndroidUtil.getAppVersionName(activity));
				
				if(!ConfigConstants.isProduction){//不是正式环境
					//通用服务器
					SharedPreferences mSharedPrefs = getSharedPreferences(ConfigConstants.settingsStoreKey, 0);
	    			// Outside production, the common and credit-card server URLs are rebuilt from
	    			// the settings store, and each part falls back to its current value.
	    			ConfigConstants.backupHost = mSharedPrefs.getString("COMMON_IP", ConfigConstants.backupHost);
	    			ConfigConstants.backupPort = mSharedPrefs.getString("COMMON_PORT", ConfigConstants.backupPort);
	    			ConfigConstants.netServerName = mSharedPrefs.getString("COMMON_SERVERNAME", ConfigConstants.netServerName);
	    			if(mSharedPrefs.getBoolean("COMMON_SSL", false))
	    				ConfigConstants.httpScheme = "https://";
	    			else
	    				ConfigConstants.httpScheme = "http://";
	    			ConfigConstants.netServerUrl = ConfigConstants.httpScheme + ConfigConstants.backupHost + ":" + ConfigConstants.backupPort +  "/" + ConfigConstants.netServerName + "/";
	    			//信用卡服务器
	    			ConfigConstants.mainHost = mSharedPrefs.getString("SETTING_IP", ConfigConstants.mainHost);
	    			ConfigConstants.mainPort = mSharedPrefs.getString("SETTING_PORT", ConfigConstants.mainPort);
	    			ConfigConstants.ccServerName = mSharedPrefs.getString("SETTING_SERVERNAME", ConfigConstants.ccServerName);
	    			if(mSharedPrefs.getBoolean("SETTING_SSL", false))
	    				ConfigConstants.httpScheme = "https://";
	    			else
	    				ConfigConstants.httpScheme = "http://";
	    			ConfigConstants.ccServerUrl = ConfigConstants.httpScheme  + ConfigConstants.mainHost + ":" + ConfigConstants.mainPort + "/" + ConfigConstants.ccServerName + "/";

				}
				// Developer builds apply a stored runtime environment; the default id of -1 means
				// none is stored and nothing changes.
				if(ConfigConstants.developerBuild){
					SharedPreferences darStorage = this.getSharedPreferences("runtimeEnvironment", Context.MODE_PRIVATE);
					int environmentId = darStorage.getInt("runtimeEnvironmentId", -1);
					if(environmentId != -1){
						ConfigConstants.logEnabled = darStorage.getBoolean("isPrintLog", false);
						
						// Non-empty webRoot and cmnetRoot override the URLs built above because
						// this block runs later.
						String webRoot = darStorage.getString("webRoot", "");
						if(!TextUtils.isEmpty(webRoot)){
							ConfigConstants.ccServerUrl = webRoot;
						}
						
						String cmnetRoot = darStorage.getString("cmnetRoot", "");
						if(!TextUtils.isEmpty(cmnetRoot)){
							ConfigConstants.netServerUrl = cmnetRoot;
						}
						
						// isProduction is set here after the non-production block has already used
						// the old value, so it only affects later checks. Ids 0 and 1 mean
						// production and 2 to 4 non-production, each with its own rsaPublicKey;
						// other ids change only logging and URLs.
						switch(environmentId){
							case  0:
								ConfigConstants.isProduction = true;
								//public key
								ConfigConstants.rsaPublicKey = "30818702818100C7490A294E5D5F088A721E792E1DFD6DD23EE9369C0523C6E121E76D5A6E478189D140BF9D3449AA60893ADE4FAFC2C812AA0D61AFA29607DB078C89D81EF266ECECE876C8EB60D8FC1548D256FD8B1AB857D139C416B2E0A396B34FB4C2075184EA136A7824AF86F59B232229C7DE968D2BFD30731D3B4B39EA7DC5D0DBD33D020103";
								break;
							case 1:
								ConfigConstants.isProduction = true;
								//public key
								ConfigConstants.rsaPublicKey = "30818702818100C7490A294E5D5F088A721E792E1DFD6DD23EE9369C0523C6E121E76D5A6E478189D140BF9D3449AA60893ADE4FAFC2C812AA0D61AFA29607DB078C89D81EF266ECECE876C8EB60D8FC1548D256FD8B1AB857D139C416B2E0A396B34FB4C2075184EA136A7824AF86F59B232229C7DE968D2BFD30731D3B4B39EA7DC5D0DBD33D020103";
								break;
							case 2:
								ConfigConstants.isProduction = false;
								//public key
								ConfigConstants.rsaPublicKey = "308188028180D72CFA8C301002AEA457DC10FCBBF74BF922311C32729D3698BAD833BF1ED1F8B7BEFBA48CBEA6B677295923DCC97E70B52928083FDEC91EC28C102F73AE04B59FCA996959D42EBC53CF5ADCDED65433D9E72F69A2DAA7D91E1D8E5219DCA208A9F79DBC49417E0CF525A9EBD561F5FD5E1AB12316AC313774E69D12B2E3F81D0203010001";
								break;
							case 3:
								ConfigConstants.isProduction = false;
								//public key
								ConfigConstants.rsaPublicKey = "30818702818100CBF0380CC9FE3E53389A4F25F474AD2DD007562A6ABAF2F5E412CC160622BCB575BB011E25FBF475561D21C497B400CC5BB9A599CE8D79E7BD048554A05930F2DD0D85F9011D78BF1AED7538981B4046A0359CBB77F897B5D828482820CF934F591D280C8101A49682C76A65C326F6C773287C7790F7CE40A77B8391343FD86B020103";
								break;
							case 4:
								ConfigConstants.isProduction = false;
								//public key
								ConfigConstants.rsaPublicKey = "30818702818100CBF0380CC9FE3E53389A4F25F474AD2DD007562A6ABAF2F5E412CC160622BCB575BB011E25FBF475561D21C497B400CC5BB9A599CE8D79E7BD048554A05930F2DD0D85F9011D78BF1AED7538981B4046A0359CBB77F897B5D828482820CF934F591D280C8101A49682C76A65C326F6C773287C7790F7CE40A77B8391343FD86B020103";
								break;
							default:
								break;
						}
					}
				}

				cardPrefs = getSharedPreferences("sp_xinyongka", Context.MODE_PRIVATE);

				// requestWindowFeature must come before any setContentView, such as the ones in
				// showHolidayAnimation, or the platform throws.
				requestWindowFeature(Window.FEATURE_NO_TITLE);

	    		//获取手机版本号
	    		phoneVersion = AndroidUtil.getReleaseVersion();
	    		// phoneVersion is static and read in the else branch of showHolidayAnimation, so
	    		// that method must not run before this point.
	    		AppLog.i(logTag, "手机版本：" + phoneVersion);

				generalPrefs = getSharedPreferences("sp", Context.MODE_PRIVATE);
				try{
					// Calendar.MONTH is zero-based and is passed unchanged to formatDateParam.
					// todayDate is set before the DbManager and Preferences calls, so an
					// IOException from them leaves it assigned.
					Calendar calendar = Calendar.getInstance();
					int year = calendar.get(Calendar.YEAR);
					int month = calendar.get(Calendar.MONTH);
					int date = calendar.get(Calendar.DAY_OF_MONTH);
					todayDate = ExtendedStringUtils.formatDateParam(year, month, date);
					DbManager.getInstance(this);
					Preferences.getInstance(this);
				} 
				catch (IOException e) {
					AppLog.i(logTag, e.getMessage());
				}
				
				// 1、登录前，需初始化的task
				ExecutorService loginInitService = Executors.newFixedThreadPool(1);
				
				// 登录前的初始化
				loginInitService.execute(loginInitTask);
				
				// 菜单初始化
				loginInitService.execute(new MenuInitTask(activity, timeoutHandler));
				
				loginInitService.execute(new PushSwitcherThread(MainActivity.this, this.getApplicationContext()));
				
				// shutdown accepts no new tasks but lets the queued ones finish. With one thread
				// they run in order: loginInitTask, MenuInitTask, then PushSwitcherThread.
				loginInitService.shutdown();
				
				// 2、启动后的加载事件
				ExecutorService service = Executors.newFixedThreadPool(1);
				
				// A second single-thread pool runs huiLifeTask and then backgroundTask, alongside
				// the first pool.
				service.execute(huiLifeTask);

				// 获取地区列表
				service.execute(backgroundTask);
				
				service.shutdown();
				
				// 3、异步侦测地址
				try {
					// Any exception from LocationHelper.init is ignored and startup continues.
					LocationHelper.getInstance().init(getApplicationContext());
				}
				catch (Exception ex) {}
				
				// 初始化推送SDK
				PushClientManager.getInstance().init(this.getApplicationContext());
				
				// push_switcher defaults to 0, which stops the MessageManager service; 1 or any
				// other value leaves it running.
				int pushSwitcherStatus = PreferenceUtil.getPrefInt(this, "push_switcher", 0);
				switch (pushSwitcherStatus) {
				case 0:
					// 关闭推送服务
					PushClientManager.getInstance();
					MessageManager.getInstance().stopService(this.getApplicationContext());
					break;
				case 1:
				default:
					break;
				}
			} 
		}
	}

	@Override
	public void onStop() {
		// Location updates stop before super.onStop.
		LocationHelper.getInstance().stop();
		
		super.onStop();
	}
	
}
