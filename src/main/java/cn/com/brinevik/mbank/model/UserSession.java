/*
 * Keeps one process-wide record of the signed-in customer and app state: login flags, the session
 * key and customer id, the profile text shown in headers, version-update details, queue and city
 * choices, and page state. getInstance creates the record on its first call and returns that same
 * object afterwards. The cookie map, handler thread and title bar are static, so they are shared
 * beyond the instance. resetSession and resetLogin end a login by clearing session fields and
 * installing a fresh cookie map, while clearUserData drops the profile fields. Several setters
 * store into fields whose names differ from the setter's name; these are noted where they occur.
 */
package cn.com.brinevik.mbank.model;

import android.os.HandlerThread;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.MainActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.home.ActionBean;
import cn.com.landania.mbank.cc.home.DetailInfo;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.views.TitleBarView;
import cn.com.brinevik.mbank.views.WebKitView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @description: 登录用户信息 单例模式
 * 
 */
public final class UserSession {

	/**
	 * Log tag, the class's fully qualified name, passed to every AppLog call in this class.
	 */
	private final String tag = getClass().getName();
	/**
	 * Created by getInstance on its first call; nothing in this class sets it back to null.
	 */
	private static UserSession instance;
	/**
	 * Public fields that other code reads and writes directly; no method here touches
	 * updateAddUrlMd5, updateAddUrl or updateAddFlag.
	 */
	public String updateAddUrlMd5;
	public String updateAddUrl;
	public String updateAddFlag;
	public String userName;
	/**
	 * Set by setLoggedIn and read by isLoggedIn; resetSession and resetLogin both return it to
	 * false.
	 */
	private boolean loggedIn;
	private String urlUserName = "";// 链接中userName参数所用的客户姓名
	private String pointBalance = "";// 积分余额

	private String scannedCode;// 扫描到的二维码内容(CorpCustId)
	private String largeAmountOrgNum;// 大额机构号
	private String selectedCityId;// 所选城市ID
	private String selectedCityCode;// 所选城市编码
	/**
	 * updateStatus, updateMessage and updateUrl start as "" so their getters return text before
	 * any update values are stored; no reset method clears them.
	 */
	private String updateStatus = "";// 更新状态
	private String updateMessage = "";// 更新提示
	private String updateUrl = "";// 更新地址

	private String merchantMenuId;
	private String sex;// 称谓(先生/女士)
	/**
	 * Written only by setUserId; neither reset method nor clearUserData touches it.
	 */
	private String userId;// 用户ID
	private String custInfo;// 首页头部的客户信息行
	private String queueBankName;
	private String captureType;// 扫码入口("twoCodePay": 付款)
	private String savedReturnUrl;// 签约或找回密码前保存的returnUrl
	private String pendingMerchantUrl;// 登录后用于拼merchent_url的菜单地址
	private String sessionNo = "";// 会话号
	/**
	 * 0 until setSelectedTab is called; no reset method changes it.
	 */
	private int selectedTab;
	/**
	 * The only flag in this class that starts as true.
	 */
	private boolean locationBased = true;
	private String loginTime;// 登录时间
	private String branchCode = "";// 机构代码
	/**
	 * Written by both setLoginCount and setAccountNo; clearUserData sets it to null.
	 */
	private String loginCount;
	
	/**
	 * Written by both setCustName and setCardNo; clearUserData sets it to null.
	 */
	private String custName;
	/**
	 * Starts as ""; setCustBackLog and setMobile both write it, and clearUserData puts it back to
	 * "" rather than null.
	 */
	private String custBackLog="";
	
	private String nickName;
	private String sessionToken;
	private String queueOrgNum;
	private boolean titleHidden;
	
	/**
	 * Starts as "1", but after either reset method getPageIndex returns null until setPageIndex
	 * stores a value.
	 */
	private String pageIndex = "1";
	
	private int nodeTotalCount;
	private int nodePageCount;
	
	private ActionBean settings;
	
