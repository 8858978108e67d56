/*
 * Runnable behind hold-to-delete on the digit keyboard. Each run calls deleteChar once and
 * re-posts itself after 100 ms. When the text is empty it calls stopRepeat instead.
 */
package cn.com.landania.mbank.cc.keyboard;

final class DigitClearRepeater implements Runnable {
	final DigitKeyboardAct activity;

	DigitClearRepeater(DigitKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.editText.getText() != null
				&& !"".equals(activity.editText.getText().toString())) {
			activity.editText.deleteChar();
			activity.handler.postDelayed(this, 100);
		} else {
			DigitKeyboardAct.stopRepeat(activity);
		}
	}
}
