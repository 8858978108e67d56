/*
 * Sets up the same-name transfer screen. It builds the title and bottom bars, binds the inputs and
 * two dropdown icons, and loads the recent ("account8") and history ("account9") comma-joined
 * account lists from the "shortMsg" preferences. Each icon is made visible only when its stored
 * list is not blank. Clicks, focus changes and text changes go to listener classes that receive
 * this activity, and saveHistoryAccount keeps the history list in both preferences and
 * historyAccounts.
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
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

/* 
 * 同名转账 
 */
public class ZzSameNameActivity extends YTActivity {

	String logTag = "ZzSameNameActivity";  
	private Button submitButton;	// 提交按钮
	EditText accountInput;			// 账号输入框
	EditText nameInput;
	EditText extraInput;
	private ImageView historyImage;	// 历史账号下拉图标
	private ImageView recentImage;	// 近期账号下拉图标
	boolean isSaving = false;
	SharedPreferences preferences;

	/**
	 * Both arrays are non-null once onCreate has run. They hold either an empty array or the split
	 * stored list.
	 */
	String[] recentAccounts;
	String[] historyAccounts;

	int pendingIndex;
	int selectedIndex;

	boolean isEnabled = true;
	boolean canSave = true;
	/**
	 * saveHistoryAccount sets this to true, then to false if the account is already in the list.
	 */
	boolean isNewEntry = true;

	// 历史账号下拉
	private View.OnClickListener historyClickListener = new InBalanceQueryListener(this);

	// 近期账号下拉
	private View.OnClickListener recentClickListener = new OutBalanceQueryListener(this);

	// 账号不在历史账号中时追加保存，已有5个时去掉最早的一个
	static void saveHistoryAccount(ZzSameNameActivity activity, String account, String allAccounts) {
		StringBuffer saveStr = new StringBuffer();
		// The caller supplies the stored text, but the result is always written to "account9" and
		// reread into historyAccounts.
		String[] allAccountsStr = allAccounts.split(",");
		if (allAccountsStr.length > 0) {
			activity.isNewEntry = true;
			for (int i = 0; i < allAccountsStr.length; i++) {
				// Only the new account is trimmed, while stored entries are compared exactly as
				// split.
				if (account.trim().equals(allAccountsStr[i])) {
					activity.isNewEntry = false;
					break;
				}
			}
			if (activity.isNewEntry) {
				// An empty stored value splits into a single empty element, so this branch saves
				// the account on its own.
				if (StringUtils.isBlank(allAccounts)) {
					saveStr.append(account);
				} else {
					// Example: stored "1111,2222,3333,4444,5555" plus "6666" becomes
					// "2222,3333,4444,5555,6666".
					if (allAccountsStr.length >= 5)
						saveStr.append(allAccounts.substring(allAccounts.indexOf(",") + 1)).append(",").append(account);
					else
						saveStr.append(allAccounts).append(",").append(account);
				}
				SharedPreferences.Editor editor = activity.preferences.edit();
				editor.putString("account9", saveStr.toString());
				editor.commit();
				activity.historyAccounts = activity.preferences.getString("account9", "").split(",");
			}
		}
	}

	// 格式化输入框内容
	public final void formatNameInput() {
		// Replaces the name field's text with the result of MbankCommonUtil.formatTwoDecimals, and
		// leaves an empty field as it is. Setting the text fires attached TextWatchers again,
		// including the one added in onCreate.
		String nameInputStr = nameInput.getText().toString();
		if (nameInputStr != null && !"".equals(nameInputStr))
			nameInput.setText(MbankCommonUtil
					.formatTwoDecimals(nameInputStr));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cc_zz_same_name);
		// These are set first because the title and bottom bars below are built from
		// currentActivity.
		currentActivity = this;
		context = this;

		/* ***********************上下标题************************** */
		LinearLayout title_include = (LinearLayout) findViewById(R.id.title_include);
		TitleBarView titleBar = new TitleBarView(currentActivity);
		View titleView = titleBar.inflateLayout();
		title_include.addView(titleView);
		titleBar.setTitle("同名转账");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		LinearLayout bottom_include = (LinearLayout) findViewById(R.id.bottom_include);
		BottomMenuView bottomMenuView = new BottomMenuView(currentActivity);
		View bottomView = bottomMenuView.createView(appState.getSelectedTab());
		bottom_include.addView(bottomView);
		/* *********************************************************** */

		submitButton = (Button) findViewById(R.id.zz_same_name_submit_button);
		accountInput = (EditText) findViewById(R.id.input_zz_same_name_account);
		extraInput = (EditText) findViewById(R.id.zz_same_name_extra);
		historyImage = (ImageView) findViewById(R.id.zz_same_name_history_img);
		recentImage = (ImageView) findViewById(R.id.zz_same_name_recent_img);
		historyImage.setOnClickListener(historyClickListener);
		recentImage.setOnClickListener(recentClickListener);
		nameInput = (EditText) findViewById(R.id.input_cc_real_name);

		// Mode 0 is MODE_PRIVATE, and this one file holds both account lists.
		preferences = getSharedPreferences("shortMsg", 0);

		// 近期账号
		String recentAllAccounts = preferences.getString("account8", "");
		// When nothing is stored, an empty array stands in and the icon keeps its layout
		// visibility.
		recentAccounts = new String[0];
		// 若近期账号列表不为空
		if (StringUtils.isNotBlank(recentAllAccounts)) {
			recentAccounts = recentAllAccounts.split(",");
			recentImage.setVisibility(View.VISIBLE);
		}

		// 历史账号
		String historyAllAccounts = preferences.getString("account9", "");
		historyAccounts = new String[0];
		// 若历史账号列表不为空
		if (StringUtils.isNotBlank(historyAllAccounts)) {
			historyAccounts = historyAllAccounts.split(",");
			historyImage.setVisibility(View.VISIBLE);
		}

		// 输入框监听
		nameInput.setOnFocusChangeListener(new SameNameFocusListener(this));
		nameInput.addTextChangedListener(new ZzSameNameTextWatcher(this));
	    // 提交按钮监听
		submitButton.setOnClickListener(new SameNameTransferSubmitListener(this));
	}
}