	/**
	 * getCustId can return three kinds of value: "" at start and after clearUserData, null after
	 * either reset, or whatever setCustId stored.
	 */
	private String custId="";
	
	private String phoneNumber="";

	/**
	 * Only markExpired changes it, and only to true; nothing in this class sets it back.
	 */
	private boolean expired;
	
	private String accessToken;
	private DetailInfo userInfo;
	private MenuBean menu;

	/**
	 * Set by setSessionKey; both reset methods set it to null, while clearUserData leaves it as it
	 * is.
	 */
	private String sessionKey;
	/**
	 * Only markSessionValid changes it, to true; neither reset method clears it, so isSessionValid
	 * can stay true after a logout.
	 */
	private boolean sessionValid = false;
	private String redirectUrl;
	private String updateOtherMessage;
	private String updateAppKey;
	private String returnUrl;
	private boolean refreshing = false;
	private boolean needsReset = false;
	private boolean noticeRequested = false;// 已请求启动公告
	private boolean subMenu = false;// 已进入二级菜单
	private List pendingItems = new ArrayList();
	/**
	 * Built once from ConfigConstants.ccServerUrl when the instance is created. There is no setter.
	 */
	private String homePath = ConfigConstants.ccServerUrl + "app/08/0801/07.jsp";
	/**
	 * Static, so all code reaching it through getCookies or setCookies shares one map; the
	 * constructor and both reset methods replace it with a new empty HashMap.
	 */
	private static Map cookies;
	/**
	 * Static; filled by setHandlerThread, or by getHandlerThread from MainActivity.versionThread
	 * when it is still null.
	 */
	private static HandlerThread handlerThread;

	/**
	 * Static view reference, stored and returned as given, and null until setTitleBar is called.
	 */
	private static TitleBarView titleBar;
	
	/**
	 * Returns the map itself, so a caller's put or remove changes the session's cookies until the
	 * next reset installs a new map.
	 */
	public static Map getCookies(){
		return cookies;
	}

	/**
	 * A null argument is ignored, so a thread that is already stored can never be cleared through
	 * this method.
	 */
	public static void setHandlerThread(HandlerThread thread){
		if (null != thread) {
			handlerThread= thread;
		}
	}
	
	public static void setTitleBar(TitleBarView bar){
		titleBar = bar;
	}
	
	/**
	 * Only getInstance calls this private constructor, so the static cookie map first exists after
	 * the first getInstance call; before that, getCookies returns null.
	 */
	private UserSession() {
		cookies=new HashMap();
	}

