/*
 * Activity hosting a PassGuardEdit password field, configured from the intent's "jsonStr" JSON:
 * min and max length, an optional randomNumber, and messages. When no random number arrives,
 * fetchRandomNumber runs RandNumFetchTask on a new thread, and results come back through handler.
 * The fields ready, fetchingRandom, randomNumber and retryCount are shared between onCreate,
 * fetchRandomNumber, submitPassword and the static helpers. submitPassword does nothing until
 * markReady has set ready. It then validates the input, sets the cipher key and RSA public key,
 * and builds a pipe-joined result. The result goes to the static callback through ConfirmRunnable
 * before the activity finishes.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.util.ProgressBarManager;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全密码键盘
 */
public class PassguardKeyboardActDS extends Activity {
	/**
	 * True between the start of a fetch and finishFetching or a thread-start failure; while set,
	 * submitPassword only shows progress and returns.
	 */
	boolean fetchingRandom = false;
	/**
	 * Used as the PassGuard cipher key; null or blank means a number must still be fetched.
	 */
	String randomNumber = null;
	/**
	 * Set only by markReady; while false, submitPassword returns at once.
	 */
	boolean ready = false;
	PassGuardEdit keyboardEdit;
	String jsonParams;
	/**
	 * Counts submit attempts made while no usable number was present. Once it is above zero, a
	 * missing number aborts instead of triggering another fetch.
	 */
	int retryCount = 0;
	/**
	 * Handed to the field through setPublicKey just before the outputs are read in submitPassword.
	 */
	String publicKey = ConfigConstants.rsaPublicKey;

	private boolean numericOnly;
	/**
	 * Static, so every instance shares it; the listener set most recently receives the result.
	 */
	static KeyboardConfirmListener callback;

	public static void setCallback(KeyboardConfirmListener callback) {
		PassguardKeyboardActDS.callback = callback;
	}

	private Runnable randomFetchTask = new RandNumFetchTask(this);

	Handler handler = new PassguardKeyboardHandler(this);

	/**
	 * Clears the old number and raises fetchingRandom before the thread starts, so a submit during
	 * the fetch defers. If the thread cannot start, the progress bar is dismissed and the flag
	 * reset, so later submits are not deferred indefinitely.
	 */
	final void fetchRandomNumber() {
		randomNumber = null;
		fetchingRandom = true;
		try {
			new Thread(randomFetchTask).start();
		} catch (Exception e) {
			AppLog.error("PassguardKeyboardAct",
					"GetRandomThread.start error", e);
			ProgressBarManager.dismiss();
			fetchingRandom = false;
		}
	}

	/**
	 * Clears the in-progress flag; always returns false.
	 */
	static boolean finishFetching(PassguardKeyboardActDS activity) {
		activity.fetchingRandom = false;
		return false;
	}

	// 校验输入并加密，结果回调后关闭键盘
	static void submitPassword(PassguardKeyboardActDS activity) {
		try {
			if (!activity.ready) {
				return;
			}
			// A fetch is still running: show progress, count the attempt, and return without
			// submitting.
			if (activity.fetchingRandom) {
				ProgressBarManager.show(activity);
				activity.retryCount++;
				return;
			}
			// Example: with retryCount 0 and no number, a fetch starts and retryCount becomes 1. A
			// second call that still finds no number clears the field, stops the keyboard,
			// finishes and shows a message.
			if (activity.randomNumber == null
					|| "".equals(activity.randomNumber.trim())) {
				if (activity.retryCount <= 0) {
					ProgressBarManager.show(activity);
					activity.retryCount++;
					activity.fetchRandomNumber();
					return;
				}
				activity.keyboardEdit.clear();
				AppLog.warn("PassguardKeyboardAct", "");
				activity.keyboardEdit.StopPassGuardKeyBoard();
				activity.finish();
				SysClientJsImpl.getInstance().showMessage("");
				return;
			}
			// getString throws JSONException when errorMsg or nullMsg is missing, which lands in
			// the catch below before any check runs.
			JSONObject jsonObj = new JSONObject(activity.jsonParams);
			String errorMsg = jsonObj.getString("errorMsg") == null ? ""
					: jsonObj.getString("errorMsg");
			String nullMsg = jsonObj.getString("nullMsg") == null ? ""
					: jsonObj.getString("nullMsg");
			activity.keyboardEdit.clearFocus();
			// Two checks in order: a getOutput3 value at or below zero shows nullMsg, then a false
			// checkMatch shows errorMsg. Each clears the field and finishes before showing its
			// message.
			if (activity.keyboardEdit.getOutput3() <= 0) {
				activity.keyboardEdit.clear();
				activity.finish();
				SysClientJsImpl.getInstance().showMessage(nullMsg);
				return;
			}
			if (!activity.keyboardEdit.checkMatch()) {
				activity.keyboardEdit.clear();
				activity.finish();
				SysClientJsImpl.getInstance().showMessage(errorMsg);
				return;
			}
		} catch (Exception e) {
			AppLog.error("PassguardKeyboardAct", "confirm() error", e);
			return;
		}
		// Both keys are set before any output is read. This part lies outside the try, so its
		// exceptions reach the caller.
		activity.keyboardEdit.setCipherKey(activity.randomNumber);
		activity.keyboardEdit.setPublicKey(activity.publicKey);
		String output1 = activity.keyboardEdit.getOutput1();
		int[] passLevel = activity.keyboardEdit.getPassLevel();
		// Four fields joined by "|": output1, output2, output3 and passLevel[0]. For example,
		// outputs "a" and "b" with output3 6 and level 2 give "a|b|6|2".
		String result = output1 + "|" + activity.keyboardEdit.getOutput2()
				+ "|" + Integer.toString(activity.keyboardEdit.getOutput3())
				+ "|" + passLevel[0];
		activity.keyboardEdit.clear();
		activity.keyboardEdit.StopPassGuardKeyBoard();
		// runOnUiThread runs ConfirmRunnable immediately when already on the UI thread, and
		// otherwise posts it to the main looper.
		activity.runOnUiThread(new ConfirmRunnable(activity, result));
		activity.finish();
	}

