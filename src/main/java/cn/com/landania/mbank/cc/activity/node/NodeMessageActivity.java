/*
 * Shows the details of one bank branch or ATM taken from intent extras, with reserve, navigate,
 * call, map and phone actions handled by listener objects bound to this activity. onCreate finds
 * every view before calling getBankInfo, because getBankInfo switches the visible layouts by the
 * bankType extra and also stores the extras in the field that the other methods read. reserveQueue
 * and requestNodeStatus each make an HTTP request and report the outcome to handler, a
 * NodeMessageHandler, as message 9 or 10 and as 1, 2 or 3. gotoReserveActivity opens the
 * reservation screen with a booking number and the branch data.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.util.HttpRequester;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

/*
 * 网点基本信息页面。
 */

public class NodeMessageActivity extends YTActivity {

	private Intent intent;
	
	/**
	 * Filled only inside getBankInfo; gotoReserveActivity, reserveQueue and requestNodeStatus read
	 * bankId from it, so they rely on getBankInfo having run, as it does in onCreate.
	 */
	Bundle extras;

	//控制显示唯一的LinearLayout
	private LinearLayout mainLayout;
	//控制显示第一个详情部分 详情LinearLayout
	private LinearLayout detailLayoutOne;
	//控制显示第二个详情部分 详情LinearLayout
	private LinearLayout detailLayoutTwo;
	//网点预约按钮
	private Button reserveButton; 
	//网点导航按钮
	private Button navigateButton;
	//网点呼叫按钮
	private Button callButton;
	
	//请求返回的提示信息
	String statusMessage;

	//唯一一个详情部分 显示域名称
	private TextView bankNameLabel;
	//唯一一个详情部分 显示域营业时间
	private TextView bankTimeLabel;
	//唯一一个详情部分 显示域地址
	private TextView bankAddressLabel;
	//唯一一个详情部分 显示域路线信息
	private TextView bankRouteLabel;
	//唯一一个详情部分显示的ATM类型
	private TextView bankAtmTypeLabel;
	//打电话的图标
	private ImageView phoneIcon;
	//银联ATM友情提示布局
	private LinearLayout unionPayLayout;
	//银联ATM友情提示
	private TextView unionPayText;
	//详细信息页面显示的网点名称
	private TextView bankNameText;
	//详细信息页面显示的网点营业时间
	private TextView bankTimeText;
	//详细信息页面显示的网点地址
	private TextView bankAddressText;
	//详细信息页面显示的网点路线信息
	private TextView bankRouteText;
	//详细信息页面显示的网点联系电话
	private TextView bankTelText;
	//地图图标
	private ImageView mapIcon;
	//导航图标
	private ImageView navIcon;
	
	//经度
	double longitude;
	//纬度
	double latitude;
	//网点地址
	String bankAddress;
	//网点名称
	String bankName;
	//网点区域
	String area;
	//网点距离
	String bankDistance;
	String className = this.getClass().getName();
	
	Intent launchIntent = new Intent();
	
	//KEY值，用于根据不同的网点获取数据
	private String bankNameKey = "bankName";
	/**
	 * These keys and bankNameKey above name the extras that onCreate passes to getBankInfo.
	 */
	private String bankTimeKey = "bankTime";
	private String bankAddressKey = "bankAddress";
	private String bankRouteKey = "bankTraficRoute";
	private String bankAtmTypeKey = "bankAtmType";
	private String bankTelKey = "bankTel";
	/**
	 * Holds the extra key "atmFunction" while onCreate fills the views through getBankInfo, and is
	 * overwritten with that extra's value afterwards.
	 */
	String atmFunction = "atmFunction";
	boolean isUnionPayAtm = false;
	/**
	 * Both are set by reserveQueue and substituted into the reservation-check URL.
	 */
	String reserveDate = "";
	String reserveTime = "";
	//网点电话
	String bankTel = null;
	
	private View.OnClickListener callListener = new NodeMessageRefreshClickListener(this);
	
	Handler handler = new NodeMessageHandler(this);
	/*
	 * 电话图标的点击事件监听
	 */
	private View.OnClickListener phoneIconListener = new AtmMapClickListener(this);

	/*
	 * 导航图标的点击事件监听
	 */
	private View.OnClickListener navIconListener = new DialClickListener(this);

	/**
	 * 地图图标的点击事件监听
	 */
	private View.OnClickListener mapIconListener = new NodeMapClickListener(this);

