/*
 * Lets a user pick a date and a whole hour for a branch queue reservation, then submit it.
 * onCreate reads the branch id, name, queue count and business hours from the intent extras, or
 * from the application's saved state on re-entry. It parses the hours into minHour and maxHour and
 * shows a proposed slot. The slot lives in the static formatDate and formatTime, so it outlives
 * any one activity instance. The picker dialog rewrites the slot through updateFormattedTime(2),
 * and submitReserve sends it. A handler on a private HandlerThread, started in onCreate and quit
 * in onDestroy, takes the background work.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.MobileBankApplication;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.http.HttpUtil;
import cn.com.brinevik.mbank.http.parser.ResponseParser;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;
import cn.com.brinevik.mbank.widget.CustomDatePicker;
import cn.com.brinevik.mbank.widget.CustomTimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 网点预约排号主界面Activity
 */
public class NodeReserveActivity extends YTActivity
{
    //用来设置日期/时间显示文本的格式
	 DateFormat dateFormat; 
	 /**
	  * Static, so the last chosen date survives when this screen is recreated. It is read by
	  * submitReserve and by the redisplay branch of updateFormattedTime, and it is always kept in
	  * yyyy-MM-dd form.
	  */
	 static String formatDate="";//格式化 日期 
	
	 /**
	  * Hour followed by ":00" with no zero padding, e.g. "9:00" or "14:00".
	  */
	 static String formatTime="";//格式化 时间
	 /**
	  * Static and assigned only on a first entry, so a later entry parses the hours kept from that
	  * first one.
	  */
	 static String bankTimes ="";//网点营业时间
	 /**
	  * minHour and maxHour both stay 0 when bankTimes is null. A parse failure sets them to 9 and
	  * 17.
	  */
	 int minHour;//营业时间的开始小时
	 int maxHour;//营业时间的结束小时
	 Date currentDate ; 
	
	//是否是第一次进入此界面
	 private boolean isFirstEntry = true;
	 MobileBankApplication application;
	 TextView peopleCountText; 
	
	 CustomDatePicker datePicker;
	 /**
	  * The same Calendar object is given to both pickers by showDateTimePickerDialog. It holds the
	  * proposed or last picked day and hour.
	  */
	 Calendar calendar ;
	
	 CustomTimePicker timePicker ;
	
	 private LinearLayout dateTimeLayout;
	 private TextView dateText; 
	 private TextView timeText; 
	
	
	 String bankId = "";//网点机构号,参数 
	 String bookNum = "";//预约人数 
	
	 String bankName = "";//网点名称
	
	 Handler updateHandler  = new ReserveMessageHandler(this); 
	
     UserSession dataManager;
     View.OnClickListener clickListener = new ReserveViewClickListener(this);
	
	 /**
	  * Attached to both the confirm and the cancel button of the picker dialog.
	  */
	 DialogInterface.OnClickListener dialogListener = new ReserveConfirmListener(this);
	
	
	 String logTag = getClass().getName();
    /**
     * 耗时任务handler,主要处理 submit (提交后台进行排号)的后台交互工作.
     */
	 private HandlerThread loadThread;
	 ReserveWorkHandler loadHandler;

	/**
	 * 查询指定网点在指定日期/时间的排队人数
	 * @return 排队人数,参数含null或查询失败时为空串
	 */
	static String getBookNum(NodeReserveActivity activity, String date, String time, String orgNum) {
		String peopleCount = "";
		if (date != null && time != null && orgNum != null) {
			// Fills the @date, @time and @orgNum placeholders of the resolved URL template.
			// String.replace substitutes every occurrence of each.
			String url = ServerUrls.resolveUrl("bookNumUrl").replace("@date", date).replace("@time", time)
					.replace("@orgNum", orgNum);
			Log.d(activity.logTag, "getBookNum cpt_func_   加载排队人数的url：" + url);
			String message = HttpUtil.request(url);
			Log.d(activity.logTag, "getBookNum cpt_func_   请求会的排队人数msg:" + message);
			if (message != null) {
				peopleCount = ResponseParser.parseBookNum(message);
			} else {
				peopleCount = "";
				Log.d(activity.logTag, "getBookNum cpt_func_   message为空，查询失败");
			}
		} else {
			Log.d(activity.logTag, "getNodeBookNum cpt_func_ 参数含null,直接返回!");
		}
		return peopleCount;
	}

