/*
 * Runnable that hands its stored value to the static PassguardKeyboardAct.callback. It does
 * nothing when no callback is registered at run time.
 */
package cn.com.landania.mbank.cc.keyboard;

final class PassguardConfirmTask implements Runnable {
	final PassguardKeyboardAct activity;
	final String value;

	PassguardConfirmTask(PassguardKeyboardAct activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public final void run() {
		if (PassguardKeyboardAct.callback != null) {
			PassguardKeyboardAct.callback.confirm(value);
		}
	}
}