	// 带上预约号和网点信息跳转到预约页面
	static void gotoReserveActivity(NodeMessageActivity activity, String bookNum) {
		// launchIntent is one field reused across calls, so each call overwrites the extras it
		// carries before starting the screen registered for the reserve action.
		Bundle bundle = new Bundle();
		bundle.putString("bookNum", bookNum);
		bundle.putString("bankNames", activity.bankName);
		bundle.putString("bankTimes", activity.extras.getString("bankTime"));
		bundle.putString("bankId", activity.extras.getString("bankId"));
		AppLog.debug("NodeMessageActivity: ----", "取得的机构号 :-----" + activity.extras.getString("bankId")
				+ " --机构名称：" + activity.bankName);
		activity.launchIntent.putExtras(bundle);
		activity.launchIntent.setAction("cn.com.landania.mbank.cc.action.node.reserve");
		activity.startActivity(activity.launchIntent);
		AppLog.debug(activity.className, "gotoReserveActivity cpt_func_函数中 传递的值：" + activity.bankName + " "
				+ activity.extras.getString("bankTime") + " " + activity.extras.getString("bankId"));
		// Passing 0 for both animations turns off the transition for this screen switch.
		activity.overridePendingTransition(0, 0);
	}

	//通过拿到的value，选择对应的key的值
	private String getBankInfo(String key){
		// Re-reads the intent extras on every call and keeps them in the extras field; the
		// bankType extra is expected to be present, since equals is called on it.
		intent = getIntent();
        extras = intent.getExtras();
        String bankInfo = extras.getString(key);
        //判断传递过来的bankType，根据不同bankType展示不同的页面
        String bankTypeInfo = extras.getString("bankType");
        // Type 0 shows both detail layouts in place of the main one, only while both are still
        // GONE, so the repeated calls from onCreate switch them once.
        if(bankTypeInfo.equals("0")){
        	if((this.detailLayoutOne.getVisibility() == View.GONE)&&
        			(this.detailLayoutTwo.getVisibility() == View.GONE)){
        		this.mainLayout.setVisibility(View.GONE);
        		this.detailLayoutOne.setVisibility(View.VISIBLE);
        		this.detailLayoutTwo.setVisibility(View.VISIBLE);
        		
        	}
        	bankInfo = extras.getString(key);
        	
        }else if(bankTypeInfo.equals("1")){
        	//ATM类型为空时改用atmFunction
        	if(key.equals(this.bankAtmTypeKey)){
    			if(!(extras.getString(this.bankAtmTypeKey).equals(""))){
    				bankInfo = extras.getString(bankAtmTypeKey);
    			}else if(!(extras.getString(atmFunction).equals(""))){
    				bankInfo = (extras.getString(atmFunction).equals("null") ? "" : extras.getString(atmFunction));
    				
    				AppLog.debug(className,"atmFucntion是？" + atmFunction);
    			}
    		}else {
    			bankInfo = extras.getString(key);
    		}

        	
        }else if(bankTypeInfo.equals("2")){
        	// Type 2 shows only the first detail layout, and only when it is GONE and the second
        	// is INVISIBLE; any other bankType just returns the raw extra.
        	if((this.detailLayoutOne.getVisibility() == View.GONE)&&
        			(this.detailLayoutTwo.getVisibility() == View.INVISIBLE)){
        		
        		this.mainLayout.setVisibility(View.GONE);
        		this.detailLayoutOne.setVisibility(View.VISIBLE);
        	}
        	
        	bankInfo = extras.getString(key);
        }

        return bankInfo;
        
	}

