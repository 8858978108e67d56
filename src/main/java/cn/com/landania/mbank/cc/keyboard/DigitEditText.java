/*
 * Amount field fed by appendInput and deleteChar instead of a soft keyboard. The shown text
 * carries comma grouping in the integer part. Each edit strips the commas, changes the plain
 * string and rebuilds the display through formatNumber. The integer part is capped at 10 digits
 * and the fraction at maxDecimals digits. getFormattedValue returns the plain value padded to
 * maxDecimals places.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.com.landania.mbank.cc.AppLog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Locale;

public class DigitEditText extends EditText {

	// 小数部分位数
	private int maxDecimals = 2;
	private DecimalFormat f = new DecimalFormat("#,###,###,###.##");

	public DigitEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initEditText();
	}

	public DigitEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initEditText();
	}

	/**
	 * 设置输入框值及选定位置
	 * 
	 * @param text
	 * @param cursorPosion
	 */
	private void setTextAndSelection(String text, int cursorPosion) {
		setText(text);
		setSelection(cursorPosion);
	}

	/**
	 * 格式化数字串
	 * 
	 * @param numStr
	 * @return
	 */
	private String formatNumber(String numStr) {
		// Only the integer part goes through DecimalFormat; the dot and fraction are appended as
		// typed, so "12." or "12.50" keep their dot and trailing zero. "1234567.5" becomes
		// "1,234,567" plus ".5". Callers must remove commas first or parseDouble throws.
		String number = numStr;
		if (numStr != null && !"".equals(numStr.trim())) {
			String decimalPart = null;
			int index = -1;
			index = numStr.indexOf(".");
			if (index == -1) {
				number = f.format(Double.parseDouble(numStr));
			} else {
				decimalPart = numStr.substring(0, index);
				number = f.format(Double.parseDouble(decimalPart));
				decimalPart = numStr.substring(index);
				number = number + decimalPart;
			}
		}
		return number;
	}

	private void initEditText() {
		try {
			this.setInputType(InputType.TYPE_NULL);
			this.setFocusableInTouchMode(false);

			// The English locale keeps "," for grouping and "." for decimals on any device, which
			// the comma stripping and dot splitting rely on.
			f = (DecimalFormat) DecimalFormat.getInstance(Locale.ENGLISH);
			f.applyPattern("#,###,###,###.##");
		} catch (Exception e) {
			AppLog.error("DigitEditText", e.toString()
					+ " DigitEditText.init() error!", e);
		}
	}

	public final String getFormattedValue() {
		String temp = getText().toString();
		if (temp == null || "".equals(temp.trim())) {
			return "0.00";
		} else {
			temp = temp.replace(",", "");

			int index = temp.indexOf(".");
			if (index != -1) {
				// index becomes the count of missing zeros. For "1,234.5" with maxDecimals 2: the
				// text is "1234.5", the dot is at 4 with one fraction digit, and one "0" is
				// appended to give "1234.50". Digits beyond maxDecimals are kept.
				index = maxDecimals - (temp.length() - 1 - index);
				StringBuffer stringBuffer = new StringBuffer(temp);
				while (index > 0) {
					index--;
					stringBuffer.append("0");
				}
				return stringBuffer.toString();
			} else {
				// Without a dot, ".00" is added whatever maxDecimals is.
				temp = temp + ".00";
				return temp;
			}
		}
	}

	/**
	 * 设置最大小数位数
	 * 
	 * @param max
	 */
	public final void setMaxDecimals(int max) {
		// Zero or negative values are ignored, so maxDecimals keeps its previous value.
		if (max > 0) {
			maxDecimals = max;
		}
	}

	/**
	 * 添加数字字符
	 * 
	 * @param s
	 */
	public final void appendInput(String s) {

		if (s == null || s.trim().equals("")) {
			return;
		}

		if (".".equals(s)) {
			String numberStr = getText().toString();
			// A dot on empty text gives "0."; a second dot is ignored.
			if (numberStr == null || "".equals(numberStr.trim())) {
				numberStr = "0.";

			} else if (maxDecimals > 0 && numberStr.indexOf(".") == -1) {
				numberStr = numberStr + ".";
			}
			setTextAndSelection(numberStr, numberStr.length());
		} else {
			if (!s.matches("")) {
				return;
			}

			Integer number = Integer.valueOf(s);

			String numberStr = getText().toString();
			if (numberStr == null) {
				numberStr = "";
			}
			numberStr = numberStr.replace(",", "");
			int decimalPozion = -1;
			decimalPozion = numberStr.indexOf(".");
			int length = numberStr.length();
			boolean isProcess = false;
			// With no dot, length < 10 lets the integer part reach 10 digits. With a dot,
			// decimalLength counts fraction digits: "12.3" gives 3-2=1, below 2, so the digit is
			// accepted.
			if (decimalPozion == -1) {
				// 整数部分最多10位
				if (length < 10) {
					isProcess = true;
				}

			} else {
				length = length - 1;
				int decimalLength = length - decimalPozion;
				if (decimalLength < maxDecimals) {
					isProcess = true;
				}
			}
			if (isProcess) {
				numberStr = numberStr + String.valueOf(number);
				// Reformatting drops leading zeros: "0" followed by "5" shows "5".
				numberStr = formatNumber(numberStr);
				setTextAndSelection(numberStr, numberStr.length());
			}
		}
	}

	/**
	 * 删除数字字符
	 */
	public final void deleteChar() {
		String numberStr = getText().toString();
		if (numberStr == null) {
			numberStr = "";
		}
		numberStr = numberStr.replace(",", "");

		if (numberStr.length() > 0) {
			// Removes the last character of the comma-free text, digit or dot, then regroups;
			// empty text stays empty.
			numberStr = numberStr.substring(0, numberStr.length() - 1);
			numberStr = formatNumber(numberStr);
		} else {
			numberStr = "";
		}
		setTextAndSelection(numberStr, numberStr.length());
	}

	/**
	 * 使用指定格式显示
	 * 
	 * @param numStr
	 */
	public final void setNumberText(String numStr) {
		String mNumStr = "";
		if (numStr == null || "".equals(numStr.trim())) {
			mNumStr = "";
		} else {
			try {
				// The preset is parsed with the same English format, so "1,234.5" is accepted. The
				// pattern keeps at most two fraction digits, and on a parse error the field is
				// cleared.
				Number n = f.parse(numStr);
				double d = n.doubleValue();
				mNumStr = f.format(d);
			} catch (ParseException e) {
				AppLog.error("DigitEditText", e.toString()
						+ " DigitEditText.setTextWithFormat() error!", e);
			}
		}
		setTextAndSelection(mNumStr, mNumStr.length());
	}

}
