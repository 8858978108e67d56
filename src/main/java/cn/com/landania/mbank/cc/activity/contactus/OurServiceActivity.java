package cn.com.landania.mbank.cc.activity.contactus;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * Builds the customer service screen of tappable rows: three phone numbers, a bank website and a
 * credit card website. All rows share one ServiceClickListener, which maps the view id to an
 * action number for performAction. That method stores the target in dialIntent and shows a confirm
 * dialog, whose confirm button is handled by ServiceDialogClickListener. Extras decide whether the
 * credit card website row is revealed and whether a bottom tab bar is added.
 */
public class OurServiceActivity extends YTActivity {

	private LinearLayout headerLayout;
	private TitleBarView header;
	private LinearLayout tabLayout;
	private BottomMenuView tabBar;
	Intent dialIntent;
	private String className = this.getClass().getName();
	/**
	 * Created at field initialization, before onCreate; it only keeps this activity reference.
	 */
	private View.OnClickListener itemClickListener = new ServiceClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.our_service);
		// 信用卡官网
		LinearLayout creditOfficialWebsite = (LinearLayout) findViewById(R.id.credit_official_website);
		/** 从右侧菜单进入时处理导航 **/
		String from = getIntent().getStringExtra("from");
		// Arriving from "RightFragment" selects tab 2 and reveals the credit card website row;
		// otherwise that row keeps its layout visibility.
		if ("RightFragment".equals(from)) {
			appState.setSelectedTab(2);
			creditOfficialWebsite.setVisibility(View.VISIBLE);
		}

		context = this;

		headerLayout = (LinearLayout) findViewById(R.id.heard);
		header = new TitleBarView(context);
		headerLayout.addView(header.inflateLayout());
		header.setTitle("示例客服");
		header.setLeftButtonStyle("");
		header.setRightText(null);
		header.setLeftClickListener(clickListener);

		// 客服电话
		LinearLayout creditCardCustomerServiceTel = (LinearLayout) findViewById(R.id.credit_card_customer_service_tel);
		// 客服电话
		LinearLayout creditCardLossTel = (LinearLayout) findViewById(R.id.credit_card_loss_tel);
		// 客服电话
		LinearLayout applyForLossTel = (LinearLayout) findViewById(R.id.apply_for_loss_tel);
		// 银行官网
		LinearLayout creditCardOfficialWebsite = (LinearLayout) findViewById(R.id.credit_card_official_website);

		creditCardCustomerServiceTel.setOnClickListener(itemClickListener);
		creditCardLossTel.setOnClickListener(itemClickListener);
		applyForLossTel.setOnClickListener(itemClickListener);
		creditCardOfficialWebsite.setOnClickListener(itemClickListener);
		creditOfficialWebsite.setOnClickListener(itemClickListener);

		// 接收Intent传过来的参数
		Bundle bundle = getIntent().getExtras();

		// The tab bar is added only when the "more" extra equals "more", as ContactUsActivity
		// sends when it opens this screen; otherwise no tab bar view is added here.
		if (bundle != null && bundle.getString("more") != null
				&& bundle.getString("more").equals("more")) {

			tabLayout = (LinearLayout) findViewById(R.id.tab);
			tabBar = new BottomMenuView(this);
			tabLayout.addView(tabBar.inflateView(4, 4));

		}

	}

	public final void performAction(int action) {

		// Cleared first, so an unmapped action number leaves no intent and shows no dialog.
		dialIntent = null;
		String text = "";
		switch (action) {
		case 1:
			// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
			dialIntent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:555-0101"));
			text = "拨打" + "555-0101";
			break;
		case 2:
			dialIntent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:555-0102"));
			text = "拨打" + "555-0102";
			break;
		case 3:
			dialIntent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:555-0103"));
			text = "拨打" + "555-0103";
			break;
		case 4:
			Uri uri1 = Uri.parse("http://www.sample.example");
			dialIntent = new Intent(Intent.ACTION_VIEW, uri1);
			text = "打开" + "http://www.sample.example";
			break;
		case 5:
			Uri uri2 = Uri.parse("http://creditcard.sample.example");
			dialIntent = new Intent(Intent.ACTION_VIEW, uri2);
			text = "打开" + "http://creditcard.sample.example";
			break;
		default:
			break;
		}

		// Actions 1 to 5 each set dialIntent, so every mapped row asks for confirmation. For
		// action 1 the message is the leave prefix, then 拨打 and the first number, then a question
		// mark.
		if (dialIntent != null) {
			String message = "退出手机银行" + text + "?";
			AppLog.log(className, "退出系统提示...");
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setMessage(message)
					.setPositiveButton("确定", new ServiceDialogClickListener(this)).setNegativeButton("取消",
							null);
			DialogUtil.show(builder);
		}
	}

}
