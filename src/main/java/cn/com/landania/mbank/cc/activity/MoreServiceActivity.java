/*
 * Shows the "more services" list. onCreate builds the title bar, a bottom bar for whichever tab
 * UserSession last recorded, and a list view with a click listener. It then starts
 * MoreServiceLoadTask with this activity and a fixed string argument. The Back key returns to the
 * main view with a slide animation instead of simply closing.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.adapter.MenuSectionAdapter;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.List;

/**
 * @ClassName: MoreServiceActivity
 * @Description: 更多服务项列表页面
 */
public class MoreServiceActivity extends YTActivity {

	TitleBarView titleBar;
	ListView listView;
	MenuSectionAdapter adapter;

	/**
	 * Starts as null, and nothing in onCreate fills it.
	 */
	List services = null;
	private AdapterView.OnItemClickListener itemClickListener = new MoreServiceItemClickListener(
			this);

	/**
	 * 重写父类方法，负责业务逻辑
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// 调用父类方法
		super.onCreate(savedInstanceState);

		// The layout must be set first because the bars and the list below are looked up in it.
		// Unlike screens that pass a fixed tab, the bottom bar here follows UserSession's selected
		// tab, for example 2 after MBankMenuView has set it.
		setContentView(R.layout.moreservice_section);

		// 获得外层titlebar LinearLayout容器
		LinearLayout titleBarContainer = (LinearLayout) findViewById(R.id.titlebar_container);

		// 生成titlebar view
		titleBar = new TitleBarView(this);

		// 将titlebar view 加载的LinearLayout容器内
		titleBarContainer.addView(titleBar.inflateLayout());

		titleBar.setTitle("更多服务");
		titleBar.setLeftText(null);
		titleBar.setRightText(null);

		// 获取View容器
		LinearLayout bottomBarContainer = (LinearLayout) findViewById(R.id.bottombar_container);

		// 生成BottomBar
		BottomMenuView bottomBar = new BottomMenuView(this);

		// 加载View
		bottomBarContainer.addView(bottomBar.createView(UserSession
				.getInstance().getSelectedTab()));

		listView = (ListView) findViewById(R.id.mymenu_service_seclv);
		// The listener is attached before the loader task starts, so it is already in place once
		// rows appear.
		listView.setOnItemClickListener(this.itemClickListener);

		// 查询List内容
		Intent intent = this.getIntent();
		new MoreServiceLoadTask(this).execute("22222222");
	}

	/**
	 * 重写父类方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bool = true;

		switch (keyCode) {
		// Back starts the main view by its action string, finishes this screen, then applies
		// slide-in-left and slide-out-right animations. bool stays true so the key is consumed;
		// any other key goes to the superclass and its result is returned.
		case KeyEvent.KEYCODE_BACK: {
			currentActivity.startActivity(new Intent()
					.setAction("cn.com.landania.mbank.cc.activity.MBankMainView"));
			currentActivity.finish();
			currentActivity.overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		}
			break;
		default:
			bool = super.onKeyDown(keyCode, event);
			break;
		}

		return bool;
	}
}
