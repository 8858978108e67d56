/*
 * Shows the private-bank menu and opens the page chosen from it. onCreate builds the list, the
 * title bar and a bottom bar, marks tab 2 as selected in the session, and sends list taps to
 * PrivateBankItemClickListener. openPage maps indices 0 to 3 to action names and opens the shop
 * page without a login check. For the other pages it forwards to the account action when logged
 * in, or else stores the target as the return URL before starting the intent.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class PrivateBankActivity extends YTActivity {
	String TAG = getClass().getName();
	private TitleBarView titleBar;
	private BottomMenuView buttonBar;
	private ListView listView;
	private LinearLayout listLayout;
	private LinearLayout buttonLayout;
	private PrivateBankAdapter adapter;
	/**
	 * One intent is reused by every openPage call. putExtras merges into the extras already there,
	 * so a key set by an earlier call stays unless overwritten; for example, action_url from a
	 * logged-in call survives a later shop call.
	 */
	private Intent resultIntent = new Intent();

	String url = null;
	String loadUrl = null;

	/**
	 * Four titles, listed in the same order as openPage's cases 0 to 3.
	 */
	String[] menuTitles = {
			"私人银行产品超市", "我的私人银行产品",
			"私人银行产品购买", "委托成交查询"
	};

	private AdapterView.OnItemClickListener itemClickListener = new PrivateBankItemClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		currentActivity = this;
		currentActivity = this;
		setContentView(2130903065);
		listView = (ListView) findViewById(2131165248);
		listView.setOnItemClickListener(itemClickListener);
		listLayout = (LinearLayout) findViewById(2131165233);
		titleBar = new TitleBarView(currentActivity);

		View titleView = titleBar.inflateLayout();
		listLayout.addView(titleView);
		titleBar.setTitle("");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		buttonLayout = (LinearLayout) findViewById(2131165235);
		buttonBar = new BottomMenuView(currentActivity);

		buttonLayout.addView(buttonBar.inflateView(2, 2));
		UserSession.getInstance().setSelectedTab(2);
		adapter = new PrivateBankAdapter(this);
		listView.setAdapter(adapter);

	}

	public final void openPage(int index) {

		// 打开对应的子页面
		UserSession loginInfo = UserSession.getInstance();
		// 根据序号得到相关的动作
		String action_str = null;
		// For example, index 2 yields privateBankBuy, which then goes through the login check
		// below.
		switch (index) {
			case 0:
				action_str = "privateBankShop";
				break;
			case 1:
				action_str = "privateBankChanpin";
				break;
			case 2:
				action_str = "privateBankBuy";
				break;
			case 3:
				action_str = "privateBankSearch";
				break;
			default:
		}
		// 判断是否登录后进入指定页面
		if (action_str.equals("privateBankShop")) {
			Bundle b = new Bundle();
			b.putString("load_url", action_str);// 页面的url
			resultIntent.putExtras(b);
			resultIntent.setAction("cn.com.landania.mbank.cc.action.account");
			currentActivity.startActivity(resultIntent);
			overridePendingTransition(0x00000000, 0x00000000);
			return;
		}
		if (loginInfo.isLoggedIn()) {// 已经登录,直接进入页面
			AppLog.debug(TAG, "-------已登录,isMetalDelayHaveNewNotice:"
					+ false + ",action_str:" + action_str);
			if (action_str != null) {
				UserSession userLoginInfo = UserSession
						.getInstance();
				AppLog.debug(TAG, "---------已登录,userLoginInfo.getDeviceBindStatus():"
						+ userLoginInfo.getPageIndex());
				// Both branches send action_url with a null load_url to the account action, so the
				// session check changes only what is logged.
				if ("1".equals(userLoginInfo.getSessionKey())
						&& !userLoginInfo.isSessionValid()) {// 判断sessionId是否已经失效
					resultIntent
							.setAction("cn.com.landania.mbank.cc.action.account");
					Bundle b = new Bundle();
					// 存储当前要加载的内容
					b.putString("action_url", action_str);
					b.putString("load_url", null);
					resultIntent.putExtras(b);
					startActivity(resultIntent);
					overridePendingTransition(0x00000000, 0x00000000);
				} else {
					AppLog.debug(TAG, "直接加载页面");
					resultIntent
							.setAction("cn.com.landania.mbank.cc.action.account");
					Bundle b = new Bundle();
					b.putString("action_url", action_str);// 存储当前要加载的内容
					b.putString("load_url", null);
					resultIntent.putExtras(b);
					startActivity(resultIntent);
					overridePendingTransition(0x00000000, 0x00000000);
				}
			}

		} else {
			// 进入登录页面，保存当前要打开的页面地址
			loginInfo.setReturnUrl(action_str);
			// The target is kept in the session as the return URL as well as in the intent's
			// action_url.
			resultIntent.setAction("");
			Bundle b = new Bundle();

			// 存储当前要加载的内容
			b.putString("action_url", action_str);
			b.putString("load_url", null);
			resultIntent.putExtras(b);
			startActivity(resultIntent);
			overridePendingTransition(0x00000000, 0x00000000);

		}
	}

}
