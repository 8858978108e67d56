/*
 * Calculates simple interest on a current deposit and shows the principal plus interest, where
 * interest is days × principal × (rate / 100) / 360. The start and end dates come from date
 * pickers whose listeners refuse any choice that puts the deposit date after the withdrawal date.
 * Text watchers on the two date fields, the rate field and the amount field recompute the total on
 * every edit. The day count is parsed back from the date fields' text, not taken from the int date
 * fields. onCreate wires the views and records today's date, then calls resetToDefaults, which
 * fills both dates, the stored rate and a zero amount.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

/**
 * 活期储蓄利息计算器
 * 
 */
public class CurrentDepositActivity extends YTActivity {
	private TitleBarView headerView;
	private LinearLayout headerContainer;

	private BottomMenuView footerView;
	private LinearLayout footerContainer;

	EditText startDateEdit;
	private LinearLayout startDateContainer;
	private TextView startDateLabel;

	EditText endDateEdit;
	private LinearLayout endDateContainer;
	private TextView endDateLabel;

	EditText rateEdit;

	/**
	 * Holds the "RateOfUpdate" preferences; key "huoq200" is read with default "0.5000", and its
	 * first six characters are taken, so a stored value must be at least six characters long.
	 */
	private SharedPreferences rateOfUpdatePrefs;

	EditText amountEdit;

