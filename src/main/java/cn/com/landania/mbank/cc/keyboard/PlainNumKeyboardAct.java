/*
 * Activity that shows a numeric keypad over a dimmed backdrop and edits a PlainNumEditText. The
 * intent supplies lengthLimit and the initial text. Digit buttons call insertText and delete calls
 * deleteChar. Enter passes the current text to the static callback and finishes, and close only
 * finishes. startRepeatingDelete and stopRepeatingDelete add and remove deleteRepeater on handler,
 * with deleteRepeating keeping it from being posted twice.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

public class PlainNumKeyboardAct extends Activity implements View.OnClickListener {
	PlainNumEditText editText;
	private Button digitButton0;
	private Button digitButton1;
	private Button digitButton2;
	private Button digitButton3;
	private Button digitButton4;
	private Button digitButton5;
	private Button digitButton6;
	private Button digitButton7;
	private Button digitButton8;
	private Button digitButton9;
	private Button deleteButton;
	private Button confirmButton;
	private Button closeButton;

	/**
	 * Read from the intent and passed to the edit text's setMaxLength before any text is inserted.
	 */
	private int lengthLimit;

	/**
	 * Static and shared by every instance; while it is null, enter closes the keypad without
	 * reporting anything.
	 */
	private static KeyboardConfirmListener callback;
	/**
	 * True from startRepeatingDelete until stopRepeatingDelete. It makes repeated start or stop
	 * calls harmless.
	 */
	boolean deleteRepeating = false;

	public static void setCallback(KeyboardConfirmListener callback) {
		PlainNumKeyboardAct.callback = callback;
	}

	/**
	 * Constructed along with the activity, so it binds to the looper of the thread that creates
	 * the activity, normally the main thread.
	 */
	Handler handler = new Handler();
	Runnable deleteRepeater = new PollTextRunnable(this);

	/**
	 * Removes any pending deleteRepeater run and clears the flag; does nothing when not repeating.
	 */
	static void stopRepeatingDelete(PlainNumKeyboardAct activity) {
		if (activity.deleteRepeating) {
			activity.handler.removeCallbacks(activity.deleteRepeater);
			activity.deleteRepeating = false;
		}
	}

	/**
	 * Posts deleteRepeater with zero delay, so it runs on the handler's next turn. A call while
	 * already repeating is ignored, so only one chain of runs is ever pending.
	 */
	static void startRepeatingDelete(PlainNumKeyboardAct activity) {
		if (!activity.deleteRepeating) {
			activity.deleteRepeating = true;
			activity.handler.postDelayed(activity.deleteRepeater, 0L);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.plain_num_keyboard_num_0:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_num_1:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_num_2:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_num_3:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_num_4:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_num_5:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_num_6:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_num_7:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_num_8:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_num_9:
			editText.insertText("");
			break;
		case R.id.plain_num_keyboard_del:
			editText.deleteChar();
			break;
		// finish() sits in finally, so a callback that throws is only logged and the keypad still
		// closes.
		case R.id.plain_num_keyboard_enter:
			try {
				if (callback != null) {
					callback.confirm(editText.getText().toString());
				}
			} catch (Exception e) {
				AppLog.error("PlainNumKeyboard", e.toString()
						+ " PlainNumKeyboardAct.confirm() error!", e);
			} finally {
				finish();
			}
			break;
		case R.id.plain_num_keyboard_close:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.keyboard_plain_num);
		// Defaults to 30 when the extra is absent, the same as PlainNumEditText's own default.
		lengthLimit = this.getIntent().getIntExtra("lengthLimit", 30);

		LinearLayout pwLayout = (LinearLayout) this
				.findViewById(R.id.plain_num_keyboard_shadow);
		// An alpha of 140 out of 255 leaves the backdrop about 55% opaque.
		pwLayout.getBackground().setAlpha(140);

		editText = (PlainNumEditText) this
				.findViewById(R.id.plain_num_keyboard_edit);
		// The limit is applied before the initial text is inserted, so that text is also subject
		// to it.
		editText.setMaxLength(lengthLimit);

		String text = this.getIntent().getStringExtra("text");
		if (!text.startsWith("")) {
			editText.insertText(text);
		}

		this.digitButton0 = (Button) findViewById(R.id.plain_num_keyboard_num_0);
		this.digitButton0.setOnClickListener(this);

		this.digitButton1 = (Button) findViewById(R.id.plain_num_keyboard_num_1);
		this.digitButton1.setOnClickListener(this);

		this.digitButton2 = (Button) findViewById(R.id.plain_num_keyboard_num_2);
		this.digitButton2.setOnClickListener(this);

		this.digitButton3 = (Button) findViewById(R.id.plain_num_keyboard_num_3);
		this.digitButton3.setOnClickListener(this);

		this.digitButton4 = (Button) findViewById(R.id.plain_num_keyboard_num_4);
		this.digitButton4.setOnClickListener(this);

		this.digitButton5 = (Button) findViewById(R.id.plain_num_keyboard_num_5);
		this.digitButton5.setOnClickListener(this);

		this.digitButton6 = (Button) findViewById(R.id.plain_num_keyboard_num_6);
		this.digitButton6.setOnClickListener(this);

		this.digitButton7 = (Button) findViewById(R.id.plain_num_keyboard_num_7);
		this.digitButton7.setOnClickListener(this);

		this.digitButton8 = (Button) findViewById(R.id.plain_num_keyboard_num_8);
		this.digitButton8.setOnClickListener(this);

		this.digitButton9 = (Button) findViewById(R.id.plain_num_keyboard_num_9);
		this.digitButton9.setOnClickListener(this);

		// Delete is the only button given long-click and touch listeners in addition to its click
		// listener.
		this.deleteButton = (Button) findViewById(R.id.plain_num_keyboard_del);
		this.deleteButton.setOnClickListener(this);
		this.deleteButton.setOnLongClickListener(new LongClickListener(this));
		this.deleteButton.setOnTouchListener(new TouchListener(this));

		this.confirmButton = (Button) findViewById(R.id.plain_num_keyboard_enter);
		this.confirmButton.setOnClickListener(this);

		this.closeButton = (Button) findViewById(R.id.plain_num_keyboard_close);
		this.closeButton.setOnClickListener(this);
	}
}
