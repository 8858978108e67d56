/*
 * Shows one reservation's details taken from the intent extras, such as branch, status, service
 * type, slot and any queue numbers, and hands the button to a click listener. After building the
 * screen, onCreate shows a loading view and queues message 1 on a private HandlerThread's handler.
 * getBookNum fetches the queue count and server time for the booked date and time scope, and
 * parseBookNumAndTime pulls both out of the respData object. checkTimeValidate then compares the
 * stored server time with the booking. A swapped queue number returned with result code 101 is
 * appended to the shown numbers.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.http.HttpUtil;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排号预约详情界面Activity
 */
public class NodeReserveDetailActivity extends YTActivity {
	 String reserveDate = "";// 预约日期
	 String bookTimeScope = "";// 预约时段
	 String bookId = "";// 预约预约流水号
	 String orgNum ="";//机构号
	 /*换号相关*/
	 private LinearLayout queueNumLayout ;
	 private TextView queueNumText ;
	 /**
	  * Raw list from the extras; its items are cast to String when joined for display.
	  */
	 private ArrayList queueNumList = null ;
	
	 private TextView bankNameText;
	 private TextView reserveStatusText;
	 private TextView reservePswText;
	 private TextView serviceTypeText;
	 private TextView dateTimeText;
	 TextView bookTimeText;
	 TextView tipText ;
	 private Button submitButton;
	 String reserveBankName = "";

	 /**
	  * Expected as a date, a space, then a time whose hour comes before the first colon, matching
	  * how checkTimeValidate splits it.
	  */
	 String currentServeTime = "";// 当前后台时间,解析的时间

	 String logTag = getClass().getName();


	 private HandlerThread loadThread;

	 private ReserveDetailWorkHandler loadHandler;

	 Handler updateHandler = new ReserveDetailMessageHandler(this);
	 
	 UserSession dataManager;

	/**
	 * 查询预约网点在指定日期、时段的排队人数与当前服务器时间
	 * @return [0]为排队人数, [1]为当前服务器时间; 查询失败时为空串
	 */
	static String[] getBookNum(NodeReserveDetailActivity activity, String date, String timeScope) {
		String[] numAndTime = {"", ""};
		// Callers must pass a non-null date and timeScope, since String.replace rejects null.
		// orgNum comes from the activity's field.
		String url = ServerUrls.resolveUrl("bookNumUrl2").replace("@date", date).replace("@bookTimeScope", timeScope)
				.replace("@orgNum", activity.orgNum);
		AppLog.log(activity.logTag, "getBookNum cpt_func_   加载排队人数的url：" + url);
		String message = HttpUtil.request(url);
		AppLog.log(activity.logTag, "getBookNum cpt_func_   请求会的排队人数msg:" + message);
		if (message != null) {
			numAndTime = activity.parseBookNumAndTime(message);
		} else {
			numAndTime[0] = "";
			numAndTime[1] = "";
			AppLog.log(activity.logTag, "getBookNum cpt_func_   message为空，查询失败");
		}
		return numAndTime;
	}

	/**
	 * 用当前服务器时间与预约日期/时段比较,验证当前时间是否可到网点
	 * @return 1 早于预约时段; 0 正处于预约时段; -1 已过预约时段; -2 没有服务器时间
	 */
	static int checkTimeValidate(NodeReserveDetailActivity activity) {
		// The default of 1 is returned when reserveDate is null but server time is present. Only a
		// null, empty or "null" server time gives -2.
		int result = 1;
		if (activity.currentServeTime != null && !activity.currentServeTime.equals("")
				&& !activity.currentServeTime.equals("null")
				&& activity.reserveDate != null) {
			AppLog.log(activity.logTag,
					"checkTimeValidate cpt_func_ 验证当前时间是否可到网点,currentServeTime不为空↓");
			// Example: with bookTimeScope "2", bookHour is 10. A server time on the booking day
			// with hour 9 gives 1, hour 10 gives 0 and hour 11 gives -1. A later server date gives
			// -1, and an earlier one leaves 1.
			String[] serverDateTime = activity.currentServeTime.split(" ");
			String serverDate = serverDateTime[0].trim();
			int serverHour = Integer.valueOf(serverDateTime[1].split(":")[0].trim());
			// bookTimeScope must be a plain integer string; otherwise valueOf throws
			// NumberFormatException out of this method.
			int bookHour = Integer.valueOf(activity.bookTimeScope).intValue() + 8;
			// Dates are compared as strings, which matches calendar order only when both sides
			// share one zero-padded format such as yyyy-MM-dd.
			int dateCompare = serverDate.compareTo(activity.reserveDate.trim());
			if (dateCompare > 0) {
				result = -1;
			} else if (dateCompare == 0) {
				if (serverHour > bookHour) {
					result = -1;
				} else if (serverHour < bookHour) {
					result = 1;
				} else {
					result = 0;
				}
			}
		} else if (activity.currentServeTime == null || activity.currentServeTime.equals("")
				|| activity.currentServeTime.equals("null")) {
			result = -2;
		}
		return result;
	}
	
