package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

/*排队详情页点击事件响应*/
final class ReserveDetailClickListener implements View.OnClickListener{
	final NodeReserveDetailActivity activity;
	
	ReserveDetailClickListener(NodeReserveDetailActivity reserveDetailActivity){
		activity = reserveDetailActivity;
	}
	
	/**
	 * When logged in, checkTimeValidate decides what happens. State 0 opens the reserve-to-queue
	 * page with bookId, orgNum and reserveBankName (request code 1, no animation). States 1, -1
	 * and -2 show their messages, and other values do nothing. Logged out, the queue list opens
	 * with isInMainUI false.
	 */
	@Override
	public final void onClick(View v) {
		if (activity.dataManager.isLoggedIn()) {
			int state = NodeReserveDetailActivity.checkTimeValidate(activity);
			if (state == 0) {
				Intent settingIntent = new Intent("cn.com.landania.mbank.cc.action.node.reserve2queue");
				//预约转排队需要的参数
				settingIntent.putExtra("bookId",activity.bookId);
				settingIntent.putExtra("orgNum",activity.orgNum);
				settingIntent.putExtra("reserveBankName",activity.reserveBankName);
				activity.startActivityForResult (settingIntent,1);
				activity.currentActivity.overridePendingTransition(0, 0);
			}else if (state == 1) {
				DialogUtil.showMessage(activity.context, "还未到预约时间，请稍后再试");
			}else if (state == -1) {
				DialogUtil.showMessage(activity.context, "对不起，预约已过期，请直接在排号机取号");
			}else if (state == -2) {
				DialogUtil.showMessage(activity.context, "获取当前服务器时间失败,请重试");
			}
			
			
			
		}else {			
			Boolean isInMainUI = false;
			activity.startActionIntent("cn.com.landania.mbank.cc.action.node.queryqueuelist", new Intent().putExtra("isFirst", isInMainUI));
		}
	}
}