	/**
	 * formatDate/Time成员变量的更新与显示.
	 * @param isInitialize 1: 初始化时间(仅第一次进入时), 2: 用picker控件选择的时间,
	 * 其他: 重新显示当前保存的时间.
	 */
	private void updateFormattedTime(int isInitialize){
		DateFormat dateFormat = new DateFormat();
		// This branch runs only while isFirstEntry is true. On re-entry onCreate still passes 1,
		// which falls through to the last branch and just redisplays the saved static values.
		if(isInitialize == 1 && isFirstEntry ){
			Date currentDate = Calendar.getInstance().getTime();
			
			int currHour = currentDate.getHours();
			
			// With hours 9 to 17: now 8 gives 10:00, and now 6 gives 9:00. Now 10 gives 12:00, and
			// 14 is the last hour still inside, giving 16:00. Now 15 or later gives the next day
			// at 9:00.
			int newHour = 0;
			//先判断 当前时间是否在营业时间之外
			if(currHour >= 0 && currHour < minHour ){ 
				//在营业时间之前: 离开始营业只差一小时取开始时间+1小时,否则取开始时间
				if(minHour - currHour == 1){
					newHour = minHour+1;
				}else{
					newHour = minHour ;//新时间
				}
			}else if(currHour <= maxHour-3 && currHour >= minHour ){
				//在营业时间内, 那么取当前时间点+2小时
				newHour = currHour+2;//新小时
			}else{
				//在营业时间之后,那么取第二天的开始营业时间
				//首先 调 日期加一
				currentDate.setDate(currentDate.getDate()+1);
				// Date.setDate is lenient, so adding one to the last day of a month rolls over
				// into the next month.
				newHour = minHour; //新小时 
			}
			
			// Copies the proposed day into calendar before setting the hour. Minutes and seconds
			// keep the current time's values.
			calendar.setTime(currentDate);//先同步calendar Date时间对象
			calendar.set(Calendar.HOUR_OF_DAY,newHour);
			
			formatDate = dateFormat.format("yyyy-MM-dd",currentDate)
					.toString(); //格式化日期
			formatTime = newHour+":00";
			displayDateTime(formatDate,formatTime);
			
			Log.d(logTag,"updateFormatedTime cpt_func_ 初始化的formatDate:"+formatDate+"formatTime:"+formatTime);
		}else if( isInitialize == 2 ){
			//datePicker/timePicker 选择后的时间
			int cptHour = timePicker.getHour();
			// The day comes from the date picker's calendar and the hour from the time picker;
			// both are merged into the shared calendar.
			Date currentDate = datePicker.getCalendar().getTime();
			calendar.setTime(currentDate);
			calendar.set(Calendar.HOUR_OF_DAY, cptHour);
			
			formatDate = 
				dateFormat.format("yyyy-MM-dd",currentDate)
				.toString() ;//格式化日期
			
			formatTime = cptHour+ ":00";
			
			
			displayDateTime(formatDate,formatTime);
			
			Log.d(logTag,"updateFormatedTime cpt_func_ 用picker控件更新的formatedDate/time:"+
					formatDate+" "+formatTime);

		}else{
			//取 成员变量值重显
			displayDateTime(formatDate,formatTime );
			

		}
		
	
	}
	
	/**
	 * 显示 日期和时间
	 * 
	 * @param fd
	 *            格式为 yyyy-MM-dd 的日期, 显示为 yyyy/MM/dd
	 * @param ft
	 *            时间
	 */
	private void displayDateTime(String fd,String ft) {
		
		// Only the display changes; the stored formatDate keeps its dashes for the submit URL.
		String formatedDate = fd.replace("-", "/");//日期中的横杠换成斜杠
		
		dateText.setText(formatedDate);
		timeText.setText(ft);

	}

