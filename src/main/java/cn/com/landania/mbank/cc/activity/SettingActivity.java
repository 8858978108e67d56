/*
 * Edits the runtime environment settings. onCreate fills a spinner from the environment_values
 * array and shows defaults for the log flag and two server roots. Only if an environment id was
 * saved in the runtimeEnvironment preferences does it replace the widgets and fields with the
 * stored values. Listeners created with this activity handle spinner selection, saving and the two
 * history buttons. Address history lives in the same preferences as pipe-separated strings:
 * saveAddressHistory appends to it through mergeAddress, and showAddressDialog splits it back into
 * a single-choice list.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import cn.com.landania.mbank.cc.AppManager;
import cn.com.landania.mbank.cc.R;

/**
 * @ClassName: SettingActivity
 * @Description: 设置页面
 */
public class SettingActivity extends Activity {

	private final String tag = "SettingActivity";

	Activity activity;

	String[] environmentNames = null;

	Spinner environmentSpinner = null;
	CheckBox printLogCheckBox = null;
	EditText webRootEdit = null;
	EditText cmnetRootEdit = null;
	Button saveButton = null;
	private Button resetButton;
	private Button restoreButton;

	protected int selectedIndex = 0;

	/**
	 * -1 means no settings were saved; this matches the default read from preferences in onCreate.
	 */
	int environmentId = -1;
	boolean printLog = true;

	String webRoot = "";
	String cmnetRoot = "";

