/*
 * Runnable behind hold-to-delete on the account keyboard. Each run deletes one character backward
 * and re-posts itself on the activity's handler 100 ms later. Once the text is empty it calls
 * stopRepeat instead.
 */
package cn.com.landania.mbank.cc.keyboard;

final class AccountClearRepeater implements Runnable {
	final AccountKeyboardAct activity;

	AccountClearRepeater(AccountKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.editText.getText() != null
				&& !"".equals(activity.editText.getText().toString())) {
			activity.editText.deleteBackward();
			// Re-posting the same instance keeps one chain of runs going, so deletion continues
			// until the text empties or stopRepeat removes the pending run.
			activity.handler.postDelayed(this, 100);
		} else {
			AccountKeyboardAct.stopRepeat(activity);
		}
	}
}
