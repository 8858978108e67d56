/*
 * Collects a year-month and a credit card number, then starts the screen registered for the action
 * string ending in CcHuanKuanDateResultActivity, passing "year", "month" and "acctNo" extras.
 * onCreate builds the title and bottom bars, points the date label and calendar icon at one
 * year-month dialog, and seeds yearMonth from the current date. It also loads saved card numbers
 * from the "shortMsg" preferences for the dropdown. The dialog's OK button overwrites yearMonth,
 * and the submit handler slices it, so both must keep the same six-character year-then-month
 * layout.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import cn.com.brinevik.mbank.inputpad.YearMonthPicker;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

/**
 * 【信用卡-还款日查询】
 */
public class CcHuanKuanDateActivity extends YTActivity {    
    String tag = "CcHuanKuanDateActivity";
    boolean loading = false;
    boolean enabled = true;
    boolean visible = true;
    
    TextView dateLabel;
    private ImageView calendarIcon;
    private Button confirmButton;
    EditText inputEdit;
    private ImageView dropdownIcon;
    
    // 日期选择对话框
    private AlertDialog.Builder dialogBuilder;
    /**
     * Created on the first dialog open and reused by every later dialog, while the builder around
     * it is new each time.
     */
    YearMonthPicker yearMonthPicker;
    Context context;       
    
    // 日历日期
    int year;
    int month;
    private int day;    
    /**
     * Holds the chosen period as year then month, for example "202403". Submit reads characters
     * 0–4 as the year and 4–6 as the month, so any value stored here needs at least six characters
     * in that order.
     */
    String yearMonth;
    
    // 信用卡账户下拉
    SharedPreferences prefs;      // 储存的信用卡号
    /**
     * Starts as an empty array rather than null, so the click handler can read length even when
     * nothing is saved.
     */
    String[] accounts;            // 拆成字符串数组
    int count;                    // 信用卡数量
    
    /**
     * 点击日期Label, 日历Icon事件
     */
    private View.OnClickListener dateClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View arg0) {
            // The date label and the calendar icon share this listener, so both open the same
            // dialog.
            showYearMonthDialog();
        }
    };
    
    /**
     * 显示日期选择对话框
     */
    public final void showYearMonthDialog() {
        if(yearMonthPicker == null) {
            yearMonthPicker = new YearMonthPicker(context);
        }
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("年月选择");
        dialogBuilder.setView(yearMonthPicker.createWideView());
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {                                
            @Override
            public void onClick(DialogInterface d, int arg1) {
                // 获取选择到的年月
                yearMonth = yearMonthPicker.getDate().replace("-", "年")+"月";                        
                // Working copy used for zero padding. If getDate returns "2024-3", yearMonth is
                // now "2024年3月", seven characters, and the check below makes it "2024年03月".
                // "2024-11" gives eight characters and is left alone.
                String month = yearMonth;
                // 一位数的月份补零
                if(month.length() == 7) {
                    month = month.substring(0, 5) + "0" + month.substring(5);
                }
                // Year comes from the unpadded string and the two month digits from the padded
                // one, so "2024年03月" yields "202403".
                yearMonth = yearMonth.substring(0, 4)+month.substring(5, 7);
                month = month.substring(0,4)+"年"+month.substring(5,7)+"月";
                // The label shows the padded form, such as "2024年03月".
                dateLabel.setText(month);          
                
                // 存储接口参数
                yearMonth = SafeCertStringUtil.prepareStr(yearMonth);
            }
        });
        // Cancel has no listener, so yearMonth and the label keep their previous values.
        dialogBuilder.setNegativeButton("取消", null);
        dialogBuilder.show();
    }
    
    /**
	 * 点击储存的信用卡号下拉按钮事件
	 */
    private View.OnClickListener iconClickListener = new View.OnClickListener() {        
        @Override
        public void onClick(View v) {
            // count is taken again from the array loaded in onCreate on every tap. Zero means no
            // saved cards and shows an alert instead of the dropdown.
            count = accounts.length;
            if(0 != count) {
                DropdownUtils.createAccountDropdown(currentActivity, inputEdit, accounts, count);
            } else {
                Utils.alert(currentActivity, "你的信用卡尚未绑定");
            }
        }
    };
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_cc_huankuan_date);
        
		// Set before the title and bottom views are built, because both are constructed with
		// currentActivity.
		currentActivity = this;
		context = this;
		
        // 标题栏
        LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
        TitleBarView title = new TitleBarView(currentActivity);
        group.addView(title.inflateLayout());
        title.setTitle("信用卡还款日查询");
        title.setLeftButtonStyle("");
        title.setRightText(null);
        title.setLeftClickListener(clickListener);
        
        // 底部菜单
        LinearLayout group1 = (LinearLayout) findViewById(R.id.llBottomMenu);
        BottomMenuView bottom = new BottomMenuView(currentActivity);
        group1.addView(bottom.createView(appState.getSelectedTab()));
				
        dateLabel = (TextView) findViewById(R.id.tv_date_label);
        calendarIcon = (ImageView) findViewById(R.id.iv_calendar);
        confirmButton = (Button) findViewById(R.id.btnConfirm);        
        inputEdit = (EditText) findViewById(R.id.et_input);  
        dropdownIcon = (ImageView) findViewById(R.id.iv_dropdown);
        dropdownIcon.setOnClickListener(iconClickListener);
                
        // 点击日期Label, 日历Icon
        dateLabel.setOnClickListener(dateClickListener);
        calendarIcon.setOnClickListener(dateClickListener);
                
        // 获取系统当前日期
        Calendar calendar = AppConfig.getCalendar(); 
        year = calendar.get(Calendar.YEAR);    
        // Calendar.MONTH is zero-based, so March gives 2. The value is passed to formatYearMonth
        // unchanged.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        
        // Default used when the user submits without opening the dialog.
        yearMonth = ExtendedStringUtils.formatYearMonth(year, month);
        
        // 获得保存的卡号
        prefs = getSharedPreferences("shortMsg", Context.MODE_PRIVATE);
        // The key holds all saved numbers in one comma-separated string. A missing key falls back
        // to "", which is treated as no cards.
        String acc1 = prefs.getString("account1", "");
        accounts = new String[]{};
        if(StringUtils.isNotBlank(acc1)) {
            // "a,b" gives two entries. Java's split also drops trailing empty strings, so "a,b,"
            // still gives two. The dropdown icon is made visible only on this path.
            accounts = acc1.split(",");      // 按","分隔
            dropdownIcon.setVisibility(View.VISIBLE);
        }                
        
        // 提交按钮事件处理
        confirmButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {                
                // 存储接口参数
                String acctNo = SafeCertStringUtil.prepareStr(inputEdit.getText().toString());
                
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcHuanKuanDateResultActivity");                        
                // Reads the year and the month from yearMonth, whether it holds the onCreate
                // default or the dialog's choice.
                intent.putExtra("year", yearMonth.substring(0,4));
                intent.putExtra("month", yearMonth.substring(4, 6));
                intent.putExtra("acctNo", acctNo);
                UserSession.getInstance();
                startActivity(intent);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
	}
}
