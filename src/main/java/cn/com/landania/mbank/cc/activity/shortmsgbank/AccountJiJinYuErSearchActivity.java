/*
 * Builds the held-fund query screen. onCreate sets the layout first, then fills the top and bottom
 * placeholders with a TitleBarView and a BottomMenuView for the currently selected tab. It reads
 * the saved account list from the private "shortMsg" preferences and wires the account dropdown
 * and the query button. FundAccountPickerListener and FundAccountQueryListener get this activity
 * and work with its package-visible fields, `accountInput`, `accountList` and `selectedIndex`.
 * `accountList` is an empty array, not null, when nothing is saved, so code reading it needs no
 * null check.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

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
 * 持有基金查询
 */
public class AccountJiJinYuErSearchActivity extends YTActivity {
	private ImageView   accountDropdownIcon;
	private Button	    queryButton; 
	EditText            accountInput;
	 int selectedIndex;
	 String tag = AccountJiJinYuErSearchActivity.class.getSimpleName();
	 boolean inProgress = false;
	 boolean enabled = true;
	 boolean showAccountList = true;
	 SharedPreferences preferences;
	 String[] accountList;
	 
	 /**
	  * Created when the instance is constructed, before onCreate, so it is ready to attach as soon
	  * as the dropdown icon is looked up.
	  */
	 private View.OnClickListener accountIconListener = new FundAccountPickerListener(this);
	 
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(2130903201);
		currentActivity = this;
		context = this;
	    
	    LinearLayout layout = (LinearLayout) this.findViewById(R.id.topbar);
	    TitleBarView bar = new TitleBarView(currentActivity);
	    View topbarView = bar.inflateLayout();
	    layout.addView(topbarView);
	    bar.setTitle("持有基金查询");
	    bar.setLeftButtonStyle("");
	    bar.setRightText(null);
	    bar.setLeftClickListener(clickListener);
	    
	    layout = (LinearLayout) this.findViewById(R.id.menu);
	    BottomMenuView menuView = new BottomMenuView(currentActivity);
		View menuContainer = menuView
				.createView(appState.getSelectedTab());
		layout.addView(menuContainer);
	    
	    accountInput = (EditText) this.findViewById(R.id.account_input);
	    accountDropdownIcon = (ImageView) this.findViewById(R.id.account_list);
	    accountDropdownIcon.setOnClickListener(this.accountIconListener);
	    
	    // The key "account1" holds every saved account as one comma-separated string; a missing
	    // key reads as an empty string.
	    preferences = this.getSharedPreferences("shortMsg", MODE_PRIVATE);
        String savedAccounts = preferences.getString("account1", "");
        accountList = new String[0];
        if (StringUtils.isNotBlank(savedAccounts)) {
        	// The icon is touched only in this non-blank case; otherwise it keeps the visibility
        	// set in the layout.
        	accountList = savedAccounts.split(",");
        	accountDropdownIcon.setVisibility(View.VISIBLE);
        }
        
        queryButton = (Button) this.findViewById(R.id.commit);
        // The query listener is attached last, once the input field and the account list exist.
        queryButton.setOnClickListener(new FundAccountQueryListener(this));
	}
}
