/*
 * Background save of the menu choices. Under the activity's lock it writes every entry of
 * menuBeans and replaces the stored id list with selectedIds in order. It then reloads the menu
 * cache and posts OpenMainTask to the activity's handler.
 */
package cn.com.landania.mbank.cc.addmenu;

import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.landania.mbank.cc.db.menuid.MenuIdDbHandler;

import java.util.Iterator;
import java.util.List;

final class SaveMenuTask implements Runnable {
	final SaveClickListener listener;
    SaveMenuTask(SaveClickListener listener) {
		this.listener = listener;
	}
	//保存菜单线程
	@Override
	public final void run() {
		listener.activity.lock.lock();
		List menus = AddMenuActivity.getMenuBeans();
		// 更新所有菜单项
		if (menus != null) {
			for (Iterator it = menus.iterator(); it.hasNext();) {
				MenuBean bean = (MenuBean) it.next();
				MenuDbHandler.updateMenu(bean);
			}
		}

		// Clearing before the inserts makes the stored ids match selectedIds exactly, duplicates
		// included.
		MenuIdDbHandler.deleteAll();
		//用户确认保存时，更新用户配置数据库
		for(Iterator it=AddMenuActivity.selectedIds.iterator();it.hasNext();){
			MenuIdDbHandler.insert((String)it.next());
		}
		//重新加载数据库缓存
		MenuDbHandler.reloadCache();
		listener.activity.lock.unlock();
		// Screen changes go back to the main thread through handler.
		listener.activity.handler.post(new OpenMainTask(this));
	}

}
