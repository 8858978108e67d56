package cn.com.brinevik.mbank.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A wheel of text values stepped with a "+" and a "-" button; YearMonthPicker uses one for the year
 * and one for the month.
 */
public class NumberPicker extends LinearLayout {

	private String[] values = new String[0];
	private int maxIndex = -1;
	private int current;
	private final TextView valueText;

	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		Button up = new Button(context);
		up.setText("+");
		valueText = new TextView(context);
		valueText.setGravity(Gravity.CENTER);
		Button down = new Button(context);
		down.setText("-");
		addView(up);
		addView(valueText);
		addView(down);
		up.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				step(1);
			}
		});
		down.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				step(-1);
			}
		});
	}

	/**
	 * Values shown by index 0..maxIndex; the picker starts on index 0.
	 */
	public void setValues(int maxIndex, String[] values) {
		this.values = values;
		this.maxIndex = maxIndex;
		setCurrent(0);
	}

	public void setCurrent(int index) {
		if (index < 0 || index > maxIndex) {
			return;
		}
		current = index;
		valueText.setText(values[current]);
	}

	public String getCurrentValue() {
		return maxIndex < 0 ? "" : values[current];
	}

	/** Steps round: past the last value comes the first. */
	private void step(int delta) {
		if (maxIndex < 0) {
			return;
		}
		int count = maxIndex + 1;
		setCurrent(((current + delta) % count + count) % count);
	}
}
