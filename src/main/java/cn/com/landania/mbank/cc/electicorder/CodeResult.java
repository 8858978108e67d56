/*
 * Shows the text decoded from a scanned QR code. The "result" extra becomes the single entry of
 * resultItems, which ResultAdapter lists, and it is encoded again into a QR bitmap shown in
 * qrImage. Tapping the entry goes to ResultItemClickListener, the save button stores a capture of
 * qrImage, and share sends the text to the image download screen. Back, from the title bar or the
 * key, returns to the capture screen, and the home key opens the main view.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.twodimentioncode.encoding.QrCodeEncoder;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 回单验证，通过二维码识别获取的票据信息
 */
public class CodeResult extends YTActivity{
	private LinearLayout titleLayout;
	private TitleBarView titleBar;
	private LinearLayout bottomLayout;
	private BottomMenuView bottomBar;
	private TextView saveButton;
	private TextView shareButton;
	private ListView resultList;
	String resultText;
	ImageView qrImage;
	private Bitmap qrBitmap;
	private String logTag = "CodeResult";
	/**解码结果列表*/
	List resultItems = new ArrayList();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.code_result_layout);
		context = this;
		// 初始化标题栏
		titleLayout = (LinearLayout) findViewById(R.id.titlebar_layout);
		titleBar = new TitleBarView(context);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("\u8be6\u7ec6\u4fe1\u606f");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(backListener);

		// 底部导航栏
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_menu_layout);
		bottomBar = new BottomMenuView(this);
		bottomLayout.addView(bottomBar.createView(2));

		qrImage = (ImageView) findViewById(R.id.qr_result_image);
		resultList = (ListView) findViewById(R.id.result_list_view);
		// 获取二维码解码结果
		resultText = getIntent().getExtras().getString("result");
		resultItems = new ArrayList();
		resultItems.add(resultText);
		AppLog.debug(logTag, "\u4f20\u8fc7\u6765\u7684strResult:" + resultItems);
		// 生成二维码
		try {
			qrBitmap = QrCodeEncoder.encode(resultText);
		} catch (Exception e) {
			e.printStackTrace();
		}
		qrImage.setBackgroundColor(getResources().getColor(
				R.color.android_transparent));
		qrImage.setImageBitmap(qrBitmap);

		saveButton = (TextView) findViewById(R.id.result_save_button);
		shareButton = (TextView) findViewById(R.id.result_share_button);
		saveButton.setOnClickListener(new ResultSaveClickListener(this));
		shareButton.setOnClickListener(shareListener);
		
		// The adapter reads resultItems from this activity on each call, so the list has to be
		// filled before the adapter is set.
		ResultAdapter resultAdapter = new ResultAdapter(this);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new ResultItemClickListener(this));
	}

	/**屏蔽键值时间处理*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		AppLog.info(logTag, "\u5c4f\u853d home,back,menu\u952ekeyCode:" + keyCode);
		// Back and home are consumed by returning true. Back starts the capture action with "str"
		// set to "orderVerify" and ends without a transition animation, as ResultBackClickListener
		// does. Every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("str", "orderVerify");
			intent.setAction("cn.com.landania.mbank.cc.encoding.captureView");
			startActivity(intent);
			currentActivity.finish();
			overridePendingTransition(0, 0);
		} else if (KeyEvent.KEYCODE_HOME == keyCode) {
			AppLog.info(logTag, "home\u952e\u6355\u83b7\u3002to home");
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
			currentActivity.startActivity(intent);
			currentActivity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			currentActivity.finish();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	/**返回按钮事件监听*/
	private View.OnClickListener backListener = new ResultBackClickListener(this);
	/**分享按钮事件监听*/
	private View.OnClickListener shareListener = new ResultShareClickListener(this);

}
