/*
 * Sets up the more-services screen with a title bar that has no left or right text. It also adds a
 * bottom tab bar for the tab currently selected in the UserSession singleton. The list view is
 * looked up and kept, but this class attaches no adapter to it.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class MoreActivity extends YTActivity {
	TitleBarView header;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		LinearLayout more = (LinearLayout) findViewById(R.id.heard);
		header = new TitleBarView(this);
		more.addView(header.inflateLayout());
		header.setTitle("更多服务");
		// The cast fixes the null argument's type as String for overload resolution.
		header.setLeftText((String) null);
		header.setRightText(null);

		// 底部菜单栏
		LinearLayout tab = (LinearLayout) findViewById(R.id.tab);
		BottomMenuView tabBar = new BottomMenuView(this);
		View tabView = tabBar
				.createView(UserSession.getInstance().getSelectedTab());
		tab.addView(tabView);

		listView = (ListView) findViewById(R.id.more_list);
	}
}
