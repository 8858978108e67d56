/*
 * Toggles one child menu's selection when its checkbox is clicked in the account menu list. It
 * looks up the row's MenuBean again through AddMenuActivity.getMenusByParent for
 * adapter.activity.menuBean, then sends that bean's id to AddMenuActivity.updateSelection with the
 * opposite of its checked state.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.view.View;

import cn.com.landania.mbank.cc.db.menu.MenuBean;

import java.util.List;

/**
 * checkbox的点击事件
 */
final class AccountCheckClickListener implements View.OnClickListener {
	final AccountMenuAdapter adapter;

	final int position;

	AccountCheckClickListener(AccountMenuAdapter accountmenuadapter,
			int i) {
		super();
		adapter = accountmenuadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		if (adapter.activity.menuBean != null) {
			List<MenuBean> list = AddMenuActivity
					.getMenusByParent(adapter.activity.menuBean.getMenuId());
			// The click does nothing when there is no parent menu, the child list is null or
			// shorter than the position, or the entry is null.
			if (list != null && list.size() > position) {
				MenuBean menubean = list.get(position);
				if (menubean != null) {
					String s = menubean.getMenuId();
					if (menubean.isChecked())
						AddMenuActivity.updateSelection(s, false);
					else
						AddMenuActivity.updateSelection(s, true);
				}
			}
		}
	}
}