	/**
	 * Months are zero-based Calendar months, as DatePickerDialog uses them; the display code adds
	 * one.
	 */
	int startYear, startMonth, startDay;
	int endYear, endMonth, endDay;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Scratch calendars shared by both date listeners; each is cleared before set, so time-of-day
	 * is zero and after() compares only dates.
	 */
	Calendar calendar = Calendar.getInstance();
	Calendar tempCalendar = Calendar.getInstance();
	boolean initialized = true;
	// number of "deposit date after withdrawal date" dialogs currently pending
	int errorCount;
	/**
	 * Today's date, captured once in onCreate; resetToDefaults restores the start date to it.
	 */
	private int pickerYear;
	private int pickerMonth;
	private int pickerDay;
	DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			tempCalendar.clear();
			tempCalendar.set(year, monthOfYear, dayOfMonth);
			calendar.clear();
			calendar.set(endYear, endMonth, endDay);
			// Equal dates pass because after() is false for the same day; start equal to end gives
			// zero days, so the total is the bare principal.
			if (tempCalendar.after(calendar)) {
				// A rejected pick leaves startYear, startMonth and startDay unchanged, so the
				// field keeps its previous date.
				showDateAfterDialog();
			} else {
				startYear = year;
				startMonth = monthOfYear;
				startDay = dayOfMonth;
				updateStartDateText();
			}
		}
	};

	DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			tempCalendar.clear();
			tempCalendar.set(year, monthOfYear, dayOfMonth);
			calendar.clear();
			calendar.set(startYear, startMonth, startDay);
			// Mirror of the start check: an end date earlier than the stored start date is refused
			// and the end fields stay as they were.
			if (calendar.after(tempCalendar)) {
				showDateAfterDialog();
			} else {
				endYear = year;
				endMonth = monthOfYear;
				endDay = dayOfMonth;
				updateEndDateText();
			}
		}
	};

	/**
	 * Expects a one-based month and zero-pads month and day, so (y, 3, 7, "-") gives "y-03-07".
	 */
	private static String formatDate(int year, int month, int day,
			String separator) {
		String monthString = month + "";
		String dayString = day + "";

		if (month < 10) {
			monthString = "0" + month;
		}
		if (day < 10) {
			dayString = "0" + day;
		}

		return year + separator + monthString + separator + dayString;
	}

	private void setViewText(Integer viewId, String text) {
		MbankCommonUtil.setViewText(this, viewId, text);
	}

	private void showDateAfterDialog() {
		// Only the first pending rejection opens a dialog; further rejections just raise the count
		// until the OK button sets it back to zero, so dialogs do not stack.
		errorCount++;
		if (errorCount == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("提示");
			builder.setMessage("您所选择存入日期在提取日期之后!");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							errorCount = 0;
						}
					});
			DialogUtil.show(builder);
		}
	}

	final void updateTotal() {
		double total = computeTotal();
		// Rounds to two decimals with "0.00" first, then passes that string to
		// MbankCommonUtil.formatWithCommas.
		String totalString = MbankCommonUtil.formatWithCommas(new DecimalFormat(
				"0.00").format(total));
		MbankCommonUtil.setViewText(this, R.id.total_edit, totalString);
	}

	private double computeTotal() {
		double total = 0;

		// A blank amount is treated as "0", so an empty principal yields a total of 0 instead of a
		// parse failure.
		String amountString = MbankCommonUtil.getAmountText(amountEdit);
		String rateString = rateEdit.getText().toString();

		long daysBetween = getDaysBetween();

		if (StringUtils.isBlank(amountString)) {
			amountString = "0";
		}
		try {
			// With zero days the rate is never parsed, so a blank rate still shows the principal.
			if (daysBetween == 0) {
				total = Double.parseDouble(amountString);
			} else {
				// Example: amount 10000, rate 0.35, 90 days gives 90 × (10000 × 0.0035) / 360 =
				// 8.75, so the total is 10008.75.
				double i = daysBetween
						* (Double.parseDouble(amountString) * (Double
								.parseDouble(rateString) / 100d)) / 360;
				total = Double.parseDouble(amountString) + i;
			}
		} catch (NumberFormatException e) {
			total = 0;
		}

		return total;
	}

	private void updateStartDateText() {
		String month = "" + (startMonth + 1);
		String monthString = month.length() < 2 ? "0" + month : month;
		String day = "" + startDay;
		String dayString = day.length() < 2 ? "0" + day : day;
		// The trailing space does not break getDaysBetween, because SimpleDateFormat.parse(String)
		// stops after the date and ignores the rest of the text.
		startDateEdit.setText(new StringBuilder().append(startYear).append("-")
				.append(monthString).append("-").append(dayString).append(" "));
	}

	private void updateEndDateText() {
		String month = "" + (endMonth + 1);
		String monthString = month.length() < 2 ? "0" + month : month;
		String day = "" + endDay;
		String dayString = day.length() < 2 ? "0" + day : day;
		endDateEdit.setText(new StringBuilder().append(endYear).append("-")
				.append(monthString).append("-").append(dayString).append(" "));
	}

	/**
	 * Returns whole days from start to end, or 0 when either field does not parse or when the
	 * start is later than the end.
	 */
	public final long getDaysBetween() {
		long days = 0;
		String starDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		try {
			SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd");
			// Parsing in UTC keeps daylight-saving shifts out of the difference, so dividing by
			// 86,400,000 ms gives exact day counts.
			utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date starDate_f = utcFormat.parse(starDate);
			Date endDate_f = utcFormat.parse(endDate);
			long dayPerMillisecond = 1000 * 3600 * 24;
			long l = (starDate_f.getTime() - endDate_f.getTime())
					/ dayPerMillisecond;
			// A difference of zero or less means start is on or before end; for example, the 1st
			// and the 31st of one month give 30 days.
			if (l <= 0) {
				days = (endDate_f.getTime() - starDate_f.getTime())
						/ dayPerMillisecond;
			}
		} catch (ParseException e) {
			days = 0;
		}

		return days;
	}

	public final void resetToDefaults() {
		Calendar startCal = Calendar.getInstance();
		// startCal keeps the current time of day; only its date fields are read afterwards, so
		// that does not matter.
		startCal.set(pickerYear, pickerMonth, pickerDay);
		startYear = pickerYear;
		startMonth = pickerMonth;
		startDay = pickerDay;
		startDateEdit.setText(formatDate(pickerYear, pickerMonth + 1,
				pickerDay, "-"));
		// Calendar.add rolls over month and year ends, so the last day of a month moves the
		// default end date to the first day of the next month.
		startCal.add(Calendar.DAY_OF_MONTH, 1);

		endYear = startCal.get(Calendar.YEAR);
		endMonth = startCal.get(Calendar.MONTH);
		endDay = startCal.get(Calendar.DAY_OF_MONTH);
		endDateEdit.setText(formatDate(endYear, endMonth + 1, endDay, "-"));

		String interestRateHuoQiString = rateOfUpdatePrefs.getString(
				"huoq200", "0.5000").subSequence(0, 6).toString();
		MbankCommonUtil.setViewText(this, R.id.rate_edit,
				MbankCommonUtil.padTwoDecimals(interestRateHuoQiString));
		// setText puts the cursor back at the start; a focused field gets it moved to the end.
		if (rateEdit.isFocused()) {
			rateEdit.setSelection(rateEdit.getText().toString().length());
		}
		MbankCommonUtil.setViewText(this, R.id.amount_edit, "0");
		if (amountEdit.isFocused()) {
			amountEdit.setSelection(1);
		}
		MbankCommonUtil.setViewText(this, R.id.total_edit, "0.00");
		// Recomputes from the freshly set fields, so the "0.00" written just above is replaced by
		// the computed total.
		updateTotal();
		TextView total_textview = (TextView) findViewById(R.id.total_edit);
		total_textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.current_deposit);
		// Stored in the inherited currentActivity field, which the listeners below use as their
		// Context.
		currentActivity = this;
		// 初始化头部
		headerContainer = (LinearLayout) findViewById(R.id.header_container);
		headerView = new TitleBarView(currentActivity);
		headerContainer.addView(headerView.inflateLayout());
		headerView.setTitle("活期储蓄");
		headerView.setLeftButtonStyle("");
		headerView.setRightButton(R.drawable.common_title_rebuild, "重置");
		headerView.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		headerView.setRightClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Moves focus to the container before resetting, so neither input field keeps
				// focus while its text is replaced.
				LinearLayout ll = (LinearLayout) findViewById(R.id.current_deposit_liner);
				ll.requestFocus();
				resetToDefaults();
			}
		});
		// 初始化底部
		footerContainer = (LinearLayout) findViewById(R.id.footer_container);
		footerView = new BottomMenuView(currentActivity);
		footerContainer.addView(footerView.createView(3));

		// 开始时间
		startDateEdit = (EditText) findViewById(R.id.start_date_edit);
		startDateContainer = (LinearLayout) findViewById(R.id.start_date_container);
		startDateLabel = (TextView) findViewById(R.id.start_date_label);

		// 结束时间
		endDateEdit = (EditText) findViewById(R.id.end_date_edit);
		endDateContainer = (LinearLayout) findViewById(R.id.end_date_container);
		endDateLabel = (TextView) findViewById(R.id.end_date_label);

		// 活期利率
		rateEdit = (EditText) findViewById(R.id.rate_edit);
		rateEdit.setTextSize(24);
		rateOfUpdatePrefs = currentActivity.getSharedPreferences("RateOfUpdate",
				android.content.Context.MODE_PRIVATE);

		// 本金
		amountEdit = (EditText) findViewById(R.id.amount_edit);
		amountEdit.setTextSize(24);

		String interestRateHuoQiString = rateOfUpdatePrefs.getString(
				"huoq200", "0.5000").subSequence(0, 6).toString();

		rateEdit.setText(MbankCommonUtil
				.padTwoDecimals(interestRateHuoQiString));
		// Set before the amount watcher is registered, so no recompute runs here.
		amountEdit.setText("0");
		amountEdit.setSelection(amountEdit.getText().toString().length());

		View.OnClickListener startDateOnClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				new DatePickerDialog(currentActivity, startDateListener, startYear,
						startMonth, startDay).show();
			}
		};
		startDateEdit.setOnClickListener(startDateOnClickListener);
		startDateContainer.setOnClickListener(startDateOnClickListener);
		startDateLabel.setOnClickListener(startDateOnClickListener);

		View.OnClickListener endDateOnClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				new DatePickerDialog(currentActivity, endDateListener, endYear,
						endMonth, endDay).show();
			}
		};
		endDateEdit.setOnClickListener(endDateOnClickListener);
		endDateContainer.setOnClickListener(endDateOnClickListener);
		endDateLabel.setOnClickListener(endDateOnClickListener);

		// Only the start date is seeded here; the end date is first set by resetToDefaults at the
		// end of onCreate.
		Calendar cal = Calendar.getInstance();
		startYear = cal.get(Calendar.YEAR);
		startMonth = cal.get(Calendar.MONTH);
		startDay = cal.get(Calendar.DAY_OF_MONTH);
		pickerYear = startYear;
		pickerMonth = startMonth;
		pickerDay = startDay;

		// All watchers are registered before resetToDefaults runs, so the reset's text changes
		// trigger recomputes.
		startDateEdit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int before, int count) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				updateTotal();
			}
		});
		rateEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				// 获取焦点
				if (hasFocus) {
					rateEdit.setSelection(rateEdit.getText().toString()
							.length());
				}
			}
		});
		amountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			// 获取焦点
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					amountEdit.setSelection(amountEdit.getText().toString()
							.length());
				}
			}
		});
		endDateEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					endDateEdit.setSelection(endDateEdit.getText().toString()
							.length());
				}
			}
		});

		endDateEdit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				updateTotal();
			}
		});
		rateEdit.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				updateTotal();
			}
		});

		amountEdit.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
				// onTextChanged has already computed 0.00 for an empty amount; afterTextChanged
				// runs after it, so an empty field ends up showing "0".
				if (s.length() == 0)
					setViewText(R.id.total_edit, "0");
				else
					updateTotal();
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				updateTotal();
			}

		});
		// Fills start and end dates, rate, amount and total, which completes the setup that the
		// picker listeners and watchers depend on.
		resetToDefaults();
	}
}
