/*
 * Limits the hour range of the activity's time picker each time the date picker changes. The start
 * hour is narrowed only when the chosen day equals targetDate, and every branch caps the range at
 * maxHour-1.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.text.format.DateFormat;
import android.util.Log;

import cn.com.brinevik.mbank.widget.OnDateChangedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * NodeReserveActivity - 选择日期的接口
 *
 */
final class ReserveDateChangeListener implements OnDateChangedListener
{
	final NodeReserveActivity activity;
	
	final String targetDate;
	
	final int dayLimit;
	
	ReserveDateChangeListener(NodeReserveActivity reserveActivity, String _nowDate, int _formatHour){
		activity = reserveActivity;
		targetDate = _nowDate;
		dayLimit = _formatHour;
	}

	@Override
	public final void onDateChanged(Calendar date) {
		Log.d(activity.logTag,"onDateChanged cpt_func_ 日期改变啦!!");
		Date choseDate = date.getTime();
		int choseHour = activity.timePicker.getCurrentHour();
		// On targetDate the range depends on dayLimit. Values up to 7 or above 14 give minHour to
		// maxHour-1. Values from 8 to 14 start the range at dayLimit+2 (10 gives 12), and a
		// current hour below that start is raised to it.
		if (activity.dateFormat.format("yyyy-MM-dd", choseDate).toString().equals(targetDate)) {//选择今天
			if (dayLimit <= 7) {
				activity.timePicker.setMinHour(activity.minHour);
				activity.timePicker.setMaxHour(activity.maxHour-1);
			}else if (dayLimit <= 14) {
				if (choseHour < dayLimit + 2) {
					activity.timePicker.setCurrentHour(dayLimit + 2);
				}
				activity.timePicker.setMinHour(dayLimit + 2);
				activity.timePicker.setMaxHour(activity.maxHour-1);																		
			}else {
				activity.timePicker.setMinHour(activity.minHour);
				activity.timePicker.setMaxHour(activity.maxHour-1);	
			}
		
		}else {//选择非今天
			Log.d(activity.logTag,"onDateChanged cpt_func_ date不同");
			activity.timePicker.setMinHour(activity.minHour);
			activity.timePicker.setMaxHour(activity.maxHour-1);

			
		}
	}

}
