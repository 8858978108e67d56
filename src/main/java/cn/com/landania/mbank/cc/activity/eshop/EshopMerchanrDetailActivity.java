/*
 * Merchant detail screen: takes the merchant id and its type, name, card type and time from the
 * intent, and marks whether the merchant is already in the local collection. It then starts
 * MerchantDetailLoadThread while the loading dialog shows, and MerchantDetailHandler is bound to
 * this activity as detailHandler. The collection is one string under key shareMerchan in the
 * collect preferences: merchant ids joined by "-", with "first" read back when nothing was saved.
 * One MerchantDetailClickListener serves the back button, both collection icons and both info
 * rows.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.image.MerchantImageLoader;
import cn.com.brinevik.mbank.net.bean.MerchantDetail;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;

/**
 * 商户详情页面
 */
public class EshopMerchanrDetailActivity extends YTActivity {
	
	String logTag = "EshopMerchanrDetailActivity";
	//分类Id
	String typeId;
	//商户文件ID
	String merchId;
	//商户名称
	String merchName;
	//商户时间
	String merchTime;
	//卡类型
	String cardType;
	SharedPreferences collectPrefs;
	SharedPreferences.Editor collectPrefsEditor;
	//当前商户已收藏过或收藏已满时为true
	boolean alreadyCollected = false;
	private ImageButton backButton;//返回按钮
	private RelativeLayout firstLayout;//商户分类布局
	private RelativeLayout secondLayout;//商户卡类型布局
	ImageView merchantImage;//商户图片
	TextView nameText;//商户名
	TextView addressText;//商户地址
	TextView phoneText;//商户电话
	TextView timeText;//商户消费时间
	TextView typeText;//商户消费分类
	TextView cardText;//商户消费卡类型
	TextView distanceText;//商户距离
	TextView descText;//商户活动描述
	ImageView addCollectView;//收藏图片
	ImageView removeCollectView;//删除收藏图片
	String savedMerchantIds;
	Dialog dialog;
	MerchantImageLoader imageLoader;//图片缓存
	MerchantDetail merchantDetail;
	String whereFlag ;
	
