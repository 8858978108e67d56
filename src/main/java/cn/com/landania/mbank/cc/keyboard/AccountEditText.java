/*
 * Account number field that keeps the system soft keyboard away and is edited only through
 * insertText, deleteBackward and paste. Each edit builds the digit string without spaces, puts a
 * "^" marker where the cursor should land, and passes it to formatAccount. formatAccount regroups
 * the digits in blocks of four separated by spaces, removes the marker and puts the cursor where
 * the marker was.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.landania.mbank.cc.AppLog;

import java.lang.reflect.Method;

/**
 * 账号输入框,不带软键盘
 */
public class AccountEditText extends EditText {

	// 输入账号的最大长度
	private int maxLength = 30;

	public AccountEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AccountEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	@SuppressLint("NewApi")
	private void initView(Context context) {
		// On API 15 and later, soft input on focus is switched off by reflection, because the
		// method name differs between 15 and 16+. Older versions fall back to TYPE_NULL. A failed
		// call is only logged, so the system keyboard may still show on focus.
		if (Build.VERSION.SDK_INT >= 15) {
			String methodName = "";
			if (Build.VERSION.SDK_INT >= 16) {
				methodName = "setShowSoftInputOnFocus";
			} else {
				methodName = "setSoftInputShownOnFocus";
			}
			Method method;
			try {
				method = EditText.class.getMethod(methodName, boolean.class);
				method.setAccessible(true);
				method.invoke(this, false);
			} catch (Exception e) {
				AppLog.error("AccountEditText", "setShowSoftInputOnFocus", e);
				e.printStackTrace();
			}
		} else {
			setInputType(InputType.TYPE_NULL);
		}

		setOnClickListener(new AccountHideKeyboardListener(this, context));
	}

	/**
	 * 设置输入框值及选定位置
	 * 
	 * @param text
	 * @param cursorPosion
	 */
	private void setTextAndSelection(String text, int cursorPosion) {
		// setText moves the cursor, so the selection is set afterwards. cursorPosion must lie
		// within the new text.
		setText(text);
		setSelection(cursorPosion);
	}

	/**
	 * 进行格式化
	 * 
	 * @param accnoStr
	 * @return
	 */
	private String formatAccount(String accnoStr) {
		if (accnoStr == null || "".equals(accnoStr.trim())) {
			return accnoStr;
		}
		boolean flag = false;
		int perCount = 4;

		int length = accnoStr.length();
		// The marker is not a digit, so it is left out of length. mod is the 1-based group of four
		// that holds the marker: at index 5, 5/4=1 plus one for the remainder gives group 2; at
		// index 4, right after group 1, mod stays 1.
		int cursorPosion = accnoStr.indexOf("^");
		int mod = -1;
		if (cursorPosion >= 0) {
			length = length - 1;
			mod = (cursorPosion / perCount);
			if (cursorPosion % perCount != 0) {
				mod++;
			}
		}
		// times counts the groups that get a trailing space. When the digits divide evenly, the
		// last group is left for the tail so the text does not end in a space; 8 digits give times
		// 1.
		int remainder = length % perCount;
		int times = length / perCount;
		if (remainder == 0) {
			if (times > 0) {
				times--;
			}
		}
		StringBuffer sb = new StringBuffer();
		int index = 0;
		// From the marker's group on, that group takes five characters and flag shifts every later
		// slice one place right.
		for (int i = 0; i < times; i++) {
			index = i + 1;
			if (index == mod) {
				flag = true;
				sb.append(accnoStr.substring(i * perCount, i * perCount
						+ (perCount + 1))).append(" ");
			} else {
				if (flag) {
					sb.append(
							accnoStr.substring(i * perCount + 1, i * perCount
									+ (perCount + 1)))
							.append(" ");
				} else {
					sb.append(
							accnoStr.substring(i * perCount, i * perCount
									+ perCount)).append(" ");
				}
			}
		}
		// Trace "12345^67": 7 digits, mod 2, times 1. Group 1 is "1234 " and the tail is "5^67".
		// The marker sits at index 6, so the text becomes "1234 567" with the cursor after the 5.
		if (flag) {
			sb.append(accnoStr.subSequence(times * perCount + 1,
					accnoStr.length()));
		} else {
			sb.append(accnoStr.subSequence(times * perCount, accnoStr.length()));
		}
		String target = sb.toString();
		cursorPosion = target.indexOf("^");
		if (cursorPosion >= 0) {
			target = target.replace("^", "");
			setTextAndSelection(target, cursorPosion);
		} else {
			setTextAndSelection(target, target.length());
		}
		return target;
	}

