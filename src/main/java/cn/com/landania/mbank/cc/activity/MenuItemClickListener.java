/*
 * Handles taps on the main menu grid, whose slot at index menuBeans.size() is the add entry. A
 * cell showing its delete icon is removed from the grid. Otherwise, and only while bottomPanel is
 * hidden, the add slot opens AddMenuActivity and any other slot goes to handleMenuBean.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.addmenu.AddMenuActivity;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final MBankMainView view;

	MenuItemClickListener(MBankMainView view) {
		this.view = view;
	}

	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		ImageView imgDelete = (ImageView) v.findViewById(R.id.img_delete);

		// 如果是被选中的
		if (imgDelete.getVisibility() == View.VISIBLE && position != this.view.menuBeans.size()) {
			// The add slot is never removed here, even if its delete icon shows.
			view.menuGrid.removeView(v);
		} else // 菜单没被选中的情况,打开菜单 和 添加菜单
		{
			// MenuLongClickListener shows bottomPanel, so taps open nothing until the panel is
			// hidden again.
			if (view.bottomPanel.getVisibility() == View.GONE) {
				// With 5 beans, positions 0 to 4 are beans and position 5 is the add slot.
				if (position == view.menuBeans.size())
					view.startActivity(new Intent(view,AddMenuActivity.class));
				else
					view.handleMenuBean(view.menuBeans.get(position));
			}
		}
	}

}
