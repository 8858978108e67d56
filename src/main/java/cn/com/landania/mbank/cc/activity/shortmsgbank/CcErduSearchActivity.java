/*
 * Builds the credit-limit query screen. onCreate sets the layout, adds the title bar and a bottom
 * menu for the currently selected tab, and links the account input and the dropdown icon to
 * ErduAccountListClickListener. Saved accounts are read from the private "shortMsg" preferences
 * under "account1" and split on commas into `accountList`. That array stays empty, not null, when
 * the value is blank, and the icon is made visible only otherwise. The query button goes to
 * ErduSearchClickListener, which works on this activity's package-visible fields.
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
 * 信用卡额度查询
 *
 */
public class CcErduSearchActivity extends YTActivity {
	EditText accountInput; // 账户输入
	private ImageView accountDropdownIcon;
	private Button 		queryButton;
	int selectedIndex;
	String tag = CcErduSearchActivity.class.getSimpleName();
	boolean inProgress = false;
	boolean enabled = true;
	boolean showAccountList = true;
	SharedPreferences preferences;
	String[] accountList;
	/**
	 * Created when the instance is constructed so that onCreate can attach it directly to the
	 * icon.
	 */
	private View.OnClickListener accountIconListener = new ErduAccountListClickListener(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The content view must come before every findViewById below, or the lookups return null.
		this.setContentView(2130903194);
		currentActivity = this;
		context = this;

		LinearLayout layout = (LinearLayout) this.findViewById(R.id.topbar);
		TitleBarView bar = new TitleBarView(currentActivity);
		View topbarView = bar.inflateLayout();
		layout.addView(topbarView);
		bar.setTitle("信用卡额度查询");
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
		if (StringUtils.isNotBlank(savedAccounts)) {
			// String.split drops trailing empty entries, so "a,b," yields two accounts.
			accountList = savedAccounts.split(",");
			accountDropdownIcon.setVisibility(View.VISIBLE);
		}

		queryButton = (Button) this.findViewById(R.id.commit);
		// Attached last, once the input field and the account list are ready.
		queryButton.setOnClickListener(new ErduSearchClickListener(this));
	}
}
