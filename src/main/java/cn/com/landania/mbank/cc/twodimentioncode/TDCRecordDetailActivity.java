/*
 * Shows the details of one QR code record. The Intent's flag extra picks the source: "1" marks a
 * code this user created and sets flag to 2, and "2" marks a collection record and sets flag to 1.
 * The matching time, amount and status extras fill the labels, and the MD5 extra is drawn as the
 * QR image. A created code still awaiting payment gets the title bar's More menu, whose buttons
 * run saveInAlbum to save a capture of the code or void it on the server; every other record shows
 * a status icon chosen by setTDCIcon instead. openAccountPage hands the record's url to the
 * account screen through the shared page map and closes this one.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.twodimentioncode.encoding.QrCodeEncoder;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ImageUtil;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码流水的详细信息
 */
public class TDCRecordDetailActivity extends YTActivity {

	private final String logTag = getClass().getName();

	TitleBarView titleBar;

	/**
	 * Holds the page-map key, not the URL, that openAccountPage passes on.
	 */
	private String actionUrl;

	private TextView timeLabel;

	private String resultMessage;

	/**
	 * Raw flag extra; only "1" and "2" are recognised.
	 */
	private String flagValue;

	private String createMoney;

	private String createStatus;

	private String createTime;

	private String url;

	private String gatherTime;
	private String gatherMoney;

	private String gatherStatus;

