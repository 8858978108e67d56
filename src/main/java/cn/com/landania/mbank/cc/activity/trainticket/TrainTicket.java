/*
 * Activity that shows the train ticket web page and, unless the user has opted out, a disclaimer
 * dialog over it. onCreate takes the page URL from the intent extras and stores it in the
 * application object. It reads the opt-out flag from the train_sp preferences, and when the
 * disclaimer is wanted it shows a loading indicator and starts TicketStatusTask on a new thread.
 * The package-private fields are shared state: the task writes status, ticketList and serverTime,
 * and TicketHandler fills the dialog fields. The two listeners use prefs, showStatement and
 * statementDialog.
 */
package cn.com.landania.mbank.cc.activity.trainticket;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.MobileBankApplication;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;
import cn.com.brinevik.mbank.views.WebKitView;

import java.util.List;

public class TrainTicket extends YTActivity {
	/** 日志log*/
	String logTag = "TrainTicket";
	/** 火车票链接*/
	private String trainUrl;
	/** WebView*/
	private WebView statusWebView ;
	/** topbar 布局*/
	private LinearLayout topbarLL;
	/** TitleBarView*/
	private TitleBarView topbarTV;
	/** 底部框*/
	private LinearLayout menuLL;
	/** BottomMenuView 底部view*/
	private BottomMenuView menuView;
	
	/** 接口状态*/
	String status ;
	/** “以下声明”复选框*/
	CheckBox statementCheckBox;
	boolean firstRun = true;
	/** 是否展示免责声明*/
	boolean showStatement = true;
	
	/**
	 * Parsed message list set by TicketStatusTask; each element is read there as a Map with busiId
	 * and busiText keys.
	 */
	List ticketList =null;
	/** 服务器时间*/
	String serverTime ;

	/**
	 * Assigned a TicketHandler in onCreate; the worker task sends its result codes 1 and 2 here.
	 */
	Handler handler ;
	/** sp*/
	SharedPreferences prefs;	
	private MobileBankApplication app;

	
	/** 确认 按钮*/
	Button confirmButton;
	/** 确认按钮的监听*/
	View.OnClickListener confirmClickListener = new ConfirmClickListener(this);
	
	/** 显示免责声明的dialog*/
	AlertDialog.Builder dialogBuilder;
	AlertDialog statementDialog;

	TextView messageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traincview);
		
		// The preferences, the worker task and TicketHandler all reach the activity through
		// currentActivity, so it is set first.
		currentActivity=this;
		/** 获取上下文*/
		context=this;
		app=(MobileBankApplication) getApplicationContext();
		/** 接收页面传过来的值*/
		Bundle bundle=this.getIntent().getExtras();
		if(bundle!=null){
			this.trainUrl=bundle.getString("trainUrl");
			//把火车票的路径存入Application
			app.setTrainTicketUrl(trainUrl);
			
			AppLog.debug(logTag, "onCreate cpt_func_ 火车票加载url为:"+trainUrl);
		}
		
		
		
		
		//获取存在sp中的显示与否状态	
		prefs=currentActivity.getSharedPreferences("train_sp",
				Context.MODE_PRIVATE);
		// Defaults to true, so on a fresh install the disclaimer is requested and shown.
		boolean tempbool=prefs.getBoolean("isShowTrainTicketStatement",
				true);// 默认值为true
		// When opted out, no request is sent and no dialog appears; only the web page below is
		// loaded.
		if (!tempbool) {// 不再显示免责声明
			showStatement=false;
		} else {// 需要显示免责声明
			/**
			 * 显示加载框, 开启一个线程查询接口状态
			 */
			this.showDefaultLoading();
			new Thread(new TicketStatusTask(this)).start();

		}
		
		// 创建handler对象，通过线程处理该异步请求
		this.handler = new TicketHandler(this);		

		
		// topbar相关
		//标题栏布局
		topbarLL=(LinearLayout) findViewById(R.id.topbar);
		//TitleBarView布局
		this.topbarTV= new TitleBarView(currentActivity);
		View topbar = this.topbarTV.inflateLayout();
		this.topbarLL.addView(topbar);
		this.topbarTV.setTitle("火车票");
		this.topbarTV.setLeftButtonStyle("");
		this.topbarTV.setRightText(null);
		this.topbarTV.setLeftClickListener(this.clickListener);
		
		// menu相关
		this.menuLL = (LinearLayout) this.findViewById(R.id.bottombar);
		this.menuView = new BottomMenuView(currentActivity);
		menuLL.addView(menuView.createView(2));
		
		//用webKitView来控制加载
		this.statusWebView=(WebView) this.findViewById(R.id.user_status_src);
		webView=new WebKitView(context,this,topbarLL,topbarTV,statusWebView);
		// If the intent carried no extras, trainUrl is still null at this point.
		webView.loadUrl(trainUrl, ""); 
	}
}