	/**
	 * 解析后台回传的 排队人数与当前服务器时间
	 * @param respInfo 后台返回的报文
	 * @return [0]为排队人数, [1]为当前服务器时间; 解析失败时为空串
	 */
final	String[] parseBookNumAndTime(String respInfo){
		String[] numAndTimeStr = {"", ""};
		
		try {
			JSONObject numAndTimeObj = 
					new JSONObject(respInfo).getJSONObject("respData");
			if(numAndTimeObj != null){
			// getString throws when a key is missing. If bookNum is read but currentServerTime is
			// absent, [0] stays set and [1] stays empty.
			numAndTimeStr[0] = numAndTimeObj.getString("bookNum");	
			numAndTimeStr[1] = numAndTimeObj.getString("currentServerTime");
			}else{
				numAndTimeStr[0] = "";
				numAndTimeStr[1] = "";
			}
		} catch (JSONException e) {
			AppLog.log(logTag, "parseBookNumAndTime cpt_func_ json error:"+e);
		}
		return numAndTimeStr;
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		// Only result code 101 is handled, and data is read without a null check, so that result
		// must carry an intent.
		if(resultCode == 101){
			//换号成功返回
			String swappedNumStr = data.getStringExtra("queueNum");
			AppLog.log(logTag, "onActivityResult cpt_func_ 从换号界面换号成功跳回来了,取到的queueNum是:"+swappedNumStr);

			if(swappedNumStr != null && !swappedNumStr.equals("") ){
				
				String currQueueNumStr = queueNumText.getText().toString();
				StringBuilder newQueueNumBuilder = new StringBuilder();
				if (currQueueNumStr != null && !currQueueNumStr.equals("")
						) {
					// Keeps the " , " separator that onCreate uses; an empty text instead gets the
					// number behind a single leading space.
					newQueueNumBuilder.append(currQueueNumStr).append(
							" , " + swappedNumStr);
				} else {
					// 当前还没有号码
					newQueueNumBuilder.append(" "+swappedNumStr);
				}
				queueNumLayout.setVisibility(View.VISIBLE);
				queueNumText.setText(newQueueNumBuilder.toString());

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcc_node_reserve_detail);
		currentActivity = this;
		context = this;
		dataManager = UserSession.getInstance();

		//第１步：置顶条
		LinearLayout top = (LinearLayout) findViewById(R.id.header_sec_layout);
		TitleBarView commonTitle = new TitleBarView(currentActivity);
		top.addView(commonTitle.inflateLayout());
		commonTitle.setTitle("我的预约");
		commonTitle.setLeftButtonStyle("");
		commonTitle.setLeftClickListener(clickListener);
	
		
		//第３步　底部菜单条
		LinearLayout bottom = (LinearLayout) findViewById(R.id.bottom_menu_layout);
		BottomMenuView bottonMenu = new BottomMenuView(currentActivity);
		bottom.addView(bottonMenu.createView(dataManager.getSelectedTab()));
		
		loadThread = new HandlerThread("LoadDataThread");
		loadThread.start();
		loadHandler = new ReserveDetailWorkHandler(this, loadThread.getLooper());
		// 初始化界面控件与数据

		bankNameText = (TextView) findViewById(R.id.node_detail_bank_name_text);
		reserveStatusText = (TextView) findViewById(R.id.node_reserve_detail_state_text);
		reservePswText = (TextView) findViewById(R.id.node_reserve_detail_psw_text);
		serviceTypeText = (TextView) findViewById(R.id.node_reserve_detail_type_text);
		dateTimeText = (TextView) findViewById(R.id.node_reserve_detail_date_time_text);
		bookTimeText = (TextView) findViewById(R.id.node_book_time_text);
		tipText = (TextView) findViewById(R.id.tip_text);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			reserveBankName = bundle.getString("reserveBankName");
			bankNameText.setText(reserveBankName);
			String stateStr = bundle.getString("reserveStatus");
			reserveStatusText.setText(stateStr);
			String pswStr = bundle.getString("reservePsw");
			reservePswText.setText(pswStr);
			(serviceTypeText).setText(bundle.getString("serviceType"));
			
			queueNumList = bundle.getStringArrayList("queueNumList");
			orgNum = bundle.getString("orgNum");
			reserveDate = bundle.getString("date");
			dateTimeText.setText(bundle.getString("dateTimeStr"));
			
			bookTimeScope = bundle.getString("bookTimeScope");
			bookId = bundle.getString("bookId");
		}
		queueNumLayout = (LinearLayout)findViewById(R.id.node_reserve_queue_num);
		queueNumText = (TextView)findViewById(R.id.node_reserve_queue_num_text);
		// Items are joined with a leading space and " , " between them: a list of "12" and "15"
		// shows as " 12 , 15".
		if(queueNumList != null && MbankCommonUtil.hasItems(queueNumList)){
			queueNumLayout.setVisibility(View.VISIBLE);
			StringBuilder stb = new StringBuilder();
			for(int i = 0 ; i < queueNumList.size() ;i++){
				
				if(i==0){
					stb.append(" "+(String)queueNumList.get(i));
				}else{
					
					stb.append(" , "+(String)queueNumList.get(i));
				}
					
			
			}
			queueNumText.setText(stb.toString());
		}
		submitButton = (Button) findViewById(R.id.node_detail_submit_button);
		ReserveDetailClickListener newDetailListener = new ReserveDetailClickListener(
				this);
		submitButton.setOnClickListener(newDetailListener);
		
		// The loading view is shown before message 1 is queued on the background looper.
		showDefaultLoading();

				loadHandler.sendEmptyMessage(1);
	}
	
	@Override
	public void onDestroy(){
		
		super.onDestroy();
		// Quits the looper before the handler reference is dropped; pending messages are
		// discarded.
		loadThread.quit();
		loadThread = null;
		loadHandler = null;
		currentActivity = null;
		context = null;
		finish();
	}



}