	// 计算预约日期和时间，查询网点能否预约并通过handler通知结果
	static void reserveQueue(NodeMessageActivity activity) {
		new DateFormat();
		Date time = Calendar.getInstance().getTime();
		int hours = time.getHours();
		// Picks the slot: before 9 o'clock it is 9:00 today, from 9 to 14 it is two hours later on
		// the hour, after that it is 9:00 tomorrow; at 10:40 this gives "12:00", at 16:05 the date
		// moves one day and the time is "9:00", without a leading zero.
		if (hours >= 0 && hours < 9) {
			hours = 9;
		} else if (hours <= 14 && hours >= 9) {
			hours += 2;
		} else {
			// Date normalises an out-of-range day, so adding one to the last day of a month rolls
			// into the next month.
			time.setDate(time.getDate() + 1);
			hours = 9;
		}
		activity.reserveDate = DateFormat.format("yyyy-MM-dd", time).toString();
		activity.reserveTime = hours + ":00";
		// bankId, date and time replace the @orgNum, @date and @time placeholders of the
		// canOrgReserve URL.
		String url = ServerUrls.resolveUrl("canOrgReserve").replace("@orgNum", activity.extras.getString("bankId"))
				.replace("@date", activity.reserveDate).replace("@time", activity.reserveTime);
		AppLog.debug(activity.className, "reserveQueue cpt_func_ canReserveUrl:" + url);
		YTActivity current = activity.currentActivity;
		String result = HttpRequester.getResponse(url);
		AppLog.debug(activity.className, "reserveQueue cpt_func_ canReserve接受到的message:" + result);
		Bundle bundle = new Bundle();
		// The outcome goes to handler as what 9, carrying code, message, orgState and bookNum,
		// when the parsed code and message are both non-empty, and as what 10 for an empty reply
		// or an incomplete parse.
		Message message = activity.handler.obtainMessage();
		if (result != null && !result.equals("")) {
			String[] values = XmlParser.parseReserveResult(result);
			if (!values[0].equals("") && !values[1].equals("")) {
				bundle.putString("code", values[0]);
				bundle.putString("message", values[1]);
				bundle.putString("orgState", values[2]);
				bundle.putString("bookNum", values[3]);
				message.setData(bundle);
				message.what = 9;
			} else {
				message.what = 10;
			}
		} else {
			message.what = 10;
		}
		activity.handler.sendMessage(message);
	}
	
   /*
    * 预约按钮点击事件监听
    */
	
	private View.OnClickListener reserveListener = new BespokeClickListener(this);
		
	
	/*
	 * 导航按钮点击事件监听
	 */
	private View.OnClickListener navigateListener = new NodeMessageReloadClickListener(this);

