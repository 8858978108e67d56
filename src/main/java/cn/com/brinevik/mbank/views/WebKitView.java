/*
 * Hosts a WebView with a title bar for a YTActivity and binds it to the app's JavaScript
 * interfaces, a shared CookieManager and its WebView settings. It is set up either by createView,
 * which inflates its own layout and title bar, or by the five-argument constructor, which takes an
 * existing title container, title bar and WebView. loadUrl only stores url and extraData and sends
 * message 1 to a WebKitHandler, so the actual load happens later on the UI thread. The title and
 * wait-panel methods then act on the bound title bar and message interface.
 */
package cn.com.brinevik.mbank.views;

import android.app.AlertDialog;
import android.content.Context;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.MbankWebViewClient;
import cn.com.brinevik.mbank.common.TextConverter;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.webkitjsimpl.MsgClientJsImpl;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 带标题栏的WebView容器
 */
public final class WebKitView extends View {

	private final String logTag = "WebKitView";

	private View rootView;

	private LinearLayout titleContainer;

	WebView webView;
	TitleBarView titleBar;
	
	final YTActivity activity;
	private WebChromeClient chromeClient = new GeolocationChromeClient(this);
	private final Context context;
	private String title = "";

	private WebKitHandler handler;
	/**
	 * Taken from UserSession when the view is built. When it is null, the handler falls back to
	 * the creating thread's looper.
	 */
	private final HandlerThread handlerThread = UserSession.getInstance()
			.getHandlerThread();

	/**
	 * Set by loadUrl just before message 1 is sent. Package-visible so other classes in this
	 * package can read them.
	 */
	String url = "";
	String extraData = "";

	// cookie重新设置的次数
	int cookieRetryCount;

	/**
	 * Floating move buttons of the account, contact and credit-card pages. The bridge's
	 * set*ButtonHight calls refresh their image when a page has set one.
	 */
	public MoveButton mAccount;
	public MoveButton mContact;
	public MoveButton mCreditCard;

	public interface MoveButton {
		void setMoveButtonImage();
	}

	private SysClientJsImpl sysJsImpl;// js接口
	private MsgClientJsImpl msgJsImpl;// js接口
	final private String unusedText;

	/**
	 * Static, so every WebKitView shares it. The first view to set it up clears all cookies, and
	 * later views reuse it without clearing.
	 */
	public static CookieManager cookieManager=null;
	public static CookieManager cookieManagerBackup=null;

	/**
	 * Only wires the handler. The WebView, title bar and JS interfaces come from createView or the
	 * five-argument constructor, which must run before any method that uses them.
	 */
	public WebKitView(Context context, YTActivity activity) {
		super(context);
		this.unusedText = null;// 未用在这里
		this.context = context;
		this.title = null;// 未用在这里
		this.activity = activity;
		if (handlerThread != null) {
			this.handler = new WebKitHandler(this, handlerThread.getLooper());
		} else {
			this.handler = new WebKitHandler(this);
			AppLog.error(logTag, "handlerThread is null....");
		}
	}

	/**
	 * @description 使用外部传入的标题栏和webview创建
	 */
	public WebKitView(Context context, YTActivity activity,
			LinearLayout titleContainer, TitleBarView titleBarView,
			WebView webView2) {
		this(context, activity);
		this.titleContainer = titleContainer;
		this.titleBar = titleBarView;
		this.webView = webView2;
		// 标题部分
		if (title != null) {
			this.titleBar.setTitle(title);// 设置标题
		}
		this.titleBar.setRightText(null);
		// webview背景透明
		webView2.setBackgroundColor(0x00000000);
		/** 绑定js api */
		Object[] impls = MbankCommonUtil.bindJsInterfaces(webView2,
				new AlertDialog.Builder(context), context, titleContainer,
				activity);
		// bindJsInterfaces returns the system interface first and the message interface second;
		// both casts depend on that order.
		sysJsImpl = (SysClientJsImpl) impls[0];
		msgJsImpl = (MsgClientJsImpl) impls[1];
		AppLog.info(logTag, "titleBarView -------------:" + titleBar);
		sysJsImpl.setWebkitView(this);

		// cookie同步
		if (ConfigConstants.networkType.indexOf("WAP") >= 0) {
			this.webView
					.setHttpAuthUsernamePassword(ConfigConstants.wapProxyHost, "", "",
							"");
		}
		// 初始化CookieManager
		if (cookieManager == null) {
			AppLog.info(logTag, "++++++++cookieManager : null");
			CookieSyncManager.createInstance(context);
			cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			cookieManager.removeSessionCookie();
		}
		// 页面requestURL载完加完成监听
		this.webView.setWebViewClient(new DialogDismissClient(this));
		// 设置滚动条
		this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// 设置浏览器模式，包含是否启用缓存模式，设置是否使页面支持缩放等。
		WebSettings webSettings = this.webView.getSettings();
		// Pages are always fetched from the network, not from the HTTP cache.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 无网的情况这里要改，如可以添加参数缓存
		webSettings.setLoadWithOverviewMode(true);// 网页是否自适应屏幕
		// 设置是否支持javaScript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setNeedInitialFocus(true);
		// 扩展客户端事件请求
		this.webView
				.setWebViewClient(new MbankWebViewClient(context, msgJsImpl));
	}

