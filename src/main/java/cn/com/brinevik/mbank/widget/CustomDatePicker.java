/*
 * Holds one Calendar, shown as yyyy-MM-dd between a "-" and a "+" button that call step with -1
 * and +1. Bound checks compare the formatted day strings of the calendar and of the optional
 * minDate and maxDate, so the time of day never counts. step refuses a move out of range,
 * setCalendar pulls a day into range, and only step notifies the listener.
 */
package cn.com.brinevik.mbank.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 按天选择日期："-"/"+"在最小、最大日期之间逐日移动，每次改变通知OnDateChangedListener。
 */
public class CustomDatePicker extends LinearLayout {

	private final Calendar calendar = Calendar.getInstance();
	private Date minDate;
	private Date maxDate;
	private OnDateChangedListener listener;
	private final TextView dateText;

	public CustomDatePicker(Context context) {
		this(context, null);
	}

	public CustomDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		Button previous = new Button(context);
		previous.setText("-");
		dateText = new TextView(context);
		dateText.setGravity(Gravity.CENTER);
		Button next = new Button(context);
		next.setText("+");
		addView(previous);
		addView(dateText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(next);
		previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				step(-1);
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				step(1);
			}
		});
		show();
	}

	public void setOnDateChangedListener(OnDateChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Neither bound setter re-checks the current day; only setCalendar clamps it.
	 */
	public void setMinDate(Date minDate) {
		this.minDate = minDate;
	}

	public void setMaxDate(Date maxDate) {
		this.maxDate = maxDate;
	}

	/** 取日期(年月日)，时间部分不变；超出范围时取最近的边界日。 */
	public void setCalendar(Calendar source) {
		calendar.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
		clamp();
		show();
	}

	public Calendar getCalendar() {
		// Returns a copy, so callers and listeners cannot move the picker's day.
		return (Calendar) calendar.clone();
	}

	/** 移动delta天；越出范围则不动。 */
	public void step(int delta) {
		// Moving a copy leaves the held calendar unchanged when the new day is refused.
		Calendar moved = (Calendar) calendar.clone();
		moved.add(Calendar.DAY_OF_MONTH, delta);
		if (!inRange(moved)) {
			return;
		}
		calendar.setTime(moved.getTime());
		show();
		if (listener != null) {
			listener.onDateChanged(getCalendar());
		}
	}

	/**
	 * Plain string comparison orders days correctly because the zero-padded year-month-day text
	 * sorts like the dates, e.g. month "09" before "10"; a null bound is open.
	 */
	private boolean inRange(Calendar day) {
		String text = key(day.getTime());
		return (minDate == null || text.compareTo(key(minDate)) >= 0)
				&& (maxDate == null || text.compareTo(key(maxDate)) <= 0);
	}

	private void clamp() {
		if (minDate != null && key(calendar.getTime()).compareTo(key(minDate)) < 0) {
			setDay(minDate);
		} else if (maxDate != null && key(calendar.getTime()).compareTo(key(maxDate)) > 0) {
			setDay(maxDate);
		}
	}

	/**
	 * Copies only year, month and day, so the held time of day stays.
	 */
	private void setDay(Date date) {
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
	}

	private static String key(Date date) {
		return DateFormat.format("yyyy-MM-dd", date).toString();
	}

	private void show() {
		dateText.setText(key(calendar.getTime()));
	}
}
