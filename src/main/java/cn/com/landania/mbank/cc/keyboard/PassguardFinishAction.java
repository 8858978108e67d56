/*
 * doAction implementation whose doActionFunction simply finishes the given PassguardKeyboardAct.
 */
package cn.com.landania.mbank.cc.keyboard;

import cn.cmbc.passguard.doAction;

final class PassguardFinishAction implements doAction {
	final PassguardKeyboardAct activity;

	PassguardFinishAction(PassguardKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final void doActionFunction() {
		activity.finish();
	}
}
