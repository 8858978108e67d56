/*
 * Wraps a JumpUtil.navigate call for the main view and one push payload in a Runnable, so the jump
 * can run later.
 */
package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.push.PushData;
import cn.com.brinevik.mbank.common.JumpUtil;

final class PushDataRunnable implements Runnable {
	final MBankMainView view;
	final PushData data;

	PushDataRunnable(MBankMainView view, PushData data) {
		this.view = view;
		this.data = data;
	}

	public final void run() {
		final JumpUtil utils = new JumpUtil();
		utils.navigate(view, data);
	}
}
