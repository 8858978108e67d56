/*
 * Takes a credit card number, typed or picked from numbers saved in the "shortMsg" preferences,
 * and starts the screen registered for the CcJiFenResultActivity action string with it as the
 * "cardNo" extra. onCreate builds the title and bottom bars and loads the saved numbers. It shows
 * the dropdown icon only when at least one number exists. No other state is kept between taps.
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

import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

/**
 * 【信用卡-积分查询】
 */
public class CcJiFenSearchActivity extends YTActivity {
    String tag = "CcJiFenSearchActivity";
    boolean loading = false;
    boolean enabled = true;
    boolean visible = true;
    
    private Button queryButton;
    EditText inputEdit;
    private ImageView dropdownIcon;
    
    // 信用卡账户下拉
    SharedPreferences prefs;      // 储存的信用卡号
    /**
     * Empty array rather than null when nothing is saved, so the listener can read length safely.
     */
    String[] accounts;            // 拆成字符串数组
    int count;                    // 信用卡数量    
	
    /**
     * 点击储存的信用卡号下拉按钮事件
     */
    private View.OnClickListener dropdownClickListener = new View.OnClickListener() {        
        @Override
        public void onClick(View v) {
            // Recomputed on each tap. Zero shows an alert instead of opening the dropdown.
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
		setContentView(R.layout.activity_cc_jifen_search);
        
		currentActivity = this;
		// Assigns the inherited context field, so this class needs no field of its own.
		context = this;
		
        // 标题栏
        LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
        TitleBarView title = new TitleBarView(currentActivity);
        group.addView(title.inflateLayout());
        title.setTitle("信用卡积分查询");
        title.setLeftButtonStyle("");
        title.setRightText(null);
        title.setLeftClickListener(clickListener);
        
        // 底部菜单
        LinearLayout group1 = (LinearLayout) findViewById(R.id.llBottomMenu);
        BottomMenuView bottom = new BottomMenuView(currentActivity);
        group1.addView(bottom.createView(appState.getSelectedTab()));
				
        inputEdit = (EditText) findViewById(R.id.et_input);
        dropdownIcon = (ImageView) findViewById(R.id.iv_dropdown);
        dropdownIcon.setOnClickListener(dropdownClickListener);
        
        // 获得保存的卡号
        prefs = getSharedPreferences("shortMsg", Context.MODE_PRIVATE);
        // "account1" holds every saved number comma-separated. A missing key gives "", which
        // counts as none.
        String acc1 = prefs.getString("account1", "");
        accounts = new String[]{};
        if(StringUtils.isNotBlank(acc1)) {
            // For example, "111,222" gives two entries, and a trailing comma adds no empty one.
            accounts = acc1.split(",");      // 按","分隔
            dropdownIcon.setVisibility(View.VISIBLE);
        }
        
        queryButton = (Button) findViewById(R.id.btnConfirm);
        // 提交按钮事件处理
        queryButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // 传参到下一个
                String cardNo = SafeCertStringUtil.prepareStr(inputEdit.getText().toString());
                
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcJiFenResultActivity");
                intent.putExtra("cardNo", cardNo);                                
                startActivity(intent);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
	}
}