	public final void deleteBackward() {
		String accnostr = getText().toString();
		if (accnostr == null || "".equals(accnostr.trim())) {
			setTextAndSelection("", "".length());
		} else {

			// Selection indexes refer to the spaced text, so the marker is inserted first and the
			// spaces are stripped afterwards. With no range, the one character before the cursor
			// is removed; at position 0 nothing happens.
			int selectionStart = getSelectionStart();
			int selectionEnd = getSelectionEnd();
			if (selectionEnd != selectionStart) {
				accnostr = accnostr.substring(0, selectionStart) + "^"
						+ accnostr.substring(selectionEnd);
				accnostr = accnostr.replace(" ", "");
				formatAccount(accnostr);

			} else {
				if (selectionStart > 0) {
					selectionStart--;
					accnostr = accnostr.substring(0, selectionStart) + "^"
							+ accnostr.substring(selectionEnd);
					accnostr = accnostr.replace(" ", "");
					formatAccount(accnostr);

				}
			}

		}
	}

	/**
	 * 设置最大输入长度
	 * 
	 * @param max
	 */
	public final void setMaxLength(int max) {
		maxLength = max;
	}

	public final void insertText(String text) {

		// Empty text, or text longer than maxLength on its own, is ignored.
		if (text == null || "".equals(text) || text.length() > maxLength) {
			return;
		}

		String accno = getText().toString();
		if (accno == null || "".equals(accno)) {
			formatAccount(String.valueOf(text));
		} else {
			int selectionStart = getSelectionStart();
			int selectionEnd = getSelectionEnd();
			// If the existing digits plus the new text would exceed maxLength, the text goes in
			// only when a range is selected, replacing that range; a plain insert is dropped.
			if (accno.replace(" ", "").length() + text.length() > maxLength) {
				if (selectionEnd != selectionStart) {
					accno = accno.substring(0, selectionStart) + text + "^"
							+ accno.substring(selectionEnd);
					accno = accno.replace(" ", "");
					formatAccount(accno);
				}
			} else {
				accno = accno.substring(0, selectionStart) + text + "^"
						+ accno.substring(selectionEnd);
				accno = accno.replace(" ", "");
				formatAccount(accno);
			}
		}
	}

	/**
	 * 粘贴
	 */
	public boolean onTextContextMenuItem(int id) {

		// Paste reads the first clipboard item, or the text clipboard before Honeycomb, and sends
		// it through insertText so the length check and grouping apply. It reports the paste as
		// handled even when reading fails.
		switch (id) {
		case android.R.id.paste:
			try {
				CharSequence clipText = null;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					ClipboardManager clip = (ClipboardManager) getContext()
							.getSystemService(Context.CLIPBOARD_SERVICE);
					if (clip.hasPrimaryClip()) {
						ClipData.Item item = clip.getPrimaryClip().getItemAt(0);
						if (item != null) {
							clipText = item.coerceToText(getContext());
						}
					}
				} else {
					android.text.ClipboardManager clip = (android.text.ClipboardManager) getContext()
							.getSystemService(Context.CLIPBOARD_SERVICE);
					clipText = clip.getText();
				}
				if (clipText != null) {
					String number = clipText.toString().replaceAll("", "");
					insertText(number);
				}
			} catch (Exception e) {
				AppLog.error("AccountEditText",
						e.toString() + " AccountEditText paste error!", e);
			}
			return true;

		}

		return super.onTextContextMenuItem(id);
	}

	public boolean onTouchEvent(MotionEvent motionevent) {
		// The soft input is hidden after the default touch handling has run.
		boolean flag = super.onTouchEvent(motionevent);
		InputMethodManager im = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(this.getWindowToken(), 0); // 强制隐藏键盘
		return flag;
	}

}
