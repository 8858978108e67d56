/*
 * Keeps one hour of the day, shown as the hour plus ":00", which the "-" and "+" buttons move by
 * one within minHour..maxHour, 0..23 by default; moves past a bound are ignored rather than
 * wrapped.
 */
package cn.com.brinevik.mbank.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 按整点选择时间："-"/"+"在最小、最大小时之间移动。
 */
public class CustomTimePicker extends LinearLayout {

	private int minHour = 0;
	private int maxHour = 23;
	private int hour;
	private final TextView hourText;

	public CustomTimePicker(Context context) {
		this(context, null);
	}

	public CustomTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		Button previous = new Button(context);
		previous.setText("-");
		hourText = new TextView(context);
		hourText.setGravity(Gravity.CENTER);
		Button next = new Button(context);
		next.setText("+");
		addView(previous);
		addView(hourText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(next);
		previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setCurrentHour(hour - 1);
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setCurrentHour(hour + 1);
			}
		});
		// Starts at the current hour without a range check; setMinHour or setMaxHour pulls it
		// inside afterwards.
		hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		show();
	}

	/** 最小小时；当前小时小于它时移到它。 */
	public void setMinHour(int minHour) {
		this.minHour = minHour;
		if (hour < minHour) {
			hour = minHour;
		}
		show();
	}

	/** 最大小时；当前小时大于它时移到它。 */
	public void setMaxHour(int maxHour) {
		this.maxHour = maxHour;
		if (hour > maxHour) {
			hour = maxHour;
		}
		show();
	}

	/** 超出范围的小时不取。 */
	public void setCurrentHour(int newHour) {
		if (newHour < minHour || newHour > maxHour) {
			return;
		}
		hour = newHour;
		show();
	}

	public int getCurrentHour() {
		return hour;
	}

	/**
	 * Same value as getCurrentHour.
	 */
	public int getHour() {
		return hour;
	}

	/** 取日历中的小时，限在最小、最大小时之间。 */
	public void setCalendar(Calendar calendar) {
		// Clamps instead of refusing, e.g. range 9..17 and a calendar hour of 20 gives 17.
		hour = Math.max(minHour, Math.min(maxHour, calendar.get(Calendar.HOUR_OF_DAY)));
		show();
	}

	private void show() {
		// No zero padding: hour 9 shows "9:00".
		hourText.setText(hour + ":00");
	}
}