    private View.OnClickListener resetClickListener = new HistoryClickListener(this);
    private View.OnClickListener restoreClickListener = new ShowHistoryClickListener(this);

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting);

		activity = this;

		environmentSpinner = (Spinner) findViewById(R.id.spinner);

		environmentNames = this.getResources().getStringArray(
				R.array.environment_values);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.environment_values,
				2130903209);

		adapter.setDropDownViewResource(2130903209);
		environmentSpinner.setAdapter(adapter);
		
		printLogCheckBox = (CheckBox) findViewById(R.id.print_log);
		webRootEdit = (EditText) findViewById(R.id.web_root);
		cmnetRootEdit = (EditText) findViewById(R.id.cmnet_root);
		saveButton = (Button) findViewById(R.id.save_settings);
		resetButton = (Button) findViewById(R.id.reset);
        restoreButton = (Button) findViewById(R.id.restore);

		environmentSpinner.setId(0);
		// These are fallback values shown when nothing is stored; the block below overwrites them.
		printLogCheckBox.setChecked(false);
		webRootEdit.setText("https://mbank.example:8007/CCServer/");
		cmnetRootEdit.setText("https://mbank.example:8007/NETServer/");

		SharedPreferences prefs = getSharedPreferences(
				"runtimeEnvironment", Context.MODE_PRIVATE);

		// 运行环境ID
		int runtimeEnvironmentId = prefs.getInt("runtimeEnvironmentId", -1);

		// The stored environment id gates the other keys, so a log flag or addresses saved without
		// an id are ignored here.
		if (runtimeEnvironmentId != -1) {
			// 是否打印日志
			boolean _printLog = prefs.getBoolean("isPrintLog", false);
			printLogCheckBox.setChecked(_printLog);

			// WEB 服务器地址
			String _webRoot = prefs.getString("webRoot",
					"https://mbank.example:8007/CCServer/");
			webRootEdit.setText(_webRoot);

			// CMNET 服务器地址
			String _cmnetRoot = prefs.getString("cmnetRoot",
					"https://mbank.example:8007/NETServer/");
			cmnetRootEdit.setText(_cmnetRoot);

			// 初始化默认值
			this.environmentId = runtimeEnvironmentId;
			this.printLog = _printLog;
			this.webRoot = _webRoot;
			this.cmnetRoot = _cmnetRoot;

			// The id is used directly as the spinner position, so ids must follow the order of
			// environment_values.
			environmentSpinner.setSelection(runtimeEnvironmentId);
		}

		// 1)注册环境ID,值发生改变时所执行的方法
		environmentSpinner
				.setOnItemSelectedListener(new EnvironmentSelectListener(this));

		// 2)注册保存按钮单机事件
		saveButton.setOnClickListener(new SaveSettingsClickListener(this));
        resetButton.setOnClickListener(this.resetClickListener);
        restoreButton.setOnClickListener(this.restoreClickListener);
    }

	/**
	 * 将地址合并到以"|"分隔的历史记录中，已存在则不重复添加
	 */
	private static String mergeAddress(String selAddress,String prefAddress){
		// A null or empty history simply becomes the new address, so "" with "c" gives "c".
		if(!TextUtils.isEmpty(prefAddress)){
			String[] prefarray = null;
			if(prefAddress.contains("|")){
				prefarray = prefAddress.split("\\|");
			}else{
				prefarray  = new String[]{prefAddress};
			}
			int i = 0;
			// Stops at the first exact, case-sensitive match. With a non-empty history, selAddress
			// must not be null, because equals is called on it.
			for (; i < prefarray.length; i++) {
				if(selAddress.equals(prefarray[i]))
					break;
			}
			// i reaching the end of the array means no match was found, so the address is
			// appended: "a|b" with "c" gives "a|b|c", while "b" leaves "a|b".
			if(i == prefarray.length){
				prefAddress = prefAddress + "|" + selAddress;
			}
		}else{
			prefAddress = selAddress;
		}
		return prefAddress;
		
	}

	/**
	 * 保存地址历史记录
	 */
	void saveAddressHistory(String selWebRoot, String selCmnetRoot) {
		// The web and CMNET histories are kept under separate keys in one file. Both are merged
		// and written through one editor, and commit writes synchronously before returning.
		SharedPreferences prefs = getSharedPreferences(
				"runtimeEnvironment", Context.MODE_PRIVATE);
		String webRootList = prefs.getString("webRootList", "");
		String cmnetRootList = prefs.getString("cmnetRootList", "");
		String mergedWebRoot = mergeAddress(selWebRoot, webRootList);
		String mergedCmnetRoot = mergeAddress(selCmnetRoot, cmnetRootList);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("webRootList", mergedWebRoot);
		editor.putString("cmnetRootList", mergedCmnetRoot);
		editor.commit();
	}

	/**
	 * 重启应用
	 */
	protected final void restartApp() {
		// 注销
		AppManager.getInstance().logout(this.getApplicationContext());

		// 关闭所有activity 并返回到起始页
		Intent intent = this.getPackageManager().getLaunchIntentForPackage(
				this.getPackageName());

		// The user is logged out first. The package's launch activity then starts with
		// FLAG_ACTIVITY_CLEAR_TOP, so activities above it in the task are cleared.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}

	/**
	 * 弹出列表框，选择集成地址历史记录
	 * @param prefAddress
	 * @param showWebRoot
	 */
	protected final void showAddressDialog(String prefAddress,final boolean showWebRoot) {
		final String[] prefarray;
		// Uses the same pipe format that mergeAddress writes. A string without "|" gives one
		// entry, so an empty history shows a single blank choice; prefAddress must not be null.
		if(prefAddress.contains("|")){
			prefarray = prefAddress.split("\\|");
		}else{
			prefarray  = new String[]{prefAddress};
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		builder.setTitle("请选择地址");  
        builder.setIcon(android.R.drawable.ic_dialog_info);   
        // The checked row is selectedChoice, and each tap goes to SelectItemClickListener.
        builder.setSingleChoiceItems(prefarray, selectedChoice, new SelectItemClickListener(this));  
        builder.setNegativeButton("取消", new DialogDismissListener(this));  
        // The confirm listener receives the exact array shown in the list, so a checked position
        // indexes straight into it. It also receives showWebRoot, which tells the web-root case
        // apart from the CMNET one.
        builder.setPositiveButton("确定", new DialogSetTextListener(this,showWebRoot,prefarray));  
          
        builder.create().show();  
	}
	
	/**
	 * Starts at 0, so the first history entry is preselected unless something changes this field.
	 */
	int selectedChoice = 0;
}
