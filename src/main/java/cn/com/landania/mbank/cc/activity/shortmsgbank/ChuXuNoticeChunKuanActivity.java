/*
 * Opens a notice deposit from a savings account. It collects an account, an amount and a term,
 * then starts the screen registered for the TwoMoneyFurtherCheckActivity action string with flag
 * "noticeChun". termLabels and termCodes are parallel two-element arrays. The period dropdown
 * writes into periodLabel, and submit maps that text back to a code. The amount field gets a focus
 * listener and text watcher built with this activity, and formatAmount is public for outside
 * callers. Saved account numbers come from the "shortMsg" preferences.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;

import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

/**
 * 储蓄-通知存款（开户）
 */
public class ChuXuNoticeChunKuanActivity extends YTActivity {
	String tag = "ChuXuNoticeChunKuanActivity";
    boolean loading = false;
    boolean enabled = true;
    boolean visible = true;
    
    private Button submitButton;
    EditText inputEdit;
    private ImageView iconView;
    EditText amountEdit;
    private ImageView calendarIcon;
    TextView periodLabel;
    int count;
    
    // 储蓄账户下拉
    SharedPreferences prefs;      // 储存的储蓄账号
    /**
     * Empty array rather than null when nothing is saved.
     */
    String[] accounts;            // 拆成字符串数组
    /**
     * Number of saved accounts, refreshed on each dropdown tap. The separate count field is not
     * used by this code.
     */
    int count1;                    // 储蓄账户数量
    int count2;                    // 期限下拉选中项
        
    /**
	 * 点击储存的储蓄账号下拉按钮事件
	 */
    private View.OnClickListener iconClickListener = new View.OnClickListener() {        
        @Override
        public void onClick(View v) {
            // Zero saved accounts shows an alert instead of the dropdown.
            count1 = accounts.length;
            if(0 != count1) {
                DropdownUtils.createAccountDropdown(currentActivity, inputEdit, accounts, count1);
            } else {
                Utils.alert(currentActivity, "你的储蓄账号尚未绑定");
            }
        }
    };
    
    // 期限选择
    String[] termLabels = new String[]{"一天通知存款", "七天通知存款"};
    /**
     * Index-aligned with termLabels: "一天通知存款" pairs with "1D", and "七天通知存款" with "7D".
     */
    String[] termCodes = new String[]{"1D", "7D"};
    /**
     * Defaults to "7D" in onCreate. Submit may replace it, and the value stays for later submits.
     */
    String term;          // 期限
    
    /**
     * 点击期限日历事件
     */
    private View.OnClickListener calendarClickListener = new View.OnClickListener() {        
        @Override
        public void onClick(View v) {            
            // Given periodLabel plus both arrays. Submit accepts either a label or a code in that
            // view, so either form of dropdown output maps to a term.
            DropdownUtils.createPeriodDropdown(currentActivity, periodLabel, termLabels, termCodes, 1);            
        }
    };
        
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chuxu_notice_chunkuan);
        
		currentActivity = this;
		context = this;
		
        // 标题栏
        LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
        TitleBarView title = new TitleBarView(currentActivity);
        group.addView(title.inflateLayout());
        title.setTitle("通知存款（开户）");
        title.setLeftButtonStyle("");
        title.setRightText(null);
        title.setLeftClickListener(clickListener);
        
        // 底部菜单
        LinearLayout group1 = (LinearLayout) findViewById(R.id.llBottomMenu);
        BottomMenuView bottom = new BottomMenuView(currentActivity);
        group1.addView(bottom.createView(appState.getSelectedTab()));
				
        submitButton = (Button) findViewById(R.id.btnConfirm);
        inputEdit = (EditText) findViewById(R.id.et_input);
        iconView = (ImageView) findViewById(R.id.iv_dropdown);
        calendarIcon = (ImageView) findViewById(R.id.iv_period_select);
        iconView.setOnClickListener(iconClickListener);
        calendarIcon.setOnClickListener(calendarClickListener);
        amountEdit = (EditText) findViewById(R.id.et_amount);
        // Must be assigned before submit, which reads its text.
        periodLabel = (TextView) findViewById(R.id.tv_period);
        // term defaults here; submit updates it from periodLabel and sends it as iTerm.
        term = "7D";
        
        // 获得保存的卡号
        prefs = getSharedPreferences("shortMsg", Context.MODE_PRIVATE);
        // "account1" holds all numbers comma-separated, with "" meaning none.
        String acc1 = prefs.getString("account1", "");
        accounts = new String[]{};
        if(StringUtils.isNotBlank(acc1)) {
            // "a,b" gives two entries, and trailing empty strings are dropped. The icon is shown
            // only here.
            accounts = acc1.split(",");      // 按","分隔
            iconView.setVisibility(View.VISIBLE);
        }    
             
        // Each helper receives this activity.
        amountEdit.setOnFocusChangeListener(new NoticeAmountFocusListener(this));
        
        amountEdit.addTextChangedListener(new NoticeAmountTextWatcher(this));
        
        // 提交按钮事件处理
        submitButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // 参数传递
                String acctNo = SafeCertStringUtil.prepareStr(inputEdit.getText().toString());  // 账号
                // Commas are removed, so "50,000.00" is sent as "50000.00".
                String amount = SafeCertStringUtil.prepareStr(amountEdit.getText().toString().replaceAll(",", ""));
                String period = periodLabel.getText().toString();
                // If the label reads "一天通知存款" or "1D", index 0 matches and term becomes "1D". Any
                // other text leaves term at its previous value, which is "7D" until a match
                // occurs.
                for(int i = 0; i < termCodes.length; i++) {
                    if(period.equals(termLabels[i]) || period.equals(termCodes[i])) {
                        term = termCodes[i];
                    }
                }
                String currNo = "CNY";                    // 币种
                String currType = "钞";                   // 钞汇标识
                String unusedText = "";
                
                // An empty amount is shown and sent as "0.00". Otherwise a comma-formatted display
                // copy is made.
                String viewType = amount.equals("") ? "0.00" : MbankCommonUtil.formatWithCommas(amount);
                amount = amount.equals("") ? "0.00" : amount;  
                
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.TwoMoneyFurtherCheckActivity");
                // An empty amount has already become "0.00", so only a blank account or an amount
                // made only of whitespace triggers the alert.
                if(StringUtils.isBlank(acctNo) || StringUtils.isBlank(amount)) {
                    Utils.alert(currentActivity, "请完善信息");
                } else {
                    intent.putExtra("flag", "noticeChun");
                    intent.putExtra("acctNo", acctNo);
                    intent.putExtra("money", amount);              
                    intent.putExtra("viewType", viewType);
                    intent.putExtra("iTerm", term);
                    intent.putExtra("currNo", currNo);
                    intent.putExtra("currType", currType);            
                    intent.putExtra("unusedText", unusedText);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                }                
            }
        });
	}
	
    /**
     * Rewrites the field with MbankCommonUtil.formatMoney output, leaving empty text untouched.
     */
    public final void formatAmount() {
        // Reads the current text, which may include commas from an earlier format.
        String amount = amountEdit.getText().toString();
        if(amount != null && !"".equals(amount)) {
            // setText also fires the TextWatcher attached in onCreate.
            amountEdit.setText(MbankCommonUtil.formatTwoDecimals(amount));
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        
        // Cleared after the superclass teardown.
        currentActivity = null;
        context = null;
        
        finish();
    }
}
