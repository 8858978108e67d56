/*
 * Builds the screen for repaying a credit card of the same bank. onCreate sets the layout, adds
 * the title bar and the bottom menu, looks up the card number, phone, amount, confirmation and
 * note inputs, and loads saved accounts from the private "shortMsg" preferences into
 * `accountList`. The amount field gets a focus listener and a text watcher, and the submit button
 * gets its own listener. Each listener gets this activity and works on its package-visible fields.
 * formatAmount rewrites the amount text as two decimals through MbankCommonUtil and does nothing
 * when the field is empty.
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

/**
 * 本行信用卡还款
 *
 */
public class CcBenHangRefundActivity extends YTActivity {
	EditText            cardNumberInput;
	private Button	    submitButton;
	EditText            amountInput;  // 金额输入
	EditText            phoneInput;
	EditText            confirmInput;
	EditText            noteInput;
	private ImageView   accountDropdownIcon;
	int                              pickerIndex;
	int                              pickerCount;
	String                           tag = CcBenHangRefundActivity.class.getSimpleName();
	boolean                          inProgress = false;
	boolean                          enabled = true;
	boolean                          showAccountList = true;
	private boolean                  autoFill = true;
	SharedPreferences                preferences;
	String[]                         accountList;
	String[]                         cardList;
	private View.OnClickListener     dropdownListener;     // 账号列表listener
	private View.OnClickListener     confirmListener;

	// 金额格式化处理
	public final void formatAmount() {
		// Only non-empty text is rewritten. Writing back with setText fires any TextWatcher on the
		// field, including the RefundTextWatcher added in onCreate.
		String amount = this.amountInput.getText().toString();
		if (amount != null && !"".equals(amount))
			this.amountInput.setText(MbankCommonUtil.formatTwoDecimals(amount));
	}

	/**
	 * The listeners are built before onCreate so that they can be attached as soon as the views
	 * are looked up.
	 */
	public CcBenHangRefundActivity() {
		this.dropdownListener = new RefundAccountListListener(this);
		this.confirmListener = new BenHangCardListClickListener(this);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before the view lookups below, or findViewById returns null.
		this.setContentView(2130903192);
		currentActivity = this;
		context = this;

		LinearLayout layout = (LinearLayout) this.findViewById(R.id.topbar);
		TitleBarView bar = new TitleBarView(currentActivity);
		View topbarView = bar.inflateLayout();
		layout.addView(topbarView);
		bar.setTitle("本行信用卡还款");
		bar.setLeftButtonStyle("");
		bar.setRightText(null);
		bar.setLeftClickListener(clickListener);

		layout = (LinearLayout) this.findViewById(R.id.menu);
		BottomMenuView menuView = new BottomMenuView(currentActivity);
		View menuContainer = menuView.createView(appState.getSelectedTab());
		layout.addView(menuContainer);
		
		submitButton = (Button) this.findViewById(R.id.commit);
		// The layout id account_input is held here as the card number field.
		cardNumberInput = (EditText) this.findViewById(R.id.account_input);
		phoneInput = (EditText) this.findViewById(R.id.phone_number);
		accountDropdownIcon = (ImageView) this.findViewById(R.id.account_list);
		accountDropdownIcon.setOnClickListener(this.dropdownListener);
		amountInput = (EditText) this.findViewById(R.id.refund_amount);
		confirmInput = (EditText) this.findViewById(R.id.refund_confirm);
		noteInput = (EditText) this.findViewById(R.id.note);
		
		preferences = this.getSharedPreferences("shortMsg", MODE_PRIVATE);
        String savedAccounts = preferences.getString("account1", "");
        accountList = new String[0];
        // A missing key reads as an empty string, which leaves `accountList` empty and the icon in
        // its layout-defined visibility.
        if (StringUtils.isNotBlank(savedAccounts)) {
        	accountList = savedAccounts.split(",");
        	accountDropdownIcon.setVisibility(View.VISIBLE);
        }
		
		// Both amount listeners are attached after the amount field has been looked up; attaching
		// them earlier would dereference null.
		amountInput.setOnFocusChangeListener(new RefundFocusChangeListener(this));
		amountInput.addTextChangedListener(new RefundTextWatcher(this));
		submitButton.setOnClickListener(new RefundSubmitClickListener(this));
	}
}
