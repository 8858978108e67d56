/*
 * Builds the account-balance query screen. onCreate sets the layout, then adds the title bar and
 * the bottom menu for the currently selected tab. It loads saved accounts from the private
 * "shortMsg" preferences, where the key "account1" holds one comma-separated string, and shows the
 * dropdown icon only when that string is non-blank. YuErAccountListListener and
 * YuErSearchClickListener take this activity and use its package-visible `accountInput`,
 * `accountList` and `selectedIndex`. onDestroy clears `preferences` and the inherited current
 * activity and context, then calls finish, so nothing reached through those fields outlives the
 * screen.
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

public class AccountYuErSearchActivity extends YTActivity {
	EditText            accountInput;
	private ImageView   accountDropdownIcon;
	private Button	    queryButton;
	 int selectedIndex;
	 String tag = AccountYuErSearchActivity.class.getSimpleName();
	 boolean inProgress = false;
	 boolean enabled = true;
	 boolean showAccountList = true;
	 SharedPreferences preferences;
	 /**
	  * An empty array, not null, when nothing is saved; the dropdown listener can rely on that.
	  */
	 String[] accountList;
	 
	 // 账户下拉列表listener
	 private View.OnClickListener accountIconListener = new YuErAccountListListener(this);
	 
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The content view must be set before the findViewById calls below, or they return null.
		this.setContentView(2130903190);
		currentActivity = this;
		context = this;
	    
	    LinearLayout layout = (LinearLayout) this.findViewById(R.id.topbar);
	    TitleBarView bar = new TitleBarView(currentActivity);
	    View topbarView = bar.inflateLayout();
	    layout.addView(topbarView);
	    bar.setTitle("账户余额查询");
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
	    
	    preferences = this.getSharedPreferences("shortMsg", MODE_PRIVATE);
        String savedAccounts = preferences.getString("account1", "");
        accountList = new String[0];
        if (StringUtils.isNotBlank(savedAccounts)) {
        	// Splitting "a,b" gives two entries; a trailing comma adds no empty entry, because
        	// String.split drops trailing empty strings.
        	accountList = savedAccounts.split(",");
        	accountDropdownIcon.setVisibility(View.VISIBLE);
        }
        
        queryButton = (Button) this.findViewById(R.id.commit);
        // The query listener is attached last, once the input and the account list are ready.
        queryButton.setOnClickListener(new YuErSearchClickListener(this));
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        preferences = null;
        currentActivity = null;
        context = null;
        finish();
    }
}
