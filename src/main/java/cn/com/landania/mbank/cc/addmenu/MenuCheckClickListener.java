/*
 * Flips one menu's selection when its row checkbox is clicked. The current bean.isChecked()
 * decides the direction. The row checkbox is set to the opposite value at once, and
 * AddMenuActivity.updateSelection records the new state under the bean's menu id.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.view.View;

import cn.com.landania.mbank.cc.db.menu.MenuBean;

/**
 * 菜单check框的点击
 */
final class MenuCheckClickListener implements View.OnClickListener {
	final MenuAdapter adapter;

	final MenuBean bean;

	final MenuViewHolder holder;

	MenuCheckClickListener(MenuAdapter menuadapter, MenuBean menubean,
			MenuViewHolder menuviewholder) {
		super();
		adapter = menuadapter;
		bean = menubean;
		holder = menuviewholder;
	}

	public final void onClick(View view) {
		if (bean.isChecked()) {
			holder.checkBox.setChecked(false);
			AddMenuActivity.updateSelection(bean.getMenuId(), false);
		} else {
			holder.checkBox.setChecked(true);
			AddMenuActivity.updateSelection(bean.getMenuId(), true);
		}
	}
}
