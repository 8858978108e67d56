package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.addmenu.FunctionDao;

final class LoadMenuRunnable implements Runnable {
	final MBankMenuView view;

	LoadMenuRunnable(MBankMenuView view) {
		this.view = view;
	}

	/**
	 * Reads rows with menuStus "1" and menuParent "00000000", sorts them by menuSort, then sends what 1
	 * so the grid redraws.
	 */
	public final void run() {
		FunctionDao dao = new FunctionDao(view.getApplicationContext());
		String sql = "select * from xinyongkadate where menuStus=? and menuParent=?";
		view.items = dao.queryMenus(sql,
				new String[] { "1", "00000000" });
		view.sortMenuItems(this.view.items);
		AppLog.debug(this.view.logTag, "查找数据库的数据长度" + this.view.items.size());
		view.handler.sendEmptyMessage(1);
	}
}
