/*
 * Shows a payment QR code built from the MD5 string in the Intent, with the amount from the money
 * extra and fixed validity and status text. The title bar's right button, through moreListener,
 * opens and closes two bottom layouts that hold the menu buttons. saveInAlbum carries out the
 * chosen button: it saves a capture of the code's frame to the album, or posts a void request for
 * this code and shows the server's answer. While the menu is open the title bar holds null
 * listeners, and closing the menu puts backListener and moreListener back.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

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
 * 生成二维码页面
 */
public class ElectricMoneyCreateActivity extends YTActivity{

	
	/**
	 * Runtime class name, so a subclass logs under its own name.
	 */
	final String logTag = getClass().getName();

	/**
	 * Written on the void request's worker thread just before the result dialog is built from it.
	 */
	private String resultMessage;

	/**
	 * menuLayout and bottomLayout are always shown and hidden together; whether menuLayout is
	 * shown decides which way moreListener toggles.
	 */
	LinearLayout menuLayout;
	LinearLayout bottomLayout;
	/******抬头标题部分**********/
	private LinearLayout titleLayout;
	TitleBarView titleBar;
	private LinearLayout bannerLayout;
	private BottomMenuView footerBar;
	/***********************/
	private String money ;
	private TextView amountText,validText;
	private TextView amountLabel,statusText;
	private ImageView qrImageView;
	/**
	 * Holds the cropped code image once onCreate succeeds; onDestroy drops it.
	 */
	private Bitmap qrBitmap;
	
	private String qrContent;
	/**
	 * MD5 of this code's transaction: it is the QR content and also the key the void request sends
	 * in its URL and body.
	 */
	private String md5Str;
	private FrameLayout qrContainer;

	//点击返回关闭界面
	private View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	//标题栏点击事件
	private View.OnClickListener moreListener = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tbar_right:

