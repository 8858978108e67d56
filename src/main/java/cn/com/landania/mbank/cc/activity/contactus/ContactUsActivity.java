/*
 * Shows the contact menu: a title bar, a bottom tab bar, and a four-row list whose taps reach
 * performAction through ContactUsItemClickListener. Rows 0 and 1 open in-app screens directly. Row
 * 2 stores an intent for an external page and asks for confirmation, and ConfirmClickListener
 * starts that intent on confirm. Row 3 runs the update check. The adapter reads menuItems,
 * selectedIndex and config from this activity.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.update.UpdatePrompt;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class ContactUsActivity extends YTActivity {

	/**
	 * Set only by performAction for the action that leaves the app, and started by
	 * ConfirmClickListener when the dialog is confirmed.
	 */
	Intent pendingIntent;
	YTActivity currentActivity;

	/**
	 * Row order matters. performAction and the adapter's status check key on positions 0 to 3, so
	 * reordering this array changes what each row does.
	 */
	String[] menuItems = { "示例客服", "客户之声", "信用卡官网   creditcard.sample.example ",
			"版本检测   " + ConfigConstants.clientVersion, };
	/**
	 * -1 means no row is marked. The item click listener sets this before the row's action runs.
	 */
	int selectedIndex = -1;
	ContactUsAdapter adapter;
	private String className = this.getClass().getName();
	UserSession config = UserSession.getInstance();
	private boolean handled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us);
		currentActivity = this;

		LinearLayout topLayout = (LinearLayout) findViewById(R.id.heard);
		TitleBarView title = new TitleBarView(currentActivity);
		topLayout.addView(title.inflateLayout());
		Bundle bundle = getIntent().getExtras();
		// The title is set only when extras exist, and then a "menuBean" parcelable is expected
		// among them.
		if (bundle != null) {
			title.setTitle(((MenuBean) bundle.getParcelable("menuBean"))
					.getMenuName());
		}
		title.setLeftButtonStyle("");
		title.setRightText(null);
		title.setLeftClickListener(clickListener);
		// 底部菜单栏
		LinearLayout tab = (LinearLayout) findViewById(R.id.tab);
		BottomMenuView tabBar = new BottomMenuView(this);
		View tabView = tabBar.createView(appState.getSelectedTab());
		tab.addView(tabView);

		ListView menuList = (ListView) findViewById(R.id.menu_list);
		adapter = new ContactUsAdapter(this);
		menuList.setAdapter(adapter);
		menuList.setOnItemClickListener(new ContactUsItemClickListener(this));
	}

	public final void performAction(int position) {

		// Cleared first, so a dialog appears only for an action that sets a new intent during this
		// call.
		pendingIntent = null;

		Intent intent = null;
		String text = "";
		switch (position) {
		case 0:
			intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.activity.contactus.OurServiceActivity");
			intent.putExtra("more", "more");
			startActivity(intent);
			overridePendingTransition(0, 0);
			break;
		case 1:
			Bundle b = new Bundle();
			AppLog.log(className, "理财超市,基金超市,客户之声 不需要登录,直接加载页面.");
			b.putString("action_url", null);
			b.putString("load_url", "functionalAdvice");
			intent = new Intent();
			intent.putExtras(b);
			intent.setAction("cn.com.landania.mbank.cc.action.home");
			context.startActivity(intent);
			overridePendingTransition(0, 0);
			break;
		case 2:
			Uri uri2 = Uri.parse("http://creditcard.sample.example");
			pendingIntent = new Intent(Intent.ACTION_VIEW, uri2);
			text = "打开" + "http://creditcard.sample.example";
			break;
		case 3:
			new UpdatePrompt(this).checkUpdate();
			// Redraws the rows so row 3's status text reflects the update status.
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}

		// Only case 2 sets pendingIntent, so only that row raises the dialog. Its message joins
		// the leave prefix with text, which names the page to be opened.
		if (pendingIntent != null) {
			String message = "退出手机银行" + text + "?";
			AppLog.log(className, "退出系统提示...");
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setMessage(message)
					.setPositiveButton("确定", new ConfirmClickListener(this))
					.setNegativeButton("取消", null);
			DialogUtil.show(builder);
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Forwards each touch to the base class's touchListener when one is set, then continues
		// normal handling.
		if (touchListener != null) {
			touchListener.onTouch();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onDestroy() {
		// Drops the context and pending intent references before the base class teardown.
		context = null;
		pendingIntent = null;
		this.finish();
		super.onDestroy();
	}
}
