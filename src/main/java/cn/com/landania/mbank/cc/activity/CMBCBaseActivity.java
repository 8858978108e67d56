package cn.com.landania.mbank.cc.activity;

import android.app.Activity;
import android.view.View;

/**
 * 基础activity: a plain Activity without the sliding menus, for screens such as AppUpdateActivity.
 */
public class CMBCBaseActivity extends Activity {

	/**
	 * 返回按钮点击: clears the return url and closes this screen.
	 */
	public View.OnClickListener cancelListener = new BaseActivityCancelListener(this);
}
