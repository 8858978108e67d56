/*
 * Loads the marketing menu off the UI thread: reads the child menus of a parent id from the menu
 * database, optionally adds city-specific menus, sorts them, and then sets the result as the
 * activity's menuItems and list adapter.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.os.AsyncTask;

import cn.com.landania.mbank.cc.adapter.MenuImageAdapter;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuBeanUtils;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;

import java.util.List;

/**
 * 加载菜单的异步任务
 */
final class MenuLoadTask extends AsyncTask {

    final HuiLifeActivity activity;

    public MenuLoadTask(HuiLifeActivity huilifeactivity) {
        activity = huilifeactivity;
    }

    @Override
    protected final Object doInBackground(Object objs[]) {

        // The first parameter must be the parent menu id as a String; HuiLifeHandler passes the
        // activity's menuId.
        String pMenuId = (String) objs[0];
        List<MenuBean> menuList = MenuDbHandler.queryByParentAndKeyword(pMenuId, "");

        boolean isFilterCity = activity.initRequired;
        if (isFilterCity) {
            // City menus are looked up under the activity's menuId and cityId and appended before
            // sorting, so they are ordered together with the general ones.
            List<MenuBean> cityMenuList = MenuDbHandler.queryByParentAndKeyword(activity.menuId, activity.cityId);
            if (cityMenuList != null && cityMenuList.size() > 0) {
                for (MenuBean bean : cityMenuList) {
                    menuList.add(bean);
                }
            }
        }
        List list = MenuBeanUtils.sortByMenuSort(menuList);
        return list;

    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List) obj;
        super.onPostExecute(list);
        // A null result leaves the current menu list and adapter unchanged.
        if (list != null) {
            activity.menuItems = list;
            MenuImageAdapter menuimageadapter = new MenuImageAdapter(activity.menuItems, activity);
            activity.listView.setAdapter(menuimageadapter);
            menuimageadapter.notifyDataSetChanged();
        }
    }
}
