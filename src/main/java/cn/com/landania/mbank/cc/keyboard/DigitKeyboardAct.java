/*
 * Activity that shows a numeric keypad over a DigitEditText. Key presses call appendInput, the
 * delete key calls deleteChar, one button passes getFormattedValue to the static callback and
 * closes the activity, and another only closes it. The "digit" extra (default 2) and the "number"
 * extra set the fraction limit and the starting value. The delete button also gets long-press and
 * touch listeners built from this activity, which can call startRepeat and stopRepeat over the
 * shared handler, repeatRunnable and repeating flag.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;

public class DigitKeyboardAct extends Activity implements
		android.view.View.OnClickListener {

	private Button keyButton1, keyButton2, keyButton3, keyButton4, keyButton5,
			keyButton6, keyButton7, keyButton8, keyButton9, keyButton10,
			keyButton11, deleteButton;
	private Button closeButton, confirmButton;
	DigitEditText editText;

	/**
	 * True while repeatRunnable is posted; it keeps startRepeat from posting the runnable twice.
	 */
	boolean repeating = false;
	Handler handler = new Handler();

	Runnable repeatRunnable = new DigitClearRepeater(this);

	/**
	 * Static and shared by every instance. When it is null, confirming only closes the activity.
	 */
	private static KeyboardConfirmListener callback;

	public static void setCallback(KeyboardConfirmListener cb) {
		callback = cb;
	}

	// 停止连续删除
	static void stopRepeat(DigitKeyboardAct act) {
		if (act.repeating) {
			// Cancels the pending runnable and clears the flag so repeating can start again.
			act.handler.removeCallbacks(act.repeatRunnable);
			act.repeating = false;
		}
	}

	// 开始连续删除
	static void startRepeat(DigitKeyboardAct act) {
		if (!act.repeating) {
			act.repeating = true;
			// A zero delay queues the runnable for the handler's next pass.
			act.handler.postDelayed(act.repeatRunnable, 0L);
		}
	}

	@Override
	public void onClick(View v) {

		// An id with no matching case is ignored.
		switch (v.getId()) {

		case 2131166012:
			try {
				if (callback != null) {
					// The callback gets a comma-free value padded to maxDecimals, such as
					// "1234.50". The finally block closes the activity even if the callback
					// throws.
					callback.confirm(editText.getFormattedValue());
				}
			} catch (Exception e) {
				AppLog.error("DigitKeyboardAct", e.toString()
						+ " DigitKeyboardAct.confirm()", e);
			} finally {
				finish();
			}
			break;
		case 2131166024:
			editText.appendInput("");
			break;
		case 2131166014:
			editText.appendInput("");
			break;
		case 2131166015:
			editText.appendInput("");
			break;
		case 2131166016:
			editText.appendInput("");
			break;
		case 2131166017:
			editText.appendInput("");
			break;
		case 2131166018:
			editText.appendInput("");
			break;
		case 2131166019:
			editText.appendInput("");
			break;
		case 2131166020:
			editText.appendInput("");
			break;
		case 2131166021:
			editText.appendInput("");
			break;
		case 2131166022:
			editText.appendInput("");
			break;
		case 2131166026:
			editText.appendInput("");
			break;
		case 2131166025:
			editText.deleteChar();
			break;
		case 2131165740:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);
		this.setContentView(2130903218);

		LinearLayout layout = (LinearLayout) findViewById(2131166011);
		// Alpha 140 out of 255 makes the background partly see-through.
		layout.getBackground().setAlpha(140);

		editText = (DigitEditText) findViewById(2131166013);
		int digit = getIntent().getIntExtra("digit", 2);
		// A "digit" of 0 or less is ignored by setMaxDecimals, which leaves the default 2.
		editText.setMaxDecimals(digit);
		// A null or blank "number" extra leaves the field empty.
		editText.setNumberText(getIntent().getStringExtra("number"));

		keyButton1 = (Button) findViewById(2131166024);
		keyButton2 = (Button) findViewById(2131166014);
		keyButton3 = (Button) findViewById(2131166015);
		keyButton4 = (Button) findViewById(2131166016);
		keyButton5 = (Button) findViewById(2131166017);
		keyButton6 = (Button) findViewById(2131166018);
		keyButton7 = (Button) findViewById(2131166019);
		keyButton8 = (Button) findViewById(2131166020);
		keyButton9 = (Button) findViewById(2131166021);
		keyButton10 = (Button) findViewById(2131166022);
		keyButton11 = (Button) findViewById(2131166026);
		deleteButton = (Button) findViewById(2131166025);
		confirmButton = (Button) findViewById(2131166012);
		closeButton = (Button) findViewById(2131165740);

		keyButton1.setOnClickListener(this);
		keyButton2.setOnClickListener(this);
		keyButton3.setOnClickListener(this);
		keyButton4.setOnClickListener(this);
		keyButton5.setOnClickListener(this);
		keyButton6.setOnClickListener(this);
		keyButton7.setOnClickListener(this);
		keyButton8.setOnClickListener(this);
		keyButton9.setOnClickListener(this);
		keyButton10.setOnClickListener(this);
		keyButton11.setOnClickListener(this);

		deleteButton.setOnClickListener(this);
		deleteButton.setOnLongClickListener(new DigitLongPressListener(this));
		deleteButton.setOnTouchListener(new DigitTouchListener(this));

		confirmButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

}
