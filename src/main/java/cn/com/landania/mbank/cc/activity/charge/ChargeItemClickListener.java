/*
 * Opens the second-level charge screen for the tapped first-level item, passing that item's id as
 * the "messageId" extra.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.ChargeType;

/**
 * 点击资费标准列表项事件
 */
final class ChargeItemClickListener implements AdapterView.OnItemClickListener {

	final ChargeStandardView view;

	ChargeItemClickListener(ChargeStandardView chargeStandardView) {
		this.view = chargeStandardView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		AppLog.log(this.view.tag, "点击的list的position:" + position + ",id:" + id);
		// The position indexes straight into the static items list, the same list the adapter
		// draws from.
		String messageId = ((ChargeType) ChargeStandardView.items.get(position)).getId();		//获取Id
		// The view's shared intent is reused, so its extra and action are overwritten on each tap.
		this.view.intent.putExtra("messageId", messageId);
		this.view.intent.setAction("cn.com.landania.mbank.cc.activity.charge.ChargeStandardMenu2Activity");
		this.view.startActivity(this.view.intent);
		this.view.overridePendingTransition(0, 0);
	}
}