	/*
	 * 拨打商户电话提示
	 */
	void showCallDialog(String message) {
		// The text shown is the given message, but the dialed number comes from merchantDetail, so
		// the detail must be loaded first. ACTION_DIAL only opens the dialer with the number, only
		// the confirm button starts it, and cancel just closes the dialog.
		String dialogMessage = "是否咨询商户\n" + message;
		AppLog.debug(logTag, "退出系统提示...");
		Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + merchantDetail.getPhone()));
		DialogUtil.show(new AlertDialog.Builder(context).setMessage(dialogMessage)
				.setPositiveButton("确定", new DetailDialogStartListener(this, intent)).setNegativeButton("取消", null));
	}
	
	/*
	 * 收藏当前商户，商户Id之间以"-"分隔
	 */
	void addToCollection() {
		// Trace: stored "12-34" with merchId "56" finds no match and 2 ids under the limit, so
		// "12-34-56" is committed. merchId "34", or 100 stored ids, sets alreadyCollected, shows a
		// message and returns with nothing written. A missing or empty stored value is overwritten
		// by merchId alone.
		collectPrefs = getSharedPreferences("collect", 0);
		savedMerchantIds = collectPrefs.getString("shareMerchan", "first");
		collectPrefsEditor = collectPrefs.edit();
		if (!"first".equals(savedMerchantIds) && savedMerchantIds != null && !"".equals(savedMerchantIds)) {
			String[] merIds = savedMerchantIds.toString().split("-");
			for (int i = 0; i < merIds.length; i++) {
				if (merchId.equals(merIds[i])) {
					alreadyCollected = true;
					DialogUtil.showMessage(context, "当前商户已被收藏过！");
					return;
				}
			}
			// Checked after the duplicate scan, so with 99 ids stored one more is accepted, making
			// 100 the cap.
			if (merIds.length >= 100) {
				alreadyCollected = true;
				DialogUtil.showMessage(context, "最多只能收藏100家商户，你已收藏100家!");
				return;
			}
			collectPrefsEditor.putString("shareMerchan", savedMerchantIds + "-" + merchId);
		} else {
			collectPrefsEditor.putString("shareMerchan", merchId);
		}
		collectPrefsEditor.commit();
	}
	
	/*
	 * 收藏未成功（已收藏过或收藏已满）后复位标志，下次点击重新判断
	 */
	void sendCollect() {
		alreadyCollected = false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eshop_merchant_details);
		currentActivity = this;
		context = this;
		
		//底部菜单布局
		LinearLayout bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom);
		BottomMenuView bottomMenuView = new BottomMenuView(currentActivity);
		bottomMenuLayout.addView(bottomMenuView.createView(2));
		
		backButton = (ImageButton) findViewById(R.id.eshop_merchant_details_back);
		addCollectView = (ImageView) findViewById(R.id.eshop_merchant_details_add_collect);
		removeCollectView = (ImageView) findViewById(R.id.eshop_merchant_details_remove_collect);
		backButton.setOnClickListener(detailClickListener);
		addCollectView.setOnClickListener(detailClickListener);
		removeCollectView.setOnClickListener(detailClickListener);
		
		//获取分类Id和商户文件ID
		typeId = getIntent().getStringExtra("typeId");
		// merchId is compared with equals below whenever a list is stored, so the intent must
		// carry it.
		merchId = getIntent().getStringExtra("merchId");
		merchName = getIntent().getStringExtra("merchName");
		cardType = getIntent().getStringExtra("cardType");
		merchTime = getIntent().getStringExtra("merchTime");
		collectPrefs = getSharedPreferences("collect", 0);
		//获取详情id是收藏跳转来的吗，还是能导航的底部过来的
		whereFlag = getIntent().getStringExtra("WHEREFLAG");
		// Without a WHEREFLAG extra the screen behaves as the non-collection entry.
		if(whereFlag == null){
			whereFlag = "isEshopWap";
		}
		
		savedMerchantIds = collectPrefs.getString("shareMerchan","first");
		// Only a match changes the icons, showing remove and hiding add; otherwise the layout's
		// defaults stay.
		if(!savedMerchantIds.equals("first")){//判断此次收藏是不是第一次收藏,不是的话
			String[] merIds = savedMerchantIds.toString().split("-");
			for(int i = 0;i<merIds.length;i++){
				if(merchId.equals(merIds[i])){
					addCollectView.setVisibility(View.GONE);
					removeCollectView.setVisibility(View.VISIBLE);
				}
			}
		}
		
		firstLayout = (RelativeLayout) findViewById(R.id.eshop_merchant_details_first_layout);
		secondLayout = (RelativeLayout) findViewById(R.id.eshop_merchant_details_second_layout);
		merchantImage = (ImageView) findViewById(R.id.eshop_merchant_details_image);
		nameText = (TextView) findViewById(R.id.eshop_merchant_details_name);
		addressText = (TextView) findViewById(R.id.eshop_merchant_details_address);
		phoneText = (TextView) findViewById(R.id.eshop_merchant_details_phone);
		timeText = (TextView) findViewById(R.id.eshop_merchant_details_time);
		typeText = (TextView) findViewById(R.id.eshop_merchant_details_type);
		cardText = (TextView) findViewById(R.id.eshop_merchant_details_card);
		distanceText = (TextView) findViewById(R.id.eshop_merchant_details_distance);
		descText = (TextView) findViewById(R.id.eshop_merchant_details_desc);
		// Coming from the collection hides both icons, overriding the match result above.
		if(whereFlag.equals("COLLECT")) {
			AppLog.info(logTag,"whereFlag:"+whereFlag);
			addCollectView.setVisibility(View.GONE);
			removeCollectView.setVisibility(View.GONE);
		}
		
		imageLoader = MerchantImageLoader.getInstance(context);
		
		// The loading dialog shows before the detail thread starts, and the click listeners are bound after
		// that thread has started.
		showDefaultLoading();
		
		//获取对应商户Id的商户详情
		new MerchantDetailLoadThread(this,merchId).start();
		// detailHandler and detailClickListener are instance initializers, so both exist before
		// the thread starts and before these bindings, though they are declared below.
		firstLayout.setOnClickListener(detailClickListener);
		secondLayout.setOnClickListener(detailClickListener);
	}
	
	private View.OnClickListener detailClickListener = new MerchantDetailClickListener(this);
	
	Handler detailHandler = new MerchantDetailHandler(this);
	
}