	// 查询网点状态并通过handler通知结果
	public final void requestNodeStatus(){
		// Stores bankId in the user session before the status request is sent.
		UserSession.getInstance().setLargeAmountOrgNum(extras.getString("bankId"));
		// The URL carries the device id in @mobileMac and the bank id in @orgNum.
		String url = ServerUrls.buildUrl("isdaerquxian").replace("@mobileMac", AndroidUtil.getDeviceId((Context) currentActivity)).replace("@orgNum", extras.getString("bankId"));
		
		HttpPost request = new HttpPost(url);
		
		// execute blocks until the response arrives; the result reaches the UI only through
		// handler messages.
		HttpClient httpClient = NetUtil.getHttpClient();
		AppLog.debug(className,"请求的requestUrl:" + url);
		
		Map actio;
		try {
			HttpResponse response = httpClient.execute(request);
			// Message codes: status "1" sends 1, any other parsed status sends 3 after
			// statusMessage is set, an unparsable body sends 2, and a non-200 reply or a protocol
			// or I/O error falls through to 2 at the end.
			if(response.getStatusLine().getStatusCode() == 200){
				String result = EntityUtils.toString(response.getEntity());
        		actio = XmlParser.parseStatusAndMessage(result);
        		AppLog.info(className,"大额解析后的actio:" + actio);
        		if(actio != null){
					statusMessage = (String) actio.get("message");
        			String status = (String) actio.get("status");
        			if(status.equals("1")){
        				handler.sendEmptyMessage(1);
        				return;
        			}
        			handler.sendEmptyMessage(3);
					return;
        		}
        		handler.sendEmptyMessage(2);
        		return;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        handler.sendEmptyMessage(2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nodeinfo2);
		currentActivity = this;
		currentActivity = this;

        //初始化各部件
		mainLayout = (LinearLayout)findViewById(R.id.search_all);
		detailLayoutOne = (LinearLayout)findViewById(R.id.OpenCenter);
		detailLayoutTwo = (LinearLayout)findViewById(R.id.main);
		bankNameLabel = (TextView)findViewById(R.id.nametxt);
		bankTimeLabel  = (TextView)findViewById(R.id.jbxx);
		bankAddressLabel = (TextView)findViewById(R.id.dzjcs);
		bankRouteLabel = (TextView)findViewById(R.id.jygz);
		bankAtmTypeLabel = (TextView)findViewById(R.id.name);
		phoneIcon = (ImageView)findViewById(R.id.dh);
		phoneIcon.setOnClickListener(phoneIconListener);
		
		unionPayLayout = (LinearLayout)findViewById(R.id.unionPayLayout);
		unionPayText = (TextView)findViewById(R.id.unionPayText);
		
		bankNameText = (TextView)findViewById(R.id.name1);
		bankTimeText = (TextView)findViewById(R.id.wdyysj);
		bankAddressText = (TextView)findViewById(R.id.add);
		bankRouteText = (TextView)findViewById(R.id.trafic_route);
		bankTelText = (TextView)findViewById(R.id.dhnumber);
		mapIcon = (ImageView)findViewById(R.id.img1);
		navIcon = (ImageView)findViewById(R.id.nav);
		//设置图标的监听
		mapIcon.setOnClickListener(mapIconListener);
		
		navIcon.setOnClickListener(navIconListener);
		
		reserveButton = (Button)findViewById(R.id.reserve_button);
		reserveButton.setOnClickListener(reserveListener);
		navigateButton = (Button)findViewById(R.id.location_button);
		navigateButton.setOnClickListener(navigateListener);
		callButton = (Button)findViewById(R.id.call_button);
		callButton.setOnClickListener(callListener);
		//通过intent获取传递过来的值
		//处理显示信息
		bankTimeLabel.setText(getBankInfo(bankTimeKey));
		bankAddressLabel.setText(getBankInfo(bankAddressKey));

		bankRouteLabel.setText(getBankInfo(bankRouteKey));
		bankAtmTypeLabel.setText(getBankInfo(bankAtmTypeKey));
		bankNameLabel.setText(getBankInfo(bankNameKey));
		bankTimeText.setText(getBankInfo(bankTimeKey));
		bankAddressText.setText(getBankInfo(bankAddressKey));
		bankRouteText.setText(getBankInfo(bankRouteKey));
		bankTelText.setText(getBankInfo(bankTelKey));
		bankNameText.setText(getBankInfo(bankNameKey));
		
		// 标题栏
		LinearLayout layout = (LinearLayout) findViewById(R.id.title);
		TitleBarView titleBar = new TitleBarView(currentActivity);
		layout.addView(titleBar.inflateLayout());
		titleBar.setTitle("网点信息");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		LinearLayout menuContainer = (LinearLayout)findViewById(R.id.menubar);
		//加入菜单
		View MenuView = new BottomMenuView(currentActivity).createView(appState.getSelectedTab());
		menuContainer.addView(MenuView);
		
		// This local extras shadows the field and reads the same intent extras.
		Bundle extras = this.getIntent().getExtras();
		if(extras != null){
			try{
				// getBoolean gives false when the extra is absent, which keeps the UnionPay notice
				// hidden.
				isUnionPayAtm = extras.getBoolean("isUnionPayAtm");
				if(isUnionPayAtm){
					unionPayLayout.setVisibility(View.VISIBLE);
					String htmlText = "本ATM查询信息由中国银联提供，ATM机可受理银联卡，更多银联卡ATM及优惠信息，"
	                		+ "还可使用“银联优惠地图”定位查找。点击链接"
	                		+ "<a href='http://appdownload.unionpay.com/%E9%93%B6%E8%81%94%E4%BC%98%E6%83%A0%E5%9C%B0%E5%"
	                		+ "9B%BE.apk'>即可下载</a>";
					unionPayText.setText(Html.fromHtml(htmlText));
					// LinkMovementMethod makes the anchor in the notice tappable.
					unionPayText.setMovementMethod(LinkMovementMethod.getInstance());
				}
				//取出数据
				bankTel = extras.getString("bankTel");
				bankName = extras.getString("bankName");
				area = extras.getString("area");
				atmFunction = extras.getString("atmFunction");
				bankDistance = extras.getString("bankDistance");
				bankAddress = extras.getString("bankAddress");
				longitude = Double.parseDouble(extras.getString("posX"));
				latitude = Double.parseDouble(extras.getString("posY"));
				AppLog.debug("NodeMessageActivity: ---", "posX-----" + longitude + "--,--posY---" + latitude + "atmFunction---" +
				atmFunction + "name--" + bankName + " address===" + bankAddress + " distance====" + bankDistance);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// extras is nulled here, so the static helpers that read it cannot run after the activity
		// is destroyed.
		currentActivity = null;
		launchIntent = null;
		extras = null;
		currentActivity = null;
		finish();
	}

}