				// isShown is true only when the menu and all its ancestors are visible, so a
				// hidden menu or hidden parent makes this click open it.
				if (menuLayout.isShown()) {
					menuLayout.setVisibility(View.GONE);
					bottomLayout.setVisibility(View.GONE);
					titleBar.setLeftClickListener(backListener);
					titleBar.setRightClickListener(moreListener);

				} else {
					menuLayout.setVisibility(View.VISIBLE);
					bottomLayout.setVisibility(View.VISIBLE);
					// Both title bar buttons get null while the menu is open; saveInAlbum restores
					// backListener and moreListener when a menu button is pressed.
					titleBar.setLeftClickListener(null);
					titleBar.setRightClickListener(null);
				}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_electric_money_create);
		this.context = this;
		this.currentActivity = this;
		/**********************标题布局开始***************************/
		titleLayout = (LinearLayout) this.findViewById(R.id.qr_create_title);
		titleBar = new TitleBarView(this);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("二维码付款");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText("更多");
		titleBar.setLeftClickListener(backListener);

		titleBar.setRightClickListener(moreListener);
		/**********************标题布局结束***************************/
		/**********************页脚tab开始***************************/
		bannerLayout = (LinearLayout) this.findViewById(R.id.bannerlayout);
		footerBar = new BottomMenuView(currentActivity);
		bannerLayout.addView(footerBar.createView(2));
		/**********************页脚tab结束***************************/
        Intent intent=getIntent();
        // Either extra may be absent: a null money is concatenated as the text null in the amount
        // labels, and a null md5Str makes getBytes below throw, which the catch absorbs.
        money = intent.getStringExtra("money"); //money
        md5Str = intent.getStringExtra("MD5_str");//二维码的MD5值
        AppLog.debug(logTag, "MD5的值是："+md5Str);
		amountText = (TextView) this.findViewById(R.id.qr_code_amount);
		amountText.setText(money+"元");
		
		//二维码有效期，默认当日
		validText = (TextView) this.findViewById(R.id.qr_code_is_valid);
		validText.setText("当日有效");
		
		statusText = (TextView) this.findViewById(R.id.qr_code_state);
		statusText.setText("待收款");
		
		bottomLayout = (LinearLayout) this.findViewById(R.id.qr_buttom_guide);
		menuLayout = (LinearLayout) this.findViewById(R.id.qr_buttom_menu);
		
		qrContainer = (FrameLayout) this.findViewById(R.id.qr_layout);
		qrImageView = (ImageView) this.findViewById(R.id.qr_QRCode);
		/**
		 * 控制二维码图片显示的大小，宽高为屏幕宽度的一半
		 */
		ViewGroup.LayoutParams qrLayoutParams = qrImageView.getLayoutParams();  
		// Height and width share one assignment, so the view is square: a 1080-pixel-wide screen
		// gives 540 by 540.
		qrLayoutParams.height =qrLayoutParams.width = AndroidUtil.getScreenSize(this)[0]/2;  
		
		qrContent = md5Str;//这个地方用本次TDC交易的md5值
		try {
			
			// Encodes to UTF-8 and decodes with the platform default charset, which on Android is
			// UTF-8, so the text comes back unchanged.
			qrContent = new String(qrContent.getBytes("UTF-8"));
			AppLog.debug(logTag, "二维码生成前的内容："+"=========="+qrContent);
			qrBitmap = QrCodeEncoder.encode(qrContent);
			//裁剪二维码图片
			int w = 20;//四周裁掉的像素
			int h = 20;
			// Cuts a 20-pixel margin from every side: a 300 by 300 encoder bitmap becomes 260 by
			// 260 taken from (20, 20). A bitmap 40 pixels or less across makes createBitmap throw,
			// and the catch leaves the view without an image.
			qrBitmap = Bitmap.createBitmap(qrBitmap, w, h, qrBitmap.getWidth()-2*w, qrBitmap.getHeight()-2*h);
	    	qrImageView.setImageBitmap(qrBitmap);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		amountLabel = (TextView) this.findViewById(R.id.qr_code_my_number);
		amountLabel.setText(money+"元");
		
	}

	@Override
	public void onDestroy(){
		// Clears the activity, title bar, footer and bitmap references after the superclass
		// teardown.
		super.onDestroy();
		
		if (currentActivity != null)
			currentActivity = null;
		if (titleBar != null)
			titleBar = null;
		if (footerBar != null)
			footerBar = null;
		if(qrBitmap != null)
			qrBitmap = null;
		
		finish();
	}
	
	/**
	 * Runs for whichever menu button is pressed: it first closes the menu and restores the title
	 * bar listeners, then acts on the button id; any other id only closes the menu.
	 */
	public void saveInAlbum(View view) {
		bottomLayout.setVisibility(View.GONE);
		menuLayout.setVisibility(View.GONE);
		titleBar.setLeftClickListener(backListener);
		titleBar.setRightClickListener(moreListener);

		switch (view.getId()) {
		case R.id.qr_buttom_share:
			// The saved image is a capture of qrContainer, the frame around the image view, not
			// qrBitmap itself. The save shows its message through a Looper of its own, so it runs on
			// a new thread.
			final Bitmap image = ImageUtil.captureView(qrContainer);
			new Thread(new Runnable() {
				@Override
				public void run() {
					ImageUtil.saveImageToAlbum(ElectricMoneyCreateActivity.this, image);
				}
			}).start();
			break;
		case R.id.qr_buttom_destory:
			//组装url
			ServerUrls.pagePaths.put("deleteTDC",((String) ServerUrls.pagePaths.get("deleteTDCTemplet")).replace("@MD5",md5Str));
			String requestUrlOrg = ServerUrls.resolveUrl("deleteTDC");
			HttpClient httpClient = NetUtil.getHttpClient();
			// The compatibility cookie policy is set on the client's parameters, not only on this
			// request.
			HttpClientParams.setCookiePolicy(httpClient.getParams(),
					"compatibility");
			HttpPost request = new HttpPost(requestUrlOrg);
			AppLog.info(logTag, "请求的requestUrl:" + requestUrlOrg);

			// Cookies are kept per server name in the application state; a missing or empty list
			// leaves the cookie header empty.
			List<MbCookie> mbcookies = (List<MbCookie>) this.appState.getCookies().get(
					ConfigConstants.serverName);
			// Each cookie is appended as name=value followed by "; ", so cookies a=1 and b=2 give
			// "a=1; b=2; " before the trim below.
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
			// Removes the final separator, giving "a=1; b=2"; the length check keeps an empty
			// buffer from being set to a negative length.
			if (cookiestr.length() >= 2) {
				cookiestr.setLength(cookiestr.length() - 2);
			}
			AppLog.info(logTag, "作废二维码,向httpclient中设置cookiestr:");
			request.setHeader("cookie", cookiestr.toString());

			String message = "";
			// The body is {"TransId":"Cmbc.ZuoFei","MD5":<md5Str>}; if building it fails, the
			// exception is ignored and the POST goes out without a body.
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
						// Only a 200 reply leads to a dialog; another status, or a caught
						// exception, is only logged or printed and the screen stays open.
						if (code == 200) {
							//status=1,成功
							JSONObject jsonObject = new JSONObject(message);
							// Success needs STATUS to be the string "1": a numeric 1 fails equals
							// and gives the failure text, and a missing STATUS throws
							// JSONException, caught below.
							if("1".equals(jsonObject.get("STATUS"))){
								//作废二维码成功
								resultMessage = "作废二维码成功";
							}else{
								//作废二维码失败
								resultMessage = "作废二维码失败";
							}
							// Built on the worker thread but shown through runOnUiThread; pressing
							// OK finishes the activity whether the void succeeded or not.
							AlertDialog.Builder dialog = new AlertDialog.Builder(context);
							dialog.setMessage(resultMessage)
								  .setPositiveButton("确定",new DialogInterface.OnClickListener() {
									    @Override
									    public void onClick(DialogInterface dialog,int which) {
									    	finish();
									    }
									});
							runOnUiThread(() -> DialogUtil.showDialog(dialog));
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}).start();
			break;
		default:
			break;
		}
	}
	
	
}