	/**
	 * The first call builds the instance and every later call returns that same object, so state
	 * stored from any screen is seen by all the others.
	 */
	public static UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}
	public static TitleBarView getTitleBar(){	
		return titleBar;	
	}

	public final void markSessionValid() {
		this.sessionValid = true;
	}

	/**
	 * Stores into loginTime, so getLoginTime afterwards returns the value passed here.
	 */
	public final void setBankNo(String bankNo) {
		this.loginTime = bankNo;
	}

	/**
	 * With no thread stored, logs an error and adopts MainActivity.versionThread if it is
	 * non-null, keeping it for later calls; otherwise logs a second error and returns null.
	 */
	public final HandlerThread getHandlerThread() {
		if(null == handlerThread){
			AppLog.error(tag, "handler thread is null.");
			if(null != MainActivity.versionThread){
				handlerThread = MainActivity.versionThread;
			}else{
				AppLog.error(tag, " MainActivity.handlerthread is null.");
			}
		}
		return handlerThread;
	}

	/**
	 * Stores into loginCount, which getLoginCount reads back.
	 */
	public final void setAccountNo(String accountNo) {
		this.loginCount = accountNo;
	}

	public final String getQueueOrgNum() {
		return queueOrgNum;
	}

	/**
	 * Stores into custName, which getCustName reads back.
	 */
	public final void setCardNo(String cardNo) {
		this.custName = cardNo;
	}

	public final String getQueueBankName() {
		return queueBankName;
	}

	/**
	 * Stores into sex, which getSex reads back.
	 */
	public final void setCustomerId(String customerId) {
		this.sex = customerId;
	}

	public final String getEncodedUrlUserName() {
		// Encodes with the platform default charset, so "a b" becomes "a+b" and "" stays "". A
		// null urlUserName makes this throw NullPointerException.
		return URLEncoder.encode(this.urlUserName);
	}

	public final void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public final String getPointBalance() {
		return this.pointBalance;
	}

	public final void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public final String getUpdateStatus() {
		return this.updateStatus;
	}

	public final void setUpdateOtherMessage(String updateOtherMessage) {
		this.updateOtherMessage = updateOtherMessage;
	}

	public final String getUpdateMessage() {
		return this.updateMessage;
	}

	public final void setUpdateAppKey(String updateAppKey) {
		this.updateAppKey = updateAppKey;
	}

	public final String getUpdateUrl() {
		return this.updateUrl;
	}
	
	public final boolean isExpired() {
		return this.expired;
	}

	public final void markExpired() {
		this.expired = true;
	}

	public final String getCaptureType() {
		return captureType;
	}

	public final String getScannedCode() {
		return scannedCode;
	}

	public final String getLargeAmountOrgNum() {
		return this.largeAmountOrgNum;
	}

	public final String getSelectedCityId() {
		return this.selectedCityId;
	}

	public final String getSelectedCityCode() {
		return this.selectedCityCode;
	}
	
	public final boolean isLocationBased() {
		return locationBased;
	}

	public final String getCustInfo() {
		return this.custInfo;
	}

	public final String getLoginTime() {
		return loginTime;
	}

	public final String getLoginCount() {
		return loginCount;
	}

	public final String getCustName() {
		return this.custName;
	}

	public final String getSex() {
		return this.sex;
	}

	public final DetailInfo getUserInfo() {
		return userInfo;
	}

	public final String getAccessToken() {
		return this.accessToken;
	}

	public final MenuBean getMenu() {
		return menu;
	}

	public final String getUserId() {
		return this.userId;
	}

	public final void setNodePageCount(int nodePageCount) {
		this.nodePageCount = nodePageCount;
	}

	public final void setUserInfo(DetailInfo userInfo) {
		this.userInfo = userInfo;
	}

	public final void setSettings(ActionBean settings) {
		this.settings = settings;
	}

	public final void setMenu(MenuBean menu) {
		this.menu = menu;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	
	 /**
	  * A null map is ignored; otherwise the static map is replaced by the caller's own map, so
	  * later changes made by either side are shared.
	  */
	 public final void setCookies(Map cookies){
		 AppLog.error(tag, "UserLoginInfo 设置的cookies 为空。");
		 if(null != cookies){
			 this.cookies = cookies;
		 }
	 }

	public final void setTitleHidden(boolean titleHidden) {
		this.titleHidden = titleHidden;
	}

	public final void setSubMenu(boolean subMenu) {
		this.subMenu = subMenu;
	}

	public final String getRedirectUrl() {
		return this.redirectUrl;
	}

	public final String getUpdateOtherMessage() {
		return this.updateOtherMessage;
	}

	public final String getUpdateAppKey() {
		return this.updateAppKey;
	}

	public final ActionBean getSettings() {
		return this.settings;
	}

	public final void setNodeTotalCount(int nodeTotalCount) {
		this.nodeTotalCount = nodeTotalCount;
	}

	public final void setMerchantMenuId(String merchantMenuId) {
		this.merchantMenuId = merchantMenuId;
	}

	public final void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public final void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
	}

	public final void setPendingMerchantUrl(String pendingMerchantUrl) {
		this.pendingMerchantUrl = pendingMerchantUrl;
	}

	public final void setLocationBased(boolean locationBased) {
		this.locationBased = locationBased;
	}

	public final boolean isTitleHidden() {
		return this.titleHidden;
	}

	public final String getMerchantMenuId() {
		return this.merchantMenuId;
	}

	public final void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public final String getPendingMerchantUrl() {
		return this.pendingMerchantUrl;
	}

	/**
	 * Writes the custBackLog field, which is separate from scannedCode set by setScannedCode.
	 */
	public final void setMobile(String mobile) {
		this.custBackLog = mobile;
	}

	public final String getHomePath() {
		return this.homePath;
	}

	public final void setSavedReturnUrl(String savedReturnUrl) {
		this.savedReturnUrl = savedReturnUrl;
	}

	public final String getNickName() {
		return this.nickName;
	}

	public final void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public final String getCustBackLog() {
		return custBackLog;
	}
	
	public final void setCustId(String custId) {
		this.custId = custId;
	}

	public final String getSavedReturnUrl() {
		return this.savedReturnUrl;
	}

	public final void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public final String getSessionNo() {
		return this.sessionNo;
	}

	public final void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}
	
	public final void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public final void setQueueOrgNum(String queueOrgNum) {
		this.queueOrgNum = queueOrgNum;
	}

	public final void setQueueBankName(String queueBankName) {
		this.queueBankName = queueBankName;
	}

	public final boolean isLoggedIn() {
		return this.loggedIn;
	}

	public final String getSessionKey() {
		return this.sessionKey;
	}

	public final void setUrlUserName(String urlUserName) {
		this.urlUserName = urlUserName;
	}

	public final String getCustId() {
		return this.custId;
	}

	public final void setPointBalance(String pointBalance) {
		// Empty text, null and the literal string "null" all become "0". Until this is first
		// called, getPointBalance returns "".
		if("".equals(pointBalance)||pointBalance==null||"null".equals(pointBalance)){
			this.pointBalance = "0";
		}else{
			this.pointBalance = pointBalance;
		}
	}

	public final String getPhoneNumber() {
		return this.phoneNumber;
	}


	public final void setUpdateStatus(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	public final String getPageIndex() {
		return this.pageIndex;
	}

	public final void setUpdateMessage(String updateMessage) {
		this.updateMessage = updateMessage;
	}

	public final String getReturnUrl() {
		return this.returnUrl;
	}

	public final void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public final void stopRefreshing() {
		this.refreshing = false;
	}
	
	/**
	 * Stores a null value under the key instead of removing it: with a HashMap, containsKey(key)
	 * stays true while get(key) returns null.
	 */
	public final void clearCookie(String key){
		AppLog.error(tag, "清空这个域的cookie:" + key);
		if(null != this.cookies)
			this.cookies.put(key, null);
	}

	/** Told that the payee code image was kept (TwoCodeHandler, message 4098): the session holds nothing of it. */
	public final void handleError() {
	}

	public final void markNeedsReset() {
		this.needsReset = true;
	}

	/** 用户在更新提示后请求了启动公告 */
	public final void onNoticeRequested() {
		this.noticeRequested = true;
	}

	/**
	 * Stores into captureType, the same field setCaptureType writes.
	 */
	public final void setLoginName(String captureType) {
		this.captureType = captureType;
	}

	public final int getNodePageCount() {
		return this.nodePageCount;
	}

	public final void setScannedCode(String scannedCode) {
		this.scannedCode = scannedCode;
	}
	
	public final int getNodeTotalCount() {
		return this.nodeTotalCount;
	}
	
	public final void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
	
	/**
	 * 清空登录状态和cookie
	 */
	public final void resetLogin() {
		// Also drops WebKitView.cookieManager, which resetSession leaves in place. pageIndex
		// becomes null rather than its starting "1", and custId becomes null rather than "".
		// The version-check fields, user identity and profile fields are kept.
		loggedIn = false;
		needsReset = true;
		this.sessionKey = null;
		this.custId = null;
		this.pageIndex = null;
		this.returnUrl = null;
		refreshing = false;
		this.cookies = new HashMap();
		// The field is static, so every reader of WebKitView.cookieManager sees null after this
		// call.
		WebKitView.cookieManager = null;
	}
	
	public final void setLargeAmountOrgNum(String largeAmountOrgNum) {
		this.largeAmountOrgNum = largeAmountOrgNum;
	}

	/**
	 * Ends the session the same way resetLogin does, except that the web view's cookie manager is
	 * kept; sessionValid, expired and all profile, identity and update fields are left untouched.
	 */
	public final void resetSession() {
		loggedIn = false;
		needsReset = true;
		this.sessionKey = null;
		this.custId = null;
		this.pageIndex = null;
		this.returnUrl = null;
		refreshing = false;
		// Installs a fresh map instead of calling clear(), so a map a caller took earlier from
		// getCookies keeps its old entries and no longer affects the session.
		this.cookies = new HashMap();
	}
	
	public final void setSelectedCityId(String selectedCityId) {
		 this.selectedCityId = selectedCityId;
	}

	public final int getSelectedTab() {
		return this.selectedTab;
	}

	public final void setSelectedCityCode(String selectedCityCode) {
		this.selectedCityCode = selectedCityCode;
	}
	
	public final boolean isSessionValid() {
		return this.sessionValid;
	}

	/**
	 * Stores into custInfo, the same field setCustInfo writes.
	 */
	public final void setChannelCode(String channelCode) {
		this.custInfo = channelCode;
	}

	// Customer details from the login / register answer, and page state the JS bridge keeps.
	private String deviceModel;
	private String initPassword;
	private String guideFlag;
	private boolean guideShown;
	private String guideTarget;
	/**
	 * 0 until setNavPosition is called; no reset method changes it.
	 */
	private int navPosition;
	private String deviceBindStatus;
	private String menuId;
	private String toUrl;
	private boolean showTitle;

	/** The customer line both headers show (getCustInfo). */
	public final void setCustInfo(String custInfo) {
		this.custInfo = custInfo;
	}

	/** The side panel shows it (getLoginTime), and the login history takes its digits as the time. */
	public final void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	/** The home header's "today is your Nth" count (getLoginCount). */
	public final void setLoginCount(String loginCount) {
		this.loginCount = loginCount;
	}

	/** The title the side panel greets with (getSex: "先生" / "女士"). */
	public final void setSex(String sex) {
		this.sex = sex;
	}

	public final void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	/** "1" when messages wait: the home header's bell reads it through getCustBackLog. */
	public final void setCustBackLog(String custBackLog) {
		this.custBackLog = custBackLog;
	}

	/** The name both headers greet with (getCustName). */
	public final void setCustName(String custName) {
		this.custName = custName;
	}

	/** Drops the customer details a login answer filled in (after a refused login). */
	public final void clearUserData() {
		// custId and custBackLog return to "", matching their starting values, while the other
		// five fields become null; sessionKey, cookies and loggedIn are left for the reset methods
		// to clear.
		this.custId = "";
		this.custName = null;
		this.sex = null;
		this.loginTime = null;
		this.custInfo = null;
		this.loginCount = null;
		this.custBackLog = "";
	}

	public final void setInitPassword(String initPassword) {
		this.initPassword = initPassword;
	}

	public final String getGuideFlag() {
		return guideFlag;
	}

	public final boolean isGuideShown() {
		return guideShown;
	}

	public final void setGuideTarget(String guideTarget) {
		this.guideTarget = guideTarget;
	}

	public final int getNavPosition() {
		return navPosition;
	}

	public final void setNavPosition(int navPosition) {
		this.navPosition = navPosition;
	}

	public final String getDeviceBindStatus() {
		return deviceBindStatus;
	}

	public final void setDeviceBindStatus(String deviceBindStatus) {
		this.deviceBindStatus = deviceBindStatus;
	}

	public final String getMenuId() {
		return menuId;
	}

	public final void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public final void setToUrl(String toUrl) {
		this.toUrl = toUrl;
	}

	/** The scanner's entry page ("twoCodePay": pay mode), read by CaptureActivity through getCaptureType. */
	public final void setCaptureType(String captureType) {
		this.captureType = captureType;
	}

	public final boolean isShowTitle() {
		return showTitle;
	}
}
