/*
 * Form for a transfer to another bank, with payee account, name, a bank name label, amount, ID
 * card and password, three image buttons and a submit button, each bound to a listener constructed
 * with this activity. onCreate reads the comma-joined "account8" and "account13" lists from the
 * "shortMsg" SharedPreferences into savedAccounts and savedPayees. It also attaches a focus
 * listener and a text watcher to the amount field. saveAccount appends a new entry to "account13"
 * and reloads savedPayees, leaving unique false when the entry already existed. formatAmountField
 * rewrites the amount to two decimals.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import cn.com.landania.mbank.cc.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

//跨行汇款
public class ZzKuaHangZhuanzActivity extends YTActivity {

	EditText accountInput; // 账户
	EditText amountInput; // 转帐金额
	private ImageView clearAccountButton;
	private ImageView clearAmountButton;
	private ImageView bankPickButton;
	private Button submitButton;
	EditText nameInput;	//收款人姓名
	// 相关银行名称
	TextView bankLabel;
	EditText cardInput; // 身份证
	EditText passwordInput; // 密码
	
	/**
	 * Fifteen bank names in fixed order. The array is package-private, so listener classes in this
	 * package can read it and index into it.
	 */
	String[] bankNames = { 
			"中国工商银行", 
			"中国农业银行",
			"中国建设银行", 
			"中国银行", 
			"交通银行", 
			"招商银行",
			"广发银行",
			"深圳发展银行",
			"中信银行",
			"中国光大银行",
			"华夏银行",
			"兴业银行",
			"北京银行",
    		"北京农村商业银行",
    		"中国邮政储蓄银行"
			};
	
	SharedPreferences prefs;
	String tag = "ZzKuaHangZhuanzActivity";
	boolean searching = false;
	boolean enabled = true;
	//保存输入的取款账号
	String[] savedAccounts;
	
	/**
	 * All three listeners are created during field initialization, before onCreate, so they are
	 * non-null when bound, and each receives this activity.
	 */
	private View.OnClickListener clearAccountListener = new ZzKuaHangAccountPickClick(this);
	private View.OnClickListener clearAmountListener = new OutAccountPickerListener(this);
	private View.OnClickListener bankPickListener = new InAccountPickerListener(this);

	//保存输入的收款人账号
	String[] savedPayees;
	boolean checking = true;
	/**
	 * saveAccount resets this to true and sets it to false for an already saved account. It must be true again before a later call can
	 * store a new account.
	 */
	boolean unique = true;
	int selectedIndex ;
	int tempIndex;
	int tempCount;

	/**
	 * 将账号追加到 account13 缓存中（已存在时不保存）
	 */
	static void saveAccount(ZzKuaHangZhuanzActivity activity, String account, String saved) {
		StringBuffer buffer = new StringBuffer();
		// unique is reset here before the scan, so a false value left by an earlier call has no
		// effect on this one.
		activity.unique = true;
		// split removes trailing empty strings, so "" yields one empty entry, while a comma-only
		// value such as ",," yields none and the method returns without writing. A null saved
		// throws NullPointerException.
		String[] savedList = saved.split(",");
		if (savedList.length > 0) {
			for (int i = 0; i < savedList.length; i++) {
				// Only account is trimmed before comparing. With saved "6222,6228", account "6228
				// " matches and nothing is stored, while "6229" is new.
				if (account.trim().equals(savedList[i])) {
					activity.unique = false;
					break;
				}
			}
			if (activity.unique) {
				// For a blank saved the list becomes account alone. Otherwise account is joined
				// after a comma, so "6222" plus "6229" becomes "6222,6229". The stored value is
				// account untrimmed.
				if (StringUtils.isBlank(saved)) {
					buffer.append(account);
				} else {
					buffer.append(saved).append(",").append(account);
				}
				SharedPreferences.Editor editor = activity.prefs.edit();
				editor.putString("account13", buffer.toString());
				editor.commit();
				// After the synchronous commit, savedPayees is rebuilt from the preference so it
				// includes the new entry.
				activity.savedPayees = activity.prefs.getString("account13", "").split(",");
			}
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903206);
		context = this;
		currentActivity = this;
		// 添加标题栏
		LinearLayout topNavLayout = (LinearLayout) findViewById(R.id.lytMainHeader);
		TitleBarView t = new TitleBarView(context);
		topNavLayout.addView(t.inflateLayout());
		t.setTitle("跨行汇款");
		t.setRightText("");
		t.setRightClickListener(null);
		t.setLeftClickListener(clickListener);
		// 添加底部菜单栏
		LinearLayout menuBar = (LinearLayout) findViewById(R.id.lytBottomMenu);
		BottomMenuView b = new BottomMenuView(currentActivity);
		menuBar.addView(b.createView(appState.getSelectedTab()));
		//显示收款确认按钮
		submitButton = (Button)findViewById(R.id.btnBankSearch);
		accountInput = (EditText)findViewById(R.id.tvDetailCardNumber);
		nameInput = (EditText)findViewById(R.id.tvPayeeName);
		//账户下方的删除按钮
		clearAccountButton = (ImageView)findViewById(R.id.btnClearCardNumber);
		//收款人下方的删除按钮
		clearAmountButton = (ImageView)findViewById(R.id.btnClearBankBranch);
		clearAccountButton.setOnClickListener(clearAccountListener);//绑定取款帐号下方的删除按钮单击事件
		clearAmountButton.setOnClickListener(clearAmountListener);//绑定收款人下方的删除按钮单击事件
		//银行列表选择按钮
		bankPickButton = (ImageView)findViewById(R.id.btnPickBankName);
		bankPickButton.setOnClickListener(bankPickListener);//绑定银行列表选择按钮单击事件
		amountInput = (EditText) findViewById(R.id.tvTransferAmount);
		cardInput = (EditText)findViewById(R.id.txtPayeeCardNumber);
		passwordInput = (EditText)findViewById(R.id.passwordText);
		bankLabel = (TextView)findViewById(R.id.tvBankName);
		//缓存已输入的缓存
		prefs = getSharedPreferences("shortMsg", Context.MODE_PRIVATE);
		// Shares the "shortMsg" file with ZzHangNeiZhuanZhangActivity, so both screens read
		// "account8", while payees here live under "account13".
		String saveAccounts = prefs.getString("account8", "");
		// Empty by default so the field is never null. A whitespace-only value counts as blank,
		// leaving the array empty and the clear button's visibility unchanged.
		savedAccounts = new String[0];
		if (StringUtils.isNotBlank(saveAccounts)) {
			savedAccounts = saveAccounts.split(",");
			clearAccountButton.setVisibility(View.VISIBLE);
		}
		// 缓存已选择的转出账号
		String savePayees = prefs.getString("account13", "");
		// Keeping payees under "account13" separates this screen's list from the "account11" list
		// used by the in-bank transfer screen.
		savedPayees = new String[0];
		if (StringUtils.isNotBlank(savePayees)) {
			savedPayees = savePayees.split(",");
		}
		//转账底部金额格式化监听
		amountInput.setOnFocusChangeListener(new ZzKuaHangFocusChange(this));
		// Both amount listeners are attached only after amountInput has been looked up, since
		// calling them on the still-null field would throw.
		amountInput.addTextChangedListener(new ZzKuaHangTextWatcher(this));
		// 提交转账事件
		submitButton.setOnClickListener(new ZzKuaHangTransferClick(this));
	
	}
	
	/**
	 * 格式化现实转账金额
	 */
	public final void formatAmountField() {
		// Empty text is left unchanged. Anything else is replaced by the two-decimal form from
		// MbankCommonUtil.
		String amount = amountInput.getText().toString();
		if (amount != null && !"".equals(amount)) {
			amountInput.setText(MbankCommonUtil.formatTwoDecimals(amount));
		}
	}
}
