/*
 * Builds the account-detail query screen. The title bar and bottom menu are placed into the
 * layout's placeholders, and the date fields and the query button get their listeners. Start and
 * end dates are seeded from AppConfig's calendar: the shown start date is one month back and the
 * shown end date is today. Saved accounts come from the private "shortMsg" preferences as one
 * comma-separated string, and the dropdown icon is made visible only when that string is
 * non-blank. The listeners read and change the package-visible fields directly. onDestroy drops
 * the preferences and the inherited activity and context references, then calls finish.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

/**
 * 账户明细查询
 */
public class AccountDetailSearchActivity extends YTActivity {
	TextView startDateView;
	TextView endDateView;
	private ImageView   startDateIcon;
	private ImageView   endDateIcon;
	private Button      queryButton;
	EditText            accountInput;
	private ImageView   accountDropdownIcon;
	int selectedIndex;
	/**
	 * All date parts use Calendar's zero-based month. onCreate seeds every one of them with today,
	 * including startMonth, even though the start date text is a month earlier.
	 */
	int startYear;
	int currentYear;
	int startMonth;
	int currentMonth;
	int startDay;
	int currentDay;
	int calendarYear;
	int calendarMonth;
	int calendarDay;
	int endYear;
	int endMonth;
	int endDay;
	/**
	 * The display strings come from ExtendedStringUtils.formatDate, while the Param fields below
	 * hold the request form built by formatDateParam.
	 */
	String startDate;
	String endDate;
	String startDateParam;
	String endDateParam;
	String tag = AccountDetailSearchActivity.class.getSimpleName();
	boolean inProgress = false;
	boolean enabled = true;
	boolean showAccountList = true;
	SharedPreferences preferences;
	/**
	 * Account numbers for the dropdown; this is an empty array, not null, when nothing is saved.
	 */
	String[] accountList;
	
	/**
	 * The start date text and its icon share one listener instance, as do the end date text and
	 * its icon, so tapping either one does the same thing.
	 */
	private View.OnClickListener startDateListener = new AccountDetailDatePickListener(this);
	private View.OnClickListener endDateListener = new AccountDetailSearchClick(this);
	private View.OnClickListener accountIconListener = new DetailAccountPickerListener(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before any findViewById below, or those lookups return null.
		this.setContentView(2130903189);
		currentActivity = this;
		context = this;
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.topbar);
		TitleBarView bar = new TitleBarView(currentActivity);
		View topbarView = bar.inflateLayout();
		layout.addView(topbarView);
		bar.setTitle("账户明细查询");
		bar.setLeftButtonStyle("");
		bar.setRightText(null);
		bar.setLeftClickListener(clickListener);
		
		layout = (LinearLayout) this.findViewById(R.id.menu);
		BottomMenuView menuView = new BottomMenuView(currentActivity);
		View menuContainer = menuView
				.createView(appState.getSelectedTab());
		layout.addView(menuContainer);
		
		startDateView = (TextView) this.findViewById(R.id.startDate);
		endDateView = (TextView) this.findViewById(R.id.endDate);
		startDateIcon = (ImageView) this.findViewById(R.id.startDateImg);
		endDateIcon = (ImageView) this.findViewById(R.id.endDateImg);
		queryButton = (Button) this.findViewById(R.id.commit);
		accountInput = (EditText) this.findViewById(R.id.account_input);
		accountDropdownIcon = (ImageView) this.findViewById(R.id.account_list);
		accountDropdownIcon.setOnClickListener(this.accountIconListener);
		startDateView.setOnClickListener(this.startDateListener);
		startDateIcon.setOnClickListener(this.startDateListener);
		endDateView.setOnClickListener(this.endDateListener);
		endDateIcon.setOnClickListener(this.endDateListener);
		
		// All six start, current, end and calendar parts are read from this one Calendar, so they
		// describe the same moment.
		Calendar calendar2 = AppConfig.getCalendar();
		
		startYear = currentYear = calendar2.get(Calendar.YEAR);
	    startMonth = currentMonth = calendar2.get(Calendar.MONTH);
	    startDay = currentDay = calendar2.get(Calendar.DATE);
	    
	    endYear = calendarYear = calendar2.get(Calendar.YEAR);
        endMonth = calendarMonth = calendar2.get(Calendar.MONTH);
        endDay = calendarDay = calendar2.get(Calendar.DATE);
        
        // January: the start date falls in December of the previous year
        if (currentMonth == 0) {
        	// Example: month 0 of year Y becomes month 11 of year Y−1, with the same day of month.
        	startDate = ExtendedStringUtils.formatDate(currentYear - 1, 11, currentDay);
        } else {
        	// Otherwise only the month index drops by one (for example 5 becomes 4), and the day
        	// of month is passed unchanged.
        	startDate = ExtendedStringUtils.formatDate(currentYear, currentMonth - 1, currentDay);
        }
        
        endDate = ExtendedStringUtils.formatDate(currentYear, currentMonth, currentDay);
        
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        
        // Both request params start as today's date, whatever start date is shown, until other
        // code reassigns them.
        startDateParam = ExtendedStringUtils.formatDateParam(currentYear, currentMonth, currentDay);
        endDateParam = ExtendedStringUtils.formatDateParam(currentYear, currentMonth, currentDay);
        
        // Uses the same private file and key as the other short-message screens, so accounts saved
        // once appear in all of them.
        preferences = this.getSharedPreferences("shortMsg", MODE_PRIVATE);
        String savedAccounts = preferences.getString("account1", "");
        accountList = new String[0];
        if (StringUtils.isNotBlank(savedAccounts)) {
        	// String.split drops trailing empty entries, so "a,b," gives two accounts, while an
        	// empty middle entry, as in "a,,b", is kept.
        	accountList = savedAccounts.split(",");
        	accountDropdownIcon.setVisibility(View.VISIBLE);
        }
        
        // Attached last, after every field the query reads has been initialised.
        queryButton.setOnClickListener(new AccountDetailSearchClickListener(this));
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // References are cleared after super.onDestroy so the destroyed screen is not reachable
        // through these fields.
        preferences = null;
        currentActivity = null;
        context = null;
        finish();
    }
}
