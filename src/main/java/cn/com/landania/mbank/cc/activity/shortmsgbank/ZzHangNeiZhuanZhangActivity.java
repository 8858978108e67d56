/*
 * Form for an in-bank transfer, with payee account, name, amount, ID card and password inputs, two
 * image buttons and a submit button, each wired to a listener built with this activity. onCreate
 * opens the "shortMsg" SharedPreferences and loads the comma-joined lists under "account8" and
 * "account11" into savedAccounts and savedPayees. It also attaches a focus listener and a text
 * watcher to the amount field. saveAccount appends a new entry to "account11" and refreshes
 * savedPayees, leaving unique false when the entry already existed. formatAmountField rewrites the
 * amount to two decimals.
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

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

/**
 * 转账汇款-- 手机转账汇款-- 行内转账
 * 
 */
public class ZzHangNeiZhuanZhangActivity extends YTActivity {

	int tempIndex;
	int selectedIndex;

	EditText accountInput; // 收款人账号
	EditText amountInput; // 转账金额
	EditText nameInput; // 姓名
	EditText cardInput; // 身份证
	EditText passwordInput; // 密码
	private ImageView clearAccountButton; // 收款人账户清除按钮

	private ImageView clearAmountButton; // 取款人账户清除按钮

	private Button submitButton; // 确定按钮

	SharedPreferences prefs;
	String tag = "ZzHangNeiZhuanZhangActivity";
	boolean searching = false;
	boolean enabled = true;
	// 保存输入的account account8
	String[] savedAccounts;
	// 保存输入的账号 account11
	String[] savedPayees;
	boolean checking = true;
	/**
	 * Both listeners are built during field initialization with this activity, so they exist
	 * before onCreate binds them.
	 */
	private View.OnClickListener clearAccountListener = new ZzHangNeiAccountPickClick(this);

	private View.OnClickListener clearAmountListener = new ZzHangNeiBankPickClick(this);

	/**
	 * saveAccount sets this to true on each call and to false when the account is already
	 * stored.
	 */
	boolean unique = true;

	/**
	 * 将账号追加到 account11 缓存中（已存在时不保存）
	 */
	static void saveAccount(ZzHangNeiZhuanZhangActivity activity, String account, String saved) {
		activity.unique = true;
		StringBuffer buffer = new StringBuffer();
		// split drops trailing empty strings, so "" gives one empty entry, but a comma-only value
		// such as ",," gives zero entries, and then nothing is checked or written. A null saved
		// throws NullPointerException here.
		String[] savedList = saved.split(",");
		if (savedList.length > 0) {
			for (int i = 0; i < savedList.length; i++) {
				// Only account is trimmed, and stored entries are compared as they are. For
				// example, saved "111,222" and account " 222 " match, so nothing is written.
				if (account.trim().equals(savedList[i])) {
					activity.unique = false;
					break;
				}
			}
			if (activity.unique) {
				// An empty or whitespace-only saved starts a new list with account alone.
				// Otherwise account is appended after a comma, so "111,222" plus "333" gives
				// "111,222,333". The appended value is account as passed, not trimmed.
				if (StringUtils.isBlank(saved)) {
					buffer.append(account);
				} else {
					buffer.append(saved).append(",").append(account);
				}
				SharedPreferences.Editor editor = activity.prefs.edit();
				editor.putString("account11", buffer.toString());
				// commit writes synchronously, and its boolean result is not checked. savedPayees
				// is then re-read from the stored string so the array matches the preference.
				editor.commit();
				activity.savedPayees = activity.prefs.getString("account11", "").split(",");
			}
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shorg_msg_zhuanzhang_style);
		context = this;
		currentActivity = this;
		// 添加标题栏
		LinearLayout topNavLayout = (LinearLayout) findViewById(R.id.lytMainHeader);
		TitleBarView t = new TitleBarView(context);
		topNavLayout.addView(t.inflateLayout());
		t.setTitle("行内转账");
		t.setRightText("");
		t.setRightClickListener(null);
		t.setLeftClickListener(clickListener);
		// 添加底部菜单栏
		LinearLayout menuBar = (LinearLayout) findViewById(R.id.lytBottomMenu);
		BottomMenuView b = new BottomMenuView(currentActivity);
		menuBar.addView(b.createView(appState.getSelectedTab()));
		// 显示收款确认按钮
		submitButton = (Button) findViewById(R.id.btnBankSearch);
		accountInput = (EditText) findViewById(R.id.tvDetailCardNumber);
		nameInput = (EditText) findViewById(R.id.tvPayeeName);
		// 账户下方的删除按钮
		clearAccountButton = (ImageView) findViewById(R.id.btnClearCardNumber);
		// 收款人下方的删除按钮
		clearAmountButton = (ImageView) findViewById(R.id.btnClearBankBranch);
		clearAccountButton.setOnClickListener(clearAccountListener);// 绑定转出帐号下方的删除按钮单击事件
		clearAmountButton.setOnClickListener(clearAmountListener);// 绑定收款人下方的删除按钮单击事件
		amountInput = (EditText) findViewById(R.id.tvTransferAmount);
		cardInput = (EditText) findViewById(R.id.txtPayeeCardNumber);
		passwordInput = (EditText) findViewById(R.id.passwordText);
		// 缓存已输入的缓存
		prefs = getSharedPreferences("shortMsg", Context.MODE_PRIVATE);
		// The preference file name is the same as in ZzKuaHangZhuanzActivity, so both screens read
		// "account8".
		String saveAccounts = prefs.getString("account8", "");
		// Defaults to an empty array so the field is never null. A blank value keeps it empty, and
		// only a non-blank list makes the clear button visible.
		savedAccounts = new String[0];
		if (StringUtils.isNotBlank(saveAccounts)) {
			savedAccounts = saveAccounts.split(",");
			clearAccountButton.setVisibility(View.VISIBLE);
		}
		// 转出账号
		String savePayees = prefs.getString("account11", "");
		// An empty or whitespace-only "account11" value leaves savedPayees as an empty array.
		savedPayees = new String[0];
		if (StringUtils.isNotBlank(savePayees)) {
			savedPayees = savePayees.split(",");
		}
		// 转账金额格式化监听
		amountInput.setOnFocusChangeListener(new ZzHangNeiFocusChange(
				this));
		amountInput.addTextChangedListener(new ZzHangNeiTextWatcher(this));
		// 提交转账事件
		submitButton.setOnClickListener(new ZzHangNeiTransferClick(this));
	}

	/**
	 * 格式化现实转账金额
	 */
	public final void formatAmountField() {
		String amount = amountInput.getText().toString();
		// getText().toString() never yields null, so only the empty check matters. setText passes
		// the rewritten value through the text watcher that onCreate added to this field.
		if (amount != null && !"".equals(amount)) {
			amountInput.setText(MbankCommonUtil.formatTwoDecimals(amount));
		}
	}

}
