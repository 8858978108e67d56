/*
 * Activity that shows a keypad over an AccountEditText. Key presses call insertText, the delete
 * key calls deleteBackward, and one button passes the entered digits, spaces removed, to the
 * static callback and closes the activity. The delete button also gets long-press and touch
 * listeners built from this activity; they can call startRepeat and stopRepeat, which share
 * handler, repeatRunnable and the repeating flag. The "lengthLimit" extra, 30 by default, becomes
 * the field's maxLength.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 账号键盘
 */
public class AccountKeyboardAct extends Activity implements
		android.view.View.OnClickListener {

	private Button keyButton1, keyButton2, keyButton3, keyButton4, keyButton5,
			keyButton6, keyButton7, keyButton8, keyButton9, keyButton10,
			keyButton11, deleteButton;
	private Button closeButton, confirmButton;
	AccountEditText editText;
	/**
	 * True while repeatRunnable is posted; it keeps startRepeat from posting the runnable twice.
	 */
	boolean repeating = false;
	Handler handler = new Handler();
	// 输入长度限制，默认30位
	private int lengthLimit;

	Runnable repeatRunnable = new AccountClearRepeater(this);

	/**
	 * Static, so one callback serves every instance and stays set after the activity finishes.
	 * When it is null, confirming only closes the activity.
	 */
	private static KeyboardConfirmListener callback;

	public static void setCallback(KeyboardConfirmListener cb) {
		callback = cb;
	}

	// 停止连续删除
	static void stopRepeat(AccountKeyboardAct act) {
		// Removes the pending runnable and clears the flag so a later startRepeat can post again.
		if (act.repeating) {
			act.handler.removeCallbacks(act.repeatRunnable);
			act.repeating = false;
		}
	}

	// 开始连续删除
	static void startRepeat(AccountKeyboardAct act) {
		if (!act.repeating) {
			act.repeating = true;
			// A zero delay queues the runnable for the handler's next pass instead of running it
			// here.
			act.handler.postDelayed(act.repeatRunnable, 0L);
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case 2131166012:
			// The finally block closes the activity even if the callback throws; the exception is
			// only logged.
			try {
				if (callback != null) {
					callback.confirm(editText.getText().toString()
							.replace(" ", ""));
				}
			} catch (Exception e) {
				AppLog.error("AccountKeyboard",
						e.toString() + " AccountKeyboardAct.confirm() error !",
						e);
			} finally {
				finish();
			}
			break;
		case 2131166024:
			editText.insertText("");
			break;
		case 2131166014:
			editText.insertText("");
			break;
		case 2131166015:
			editText.insertText("");
			break;
		case 2131166016:
			editText.insertText("");
			break;
		case 2131166017:
			editText.insertText("");
			break;
		case 2131166018:
			editText.insertText("");
			break;
		case 2131166019:
			editText.insertText("");
			break;
		case 2131166020:
			editText.insertText("");
			break;
		case 2131166021:
			editText.insertText("");
			break;
		case 2131166022:
			editText.insertText("");
			break;
		case 2131166023:
			editText.insertText("");
			break;
		case 2131166025:
			editText.deleteBackward();
			break;
		case 2131165740:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(1);
		this.setContentView(2130903217);

		lengthLimit = getIntent().getIntExtra("lengthLimit", 30);

		LinearLayout layout = (LinearLayout) findViewById(2131166011);
		// Drawable alpha runs from 0 to 255, so 140 leaves the background partly see-through.
		layout.getBackground().setAlpha(140);

		editText = (AccountEditText) findViewById(2131166013);
		// The limit is set before the initial text is inserted, so that text is checked against
		// it.
		editText.setMaxLength(lengthLimit);
		if (!getIntent().getStringExtra("text").startsWith("")) {
			editText.insertText(getIntent().getStringExtra("text"));
		}

		keyButton1 = (Button) findViewById(2131166024);
		keyButton1.setOnClickListener(this);

		keyButton2 = (Button) findViewById(2131166014);
		keyButton2.setOnClickListener(this);

		keyButton3 = (Button) findViewById(2131166015);
		keyButton3.setOnClickListener(this);

		keyButton4 = (Button) findViewById(2131166016);
		keyButton4.setOnClickListener(this);

		keyButton5 = (Button) findViewById(2131166017);
		keyButton5.setOnClickListener(this);

		keyButton6 = (Button) findViewById(2131166018);
		keyButton6.setOnClickListener(this);

		keyButton7 = (Button) findViewById(2131166019);
		keyButton7.setOnClickListener(this);

		keyButton8 = (Button) findViewById(2131166020);
		keyButton8.setOnClickListener(this);

		keyButton9 = (Button) findViewById(2131166021);
		keyButton9.setOnClickListener(this);

		keyButton10 = (Button) findViewById(2131166022);
		keyButton10.setOnClickListener(this);

		keyButton11 = (Button) findViewById(2131166023);
		keyButton11.setOnClickListener(this);

		deleteButton = (Button) findViewById(2131166025);
		deleteButton.setOnClickListener(this);
		deleteButton.setOnLongClickListener(new AccountLongPressListener(this));
		deleteButton.setOnTouchListener(new AccountTouchListener(this));

		confirmButton = (Button) findViewById(2131166012);
		confirmButton.setOnClickListener(this);

		closeButton = (Button) findViewById(2131165740);
		closeButton.setOnClickListener(this);
	}

}