	/**
	 * 弹出选择日期时间的对话框,日期范围为今天起7天内,时间范围按当前时间与营业时间设定
	 */
	static void showDateTimePickerDialog(NodeReserveActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		// 日期时间选择对话框的布局
		View view = activity.getLayoutInflater().inflate(2130903165, null);
		activity.timePicker = (CustomTimePicker) view.findViewById(2131165898);
		activity.datePicker = (CustomDatePicker) view.findViewById(2131165897);
		activity.currentDate = Calendar.getInstance().getTime();
		int currentHours = activity.currentDate.getHours();
		activity.dateFormat = new DateFormat();
		String today = activity.dateFormat.format("yyyy-MM-dd", activity.currentDate).toString();
		// The date-change listener receives today's yyyy-MM-dd string and the hour the dialog was
		// opened.
		activity.datePicker.setOnDateChangedListener(new ReserveDateChangeListener(activity, today, currentHours));
		
		// Clones so the limits can change without touching currentDate. The allowed range runs
		// from 00:00:01 today to 23:59:59 six days later, seven calendar days in all.
		Date maxDate = (Date) activity.currentDate.clone();
		maxDate.setDate(maxDate.getDate() + 6);
		maxDate.setHours(23);
		maxDate.setMinutes(59);
		maxDate.setSeconds(59);
		Date minDate = (Date) activity.currentDate.clone();
		minDate.setHours(0);
		minDate.setMinutes(0);
		minDate.setSeconds(1);
		Log.d(activity.logTag,
				"showDateTimePickerDialog cpt_func_ 设置timepicker 时间范围,currentHours为:" + currentHours);
		// The thresholds 7 and 14 are fixed and do not follow minHour or maxHour. Up to 7 o'clock,
		// and after 14 (with the start moved to tomorrow), the hours offered run from minHour to
		// maxHour-1. In between, the earliest hour is now plus two: opened at 10 with maxHour 17,
		// the picker offers 12 to 16.
		if (currentHours <= 7) {
			activity.timePicker.setMinHour(activity.minHour);
			activity.timePicker.setMaxHour(activity.maxHour - 1);
		} else if (currentHours > 14) {
			// 太晚了,最早只能预约明天
			minDate.setDate(minDate.getDate() + 1);
			activity.timePicker.setMinHour(activity.minHour);
			activity.timePicker.setMaxHour(activity.maxHour - 1);
		} else {
			currentHours += 2;
			activity.timePicker.setMinHour(currentHours);
			activity.timePicker.setMaxHour(activity.maxHour - 1);
		}
		Log.d(activity.logTag, "showDateTimePickerDialog cpt_func_ maxDate是:" + maxDate + " minDate是:" + minDate);
		activity.datePicker.setMaxDate(maxDate);
		activity.datePicker.setMinDate(minDate);
		activity.timePicker.setCalendar(activity.calendar);
		activity.datePicker.setCalendar(activity.calendar);
		builder.setView(view);
		builder.setTitle("设置日期时间").setPositiveButton("确定", activity.dialogListener)
				.setNegativeButton("取消", activity.dialogListener).create().show();
	}

	/**
	 * 用picker控件选择的时间更新显示
	 */
	static void updatePickedTime(NodeReserveActivity activity) {
		// Mode 2 reads both pickers, so this must run only after showDateTimePickerDialog has
		// assigned them.
		activity.updateFormattedTime(2);
	}

	/**
	 * 提交网点预约
	 * @return 后台返回的预约结果
	 */
	static String[] submitReserve(NodeReserveActivity activity) {
		// This default pair is replaced by whatever parseSubmitResult returns, even for a null
		// message.
		String[] result = {"", ""};
		// Sends the static slot, not the picker values, so a picked time is submitted only after
		// updatePickedTime has run.
		String url = ServerUrls.resolveUrl("submitReserve").replace("@bookOrgNum", activity.bankId)
				.replace("@bookDate", formatDate).replace("@bookTime", formatTime);
		Log.d(activity.logTag, "sumbitReserve cpt_func_ 提交url：" + url);
		String message = HttpUtil.request(url);
		Log.d(activity.logTag, "sumbitReserve cpt_func_ messge:" + message);
		result = ResponseParser.parseSubmitResult(message);
		Log.d(activity.logTag, "submitReserve cpt_func_ 预约提交的结果");
		return result;
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcc_node_reserve);
		currentActivity = this;
		context = this;
		
		application = (MobileBankApplication)getApplicationContext();
		dataManager = UserSession.getInstance();
		
		calendar = Calendar.getInstance();
		
		loadThread = new HandlerThread("LoadDataThread");
		// start must come before getLooper so the thread's looper exists for the handler.
		loadThread.start();// 获得耗时操作(提交网点排号工作)的handler
		loadHandler = new ReserveWorkHandler(this, loadThread.getLooper());
		//不是第一次进入时从应用事先保存的结构中恢复数据
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			//有isFirst标示这个该界面是否是第一次进入
			isFirstEntry = bundle.getBoolean("isFirst", true);
			if (!isFirstEntry) {
				// On re-entry, every field read below comes from the application's saved bundle
				// instead of the intent, except bankTimes.
				bundle = application.getSavedState();
				Log.d(logTag, "onCreate cpt_func_ 不是第一次进这个界面了!从savedBundle中恢复");
				Log.d(logTag, "onCreate cpt_func_ savedBundle:" + bundle);

			}else{
				//是第一次进这个界面,就只从intent的bundle包中取营业时间
				bankTimes = bundle.getString("bankTimes");
			}
			
