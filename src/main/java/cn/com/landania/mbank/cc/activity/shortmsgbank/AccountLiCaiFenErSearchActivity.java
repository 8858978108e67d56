/*
 * Builds the held wealth-product query screen. onCreate sets the layout, adds the title bar and
 * the bottom menu for the selected tab, and then wires the account field, the dropdown icon and
 * the query button. Saved accounts are loaded from the private "shortMsg" preferences under
 * "account1" and split on commas; the dropdown icon becomes visible only when that value is
 * non-blank. LiCaiFenErAccountListListener and LiCaiFenErSearchClickListener work on this
 * activity's package-visible fields. onDestroy clears the inherited activity and context
 * references and calls finish, but it leaves `preferences` set.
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
 * 持有理财查询
 */
public class AccountLiCaiFenErSearchActivity extends YTActivity {
	String tag = AccountJiJinYuErSearchActivity.class.getSimpleName();
	boolean inProgress = false;
	boolean enabled = true;
	boolean showAccountList = true;
	 SharedPreferences preferences;
	EditText accountInput;
	private Button queryButton;
	int selectedIndex;
	private ImageView accountDropdownIcon;
	String[] accountList;
	
	 /**
	  * Built when the instance is constructed so that onCreate can attach it directly to the
	  * dropdown icon.
	  */
	 private View.OnClickListener accountIconListener = new LiCaiFenErAccountListListener(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(2130903202);
		currentActivity = this;
		context = this;

		LinearLayout layout = (LinearLayout) this.findViewById(R.id.topbar);
		TitleBarView bar = new TitleBarView(currentActivity);
		View topbarView = bar.inflateLayout();
		layout.addView(topbarView);
		bar.setTitle("持有理财查询");
		bar.setLeftButtonStyle("");
		bar.setRightText(null);
		bar.setLeftClickListener(clickListener);
		
		layout = (LinearLayout) this.findViewById(R.id.menu);
		BottomMenuView menuView = new BottomMenuView(currentActivity);
		View menuContainer = menuView.createView(appState.getSelectedTab());
		layout.addView(menuContainer);

		accountInput = (EditText) this.findViewById(R.id.account_input);
		accountDropdownIcon = (ImageView) this.findViewById(R.id.account_list);
		accountDropdownIcon.setOnClickListener(this.accountIconListener);
		
		preferences = this.getSharedPreferences("shortMsg", MODE_PRIVATE);
		String savedAccounts = preferences.getString("account1", "");
		accountList = new String[0];
		// A blank or missing value leaves `accountList` as an empty array and the icon in its
		// layout-defined state.
		if (StringUtils.isNotBlank(savedAccounts)) {
			accountList = savedAccounts.split(",");
			accountDropdownIcon.setVisibility(View.VISIBLE);
		}

		queryButton = (Button) this.findViewById(R.id.commit);
		// The query listener gets this activity and reads `accountInput` and `accountList` from
		// it.
		queryButton.setOnClickListener(new LiCaiFenErSearchClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		currentActivity = null;
		context = null;
		finish();
	}
}
