/*
 * Web screen under bottom-menu tab 3 that loads one of two server pages, chosen by whether
 * UserSession reports a logged-in user. It reloads the matching page when the user comes back
 * after the login state changed. The static loginMode remembers the last choice (1 logged in, 2
 * not), while resumed and loggedIn are shared with PageCloseListener, which reads and sets them
 * when the sliding menu closes. Back and Home push the task back and open the main view, and an
 * isExitApp extra, at creation or through onNewIntent, finishes the screen.
 */
package cn.com.landania.mbank.cc.activity.electiaccout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppManager;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.account.WebViewActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.WebKitView;

public class DirectSellingBankActivity extends WebViewActivity{
	/**
	 * Static, so the value survives across instances; it stays 0 until the first onCreate sets it.
	 */
	private static int loginMode = 0;
	
	String logTag = "DirectSellingBankActivity";
	//打开直销网站时，记录是否处于活动状态
	boolean resumed = true;
	//打开直销网站的时候是否已经登陆了
	boolean loggedIn = false;
	
	/*
	 * 根据用户是否已登录返回动作的地址
	 */
	static String getLoginActionUrl(){
		// Resolves key "zxyidenglu" when the session is logged in, else "zxweidenglu". The state
		// is re-checked on each call, so callers get the page for the current login state.
		String actionUrl = null;
		if(UserSession.getInstance().isLoggedIn()){//用户已登录
			actionUrl = ServerUrls.resolveUrl("zxyidenglu");
			return actionUrl;
		}else{
			actionUrl = ServerUrls.resolveUrl("zxweidenglu");//用户未登录
			return actionUrl;
		}
	}
	
	
	//加载行情登录地址
	@Override
	public final void refreshView(){
		
		super.refreshView();
		// Clearing resumed stops PageCloseListener from replacing this page until onRestart sets
		// it again.
		resumed = false;
		String market_login = (String) ServerUrls.externalUrls.get("INTEGRATION_MARKET_LOGIN");
		webView.loadUrl(market_login, "");
		loggedIn = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.directionselling_bankproduct);
		currentActivity = this;
		//将该activity加入统一管理
		if(AppManager.activityStack != null && !AppManager.activityStack.contains(currentActivity)){
			AppManager.activityStack.add(currentActivity);
		}
		//放置底部菜单布局
		
		LinearLayout menuLayout = (LinearLayout) findViewById(R.id.bottom);
		BottomMenuView bottomMenuView = new BottomMenuView(this);
		menuLayout.setVisibility(View.VISIBLE);
		menuLayout.addView(bottomMenuView.inflateView(3, 3));
		UserSession.getInstance().setSelectedTab(3);
		
		AppLog.debug(logTag, "进入直销银行.");
		//放置WebKitView布局
		LinearLayout webKitLayout = (LinearLayout) findViewById(R.id.market_view);
		webView = new WebKitView(currentActivity,this);
		webKitLayout.addView(webView.createView());
		
		pageWebView = webView.getWebView();
				
		String action_url = getLoginActionUrl();
		if(UserSession.getInstance().isLoggedIn()){//若用户已成功登陆，加载zxyidenglu行情
			loginMode = 1;
		}else{
			loginMode = 2;
		}
		AppLog.debug(logTag, "action_url的值为"+action_url);
		webView.loadUrl(action_url, "");
		// Taken from appState rather than UserSession; PageCloseListener later compares it with
		// appState.
		loggedIn = appState.isLoggedIn();
		//注册页面打开监听器和关闭监听器
		slidingMenu.setOnOpenedListener(new PageOpenListener(this));
		slidingMenu.setOnClosedListener(new PageCloseListener(this));
		AppManager.addActivity((Activity) this);
		
		Intent intent = getIntent();
		boolean isExitApp = intent.getBooleanExtra("isExitApp", false);
		if (isExitApp) {
			finish();
		}
	}

	
	@Override
	public void onDestroy() {
		AppManager.removeActivity(this);
		AppLog.info(logTag, "onDestroy");
		super.onDestroy();
	}


	/*
	 * 响应后退
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| (keyCode == KeyEvent.KEYCODE_HOME)) {
			// Returns true, so the key is consumed and the activity stays alive in the background.
			moveTaskToBack(false);
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
			startActivity(intent);
			/* 屏蔽activity之间切换的动画效果 */
			overridePendingTransition(0, 0);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}


	@Override
	protected void onNewIntent(Intent intent) {
		AppLog.info(logTag, "onNewIntent");
		super.onNewIntent(intent);
		Intent it = intent;
		boolean isExitApp = it.getBooleanExtra("isExitApp", false);
		if (isExitApp) {
			finish();
		}
	}


	@Override
	public void onRestart(){
		super.onRestart();
		resumed = true;
		//如果已登陆并且之前没登陆
		if(UserSession.getInstance().isLoggedIn() && !loggedIn){
			// Example: the page was loaded logged out (mode 2), and the user logs in and comes
			// back; this branch reloads with the logged-in URL and sets mode 1. In the else branch
			// a reload happens whenever the last mode was not 2, such as a logged-in user with
			// loggedIn already true, and the mode is then reset from the session.
			if(1 != loginMode){
				String action_url = getLoginActionUrl();
				AppLog.debug(logTag, "action_url的值为"+action_url);
				webView.loadUrl(action_url, "");
			}
			loginMode = 1;
			
		}else{
			if(2 != loginMode){
				String action_url = getLoginActionUrl();
				AppLog.debug(logTag, "action_url的值为"+action_url);
				webView.loadUrl(action_url, "");
			}
			loginMode = UserSession.getInstance().isLoggedIn() ? 1 : 2;
		}
		
	}
	
	

}