			bookNum = bundle.getString("bookNum");
			bankId = bundle.getString("bankId");
			Log.d(logTag, "onCreate cpt_func_ 取得到的orgNum机构号是" + bankId);
			bankName = bundle.getString("bankNames");
			Log.d(logTag,"营业时间:"+bankTimes);
			
			//解析营业时间可能抛出异常
			try {
				if (bankTimes != null) {
				//分割 营业时间 
				String[] btimes = bankTimes.split("-");
				// Example: "9:00-17:00" splits into "9:00" and "17:00", and the text before the
				// colon gives minHour 9 and maxHour 17. A full-width colon is also accepted. A
				// string with no "-" or a non-numeric hour throws and lands in the catch.
				if (btimes[0] != null) {
					String firstBeginTime = "";
					if(btimes[0].contains("：")){
						firstBeginTime = btimes[0].split("：")[0].trim();
					}else{
						firstBeginTime = btimes[0].split(":")[0].trim();
					}
					//trim()掉空格！！
					minHour = Integer.parseInt(firstBeginTime);
				} else {
					// 无营业时间,设定默认的９点开始
					minHour = 9;
				}
				Log.d(logTag, "营业时间minTime:" + minHour);
				if (btimes[1] != null) {
					String lastEndTime = "";
					if (btimes[1].contains("：") ) {
						lastEndTime = btimes[1].split("：")[0]
								.trim();
							
					} else {
						lastEndTime = btimes[1].split(":")[0].trim();
					}
					maxHour = Integer.parseInt(lastEndTime);
				} else {
					// 无营业时间,设定默认的16点结束
					maxHour = 16;
				}
				Log.d(logTag, "营业时间maxTime:" + maxHour);
			}
			} catch (Exception e) {
				// Any parse failure falls back to 9 through 17, while a null end part alone gives
				// 16.
				Log.e(logTag, "网点时间错误", e);
				minHour = 9;
				maxHour = 17;
			}

		} else {
			Log.d(logTag, "onCreate cpt_func_ bundle为空啦！orgNum没取到");
			
		}

		TextView bankNameText = (TextView) findViewById(R.id.node_reserve_bank_name_value);
		bankNameText.setText(bankName);

		// 1.直接初始化时间:
		
		dateTimeLayout = (LinearLayout)findViewById(R.id.reserve_time);
	
		
		dateText = (TextView) findViewById(R.id.reserve_time_date);

		// 设置默认时间
		timeText = (TextView) findViewById(R.id.reserve_time_time);
		
		//把 onClickListener绑定多个组件动作, 选择日期时间
		dateTimeLayout.setOnClickListener(clickListener);
		dateText.setOnClickListener(clickListener);
		timeText.setOnClickListener(clickListener);


		TextView peoCountText = (TextView) findViewById(R.id.node_reserve_people_count_text);
		peopleCountText = peoCountText;
		// String concatenation turns a null bookNum into the text "null" before the unit.
		peoCountText.setText(bookNum+"人");

		Button submitButton = (Button) findViewById(R.id.node_reserve_submit_button);
		ReserveSubmitClickListener submitListener = new ReserveSubmitClickListener(
				this);
		submitButton.setOnClickListener(submitListener);
		
		//第１步：置顶条
				LinearLayout top = (LinearLayout) findViewById(R.id.header_sec_layout);
				TitleBarView commonTitle = new TitleBarView(currentActivity);
				top.addView(commonTitle.inflateLayout());
				commonTitle.setTitle("预约网点排号");
				commonTitle.setLeftButtonStyle("");
				commonTitle.setLeftClickListener(super.clickListener);
			
				
				//第３步　底部菜单条
				LinearLayout bottom = (LinearLayout) findViewById(R.id.bottom_menu_layout);
				BottomMenuView bottonMenu = new BottomMenuView(currentActivity);
				bottom.addView(bottonMenu.createView(appState.getSelectedTab()));
		
		// 初始化时格式化时间
		if(isFirstEntry){
			
			//初始化
			updateFormattedTime(1);
			
			
		}else{
			// On re-entry the isFirstEntry guard makes this only redisplay the saved slot. A
			// loading view is then shown and message 1 is queued on the background looper.
			updateFormattedTime(1);
			showDefaultLoading();
			loadHandler.sendEmptyMessage(1);
		}

	}
	
	@Override
	public void onDestroy(){
		super.onDestroy() ;
		// Stops the background looper; any messages still queued there are discarded.
		loadThread.quit();
		application = null;
		datePicker = null;
		timePicker = null;
		calendar = null;
		context = null;
		currentActivity = null;
	}
}
