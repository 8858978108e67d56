/*
 * Home screen for two-dimensional codes: onCreate builds the title bar and bottom menu, and
 * electricMoneyClick, bound by view id, routes the two tiles. The scan tile stores a login name in
 * the session and opens the capture view. The generate tile opens the account page at
 * createTwoDimensioncCode when the user is logged in; otherwise it opens the login page and
 * remembers that target as the return URL.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class CMBC_TwoDimentionCodeActivity extends YTActivity {

	private final String tag = this.getClass().getName();

	/**
	 * Handles clicks for the two tile ids only; any other id does nothing.
	 */
	public void electricMoneyClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {

		// 扫描二维码
		case R.id.twcodemain_mainbusiness_layout:
			UserSession.getInstance().setLoginName("twoCodePay");
			// Started by its action string alone, so whichever activity declares this action
			// receives it.
			intent.setAction("cn.com.landania.mbank.cc.encoding.captureView");
			startActivity(intent);
			break;

		// 生成二维码
		case R.id.twcodemain_gotopay_layout:
			if (UserSession.getInstance().isLoggedIn()) { // 已登录
				Intent accountIntent = new Intent();
				String action_str = "createTwoDimensioncCode";
				AppLog.d(tag, "-------已登录,isMetalDelayHaveNewNotice:false,action_str:" + action_str);
				UserSession loginInfo = UserSession.getInstance();
				AppLog.d(tag, "---------已登录,userLoginInfo.getDeviceBindStatus():" + loginInfo.getDeviceBindStatus());
				loginInfo.getDeviceBindStatus();
				// Every branch below starts the same intent, the account action with action_url
				// createTwoDimensioncCode and no transition animation, so page index and session
				// validity change only the log output.
				if ("1".equals(loginInfo.getPageIndex())) {
					if (!loginInfo.isSessionValid()) {
						accountIntent.setAction("cn.com.landania.mbank.cc.action.account");
						Bundle accountBundle = new Bundle();
						accountBundle.putString("action_url", action_str);
						accountIntent.putExtras(accountBundle);
						startActivity(accountIntent);
						overridePendingTransition(0, 0);
					} else { // 跳转到action_str页面
						AppLog.d(tag, "直接加载页面");
						accountIntent.setAction("cn.com.landania.mbank.cc.action.account");
						Bundle accountBundle = new Bundle();
						accountBundle.putString("action_url", action_str);
						accountIntent.putExtras(accountBundle);
						startActivity(accountIntent);
						overridePendingTransition(0, 0);
					}
				} else {
					AppLog.d(tag, "直接加载页面");
					accountIntent.setAction("cn.com.landania.mbank.cc.action.account");
					Bundle accountBundle = new Bundle();
					accountBundle.putString("action_url", action_str);
					accountIntent.putExtras(accountBundle);
					startActivity(accountIntent);
					overridePendingTransition(0, 0);
				}

			} else {
				AppLog.d(tag, "------- 未登录跳转到登录页面登录");
				// 未登录，跳转至登陆页面
				UserSession.getInstance().setReturnUrl("createTwoDimensioncCode"); // 记住动作（登录后可跳转至相关页面）
				intent.setAction("cn.com.landania.mbank.cc.action.login");
				Bundle bundle = new Bundle();
				bundle.putString("action_url", "createTwoDimensioncCode");
				intent.putExtras(bundle);
				startActivity(intent);
				// overridePendingTransition(0, 0) right after startActivity suppresses the switch
				// animation.
				overridePendingTransition(0, 0);
			}
			break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twocode_main);
		context = this;
		LinearLayout pagecontainerLayout = (LinearLayout) findViewById(R.id.twcodemain_pagecontainer_layout);

		// 加载自定义标题栏
		TitleBarView titleBarView = new TitleBarView(this);
		LinearLayout layout = titleBarView.inflateLayout();
		pagecontainerLayout.addView(layout);

		// 左上角&右上角按钮的设置
		titleBarView.setTitle("二维码付款");
		titleBarView.setLeftButtonStyle("");
		titleBarView.setRightText(null);
		titleBarView.setLeftClickListener(clickListener);

		// 加载通用底部菜单栏
		LinearLayout menuContainerLayout = (LinearLayout) findViewById(R.id.twcodemain_menucontainer_layout);
		BottomMenuView bottomMenuView = new BottomMenuView(currentActivity);
		// The bottom menu is built with index 2 no matter which tab the session has selected.
		View bottomMenuLayout = bottomMenuView.createView(2);
		menuContainerLayout.addView(bottomMenuLayout);

	}

	@Override
	public void onDestroy() {
		// Clears the inherited currentActivity reference and calls finish before the superclass
		// teardown.
		this.currentActivity = null;
		finish();
		super.onDestroy();
	}

}
