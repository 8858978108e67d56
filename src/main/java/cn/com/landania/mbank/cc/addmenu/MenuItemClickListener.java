/*
 * Decides what a tap on a menu row does. A menu whose client template differs from
 * activity.orderType and whose url type is 1 or less opens at once through handleMenuBean. Any
 * other menu goes through confirmExit first.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.view.View;

import cn.com.landania.mbank.cc.db.menu.MenuBean;

/**
 * 菜单项目的点击事件
 */
final class MenuItemClickListener implements View.OnClickListener {
	final MenuAdapter adapter;

	final MenuBean bean;

	MenuItemClickListener(MenuAdapter menuadapter, MenuBean menubean) {
		super();
		adapter = menuadapter;
		bean = menubean;
	}

	public final void onClick(View view) {
		if (!bean.getClientTpl().equals(adapter.activity.orderType)
				&& bean.getUrlType() <= 1)
			adapter.activity.handleMenuBean(bean);
		else
			adapter.activity.confirmExit(bean);
	}
}
