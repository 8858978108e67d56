/*
 * Password entry screen built on a PassGuardEdit widget and configured from the "jsonStr" extra,
 * which holds min and max length, an optional random number and two messages. The random number
 * becomes the cipher key. When the JSON has none, fetchRandomNumber runs getRandomRunnable on a
 * new thread. The fields random, randomFetched, randomNum and connFaildCnt carry the fetch state
 * between that task, the handler and confirmInput. confirmInput validates the entry, sets the
 * keys, joins the widget outputs with "|", hands the result to the static callback on the UI
 * thread and finishes.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.util.ProgressBarManager;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class PassguardKeyboardAct extends Activity {
	PassGuardEdit passGuardEdit;
	// 是否是数字键盘
	private boolean isNum;

	String jsonStr;

	// 是否是随机数获取过程
	boolean random = false;

	// 随机数,用作加密因子
	String randomNum = null;

	// 是否获得了随机数
	boolean randomFetched = false;

	// 随机数获取重试次数
	int connFaildCnt = 0;

	// 获取随机数
	private Runnable getRandomRunnable = new PassguardRandomFetchTask(this);

	Handler handler = new PassguardMessageHandler(this);

	static KeyboardConfirmListener callback;

	public static void setCallback(KeyboardConfirmListener cb) {
		callback = cb;
	}

	final void fetchRandomNumber() {
		// The old value is cleared so confirmInput treats the number as missing until a new one
		// arrives. random stays true while the thread runs.
		randomNum = null;
		// 获取随机数
		random = true;
		try {
			// 创建线程Rand
			Thread getRandThread = new Thread(getRandomRunnable);
			getRandThread.start();
		} catch (Exception e) {
			// If the thread cannot start, the progress bar is dismissed and random is reset, so
			// confirmInput does not wait on a fetch that never runs.
			AppLog.error("PassguardKeyboardAct", "GetRandomThread.start error", e);
			ProgressBarManager.dismiss();
			random = false;
		}
	}

	/**
	 * Marks the fetch as finished; it returns false in every case.
	 */
	static boolean clearRandomFetching(PassguardKeyboardAct act) {
		act.random = false;
		return false;
	}

	// 确认输入,加密后回调结果
	static void confirmInput(PassguardKeyboardAct act) {
		try {
			// Confirming does nothing until markRandomFetched has set randomFetched.
			if (!act.randomFetched) {
				return;
			}
			// While a fetch is running, confirming only shows progress and counts the attempt.
			if (act.random) {
				ProgressBarManager.show(act);
				act.connFaildCnt++;
				return;
			}
			if (act.randomNum == null || "".equals(act.randomNum.trim())) {
				// With no number, an attempt made while the count is 0 starts one more fetch. Once
				// the count is above 0, the entry is cleared and the screen closes with a message.
				if (act.connFaildCnt <= 0) {
					ProgressBarManager.show(act);
					act.connFaildCnt++;
					act.fetchRandomNumber();
					return;
				}
				act.passGuardEdit.clear();
				AppLog.info("PassguardKeyboardAct", "");
				act.passGuardEdit.StopPassGuardKeyBoard();
				act.finish();
				SysClientJsImpl.getInstance().showMessage("");
				return;
			}
			// org.json getString throws when a key is missing, so a missing "errorMsg" or
			// "nullMsg" lands in the catch below. That catch logs and returns without closing the
			// screen.
			JSONObject jsonObj = new JSONObject(act.jsonStr);
			String errorMsg = jsonObj.getString("errorMsg") == null ? ""
					: jsonObj.getString("errorMsg");
			String nullMsg = jsonObj.getString("nullMsg") == null ? ""
					: jsonObj.getString("nullMsg");
			act.passGuardEdit.clearFocus();
			// A getOutput3 of zero or less shows nullMsg, and a failed checkMatch shows errorMsg;
			// both paths clear the entry and close the screen.
			if (act.passGuardEdit.getOutput3() <= 0) {
				act.passGuardEdit.clear();
				act.finish();
				SysClientJsImpl.getInstance().showMessage(nullMsg);
				return;
			}
			if (!act.passGuardEdit.checkMatch()) {
				act.passGuardEdit.clear();
				act.finish();
				SysClientJsImpl.getInstance().showMessage(errorMsg);
				return;
			}
		} catch (Exception e) {
			AppLog.error("PassguardKeyboardAct", "confirm() error", e);
			return;
		}
		// The keys are set only after every check passes. The outputs are read before clear() and
		// StopPassGuardKeyBoard() run. The result has four "|"-separated fields: getOutput1,
		// getOutput2, getOutput3 as a decimal number, and the first getPassLevel entry.
		act.passGuardEdit.setCipherKey(act.randomNum);
		act.passGuardEdit.setPublicKey(ConfigConstants.rsaPublicKey);
		String output1 = act.passGuardEdit.getOutput1();
		int[] passLevel = act.passGuardEdit.getPassLevel();
		String result = output1 + "|" + act.passGuardEdit.getOutput2() + "|"
				+ Integer.toString(act.passGuardEdit.getOutput3()) + "|"
				+ passLevel[0];
		act.passGuardEdit.clear();
		act.passGuardEdit.StopPassGuardKeyBoard();
		act.runOnUiThread(new PassguardConfirmTask(act, result));
		act.finish();
	}

	/**
	 * Sets the flag that confirmInput waits for; it returns true in every case.
	 */
	static boolean markRandomFetched(PassguardKeyboardAct act) {
		act.randomFetched = true;
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(1);
		setContentView(2130903168);
		isNum = getIntent().getBooleanExtra("isNum", false);
		jsonStr = getIntent().getStringExtra("jsonStr");
		try {

			LinearLayout layout = (LinearLayout) findViewById(2131165387);
			layout.getBackground().setAlpha(140);

			LinearLayout mainLayout = (LinearLayout) findViewById(2131165905);
			LinearLayout headLayout = (LinearLayout) findViewById(2131165906);

			JSONObject jsonObj = new JSONObject(jsonStr);

			String min = "";
			if (jsonObj.getString("min") != null) {
				min = jsonObj.getString("min");
			}

			String max = "";
			if (jsonObj.getString("max") != null) {
				max = jsonObj.getString("max");
			}

			// 随机数
			randomNum = jsonObj.getString("randomNumber");
			passGuardEdit = (PassGuardEdit) findViewById(2131165908);
			passGuardEdit.setEncrypt(true);
			passGuardEdit.setButtonPress(true);
			// A missing or non-numeric min or max makes getString or parseInt throw. Setup then
			// stops in a catch, before the keyboard is started.
			int minlen = Integer.parseInt(min);// 密码最小长度
			int maxlen = Integer.parseInt(max);// 密码最大长度
			passGuardEdit.setMaxLength(maxlen);
			if (isNum) {
				// 数字键盘相关设置
				passGuardEdit.setInputRegex("[0-9]");// 密码组成：仅数字
				// In numeric mode each typed character must be a digit and the whole entry must
				// match the count range; min 6 and max 8 give "[0-9]{6,8}".
				passGuardEdit.setMatchRegex("[0-9]{" + minlen + "," + maxlen
						+ "}");// 密码组成正则表达式
				passGuardEdit.useNumberPad(true);// 使用数字键盘
			} else {
				passGuardEdit.setInputRegex("");
				passGuardEdit.setMatchRegex("" + minlen + "," + maxlen + "}");// 密码组成正则表达式
			}

			passGuardEdit.initPassGuardKeyBoard();// 初始化密码键盘
			passGuardEdit.StartPassGuardKeyBoard();// 调出密码键盘
			// REFRESH
			Button refreshbtn = (Button) findViewById(2131165907);
			refreshbtn
					.setOnClickListener(new PassguardRefreshClickListener(this));
			// CLOSE
			Button closebtn = (Button) findViewById(2131165909);
			closebtn.setOnClickListener(new PassguardCancelClickListener(this));
			passGuardEdit.setKeyBoardHideAction(new PassguardFinishAction(this));
			// The height is read after initPassGuardKeyBoard. The outer layout is sized to the
			// keyboard height plus the header height plus 3 pixels.
			int keyBoardHeight = passGuardEdit.getKeyBoardHeight();
			ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
			int headHeight = headLayout.getLayoutParams().height;
			params.height = keyBoardHeight + headHeight + 3;
			mainLayout.setLayoutParams(params);

			// A fetch starts only when the JSON gave no usable random number.
			if (this.randomNum == null || "".equals(this.randomNum.trim())) {
				// 获取随机数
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