	/*
	 * 关闭键盘
	 */
	public static void closeKeyboard() {
		try {
			SysClientJsImpl.getInstance().closeKeyBoard();
		} catch (Exception e) {
			AppLog.debug("WebKitView", e.getMessage());
		}
	}

	/**
	 * @description cookie不完整时重新设置，最多重试10次
	 */
	void resetCookies(String url, List cookies, String cookieString) {
		// Loops until the cookie string is non-blank and holds all three required cookie names.
		// Each pass sets every cookie in the list again and re-reads what the manager stored for
		// url.
		while (!StringUtils.isNotBlank(cookieString)
				|| !cookieString.contains("JSESSIONID")
				|| !cookieString.contains("BIGipServershoujiyinhang_geren_app_8000_pool")
				|| !cookieString.contains("bigipW_http_m1_cookie")) {
			// The counter is a field, so it carries over between calls and is reset only when it
			// passes 10. For example, after 10 retry passes the next check finds 11 > 10, resets
			// it to 0 and gives up with the cookies as they are.
			if (++cookieRetryCount > 10) {
				AppLog.info(logTag, "设置的cookie的次数已超过10次,丢失的cookie放弃设置...");
				cookieRetryCount = 0;
				break;
			}
			AppLog.info(logTag, "设置的cookie不正确.重新设置url:" + url);
			int size = cookies.size();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < size; i++) {
				// Each element must be a MbCookie. It is set as a separate name=value cookie
				// for url.
				MbCookie cookie = (MbCookie) cookies.get(i);
				buffer.append(cookie.getName()).append("=").append(cookie.getValue());
				String cookieItem = buffer.toString();
				cookieManager.setCookie(url, cookieItem);
				AppLog.debug(logTag, "cookieString:" + cookie.getName());
				// Cleared so each cookie is set on its own as name=value, not appended to the
				// previous one.
				buffer.setLength(0);
			}
			cookieString = cookieManager.getCookie(url);
			AppLog.info(logTag, "重新设置cookie");
		}
	}

	static String convertText(String text) {
		return TextConverter.convert(text);
	}

	/**
	 * @description 显示标题
	 */
	public void showTitleBar() {
		// 标题部分
		AppLog.debug(logTag, "显示标题。-------------");
		// titleContainer is set only by createView or the five-argument constructor; calling this
		// before either throws a NullPointerException.
		this.titleContainer.setVisibility(View.VISIBLE);// 显示标题
	}

	/**
	 * @description 隐藏标题栏
	 */
	public void hideTitleBar() {
		AppLog.debug(logTag, "隐藏标题。-------------");
		this.titleContainer.setVisibility(View.GONE);// 隐藏标题
	}

	/**
	 * @description 设置标题
	 * @param title
	 */
	public void setTitle(String title) {
		// Does nothing without a title bar or for a null title. Otherwise it sets the title, makes
		// the left button a visible textless back button, then applies the activity's
		// leftButtonText, which hides that button again when the text is null.
		if (this.titleBar != null) {
			if (title != null) {
				this.titleBar.setTitle(title);
				this.titleBar.setLeftButtonStyle("");
				this.titleBar.setLeftText(activity.leftButtonText);
			}
		}
	}

	/**
	 * @description 加载页面，发送消息由handler执行加载
	 */
	public void loadUrl(String url, String extraData) {
		this.url = url;
		AppLog.info(logTag, "加载页面:" + this.url);
		
		// 修正url中的双斜杠
		if (StringUtils.isNotBlank(this.url)) {
			if (this.url.contains("//app/")) {
				this.url = this.url.replaceAll("//app/", "/app/");
				AppLog.info(logTag, "加载页面:" + this.url);
			}
		}
		
		this.extraData = extraData;
		// The load itself does not happen here. Message 1 makes WebKitHandler post a UrlLoadTask
		// to the UI thread, so url and extraData are set before the message is sent.
		handler.sendEmptyMessage(1);
	}

	/**
	 * @description 创建webkitview
	 * @return View
	 */
	public View createView() {
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.common_view_webkit, null);
		// 标题部分
		this.titleContainer = (LinearLayout) rootView
				.findViewById(R.id.titleContainer);// 标题container
		this.titleBar = new TitleBarView(context);
		// inflateLayout runs before any title bar setter, because it creates the buttons those
		// setters use.
		this.titleContainer.addView(this.titleBar.inflateLayout());
		if (title != null) {
			this.titleBar.setTitle(title);// 设置标题
		}
		this.titleBar.setLeftText((String) null);// 默认为空
		this.titleBar.setRightText(null);
		
		webView = (WebView) rootView.findViewById(R.id.webkit);
		// webview背景透明
		webView.setBackgroundColor(0x00000000);
		/** 绑定js api */
		Object[] impls = MbankCommonUtil.bindJsInterfaces(webView,
				new AlertDialog.Builder(context), context, this.titleContainer,
				activity);
		sysJsImpl = (SysClientJsImpl) impls[0];
		msgJsImpl = (MsgClientJsImpl) impls[1];
		sysJsImpl.setWebkitView(this);

		// cookie同步
		if (ConfigConstants.networkType.indexOf("WAP") >= 0) {
			webView.setHttpAuthUsernamePassword(ConfigConstants.wapProxyHost, "", "", "");
		}
		// 初始化CookieManager
		if (cookieManager == null) {
			AppLog.info(logTag, "++++++++cookieManager : null");
			CookieSyncManager.createInstance(context);
			cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();

			cookieManager.removeSessionCookie();
		}
		/**
		 * 页面requestURL载完加完成监听
		 */
		webView.setWebViewClient(new PageLoadClient(this));
		// 设置滚动条
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// 设置浏览器模式，包含是否启用缓存模式，设置是否使页面支持缩放等。
		WebSettings webSettings = webView.getSettings();
		// Enables DOM storage and a 5 MB (5 * 1024 * 1024 bytes) app cache in the app's cache
		// directory. The same directory also holds the geolocation database.
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
		String appCachePath = context.getApplicationContext().getCacheDir()
				.getAbsolutePath();
		AppLog.info(logTag, "setup cpt_func_ 缓存路径是:" + appCachePath);
		webSettings.setAppCachePath(appCachePath);// 离线缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 无网的情况这里要改，如可以添加参数缓存
		webSettings.setLoadWithOverviewMode(true);// 网页是否自适应屏幕
		// 设置是否支持javaScript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setNeedInitialFocus(false);
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(appCachePath);

		// 扩展客户端事件请求
		webView.setWebViewClient(new MbankWebViewClient(context, msgJsImpl));
		// The chrome client answers the page geolocation prompts that setGeolocationEnabled
		// allows.
		webView.setWebChromeClient(chromeClient);
		// 标题部分 end
		return rootView;
	}

	/**
	 * @description 设置标题文字
	 * @param titleParam
	 */
	public void setTitleText(String titleParam) {
		// Like setTitle, but ignores null and empty text, and titleBar must already be set.
		if (StringUtils.isNotEmpty(titleParam)) {
			this.titleBar.setTitle(titleParam);
			this.titleBar.setLeftButtonStyle("");
			this.titleBar.setLeftText(activity.leftButtonText);
		}
	}

	/**
	 * @description 回退一个页面
	 */
	public void goBack() {
		webView.goBack();
	}

	/**
	 * Calls the page's JavaScript function with the arguments as string literals, e.g.
	 * callJs("openDialog", "1", "test") runs openDialog("1","test").
	 */
	public void callJs(String function, String... args) {
		StringBuffer sbffJs = new StringBuffer();
		sbffJs.append("javascript:").append(function).append("(");
		for (int i = 0; i < args.length; i++) {
			if (i > 0) {
				sbffJs.append(",");
			}
			// JSONObject.quote escapes quotes, backslashes and control characters, so each
			// argument reaches the page as one string literal.
			sbffJs.append(org.json.JSONObject.quote(args[i]));
		}
		sbffJs.append(")");
		// With no arguments the call is function(). A javascript: URL runs in the current page
		// instead of navigating away.
		webView.loadUrl(sbffJs.toString());
	}

	/**
	 * @description 获取web容器
	 * @return WebView
	 */
	public WebView getWebView() {
		return webView;
	}

	
	/**
	 * Closes the page's wait panel through the message interface. It does nothing before the JS
	 * interfaces are bound, and any exception is only printed.
	 */
	public void dismissWaitDialog() {
		try {
			if (msgJsImpl != null) {
				msgJsImpl.closeWaitPanel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
