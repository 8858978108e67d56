/*
 * Called by CustomDatePicker.step with a copy of the new day after each accepted move.
 */
package cn.com.brinevik.mbank.widget;

import java.util.Calendar;

/**
 * CustomDatePicker的日期改变回调。
 */
public interface OnDateChangedListener {
	void onDateChanged(Calendar date);
}
