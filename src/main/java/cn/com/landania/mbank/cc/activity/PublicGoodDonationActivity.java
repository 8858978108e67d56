/*
 * Shows the public-good donation screen with a titled bar and a bottom bar fixed on tab 2, and all
 * setup happens in onCreate. Because the tab number is passed directly, this screen neither reads
 * nor changes UserSession's selected tab.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * @ClassName: PublicGoodDonationActivity
 * @Description:公益捐款Activity
 */
public class PublicGoodDonationActivity extends YTActivity {

	private final String logTag = this.getClass().getName();

	private String title = "公益捐款";
	private LinearLayout titleContainer;
	private TitleBarView titleBar;
	private LinearLayout bottomContainer;
	private BottomMenuView bottomBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppLog.log(logTag, "进入onCreate." + title);
		super.onCreate(savedInstanceState);
		// Set before the bars are built, because TitleBarView and BottomMenuView are created with
		// currentActivity rather than this.
		currentActivity = this;

		setContentView(R.layout.publicgood_donation);

		// 获取titlebar加载容器
		titleContainer = (LinearLayout) findViewById(R.id.titlebar_container);
		// 创建TitleBar
		titleBar = new TitleBarView(currentActivity);
		// 加载TitleBar
		titleContainer.addView(titleBar.inflateLayout());
		titleBar.setTitle(title);
		// 设置TitleBar左上按钮事件
		titleBar.setLeftText(null);
		// The left button gets a null label and an empty style, and its clicks go to the
		// clickListener field inherited from the base activity.
		titleBar.setLeftButtonStyle("");
		titleBar.setLeftClickListener(this.clickListener);

		// 获取Bottombar加载容器
		bottomContainer = (LinearLayout) findViewById(R.id.bottombar_container);
		// 创建Bottombar
		bottomBar = new BottomMenuView(currentActivity);
		// 加载Bottombar
		bottomContainer.addView(bottomBar.createView(2));
	}
}