	/**
	 * Sets ready so submitPassword may proceed; always returns true.
	 */
	static boolean markReady(PassguardKeyboardActDS activity) {
		activity.ready = true;
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.keyboard_passguard);
		numericOnly = this.getIntent().getBooleanExtra("isNum", false);

		jsonParams = this.getIntent().getStringExtra("jsonStr");
		// This string test assigns numericOnly in both branches, so it overrides the boolean read
		// above; only "1" selects number mode.
		if (this.getIntent().getStringExtra("isNum").equals("1")) {
			numericOnly = true;
		} else {
			numericOnly = false;
		}

		try {
			LinearLayout pwLayout = (LinearLayout) this
					.findViewById(R.id.keyboardShadow);
			// An alpha of 140 out of 255 leaves the shadow background about 55% opaque.
			pwLayout.getBackground().setAlpha(140);
			LinearLayout keyboardContainer = (LinearLayout) this
					.findViewById(R.id.pwb);
			LinearLayout titleContainer = (LinearLayout) this
					.findViewById(R.id.ll_cache_txt);

			// The min, max and randomNumber keys are all required. getString throws on a missing
			// key and parseInt on non-numeric text, and either ends setup in a catch below before
			// the keyboard starts.
			JSONObject jsonObj = new JSONObject(jsonParams);

			String minValue = jsonObj.getString("min") == null ? "" : jsonObj
					.getString("min");
			String maxValue = jsonObj.getString("max") == null ? "" : jsonObj
					.getString("max");
			randomNumber = jsonObj.getString("randomNumber");
			keyboardEdit = (PassGuardEdit) this
					.findViewById(R.id.tv_pwb_cache_txt);
			keyboardEdit.setEncrypt(true); // 设置需要按键加密
			keyboardEdit.setButtonPress(true); // 设置按键按下弹起效果
			int min = Integer.parseInt(minValue);
			int max = Integer.parseInt(maxValue);
			keyboardEdit.setMaxLength(max); // 设置输入框内允许输入的最大长度
			if (numericOnly == true) {
				keyboardEdit.setInputRegex("[0-9]");
				// Number mode allows single-digit keystrokes and requires between min and max
				// digits. For example, min 6 and max 6 give the pattern [0-9]{6,6}.
				keyboardEdit.setMatchRegex("[0-9]{" + min + "," + max + "}");
				keyboardEdit.useNumberPad(true); // 使用数字键盘
			} else {
				keyboardEdit.setInputRegex("");
				keyboardEdit.setMatchRegex("" + min + "," + max + "}");
			}
			keyboardEdit.initPassGuardKeyBoard(); // 初始化软键盘
			keyboardEdit.StartPassGuardKeyBoard(); // 弹出软键盘，并同时将焦点停留到该edit控件上

			Button keyboardRefresh = (Button) findViewById(R.id.refresh);
			keyboardRefresh.setOnClickListener(new RefreshClickListener(this));

			Button keyboardCancel = (Button) findViewById(R.id.cancel);
			keyboardCancel
					.setOnClickListener(new StopKeyboardClickListener(this));
			keyboardEdit.setKeyBoardHideAction(new FinishKeyboardAction(this));

			// 调整键盘layout全部显示
			// 统计键盘高度
			int keyboardHeight = keyboardEdit.getKeyBoardHeight();
			// The container height is the keyboard height plus the title height plus 3 px. For
			// example, 600 + 80 + 3 = 683, so the whole keyboard is shown.
			ViewGroup.LayoutParams ps = keyboardContainer.getLayoutParams();
			ps.height = keyboardHeight
					+ titleContainer.getLayoutParams().height + 3;
			keyboardContainer.setLayoutParams(ps);

			// A fetch starts only when the intent's JSON gave no usable randomNumber; otherwise
			// the passed value serves as the cipher key.
			if (randomNumber == null || "".equals(randomNumber.trim())) {
				fetchRandomNumber();
			}
		} catch (JSONException e) {
			AppLog.error("PassguardKeyboardAct", e.toString()
					+ " PassguardKeyboardAct.init() json error!", e);
		} catch (Exception e) {
			AppLog.error("PassguardKeyboardAct", e.toString()
					+ " PassguardKeyboardAct.init() error!", e);
		}
	}
}
