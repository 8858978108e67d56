/*
 * Loads the enabled child menus under activity.menuParent, using the same query
 * ChildMenuItemClickListener runs, into menuItems, then calls onMenusLoaded. menuParent must be
 * set before this runs.
 */
package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.addmenu.FunctionDao;

final class QueryChildMenuRunnable implements Runnable {
	final MBankMenuChildActivity activity;

	QueryChildMenuRunnable(MBankMenuChildActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		final FunctionDao dao = new FunctionDao(
				activity.getApplicationContext());
		final String sql = "select * from xinyongkadate where menuStus = ? and menuParent = ?";
		this.activity.menuItems = dao.queryMenus(sql, new String[] { "1",
				this.activity.menuParent });
		this.activity.onMenusLoaded();
	}
}
