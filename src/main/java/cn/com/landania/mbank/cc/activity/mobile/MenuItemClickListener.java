/*
 * Handles a tap on the marketing menu: marks the tapped row as selected, redraws the list and
 * passes that row's MenuBean to the activity.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.db.menu.MenuBean;

/**
 * 营销菜单选择菜单的回调
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final HuiLifeActivity activity;

    public MenuItemClickListener(HuiLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {

        // The selection is stored before notifyDataSetChanged so the redraw shows the new
        // highlight.
        activity.adapter.setSelectedPosition(i);
        activity.adapter.notifyDataSetChanged();
        activity.handleMenuBean((MenuBean) activity.menuItems.get(i));
    }
}
