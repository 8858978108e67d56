/*
 * EditText driven by an on-screen number pad. It suppresses the system soft keyboard and changes
 * its text only through insertText and deleteChar. Each edit rebuilds the whole string with a "^"
 * marker at the new cursor spot and removes spaces. setTextWithCaret then drops the marker and
 * puts the cursor where it was. maxLength caps insertions, and pasted text goes through the same
 * insertText path.
 */
package cn.com.landania.mbank.cc.keyboard;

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

public class PlainNumEditText extends EditText {

	/**
	 * Default cap of 30 characters, counted with spaces removed; setMaxLength replaces it.
	 */
	private int maxLength = 30;

	public PlainNumEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupInputMode(context);
	}

	public PlainNumEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupInputMode(context);
	}

	private void setupInputMode(Context context) {
		// API 15 uses setSoftInputShownOnFocus and API 16 and later use setShowSoftInputOnFocus,
		// each called by reflection with false. Older versions fall back to TYPE_NULL. A
		// reflection failure is only logged.
		if (Build.VERSION.SDK_INT >= 15) {
			String methodName = "setSoftInputShownOnFocus";
			if (Build.VERSION.SDK_INT >= 16) {
				methodName = "setShowSoftInputOnFocus";
			}
			try {
				Method method = EditText.class.getMethod(methodName,
						Boolean.TYPE);
				method.setAccessible(true);
				method.invoke(this, false);
			} catch (Exception e) {
				AppLog.error("PlainNumEditText", "setShowSoftInputOnFocus", e);
				e.printStackTrace();
			}
		} else {
			setInputType(InputType.TYPE_NULL);
		}

		setOnClickListener(new HideSoftInputClickListener(this, context));
	}

	/**
	 * The order matters: setSelection needs the new text in place, and a position beyond its
	 * length throws IndexOutOfBoundsException.
	 */
	private void setTextAndCursor(String text, int pos) {
		this.setText(text);
		this.setSelection(pos);
	}

	/**
	 * Null or blank input is returned unchanged and the view is left alone. Otherwise the first
	 * "^" gives the cursor index and every "^" is removed. For example, "12^34" sets "1234" with
	 * the cursor at 2; with no marker the cursor goes to the end.
	 */
	private String setTextWithCaret(String t) {
		if (t != null && !"".equals(t.trim())) {
			int c = t.indexOf("^");
			if (c >= 0) {
				t = t.replace("^", "");
				setTextAndCursor(t, c);
			} else {
				setTextAndCursor(t, t.length());
			}
		}
		return t;
	}

	/**
	 * A selection is removed whole; otherwise the character before the cursor is removed. For
	 * example, "1234" with the cursor at 2 gives "1^34", which becomes "134" with the cursor at 1.
	 * With no selection at position 0 nothing changes, and blank text is reset to empty.
	 */
	public final void deleteChar() {
		String originText = this.getText().toString();
		String newText = null;
		if (originText == null || "".equals(originText.trim())) {
			setTextAndCursor("", "".length());
		} else {
			int start = this.getSelectionStart();
			int end = this.getSelectionEnd();
			if (end != start) {// 有选中区域
				newText = originText.substring(0, start) + "^"
						+ originText.substring(end);
				newText = newText.replace(" ", "");
				setTextWithCaret(newText);
			} else if (start > 0) {
				start--;
				newText = originText.substring(0, start) + "^"
						+ originText.substring(end);
				newText = newText.replace(" ", "");
				setTextWithCaret(newText);
			}
		}
	}

	public final void setMaxLength(int len) {
		this.maxLength = len;
	}

	/**
	 * Replaces the selection or inserts at the cursor, and leaves the cursor after the new value.
	 * Values longer than maxLength are dropped outright. With no selection, an insert that would
	 * take the space-free length past maxLength is refused; replacing a selection skips that
	 * check. Example: maxLength 4, text "123", cursor at 3, value "4" gives "1234" with the cursor
	 * at 4, and a further insert is refused.
	 */
	public final void insertText(String value) {
		if (value != null && !"".equals(value) && (value.length() <= maxLength)) {
			String originText = this.getText().toString();
			String newText = null;
			if (originText == null || "".equals(originText)) {
				newText = String.valueOf(value);
				setTextWithCaret(newText);
			} else {
				int start = this.getSelectionStart();
				int end = this.getSelectionEnd();
				int len = originText.replace(" ", "").length();
				if ((len + value.length()) > maxLength && end == start) {
					return;
				} else {
					newText = originText.substring(0, start) + value + "^"
							+ originText.substring(end);
					newText = newText.replace(" ", "");
					setTextWithCaret(newText);
				}
			}
		}
	}

	/**
	 * Only paste is intercepted. The first clipboard item is coerced to text and sent through
	 * insertText, so the length cap applies. Paste always reports true, even when nothing was
	 * inserted or an error was logged; every other menu action goes to the superclass.
	 */
	@Override
	public boolean onTextContextMenuItem(int id) {
		// Handle a limited set of paste clips
		boolean result = true;
		CharSequence clip = null;
		switch (id) {
		case android.R.id.paste:
			try {
				// API 11 and later read the ClipData clipboard, while older versions use the
				// text-only android.text.ClipboardManager.
				if (Build.VERSION.SDK_INT >= 11) {
					ClipboardManager clipboard = (ClipboardManager) getContext()
							.getSystemService(Context.CLIPBOARD_SERVICE);
					if (clipboard.hasPrimaryClip()) {
						ClipData clipData = clipboard.getPrimaryClip();
						ClipData.Item item = clipData.getItemAt(0);
						if (item != null) {
							clip = item.coerceToText(getContext());
						}
					}
				} else {
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getContext()
							.getSystemService(Context.CLIPBOARD_SERVICE);
					clip = clipboard.getText();
				}

				if (clip != null) {
					this.insertText(clip.toString().replaceAll("", ""));
				}
			} catch (Exception e) {
				AppLog.error("PlainNumEditText", e.toString()
						+ " PlainNumEditText.paste error!", e);
			}
			break;

		default:
			result = super.onTextContextMenuItem(id);
			break;
		}

		return result;
	}

	/**
	 * 触摸后保持系统软键盘隐藏
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The superclass handles the touch first, including focus and cursor placement. Any soft
		// keyboard on this window is then hidden, and the superclass result is returned unchanged.
		boolean result = super.onTouchEvent(event);
		InputMethodManager inputMethodManager = (InputMethodManager) this
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
		return result;
	}
}
