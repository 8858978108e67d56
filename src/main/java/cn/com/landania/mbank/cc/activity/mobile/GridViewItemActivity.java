/*
 * Shows a grid of the child menus stored under one parent menu, framed by a title bar and a bottom
 * tab bar for the session's selected tab. onCreate builds the frame, then loads and sorts the menu
 * records. It hands the same list to the adapter and, through the activity field, to
 * GridItemClickListener. The back key leads to the main view instead of returning to the previous
 * screen.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.adapter.MenuIconAdapter;
import cn.com.landania.mbank.cc.db.menu.MenuBeanUtils;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class GridViewItemActivity extends YTActivity {
	private GridView gridView;
	private String TAG = "GridViewItemActivity";
	/**
	 * Package-private so GridItemClickListener can index it by the tapped position; onCreate
	 * reassigns it.
	 */
	List menuItems = new ArrayList();
	private MenuIconAdapter adapter;
	private String menuId;
	private TitleBarView titleBar;
	
	
    @Override
	   protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903161);
		LinearLayout linLayoutParentTitle = (LinearLayout) findViewById(2131165233);
		titleBar = new TitleBarView(this);
		View titleView = titleBar.inflateLayout();
		linLayoutParentTitle.addView(titleView);
		titleBar.setLeftText("");
		LinearLayout linLayoutTabhost = (LinearLayout) findViewById(2131165235);
		BottomMenuView tabMenu = new BottomMenuView(this);
		
		gridView = (GridView) findViewById(2131165701);
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		
		
		menuId = "" ;
		titleBar.setTitle("");
		UserSession userLoginInfo = UserSession.getInstance();
		View bottonView = tabMenu
				.createView(userLoginInfo.getSelectedTab());
		linLayoutTabhost.addView(bottonView);
		
		titleBar.setRightText(null);

		// Menus are sorted before the adapter sees them, so a grid position and a list index refer
		// to the same item.
		menuItems = MenuBeanUtils.sortByMenuSort(MenuDbHandler.queryByParent(menuId));
		adapter = new MenuIconAdapter(this, menuItems);
		
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
		// Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes the key after switching to
		// the main view with a slide animation.
		if (keyCode == 4) {
			currentActivity.startActivity(new Intent().setAction("cn.com.landania.mbank.cc.activity.MBankMainView"));
			currentActivity.finish();
			currentActivity.overridePendingTransition(
					android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			return true;
		}
		return super.onKeyDown(keyCode, paramKeyEvent);
	}
}
