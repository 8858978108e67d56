/*
 * Builds the customer feedback screen from a static title, a title bar whose left button uses the
 * base clickListener, and a bottom tab bar created for tab 4. A "navigationLoaction" extra of 1 or
 * 2 adds a second tab bar view for that tab after the first. Any other value, or no extras, leaves
 * only the tab 4 view.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class CustomerVoiceActivity extends YTActivity {

	private LinearLayout headerLayout;
	private TitleBarView header;
	private LinearLayout tabLayout;
	private BottomMenuView tabBar;
	private int navLocation;
	/**
	 * Public and static, so the title text is shared by every instance.
	 */
	public static String title = "客户之声";
	public String className = this.getClass().getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_voice);
		context = this;

		headerLayout = (LinearLayout) findViewById(R.id.heard);
		header = new TitleBarView(context);
		headerLayout.addView(header.inflateLayout());
		header.setTitle(title);
		header.setLeftButtonStyle("");
		header.setRightText(null);
		header.setLeftClickListener(clickListener);

		tabLayout = (LinearLayout) findViewById(R.id.tab);
		tabBar = new BottomMenuView(this);
		View tabView = tabBar.createView(4);
		tabLayout.addView(tabView);

		// 接收导航栏的位置
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Bundle.getInt returns 0 when the key is absent, and 0 matches neither branch below.
			navLocation = b.getInt("navigationLoaction");
			AppLog.log(className, "导航栏的位置,nativeLocation:" + navLocation);
		}

		if (1 == navLocation) {
			View tabView2 = tabBar.createView(1);
			tabLayout.addView(tabView2);
		} else if (2 == navLocation) {
			View tabView2 = tabBar.createView(2);
			tabLayout.addView(tabView2);
		}
	}
}
