/*
 * Collects a savings account, an amount and a fixed-deposit term, then starts the screen
 * registered for the TwoMoneyFurtherCheckActivity action string with flag "toH". termLabels and
 * termCodes are parallel arrays. The term dropdown is given both arrays and writes into termLabel,
 * and submit maps the shown label back to a code by matching index. The amount field gets a focus
 * listener and a text watcher built with this activity, and formatAmount is public for outside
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
 * 储蓄-活期转定期
 */
public class ChuXuHuoQiToDingQiActivity extends YTActivity {
	String tag = "ChuXuHuoQiToDingQiActivity";
    boolean loading = false;
    boolean enabled = true;
    boolean visible = true;
    
    private Button submitButton;
    EditText inputEdit;
    private ImageView dropdownIcon;
    private ImageView calendarIcon;
    EditText amountEdit;
    
    int day;
    
    // 储蓄账户下拉
    SharedPreferences prefs;      // 储存的储蓄账号
    /**
     * Empty array rather than null when nothing is saved, so length can be read directly.
     */
    String[] accounts;            // 拆成字符串数组
    int count;                    // 储蓄账户数量
        
    /**
	 * 点击储存的储蓄账号下拉按钮事件
	 */
    private View.OnClickListener iconClickListener = new View.OnClickListener() {        
        @Override
        public void onClick(View v) {
            // Zero shows an alert. Otherwise the dropdown fills inputEdit.
            count = accounts.length;
            if(0 != count) {
                DropdownUtils.createAccountDropdown(currentActivity, inputEdit, accounts, count);
            } else {
                Utils.alert(currentActivity, "你的储蓄账号尚未绑定");
            }
        }
    };
    
    // 整存整取期限选择
    String[] termLabels = new String[]{"整存整取3个月", "整存整取6个月", 
    		"整存整取1年", "整存整取2年", "整存整取3年", "整存整取5年"};
    /**
     * Same order as termLabels: index 2 pairs "整存整取1年" with "1Y". Adding a term means appending to
     * both arrays at the same position.
     */
    String[] termCodes = new String[]{"3M", "6M", "1Y", "2Y", "3Y", "5Y"};
    
    /**
	 * 点击定期期限日历事件
	 */
    private View.OnClickListener calendarClickListener = new View.OnClickListener() {        
        @Override
        public void onClick(View v) {
            // Passes termLabel as the target view and both arrays, so the dropdown works from the
            // same label list that submit matches against.
            DropdownUtils.createPeriodDropdown(currentActivity, termLabel, termLabels, termCodes, 1);
        }
    };
        
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chuxu_huoqi_to_dingqi);
        
		currentActivity = this;
		context = this;
		
        // 标题栏
        LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
        TitleBarView title = new TitleBarView(currentActivity);
        group.addView(title.inflateLayout());
        title.setTitle("活期转定期");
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
        calendarIcon = (ImageView) findViewById(R.id.iv_term_select);
        calendarIcon.setOnClickListener(calendarClickListener);
        amountEdit = (EditText) findViewById(R.id.et_amount);
        // Must be assigned before submit runs, since the loop below reads its text.
        termLabel = (TextView) findViewById(R.id.tv_term_label);
        // The default matches termCodes[0]; submit updates it from termLabel.
        selectedTerm = "3M";   // 默认3M
                
        // 获得保存的卡号
        prefs = getSharedPreferences("shortMsg", Context.MODE_PRIVATE);
        // "account1" stores all numbers comma-separated, with "" meaning none.
        String acc1 = prefs.getString("account1", "");
        accounts = new String[]{};
        if(StringUtils.isNotBlank(acc1)) {
            // "a,b," gives two entries, because trailing empty strings are dropped. The icon is
            // shown only in this branch.
            accounts = acc1.split(",");      // 按","分隔
            dropdownIcon.setVisibility(View.VISIBLE);
        }
        
        // Each of these two helpers is constructed with this activity.
        amountEdit.setOnFocusChangeListener(new ChuXuHuoQiFocusListener(this));
        
        amountEdit.addTextChangedListener(new ChuXuHuoQiTextWatcher(this));
        
        // 提交按钮事件处理
        submitButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // 参数传递
                String acctNo = SafeCertStringUtil.prepareStr(inputEdit.getText().toString());  // 账号
                // Commas that formatting may have added are removed, so "10,000.00" is sent as
                // "10000.00".
                String amount = SafeCertStringUtil.prepareStr(amountEdit.getText().toString().replaceAll(",", ""));
                // If the label is "整存整取2年", index 3 matches and selectedTerm becomes "2Y". Text
                // matching no label leaves selectedTerm as it was: "3M" on the first submit, or
                // the last matched code after that.
                for(int i = 0; i < termLabels.length; i++) {
                    if(termLabel.getText().toString().equals(termLabels[i])) {
                        selectedTerm = termCodes[i];
                    }
                }
                String term = SafeCertStringUtil.prepareStr(selectedTerm);
                String currNo = "CNY";                    // 币种
                String currType = "钞";                   // 钞汇标识
                String unusedText = "";
                
                // An empty amount is shown and sent as "0.00". A non-empty amount gets a
                // comma-formatted copy for display.
                String viewType = amount.equals("") ? "0.00" : MbankCommonUtil.formatWithCommas(amount);
                amount = amount.equals("") ? "0.00" : amount; 
                
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.TwoMoneyFurtherCheckActivity");
                // An empty amount has already become "0.00", so only a blank account or an amount
                // made only of whitespace is rejected here.
                if(StringUtils.isBlank(acctNo) || StringUtils.isBlank(amount)) {
                    Utils.alert(currentActivity, "请完善信息");
                } else {
                    intent.putExtra("flag", "toH");
                    intent.putExtra("acctNo", acctNo);
                    intent.putExtra("money", amount);              
                    intent.putExtra("viewType", viewType);
                    // The term travels as "iTerm". The other savings screens use the same key.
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

	// 期限选择相关
    TextView termLabel;
    /**
     * Kept as a field, so a match from one submit carries into the next if the label stops
     * matching.
     */
    String selectedTerm;
	
    /**
     * Rewrites the field with MbankCommonUtil.formatMoney. An empty field is left untouched so
     * clearing it does not insert a value. Submit strips commas from the result.
     */
    public final void formatAmount() {
        // Reads the current text, including any commas from an earlier format.
        String amount = amountEdit.getText().toString();
        if(amount != null && !"".equals(amount)) {
            // setText on an EditText fires its TextWatchers, so the watcher attached in onCreate
            // sees this rewrite as well.
            amountEdit.setText(MbankCommonUtil.formatTwoDecimals(amount));
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        
        // Cleared after super.onDestroy so the superclass teardown still sees them.
        currentActivity = null;
        context = null;
        
        finish();
    }
}
