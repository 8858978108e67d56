/*
 * Collects a savings account number and an amount, then starts the screen registered for the
 * TwoMoneyFurtherCheckActivity action string with flag "toD", fixed currency "CNY" and currency
 * type "钞". The account can be typed or picked from numbers saved in the "shortMsg" preferences.
 * On submit the amount is stripped of commas and sent in two forms: a raw "money" and a
 * comma-formatted "viewType". onDestroy clears the inherited activity and context references.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

/**
 * 储蓄-定期转活期
 */
public class ChuXuDingqiToHuoQiActivity extends YTActivity {
    String tag = "AccountDetailSearchActivity";
    boolean loading = false;
    boolean enabled = true;
    boolean visible = true;
    
    String selectedValue;
    
    private Button submitButton;
    EditText inputEdit;
    private ImageView dropdownIcon;
    EditText amountEdit;
    
    // 储蓄账户下拉
    SharedPreferences prefs;      // 储存的储蓄账号
    /**
     * Empty array, not null, when nothing is saved, so the listener can check length directly.
     */
    String[] accounts;            // 拆成字符串数组
    int count;                    // 储蓄账户数量
    
    
    /**
     * 点击储存的储蓄账号下拉按钮事件
     */
    private View.OnClickListener iconClickListener = new View.OnClickListener() {        
        @Override
        public void onClick(View v) {
            // Recomputed per tap. Zero shows an alert instead of the dropdown.
            count = accounts.length;
            if(0 != count) {
                DropdownUtils.createAccountDropdown(currentActivity, inputEdit, accounts, count);
            } else {
                Utils.alert(currentActivity, "你的储蓄账号尚未绑定");
            }
        }
    };
        
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chuxu_dingqi_to_huoqi);
        
		currentActivity = this;
		// Assigns the inherited context field, since this class declares no context of its own.
		context = this;
		
        // 标题栏
        LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
        TitleBarView title = new TitleBarView(currentActivity);
        group.addView(title.inflateLayout());
        title.setTitle("定期转活期");
        title.setLeftButtonStyle("");
        title.setRightText(null);
        title.setLeftClickListener(clickListener);
        
        // 底部菜单
        LinearLayout group1 = (LinearLayout) findViewById(R.id.llBottomMenu);
        BottomMenuView bottom = new BottomMenuView(currentActivity);
        group1.addView(bottom.createView(appState.getSelectedTab()));
				
        submitButton = (Button) findViewById(R.id.btnConfirm);
        inputEdit = (EditText) findViewById(R.id.et_input);
        dropdownIcon = (ImageView) findViewById(R.id.iv_dropdown);
        dropdownIcon.setOnClickListener(iconClickListener);
        amountEdit = (EditText) findViewById(R.id.et_withdraw_amount);
        
        // 获得保存的卡号
        prefs = getSharedPreferences("shortMsg", Context.MODE_PRIVATE);
        // One comma-separated string under "account1". The "" fallback means no accounts.
        String acc1 = prefs.getString("account1", "");
        accounts = new String[]{};
        if(StringUtils.isNotBlank(acc1)) {
            // "a,b" gives two entries. Trailing empty strings are dropped by split. The icon is
            // shown only when something was saved.
            accounts = acc1.split(",");      // 按","分隔
            dropdownIcon.setVisibility(View.VISIBLE);
        }
        
        // 提交按钮事件处理
        submitButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // 参数传递
                String acctNo = SafeCertStringUtil.prepareStr(inputEdit.getText().toString());  // 账号
                // Commas are removed so that "1,000.00" is sent as "1000.00".
                String amount = SafeCertStringUtil.prepareStr(amountEdit.getText().toString().replaceAll(",", ""));                
                String currNo = "CNY";                    // 币种
                String currType = "钞";                   // 钞汇标识
                
                // Display form: an empty amount shows "0.00", otherwise the value goes through
                // formatWithCommas.
                String viewType = amount.equals("") ? "0.00" : MbankCommonUtil.formatWithCommas(amount);
                // An empty amount is sent as "0.00" rather than "".
                amount = amount.equals("") ? "0.00" : amount; 
                
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.TwoMoneyFurtherCheckActivity");                
                // Because an empty amount has just become "0.00", this check only rejects a blank
                // account number or an amount made only of whitespace.
                if(StringUtils.isBlank(acctNo) || StringUtils.isBlank(amount)) {
                    Utils.alert(currentActivity, "请完善信息");
                } else {
                    // Flag value that TwoMoneyFurtherCheckActivity receives for this flow. The
                    // other savings screens send "toH", "toM" and "noticeChun".
                    intent.putExtra("flag", "toD");
                    intent.putExtra("acctNo", acctNo);
                    intent.putExtra("money", amount);            
                    intent.putExtra("viewType", viewType);
                    intent.putExtra("currNo", currNo);
                    intent.putExtra("currType", currType);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                }                
            }
        });
	}

	@Override
	public void onDestroy () {
		super.onDestroy();
		
		// Cleared only after the superclass teardown has run.
		currentActivity = null;
		context = null;
		
		finish();
	}
}
