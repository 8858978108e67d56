/*
 * Hosts a web view that shows an account-area page chosen from the launching Intent's extras.
 * onCreate builds the web view and, unless the side menu is active, a bottom menu. It then picks a
 * page key: load_url, else action_url, else the session's return URL, else the account root. An
 * invalid session with key "1" sends the user to the guide page and stores the original target as
 * the redirect. ServerUrls turns the key into a URL, some keys get placeholders filled or an ad
 * URL, and the result is loaded; the static activities list is shared with MBankHome.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.LoginController;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.SessionTools;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.WebKitView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@SuppressWarnings("rawtypes")
public class MBankAccount extends WebViewActivity {

	/**
	 * The log tag is the runtime class name, so a subclass logs under its own name.
	 */
	private String tag = getClass().getName();
	/**
	 * Holds the selected tab index read from the session in onCreate; here it is only logged.
	 */
	private int navBarColor;

	/**
	 * Shared by every instance and by MBankHome: it collects activities opened while logged out on
	 * certain pages, and any instance's onDestroy clears it all.
	 */
	public static List activities = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_main);
		
		currentActivity = this;

		AppLog.debug(tag, "进入示例账户.");

		// The container is looked up in the web_main layout, so setContentView has to run first.
		LinearLayout mainMenu = (LinearLayout)findViewById(R.id.webview);
		webView = new WebKitView(currentActivity, this);
		mainMenu.addView(webView.createView());
		pageWebView = webView.getWebView();
	
		// 页面跳转
		String action_url = null;
		String load_url = null;
		String CardName = null;
		String CardDesc = null;
		String cardTypeRecord = null;
		String cardNum = null;
		String cardSign = null;
		String CardClientId=null;
		Bundle params = getIntent().getExtras();
		if (params != null) {
			action_url = params.getString("action_url");
			load_url = params.getString("load_url");
			params.putString("action_url", null);
			params.putString("load_url", null);
			CardName = params.getString("CardName");
			CardDesc = params.getString("CardDesc");
			cardTypeRecord = params.getString("cardTypeRecord");
			cardNum = params.getString("cardNum");
			cardSign = params.getString("cardSign");
            CardClientId=params.getString("CardClientId");
			params.putString("CardName", null);
			params.putString("CardDesc", null);
			params.putString("cardTypeRecord", null);
			params.putString("cardNum", null);
			params.putString("cardSign", null);
            params.putString("CardClientId", null);
		}
		
		// 未登录时记录理财页面
		if(false == UserSession.getInstance().isLoggedIn()){
			// Only a logged-out visit whose load_url contains "finace_market" is recorded, and the
			// list is recreated if it was set to null.
			if(null != load_url && load_url.contains("finace_market")){
				if(activities == null){
					activities = new ArrayList();
				}
				activities.add(this);
				
			}
		}

		UserSession appConfig = UserSession.getInstance();
		navBarColor = appConfig.getSelectedTab();
		AppLog.debug(tag, "设置导航栏背景色nativeLocation:" + navBarColor);
		LinearLayout globalMenu;
		// Side menu mode 1 hides the bottom bar; otherwise the bar is built for the session's
		// selected tab, and globalMenu is kept so later steps can hide it again.
		if (AppConfig.sideMenuState == 1) {
			globalMenu = (LinearLayout)findViewById(R.id.global_menu);
			globalMenu.setVisibility(View.GONE);
		}else{
		// 底部menu
		globalMenu = (LinearLayout)findViewById(R.id.global_menu);
		globalMenu.setVisibility(View.VISIBLE);
		bottomBar = new BottomMenuView(currentActivity);
		globalMenu.addView(bottomBar.createView(UserSession.getInstance().getSelectedTab()));
		}
		
		// isNotEmpty is checked first, so a null action_url never reaches equals.
		if (ExtendedStringUtils.isNotEmpty(action_url)  && action_url.equals("twoCodeManeger")) {
		    showMenu();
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


		// Only session key "1" together with an invalid session forces the guide page; the target
		// is kept as the redirect unless it already is the guide, so the guide never redirects to
		// itself.
		if ("1".equals(appconfig.getSessionKey()) && !appconfig.isSessionValid()) {
			if (!action_url.equals("Guide_Root_URL")) {
				
				// 在没有登录的时候，记住登录后的回调页面
				appconfig.setRedirectUrl(action_url);
			}
			action_url = "Guide_Root_URL";
		}

		// 取路径并形成loadUrl
		String loadUrl = ServerUrls.resolveUrl(action_url);

		// The fund market page gets an extra versionType=1 query parameter on its resolved URL.
		if (action_url.equals("fund_market")) {		    
			loadUrl = ServerUrls.resolveUrl(action_url) + "&versionType=1";
		}
		
		// Any key containing guanggao1, guanggao2 or guanggao3 takes its URL from getAdUrl instead
		// of the resolved path.
		if((action_url.contains("guanggao1") || action_url.contains("guanggao2") || action_url.contains("guanggao3"))){
			loadUrl = ServerUrls.getAdUrl(action_url);
		}
		
		// 处理需替换动态参数的地址
		if (action_url.equals("twoCodeEditorSaoMiao")) {
			String codeStr = appconfig.getScannedCode();
			AppLog.info(tag, "codeStr:" + codeStr);
			loadUrl = ServerUrls.resolveUrl(action_url).replace("@CorpCustId", codeStr);
		}
		else if (action_url.equals("myBanCard")) {
			loadUrl = ServerUrls.resolveUrl(action_url).replace("@CardName", CardName).replace("@CardDesc", CardDesc)
					.replace("@cardTypeRecord", cardTypeRecord).replace("@CardClientId", CardClientId).replace("@cardNum", cardNum).replace("@cardSign", cardSign);
		}
		else if (action_url.equals("creditCardMore")) {
			loadUrl = ServerUrls.resolveUrl(action_url).replace("@cardTypeRecord", cardTypeRecord).replace("@cardNum", cardNum).replace("@cardSign", cardSign);
		}
		if (action_url.equals("myYuYueshengqing")) {
			
			//大额账户开立取largeAmountOrgNum作为大额机构号处理
			String orgNum=appconfig.getLargeAmountOrgNum();
			AppLog.info(tag, "大额机构号："+orgNum);
			loadUrl = ServerUrls.resolveUrl(action_url).replace("@orgNum", orgNum);
		}
		
		
		//设置模块页面隐藏底部导航栏
		if(action_url.equals("Setting_index_1") || action_url.equals("Setting_index_2") || action_url.equals("Setting_index_4") || action_url.equals("SettingLogoutSign")){
			globalMenu.setVisibility(View.GONE);
		}
		
		AppLog.debug(tag, "action_url:" + action_url + ",------加载页面loadUrl:" + loadUrl);
		webView.loadUrl(loadUrl, "");
	}

	@Override
	public final void refreshView() {
		// Refreshes through the parent, then navigates with the login controller's pending key.
		super.refreshView();
		gotoMBank(LoginController.pendingKey);
	}

	@Override
	public void onDestroy() {
		// Drops the inherited currentActivity reference so the destroyed activity is not held by
		// it.
		if (currentActivity != null) {
			currentActivity = null;
		}
		// Clearing here empties the shared list for everyone, including entries added by
		// MBankHome.
		if(activities != null){
			activities.clear();
		}
		
		this.finish();
		super.onDestroy();
	}
	
}
