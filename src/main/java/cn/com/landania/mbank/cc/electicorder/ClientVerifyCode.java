/*
 * Lets the user enter a client verification code and pick a transaction date, then hands both to
 * the image download screen. onCreate builds the title and bottom bars, seeds year, month and day
 * with the latest allowed date, and fixes the inclusive range minDate..maxDate as strings made by
 * formatDate. DateClickListener opens a picker from those fields. DateSetListener checks the pick
 * against the range and writes the fields and dateText back. SubmitClickListener reads codeInput
 * and dateText.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.Calendar;

/**
 * 回单验证的第二种方式，客户验证码方式，跳转页面
 */
public class ClientVerifyCode extends YTActivity{
	private LinearLayout titleLayout;
	private TitleBarView titleBar;
	private LinearLayout bottomLayout;
	private BottomMenuView bottomBar;
	TextView dateText;//交易日期
	EditText codeInput;//客户验证码输入
	private LinearLayout dateLayout;
	String logTag = "ClientVerifyCode";
	/**最大允许的日期，含*/
	String maxDate;
	/**最小允许的日期，含*/
	String minDate;
	/**
	 * The current selection as Calendar gives it, so month is zero-based; DateClickListener opens
	 * the picker on these values.
	 */
	int year;
	int month;
	int day;
	/**日期超出范围提示的次数*/
	int showCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.client_code);
		context = this;
		// 初始化标题栏控件
		titleLayout = (LinearLayout) findViewById(R.id.titlebar_layout);
		titleBar = new TitleBarView(context);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("\u5ba2\u6237\u9a8c\u8bc1\u7801");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		// 底部导航栏
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_menu_layout);
		bottomBar = new BottomMenuView(this);
		bottomLayout.addView(bottomBar.createView(2));

		dateLayout = (LinearLayout)findViewById(R.id.client_date_layout);

		TextView submitButton = (TextView) findViewById(R.id.client_code_submit);
		dateText = (TextView) findViewById(R.id.client_date_text);
		codeInput = (EditText) findViewById(R.id.client_code_edit);

		submitButton.setOnClickListener(submitListener);
		dateLayout.setOnClickListener(dateListener);

		// maxDate is the day before the date AppConfig.getCalendar() returns, while minDate below
		// is built from Calendar.getInstance(): two years back, plus one day.
		Calendar today = AppConfig.getCalendar();
		today.add(java.util.Calendar.DAY_OF_MONTH, -1);
		year = today.get(Calendar.YEAR);
		month = today.get(Calendar.MONTH);
		day = today.get(Calendar.DAY_OF_MONTH);
		maxDate = formatDate(year,month,day);
		Calendar yearBefore = Calendar.getInstance();
		yearBefore.add(java.util.Calendar.YEAR, -2);
		yearBefore.add(java.util.Calendar.DAY_OF_MONTH, 1);

		minDate = formatDate(yearBefore.get(Calendar.YEAR),yearBefore.get(Calendar.MONTH),yearBefore.get(Calendar.DAY_OF_MONTH));

		dateText.setText(maxDate);
		AppLog.debug(logTag, "\u521d\u59cb\u5316\u4ea4\u6613\u65e5\u671fmaxDate:" + maxDate);
	}
	
	/**submit按钮事件监听*/
	private View.OnClickListener submitListener = new SubmitClickListener(this);
	/**日期按钮事件监听*/
	private View.OnClickListener dateListener = new DateClickListener(this);
	/**时间格式化*/
	public static String formatDate(int year,int month,int day){
		// Month is shifted from zero-based to one-based, and month and day are padded to two
		// digits, so month 2 and day 7 end in "-03-07"; this fixed width lets DateSetListener
		// compare dates as plain strings.
		StringBuffer sb = new StringBuffer();
		sb.append(year).append("-");
		if ((month + 1) < 10) {
			sb.append("0");
		}
		sb.append(month + 1).append("-");
		if (day < 10) {
			sb.append("0");
		}
		sb.append(day);
		return sb.toString();
		
	}
}
