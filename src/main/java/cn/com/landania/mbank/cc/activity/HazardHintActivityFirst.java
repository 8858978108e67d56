/*
 * Shows the risk notice on a first run. It finishes at once if AppConfig.exitRequested is set.
 * Otherwise it shows the cached hint_tip_content text, or a bundled no-network message when the
 * cache is blank. It then marks the app as run in shared preferences and starts
 * HazardHintFirstLoadThread. Both Back and Home are turned into a jump to the main view.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

/**
 * 风险提示（首次运行）
 */
public class HazardHintActivityFirst extends YTActivity{
	/**
	 * 提示框
	 */
	private TextView hintView ;
	/**
	 * 本地储存
	 */
	SharedPreferences prefs;
	
	/**
	 * 标题栏
	 */
	private TitleBarView promptView;
	/**
	 * 容器
	 */
	private LinearLayout container;
	/**
	 * 提示信息
	 */
	String hintContent;
	
	/**
	 * 日志
	 */
	String logTag = "HazardHintActivityFirst";
	
	/**
	 * 主页
	 */
	Intent homeIntent = new Intent();
	/**
	 * 初始页面处理器
	 */
	Handler handler = new HazardHintFirstHandler(this);
	/**
	 * 监听器
	 */
	protected View.OnClickListener clickListener = new HazardHintEnterListener(this);
	
	/**
	 * Unlike HazardHintActivity, a blank cache does not wait on a load: the default text is shown
	 * first and the load thread starts anyway.
	 */
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
		AppLog.debug(logTag,"进入风险提示,首次运行.");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sslactivityfirst);
        //标记为true时直接关闭页面
        AppLog.debug(logTag,"finish标记:"+AppConfig.exitRequested);
		if(AppConfig.exitRequested){
			this.finish() ;
		}else{
			currentActivity = this;
			hintView = (TextView) findViewById(R.id.ssl_message_text_view);
			container = (LinearLayout) findViewById(R.id.titlebar);
			promptView = new TitleBarView(currentActivity);
			container.addView(promptView.inflateLayout());
			promptView.setTitle("安全提示");//页面title的名称
			promptView.setLeftText(null);
			promptView.setRightText("");
			// The title bar's left button uses the HazardHintEnterListener declared in this class.
			promptView.setLeftClickListener(clickListener);
			prefs = getSharedPreferences(ConfigConstants.settingsStoreKey,
					MODE_PRIVATE);
			//如果hint_text 为空使用默认提示
			 hintContent = prefs.getString("hint_tip_content", "");
			 if (StringUtils.isBlank(hintContent)) {
				 hintContent = this.getResources().getString(R.string.hint_no_network);
			 }
			 hintView.setText(hintContent);
			// The run flag is written on every non-exit path, before the thread starts.
			prefs.edit().putString("ALREADY_RUN_FLAG", "ALREADY_RUN_FLAG").commit();
			HazardHintFirstLoadThread hintThread = new HazardHintFirstLoadThread(this);
			hintThread.start() ;
		}
    }
	
	 /**
	  * 按钮的响应事件
	  * @param keyCode
	  * @param event
	  * @return
	  */
	 @Override
	 public boolean onKeyDown(final int keyCode, final KeyEvent event)
	 {
		 AppLog.debug(logTag, "单击监听.keyCode:(3:home,4:back)" + keyCode);
		 // Key codes 4 and 3 are Android's BACK and HOME. The main view is started by its action
		 // string with no transition, this screen finishes, and the key event still goes on to
		 // super.
		 if(keyCode == 4|| 3 == keyCode ){
			 this.homeIntent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
			 startActivity(this.homeIntent);
			 overridePendingTransition(0, 0);
			 finish();
		 }
		 return super.onKeyDown(keyCode, event);
	 }
}
