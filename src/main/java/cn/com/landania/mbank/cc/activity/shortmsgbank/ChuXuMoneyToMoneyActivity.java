/*
 * Collects a savings account and an amount for the fixed seven-day product, then starts the screen
 * registered for the TwoMoneyFurtherCheckActivity action string with flag "toM" and term "7D".
 * Submit requires the agreement checkbox to be ticked. The agreement label opens a separate screen
 * through the action string ending in TwoMoneyAgreeActivity. The amount field starts at "2000.00"
 * and the period label at "七天". Focus and text helpers are built with this activity, and
 * formatAmount is public for outside callers.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.CheckBox;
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
 * 储蓄-钱生钱B（签约）
 */
public class ChuXuMoneyToMoneyActivity extends YTActivity {
	String tag = "ChuXuMoneyToMoneyActivity";
    boolean loading = false;
    boolean enabled = true;
    boolean visible = true;
    
    private Button submitButton;
    EditText inputEdit;
    private ImageView iconView;
    EditText amountEdit;
    private TextView periodLabel;
    
    CheckBox agreeCheckBox;
    private TextView agreeLabel;
    String termCode;
    
    // 储蓄账户下拉
    SharedPreferences prefs;      // 储存的储蓄账号
    /**
     * Empty array, not null, when nothing is saved, so length is always readable.
     */
    String[] accounts;            // 拆成字符串数组
    int count;                    // 储蓄账户数量

    // Intent
    Intent intent = new Intent(); 
    String selected;              // 协议页面的load_url
    
    /**
     * “签约条款”事件，跳转到协议页面
     */
    private View.OnClickListener labelClickListener = new View.OnClickListener() {        
        @Override
        public void onClick(View v) {
            // Setting the action on each tap is harmless, because the value never changes.
            intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.TwoMoneyAgreeActivity");
            startActivity(intent);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    };
        
    /**
	 * 点击储存的储蓄账号下拉按钮事件
	 */
    private View.OnClickListener iconClickListener = new View.OnClickListener() {        
        @Override
        public void onClick(View v) {
            // Recomputed per tap. Zero shows the alert instead of the dropdown.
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
		setContentView(R.layout.activity_chuxu_money2money);
        
		currentActivity = this;
		context = this;
		
        // 标题栏
        LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
        TitleBarView title = new TitleBarView(currentActivity);
        group.addView(title.inflateLayout());
        title.setTitle("钱生钱B（签约）");
        title.setLeftButtonStyle("");
        title.setRightText(null);
        title.setLeftClickListener(clickListener);
        
        // 底部菜单
        LinearLayout group1 = (LinearLayout) findViewById(R.id.llBottomMenu);
        BottomMenuView bottom = new BottomMenuView(currentActivity);
        group1.addView(bottom.createView(appState.getSelectedTab()));
				
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree);
        agreeLabel = (TextView) findViewById(R.id.tv_agree_label);
        // 查看协议
        agreeLabel.setOnClickListener(labelClickListener);
        
        submitButton = (Button) findViewById(R.id.btnConfirm);
        inputEdit = (EditText) findViewById(R.id.et_input);
        iconView = (ImageView) findViewById(R.id.iv_dropdown);
        iconView.setOnClickListener(iconClickListener);
        amountEdit = (EditText) findViewById(R.id.et_amount);
        periodLabel = (TextView) findViewById(R.id.tv_period);
        // These defaults show the starting amount and the seven-day period. The period label is
        // not read on submit, where the term is always "7D".
        amountEdit.setText("2000.00");
        periodLabel.setText("七天");
                
        // 获得保存的卡号
        prefs = getSharedPreferences("shortMsg", Context.MODE_PRIVATE);
        // All saved numbers as one comma-separated string, with "" meaning none.
        String acc1 = prefs.getString("account1", "");
        accounts = new String[]{};
        if(StringUtils.isNotBlank(acc1)) {
            // "a,b" gives two entries, and trailing empty pieces are dropped. The icon is made
            // visible only here.
            accounts = acc1.split(",");      // 按","分隔
            iconView.setVisibility(View.VISIBLE);
        }
        
        // 格式化
        amountEdit.setOnFocusChangeListener(new AmountFocusListener(this));        
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        
        // 提交按钮事件处理
        submitButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // 参数传递
                String acctNo = SafeCertStringUtil.prepareStr(inputEdit.getText().toString());  // 账号
                // Removes commas, so the default "2000.00" and a formatted "2,000.00" are both
                // sent as "2000.00".
                String amount = SafeCertStringUtil.prepareStr(amountEdit.getText().toString().replaceAll(",", ""));
                String currNo = "CNY";                    // 币种
                String currType = "钞";                   // 钞汇标识
                // Fixed term for this product, sent as "iTerm" like the other savings screens.
                String term = "7D";
                String unusedText = "";
                
                // An empty amount is shown and sent as "0.00". A non-empty amount gets a
                // comma-formatted display copy.
                String viewType = amount.equals("") ? "0.00" : MbankCommonUtil.formatWithCommas(amount);
                amount = amount.equals("") ? "0.00" : amount;
                
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.TwoMoneyFurtherCheckActivity");
                // An empty amount is already "0.00" here, so this rejects a blank account or an
                // amount made only of whitespace. An unticked agreement then gets the same
                // message.
                if(StringUtils.isBlank(acctNo) || StringUtils.isBlank(amount)) {
                    Utils.alert(currentActivity, "请完善信息");
                } else if(agreeCheckBox.isChecked() == false) {                    
                    Utils.alert(currentActivity, "请完善信息");
                } else {
                    intent.putExtra("flag", "toM");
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
     * Replaces the field text with MbankCommonUtil.formatMoney output, and skips empty text so a
     * cleared field stays empty.
     */
    public final void formatAmount() {
        // Reads the current text, which may still hold commas from an earlier pass.
        String amount = amountEdit.getText().toString();
        if(amount != null && !"".equals(amount)) {
            // setText triggers the TextWatchers on this EditText, including the watcher attached
            // in onCreate.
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
    
    /**
     * message 对象用来在线程间传递消息
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        };
    };
      
}
