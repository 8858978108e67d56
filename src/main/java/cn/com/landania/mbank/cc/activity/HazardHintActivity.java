/*
 * Shows the risk notice inside the app's title bar and bottom menu. The screen finishes at once
 * when AppConfig.exitRequested is set. Otherwise it shows the notice cached in shared preferences
 * under hint_tip_content; when that is blank, it shows a loading dialog and starts
 * HazardHintLoadThread instead.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

/**
 * 风险提示
 */
public class HazardHintActivity extends YTActivity{
	/**
	 * 提示框
	 */
	TextView hintView ;

	/**
	 * 提示信息
	 */
	String hintContent = "" ;
	/**
	 * 本地储存
	 */
	SharedPreferences prefs ;
	/**
	 * 处理类
	 */
	Handler handler = new HazardHintHandler(this);
	/**
	 * 类名
	 */
	 String className = this.getClass().getName();
	/**
	 * 创建
	 * savedInstanceState
	 */
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
		AppLog.info(className,"进入风险提示.");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sslactivity);
        //标记为true时直接关闭页面
        AppLog.info(className,"finish标记:"+AppConfig.exitRequested);
		// The check runs after setContentView, so an exit request still inflates the layout before
		// the screen finishes.
		if(AppConfig.exitRequested){
			this.finish() ;
		}else{
	        this.currentActivity = this;
			hintView = (TextView) findViewById(R.id.ssl_message_text_view);
			LinearLayout layout1 = (LinearLayout) findViewById(R.id.titlebar);
	        TitleBarView titlebar1 = new TitleBarView(currentActivity);
	        layout1.addView(titlebar1.inflateLayout());
	        titlebar1.setTitle("安全提示");//页面title的名称
	        titlebar1.setLeftText(null);
	        titlebar1.setRightText("");
	        titlebar1.setLeftClickListener(clickListener);
	        LinearLayout bottom = (LinearLayout)findViewById(R.id.bottom_menu);
			BottomMenuView bottommenu = new BottomMenuView(currentActivity);
			// Tab index 1 is passed to the bottom menu, so it is fixed for this screen.
			View bottomView = bottommenu.createView(1);
			bottom.addView(bottomView);//菜单添加到页"面"之上
	        prefs = getSharedPreferences(ConfigConstants.settingsStoreKey,
					MODE_PRIVATE);
	        //如果hint_text 为空从服务器获取
			 hintContent = prefs.getString("hint_tip_content", "");
			 // Blank includes whitespace-only text, per StringUtils.isBlank. On this path nothing
			 // is written to hintView or to the run flag here.
			 if (StringUtils.isBlank(hintContent)) {
				 this.showLoadingDialog((String) null);
				 //加载风险提示
	  			HazardHintLoadThread loadThread = new HazardHintLoadThread(this);
	  			loadThread.start();
	  		} else {
	  			hintView.setText(hintContent);
	  			// The run flag is written only on the cached path, and commit writes it
	  			// synchronously.
	  			prefs.edit().putString("ALREADY_RUN_FLAG", "ALREADY_RUN_FLAG").commit();
	  		}
			
		}
        
        
    }

}