	/**
	 * Read from the MD5_str extra in both branches; it is the QR content and identifies the code
	 * in the void request.
	 */
	private String md5Str;


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tdc_record_detail);
		this.context = this;
		Intent intent = getIntent();
		flagValue = intent.getStringExtra("flag");
		// The mapping is inverted: extra "1" gives flag 2 and extra "2" gives flag 1, matching the
		// meaning given on the flag field.
		if("1".equals(flagValue)){
			//已生成的二维码再次查看
			flag = 2;
			createTime = intent.getStringExtra("createTime");
			createMoney = intent.getStringExtra("createMoney");
			createStatus = intent.getStringExtra("createStatus");
			AppLog.debug(logTag, "createStatus is:"+createStatus);
			md5Str = intent.getStringExtra("MD5_str");
			url = intent.getStringExtra("url");
		}else if("2".equals(flagValue)){
			//收款列表中详情
			flag = 1;
			gatherTime = intent.getStringExtra("gatherTime");
			gatherMoney = intent.getStringExtra("gatherMoney");
			gatherStatus = intent.getStringExtra("gatherStatus");
			md5Str = intent.getStringExtra("MD5_str");
			url = intent.getStringExtra("url");
		}
		
		AppLog.debug(logTag, "flag is:"+flag);
		/****************标题布局开始*********************/
		LinearLayout titleLayout = (LinearLayout) this.findViewById(R.id.qr_detail_title);
		titleBar = new TitleBarView(this);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("详细信息");
		titleBar.setLeftButtonStyle("");
		titleBar.setLeftClickListener(backListener);
		/****************标题布局结束*********************/
		timeLabel = ((TextView) findViewById(R.id.qr_datail_create_time_label));
		bottomLayout = (LinearLayout) this.findViewById(R.id.qr_buttom_menu);
		menuLayout = (LinearLayout) this.findViewById(R.id.qr_buttom_guide);
		qrContainer = (FrameLayout) this.findViewById(R.id.qr_detail_layout);
		ImageView qrImageView = (ImageView) this.findViewById(R.id.qr_detail_QRCode);
		/**
		 * 控制二维码图片显示的大小，宽高为屏幕宽度的一半
		 */
		ViewGroup.LayoutParams qrLayoutParams = qrImageView.getLayoutParams();  
		qrLayoutParams.height =qrLayoutParams.width = AndroidUtil.getScreenSize((Activity) currentActivity)[0]/2;  
		
		try {
			
			// md5Str is encoded as it is, with no charset round trip.
			Bitmap qrbmp = QrCodeEncoder.encode(md5Str);
			int w = 20;//四周裁掉的像素
			int h = 20;
			// Cuts 20 pixels from every side, so a 300 by 300 bitmap becomes 260 by 260 from (20,
			// 20); any failure in encoding or cropping is printed and leaves the view without an
			// image.
			qrbmp = Bitmap.createBitmap(qrbmp, w, h, qrbmp.getWidth()-2*w, qrbmp.getHeight()-2*h);
			qrImageView.setImageBitmap(qrbmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		TextView timeText = (TextView) findViewById(R.id.qr_detail_create_time);
		TextView moneyText = (TextView) findViewById(R.id.qr_detail_create_money);
		TextView statusText = (TextView) findViewById(R.id.qr_datail_create_status);
		
		// flag decides which set of fields fills the same time, amount and status labels and the
		// amount view.
		if(flag == 2){
			timeLabel.setText("生成时间：");
			timeText.setText(createTime);
			moneyText.setText(createMoney+"元");
			statusText.setText(createStatus);
			// Only here is moreListener attached, so only a code still awaiting payment can open
			// the save and void menu; any other status shows its icon.
			if("待收款".equals(createStatus)){
				titleBar.setRightText("更多");
				titleBar.setRightClickListener(moreListener);
			}else{
				ImageView cCodeView =(ImageView) findViewById(R.id.qr_detail_status_code);
				cCodeView.setVisibility(View.VISIBLE);
				setTDCIcon(flag,cCodeView,createStatus);
			}
			TextView testText = ((TextView) findViewById(R.id.qr_detail_amount));
			testText.setText(createMoney+"元");
		}else if(flag == 1){
			timeText.setText(gatherTime);
			moneyText.setText(gatherMoney+"元");
			statusText.setText(gatherStatus);
			ImageView gCodeView =(ImageView) findViewById(R.id.qr_detail_status_code);
			gCodeView.setVisibility(View.VISIBLE);
			setTDCIcon(flag,gCodeView,gatherStatus);
			TextView testText = ((TextView) findViewById(R.id.qr_detail_amount));
			testText.setText(gatherMoney+"元");
		}
		
		LinearLayout bannerLayout = (LinearLayout) this.findViewById(R.id.qr_detail_bannerlayout);
		
		/**********************页脚tab开始***************************/
		BottomMenuView footerBar = new BottomMenuView(currentActivity);
		bannerLayout.addView(footerBar.createView(2));
		/**********************页脚tab结束***************************/
	}

	/**
	 * Set in onCreate before the views are filled; an unrecognised flag extra leaves it at 1 with
	 * none of the record fields read, so the collection branch runs with empty values.
	 */
	int flag = 1;//flag=1来自收款流水  flag=2 来自生成的二维码流水
	/**
	 * res and statusArr are parallel by index: a created record with status 收款成功 sits at index 3
	 * and gets small_ico_4.
	 */
	private int[] res = { R.drawable.small_ico_1, R.drawable.small_ico_2,
			R.drawable.small_ico_3, R.drawable.small_ico_4,
			R.drawable.small_ico_5 };
	//来自生成的二维码流水的状态有5种
	private String[] statusArr = new String[] { "受理中", "已作废", "收款失败", "收款成功", "已过期" };
	
	//来自收款流水的二维码状态有3种
	private int[] res2 = { R.drawable.small_ico_1, R.drawable.small_ico_3,
						   R.drawable.small_ico_4};
	private String[] statusArr2 = new String[] { "受理中", "收款失败", "收款成功" };
	
	LinearLayout bottomLayout;
	LinearLayout menuLayout;
	//点击返回关闭界面
	private View.OnClickListener backListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	/**标题栏点击事件   "更多"
	 * 
	 * */
	private View.OnClickListener moreListener  = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tbar_right:

				if (menuLayout.isShown()) {
					menuLayout.setVisibility(View.GONE);
					bottomLayout.setVisibility(View.GONE);
					titleBar.setLeftClickListener(backListener);
					titleBar.setRightClickListener(moreListener);

				} else {
					menuLayout.setVisibility(View.VISIBLE);
					bottomLayout.setVisibility(View.VISIBLE);
					titleBar.setLeftClickListener(null);
					titleBar.setRightClickListener(null);
				}
				break;
			default:
				break;
			}
		}
	};
	
	private FrameLayout qrContainer;
	/**
	 * 根据二维码状态动态加载状态icon
	 */
	private void setTDCIcon(int flag,ImageView img, String status) {
		if (flag == 2) {//自己生成的二维码状态
			for (int i = 0; i < statusArr.length; i++) {
				if (statusArr[i].equals(status)) {
					img.setBackgroundResource(res[i]);
					AppLog.debug(logTag, "替换的二维码状态图的下标是："+i);
					break;
				}
			}
		}else if(flag == 1){//收款流水中二维码状态
			for (int i = 0; i < statusArr2.length; i++) {
				if (statusArr2[i].equals(status)) {
					img.setBackgroundResource(res2[i]);
					AppLog.debug(logTag, "替换的二维码状态图的下标是："+i);
					break;
				}
			}
			
		}
	}
	/**
	 * Stores the record's url under the fixed key TempletForOne in the shared page map,
	 * overwriting any earlier value, and sends only that key as action_url to the activity
	 * registered for the account action; zero transitions turn off the animation, and this screen
	 * closes.
	 */
	public final void openAccountPage(){
		ServerUrls.pagePaths.put("TempletForOne", url);
		actionUrl = "TempletForOne";
		Intent intent = new Intent();
		AppLog.info(logTag, "直接加载页面");
		intent.setAction("cn.com.landania.mbank.cc.action.account");
		Bundle bundle = new Bundle();
		bundle.putString("action_url", actionUrl);

		intent.putExtras(bundle);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.currentActivity = null;
		this.titleBar = null;
		finish();
	}

	@Override
	protected void onResume() {
		AppLog.debug(logTag, "onresume");
		super.onResume();
	}
	
	/**
	 * Can be called from the worker thread because the show is posted to the UI thread; its OK
	 * button has no listener, so it only closes the dialog and the screen stays open, unlike the
	 * result dialog, which finishes the activity.
	 */
	private void showVoidFailure() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage("作废二维码失败").setPositiveButton("确定", null);
		runOnUiThread(() -> DialogUtil.showDialog(dialog));
	}

	/**
	 * 在相册中保存二维码或作废二维码
	 * @param view
	 */
	public void saveInAlbum(View view){
		this.menuLayout.setVisibility(View.GONE);
		this.bottomLayout.setVisibility(View.GONE);
		titleBar.setLeftClickListener(backListener);
		titleBar.setRightClickListener(moreListener);
		switch (view.getId()) {
		case R.id.qr_buttom_share:
			// The save shows its message through a Looper of its own, so it runs on a new thread.
			final Bitmap image = ImageUtil.captureView(qrContainer);
			new Thread(new Runnable() {
				@Override
				public void run() {
					ImageUtil.saveImageToAlbum(TDCRecordDetailActivity.this, image);
				}
			}).start();
			break;
		case R.id.qr_buttom_destory://作废二维码  @MD5是md5str
			
			//组装url
			ServerUrls.pagePaths.put("deleteTDC",((String) ServerUrls.pagePaths.get("deleteTDCTemplet")).replace("@MD5",md5Str));
			String requestUrlOrg = ServerUrls.resolveUrl("deleteTDC");
			HttpClient httpClient = NetUtil.getHttpClient();
			HttpClientParams.setCookiePolicy(httpClient.getParams(),
					"compatibility");
			HttpPost request = new HttpPost(requestUrlOrg);
			AppLog.info(logTag, "请求的requestUrl:" + requestUrlOrg);

			List<MbCookie> mbcookies = (List<MbCookie>) this.appState.getCookies().get(
					ConfigConstants.serverName);
			// Builds name=value pairs joined by "; ": cookies a=1 and b=2 give "a=1; b=2; ", which
			// the trim below cuts to "a=1; b=2"; with no cookies the header is sent empty.
			StringBuffer cookiestr = new StringBuffer();

			if (mbcookies != null && mbcookies.size() > 0) {
				Iterator iter = mbcookies.iterator();
				MbCookie mbCookie = null;
				while (iter.hasNext()) {
					mbCookie = (MbCookie) iter.next();
					cookiestr.append(mbCookie.getName()).append("=")
							.append(mbCookie.getValue()).append("; ");

				}
			}
			// The length check keeps an empty buffer from being set to a negative length.
			if (cookiestr.length() >= 2) {
				cookiestr.setLength(cookiestr.length() - 2);
			}
			AppLog.info(logTag, "作废二维码,向httpclient中设置cookiestr:");
			request.setHeader("cookie", cookiestr.toString());

			String message = "";
			// The body is {"TransId":"Cmbc.ZuoFei","MD5":<md5Str>}; a failure here is ignored and
			// the POST goes out without a body.
			JSONObject json = new JSONObject();
			try {
				json.put("TransId", "Cmbc.ZuoFei");
				json.put("MD5", md5Str);
				message = json.toString();
				StringEntity se = new StringEntity(message,"UTF-8");
				request.setEntity(se);
			} catch (Exception e1) {
			}
			// The server is asked on a thread of its own; its answer's dialog shows on the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// Runs off the main thread because Android does not allow network calls
						// there.
						HttpResponse httpResponse = httpClient.execute(request);
						int code = httpResponse.getStatusLine().getStatusCode();
						String message = EntityUtils.toString(httpResponse.getEntity());
						AppLog.debug(logTag, "message is:" + message + ",code=" + code);
						// A 200 response produces a result dialog; another status or an exception shows a
						// failure dialog.
						if (code == 200) {
							//status=1,成功
							JSONObject jsonObject = new JSONObject(message);
							// STATUS must be the string "1"; a missing key throws JSONException and the
							// failure dialog appears.
							if("1".equals(jsonObject.get("STATUS"))){
								//作废二维码成功
								resultMessage = "作废二维码成功";
							}else{
								//作废二维码失败
								resultMessage = "作废二维码失败";
							}
							// resultMessage was set just above on this worker thread; the dialog
							// is built here, shown through runOnUiThread, and its OK button
							// finishes the activity whether the void succeeded or not.
							AlertDialog.Builder dialog = new AlertDialog.Builder(context);
							dialog.setMessage(resultMessage)
								  .setPositiveButton("确定",new DialogInterface.OnClickListener() {
									    @Override
									    public void onClick(DialogInterface dialog,int which) {
									    	finish();
									    }
									});
							runOnUiThread(() -> DialogUtil.showDialog(dialog));
						} else {
							showVoidFailure();
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
						showVoidFailure();
					} catch (IOException e) {
						e.printStackTrace();
						showVoidFailure();
					} catch (JSONException e) {
						e.printStackTrace();
						showVoidFailure();
					}
				}
			}).start();
			break;
		default:
			break;
		}
	}
	

}
