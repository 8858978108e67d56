/*
 * Opens the fee detail screen for the tapped menu entry. The charge type's id goes in as messageId
 * and its name as headTitle, which ChargeDetailView reads in onCreate.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.ChargeType;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final ChargeStandardMenu2Activity menuActivity;
	
	MenuItemClickListener(ChargeStandardMenu2Activity menuActivity) {
        this.menuActivity = menuActivity;
    }
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		AppLog.debug(menuActivity.tag, "点击的list的position:" + position + ",id:" + id);
		ChargeType item = ((ChargeType) ChargeStandardMenu2Activity.menuItems
				.get(position));
		String messageId = item.getId();
		String headTitle = item.getName();
		// The activity's single Intent is reused for every click, and each click overwrites both
		// extras.
		menuActivity.detailIntent.putExtra("headTitle", headTitle);
		menuActivity.detailIntent.putExtra("messageId", messageId);
		// 设置启动哪个activity
		menuActivity.detailIntent
				.setAction("cn.com.landania.mbank.cc.activity.charge.detail");
		// The target is chosen by the action string set above, not by class name.
		menuActivity.startActivity(menuActivity.detailIntent);
		// Passing zero for both animations turns the screen transition off.
		menuActivity.overridePendingTransition(0, 0);
	}
	
}
