/*
 * Routes a tap on the assistant menu to its calculator screen and starts it with no transition
 * animation. save_scattered and save_whole retarget the existing nextIntent with setClass, keeping
 * anything already on it, while the other four ids replace nextIntent with a new Intent. For an id
 * no branch matches, the nextIntent already on the activity is started as it stands.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.Intent;
import android.view.View;

import cn.com.landania.mbank.cc.R;

final class MenuItemClickListener implements View.OnClickListener {
	final AssistantMenuActivity activity;
	MenuItemClickListener(AssistantMenuActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if(v.getId() == R.id.save_scattered) {
			activity.nextIntent.setClass(activity.context, SaveScatteredActivity.class);
		} else if(v.getId() == R.id.save_whole) {
			activity.nextIntent.setClass(activity.context, SaveWholeActivity.class);
		} else if(v.getId() == R.id.save_notice) {
			//通知存款
			activity.nextIntent =  new Intent(activity.context, CallDepositActivity.class);
		} else if(v.getId() == R.id.save_current){
			//活期存款
			activity.nextIntent = new Intent(activity.context,CurrentDepositActivity.class);
		} else if(v.getId() == R.id.load_personal){
			//个人贷款
			activity.nextIntent = new Intent(activity.context,AssistantGeRenDaiKuanActivity.class);
		} else if(v.getId() == R.id.load_house) {
			//房贷计算器
			activity.nextIntent = new Intent(activity.context,LoadHouseActivity.class);
		}

		activity.context.startActivity(activity.nextIntent);
		 // Passing 0 for both arguments turns off the enter and exit animations for this switch.
		 activity.overridePendingTransition(0, 0);
	}
}
