/*
 * Screen for choosing which menu entries appear as favourites. Its static state is shared with the
 * other classes in this package. menuBeans holds all entries, selectedIds the chosen ids and
 * currentActivity the running instance, so AddMyAccountActivity can change the selection and the
 * save and exit listeners can persist or drop it. onCreate sets up a title bar with back and
 * finish buttons and starts LoadMenuTask, and the back or home key asks for confirmation before
 * leaving.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuBeanUtils;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.TitleBarView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AddMenuActivity extends YTActivity {
	public String orderType=null;
	public String logTag="AddMenuActivity";
	/**
	 * Chosen ids in the order they were ticked; ExitConfirmListener sets it to null, after which
	 * updateSelection skips it.
	 */
	public static List selectedIds = new ArrayList();
	YTActivity activity;
	MenuAdapter adapter;
	DisplayImageOptions imageOptions;
	/**
	 * Created in onCreate; SaveMenuTask holds it while writing the menus to the database.
	 */
	public Lock lock;
	ListView listView;
	List menuItems = new ArrayList();
	List tempMenus = new ArrayList();
	/**
	 * ExitConfirmListener sets this to null, which getRootMenus and getMenusByParent treat as
	 * empty, and SaveMenuTask skips.
	 */
	static List menuBeans = new ArrayList();
	public static Activity currentActivity;

	/**
	 * Returns enabled top-level entries, those whose parent id is 00000000, ordered by
	 * MenuBeanUtils.sortByMenuSort; a null or empty menuBeans gives an empty list.
	 */
	public static List getRootMenus() {
		List lt = new ArrayList();
		if ((menuBeans != null) && (menuBeans.size() > 0)) {
			List tmp = new ArrayList();
			Iterator menuList = menuBeans.iterator();
			while (menuList.hasNext()) {
				MenuBean item = (MenuBean) menuList.next();
				if (item.getMenuParent().equals("00000000") && item.isEnabled()) {
					tmp.add(item);
				}
			}
			List it = MenuBeanUtils.sortByMenuSort(tmp);
			Iterator result = it.iterator();
			while (result.hasNext()) {
				lt.add((MenuBean) result.next());
			}
		}
		return lt;
	}

	/**
	 * Sets the checked flag on every entry with this id, then adds or removes the id in
	 * selectedIds. Adding does not check for an existing copy, so ticking the same id twice stores
	 * it twice, and each removal drops one copy.
	 */
	public static void updateSelection(String menuid, boolean selected) {
		if ((menuBeans != null) && (menuBeans.size() > 0)) {
			Iterator menuList = menuBeans.iterator();
			while (menuList.hasNext()) {
				MenuBean item = (MenuBean) menuList.next();
				if (item.getMenuId().equals(menuid)) {
					item.setChecked(selected);
				}
			}
		}

		if ((selectedIds != null) && (selectedIds.size() >= 0)) {
			if (selected) {
				selectedIds.add(menuid);
			} else {
				selectedIds.remove(menuid);
			}
		}
	}

	public static List getMenuBeans() {
		return menuBeans;
	}

	/**
	 * Same filter as getRootMenus but for any parent id; returns an empty list when menuBeans is
	 * null or empty.
	 */
	public static List getMenusByParent(String parentId) {
		List list = new ArrayList();
		if ((menuBeans != null) && (menuBeans.size() > 0)) {
			Iterator menuList = menuBeans.iterator();
			while (menuList.hasNext()) {
				MenuBean item = (MenuBean) menuList.next();
				if (item.getMenuParent().equals(parentId) && item.isEnabled()) {
					list.add(item);
				}
			}
			list = MenuBeanUtils.sortByMenuSort(list);
		}
		return list;
	}

	/**
	 * 标题栏返回按钮监听
	 */
	private View.OnClickListener backClickListener = new BackPressListener(this);

	/**
	 * 确认保存菜单的监听
	 */
	private View.OnClickListener saveClickListener = new SaveClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_menu);
		// Sets both the inherited currentActivity and this class's static currentActivity, which
		// the dialog listeners call finish on.
		super.currentActivity = this;
		activity = this;
		currentActivity = this;
		orderType="huiDanOrder";
		// 标题栏
		LinearLayout topbar = (LinearLayout) findViewById(R.id.topbar);
		TitleBarView topbartv = new TitleBarView(activity);
		topbar.addView(topbartv.inflateLayout());

		TitleBarView titleBar = topbartv;
		titleBar.setTitle("添加常用");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText("完成");
		titleBar.setLeftClickListener(backClickListener);
		titleBar.setRightClickListener(saveClickListener);

		// Created before LoadMenuTask starts so the lock exists by the time a save can run.
		lock = new ReentrantLock();
		
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			MenuBean menuBean=bundle.getParcelable("menuBean");
			if(menuBean!=null){
				titleBar.setTitle(menuBean.getMenuName());	
			}
		}
		
		new LoadMenuTask(this, (byte) 0).execute(new Void[0]);
		slidingMenu.a(2);
		this.listView = ((ListView) findViewById(R.id.addMenuList));
	}

	/**
	 * 返回键和Home键：弹出不保存确认框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 3 is KEYCODE_HOME. Returning true consumes the key, so the screen stays open
		// until the dialog is answered.
		if (KeyEvent.KEYCODE_BACK == keyCode || 3 == keyCode) {
			confirmExit(null);
			activity.overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right); // 装载切换动画
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The key handler passes null, in which case MenuConfirmListener just finishes the screen
	 * without calling handleMenuBean.
	 */
	public final void confirmExit(MenuBean menuBean) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("提示");
		dialog.setMessage("您确定不保存当前菜单选择?");
		dialog.setPositiveButton("确定",
				new MenuConfirmListener(this, menuBean));
		dialog.setNegativeButton("取消", new DialogCancelListener(this));
		DialogUtil.showDialog(dialog);

	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Redraws the list on return so changes made to the shared menuBeans while another screen
		// was on top are shown.
		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
	}
}
