/*
 * Base activity that keeps this instance in activity and context, adds logout and quit options to
 * the menu, finishes on Back and opens the main view on Home. When a logged-in user leaves the
 * app, onStop posts a notification that brings the app's top activity back.
 * overridePendingTransition chooses animations by SDK level, and fields hold the date-picker
 * bounds, messages and target JavaScript function.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.AppManager;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.WebKitView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登出继承activity
 */

public class YTActivityFirst extends Activity {

	/**
	 * Static and raw-typed, so one map is shared by every instance and subclass for the life of
	 * the process.
	 */
	public static Map sharedData = new HashMap();
    String userName;
    String userPassword;
    String userCode;
	private ProgressDialog waitDialog;
	String deviceType;
	String deviceInfo;
	String pageTitle;
	/**
	 * Taken from the runtime class, so log lines name the subclass rather than this base class.
	 */
	private final String className = this.getClass().getName();
	/**
	 * 待处理任务队列
	 */
	public List pendingTasks = new ArrayList();
	/**
	 * 最近任务队列
	 */
	public List recentTasks = new ArrayList();
	/**
	 * user session 管理
	 */
	public UserSession sessionManager =UserSession.getInstance();

	/**
	 * 消息处理器
	 */
	private final Handler msgHandler = new YTActivityFirstHandler(this);
	/**
	 * 导航点击事件处理
	 */
	public View.OnClickListener navClickListener = new YTActivityFirstClickListener(this);
	/**
	 * 当前活动activity 上下文参考:this模式
	 */
	public YTActivityFirst activity;
	protected Context context;
	public WebKitView progressView;
	/**
	 * Formats with pattern yyyy-MM-dd, with zero-padded month and day.
	 */
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/** 日期选择: the picked date, its bounds with their messages, and the js function to call */
	String selectedDate;
	String minDate;
	String maxDate;
	String minErrorMessage;
	String maxErrorMessage;
	String jsFunction;
	/**
	 * Built with this activity so the picker callback can reach the date fields above.
	 */
	private final DatePickerDialog.OnDateSetListener dateSetListener = new YTActivityDateSetListener(this);

	/**
	 * 在指定页面上显示提示信息
	 */
	static void showMessage(YTActivityFirst first, String message) {
		// Static so a caller can show a message on a given screen without being that screen.
		DialogUtil.showMessage(first, message);
	}
	
	/**
	 * A null waitDialog is skipped, so this may be called whether or not a dialog was ever shown.
	 */
	public final void dismissWaitDialog() {
		AppLog.debug(className,"取消等待层....");
		if (waitDialog != null) {
			waitDialog.dismiss();
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// activity and context are set only here, so onKeyDown, onOptionsItemSelected and
		// overridePendingTransition need onCreate to have run first.
		this.activity = this;
		this.context = this;
		AppLog.debug("YTActivity", "进入onCreate");
	}// onCreate
	
	/* 选项菜单 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 (logout) and 2 (quit) are matched in onOptionsItemSelected.
		menu.add(0, 1, 1, R.string.menu_logout);
		// Item IDs 1 and 2 must stay in step with the cases in onOptionsItemSelected.
		menu.add(0, 2, 2, R.string.menu_quit);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public void onDestroy() {
		// The dialog is dismissed before the base teardown so it is not left attached to a window
		// being destroyed.
		if (waitDialog != null) {
			waitDialog.dismiss();
		}
		super.onDestroy();
		AppLog.debug("YTActivity", "进入onDestroy");
	}

	/**
	 * @param keyCode
	 *            按键
	 * 
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		AppLog.info(className, "屏蔽 home,back,menu键keyCode:" + keyCode);
		// result starts true, so Back and Home are reported as handled; every other key goes to
		// the base class.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppLog.info(className, "BACK键捕获。to BACK");
			// Back finishes this activity with a slide-in-from-left transition instead of the
			// default back handling.
			activity.finish();
			activity.overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		} else if (KeyEvent.KEYCODE_HOME == keyCode) {
			// Home starts the activity for the MBankMainView action with a fade, then finishes
			// this one.
			AppLog.info(className, "home键捕获。to home");
			final Intent intent1 = new Intent();
			intent1.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
			activity.startActivity(intent1);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			activity.finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

        case 1:
            // Both items still reach the base call below, so its return value is what the menu
            // system sees.
            AppManager.getInstance().logout(activity.getApplicationContext());
            break;
        case 2:
            AppManager.exitApp(activity.getApplicationContext());
            break;
        }
        return super.onOptionsItemSelected(item);
    }

	@Override
	protected void onPause() {
		super.onPause();
		AppLog.debug("YTActivity", "进入onPause()");

	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		AppLog.debug("YTActivity", "进入onRestart");
	}


	@Override
	protected void onResume() {
		super.onResume();
		AppLog.debug("YTActivity", "进入onResume");
	}

	@Override
	public void onStart() {
		super.onStart();
		AppLog.debug("YTActivity", "进入onStart");
	}// onStart

	@Override
	public void onStop() {
		super.onStop();
		AppLog.debug("YTActivity", "进入onStop");
		// Only when logged in: scans up to 100 running tasks and, if the front task's top activity
		// is outside this package, posts a launcher-style notification for the first task whose
		// top activity is inside it.
		if (sessionManager.isLoggedIn()) {
			ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(100);
			for (int i = 0; i < taskInfo.size(); i++) {
				AppLog.debug("task_info", taskInfo.get(i).topActivity.toString());
			}
			try {
				// Index 0 is the most recent task; if its top activity belongs to this package the
				// app is still in front and no notification is posted. An empty list throws here
				// and the catch swallows it.
				if (!taskInfo.get(0).topActivity.toString().contains(this.getPackageName())) {
					for (int i = 0; i < taskInfo.size(); i++) {
						ComponentName topCn = taskInfo.get(i).topActivity;
						// The match is a substring test on the component string, so any component
						// whose string contains the package name counts.
						if (topCn.toString().contains(this.getPackageName())) {
							AppLog.debug("YTActivity", "YTActivity start");
							Intent intent = new Intent();
							intent.setComponent(topCn);
							intent.setAction(Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_LAUNCHER);				
							// NEW_TASK is needed because the intent is started from a
							// notification, outside any task; with MAIN, LAUNCHER and
							// RESET_TASK_IF_NEEDED it brings the existing task forward as a
							// launcher tap would.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
					        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
					        Notification notificationNotice = new Notification(R.drawable.ic_launcher, "示例应用", System.currentTimeMillis());  
					        notificationNotice.setLatestEventInfo(this, "示例应用", "示例应用移动端[已登录]", pendingIntent); 
					        NotificationManager nMgr=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);  
					        // The notify ID is the app_show_name string resource ID, so each new
					        // notice replaces the previous one instead of stacking.
					        nMgr.notify(R.string.app_show_name, notificationNotice);
					        AppLog.debug("YTActivity", "YTActivity end");
					        // Stops after the first matching task, so at most one notification is
					        // posted per onStop.
					        break;
						}
					}
				}else{
					return;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	
	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
	    YTActivityFirst mContext=this.activity;

	    // Legacy SDKs get no animation at all; on newer ones a (0, 0) request becomes
	    // fade_in/fade_out, and any other pair, such as Back's slide pair from onKeyDown, passes
	    // through unchanged.
	    if(AndroidUtil.isLegacySdk()){
	        super.overridePendingTransition(0, 0);
	        return;
	    }else if(enterAnim==0 && exitAnim==0){
	        super.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	        return;
	    }

	    super.overridePendingTransition(enterAnim, exitAnim);
	}
}
