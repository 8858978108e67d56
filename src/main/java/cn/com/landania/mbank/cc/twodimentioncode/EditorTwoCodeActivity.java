/*
 * Screen showing a QR code for a collection account. onCreate reads userName, accountNo and
 * codeStr from the intent, encodes codeStr into a bitmap and fills the image and text views. It
 * also wires the title-bar More button and four click handlers, starts QrSaveThread and sets up
 * the bottom menu. startEdit moves to the editor page and finishes the current activity.
 * deleteCode posts a delete request, reports the outcome to handler as what 1, 2 or 3, and leaves
 * the server's text in message.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.twodimentioncode.encoding.QrCodeEncoder;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.io.IOException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class EditorTwoCodeActivity extends YTActivity {
	final String tag = this.getClass().getName();
	private Bitmap qrBitmap;
	private TextView nameView; //用户名
	TitleBarView titleBar;
	private ImageView qrImage;
	/**
	 * Field initializers, including this handler and every listener below, run at construction, so
	 * all of them exist before onCreate attaches them.
	 */
	Handler handler = new TwoCodeHandler(this);
	private TextView accountNoView; //账号
	private TextView accountNameView;
	private TextView editView;
	private TextView moreView;
	/**
	 * Fields without private are package-private and reachable by other classes in this package,
	 * such as those constructed with this activity.
	 */
	LinearLayout codeLayout;
	FrameLayout bitmapContainer;
	private Button editButton;
	private Button deleteButton;
	/**
	 * Holds the server's MSG text from the latest deleteCode call that got a parsed reply.
	 */
	String message;
	SharedPreferences prefs;

	private View.OnClickListener moreListener = new QrShowClickListener(this);
	private View.OnClickListener deleteListener = new QrHideClickListener(this);
	private View.OnClickListener submitListener = new QrSaveClickListener(this);

	/**
	 * 跳转到twoCodeEditor编辑页面
	 */
	public final void startEdit() {
		Log.i(tag, "二维码编辑：" + "twoCodeEditor");
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("load_url", "twoCodeEditor");
		intent.putExtras(bundle);
		// The target page travels as the load_url extra on the account action.
		intent.setAction("cn.com.landania.mbank.cc.action.account");
		// Launch, transition and finish all go through the inherited currentActivity rather than
		// this.
		currentActivity.startActivity(intent);
		currentActivity.overridePendingTransition(0, 0);
		currentActivity.finish();
	}

	/**
	 * The response comes back as the return value of postEntityWithCookies, so this method waits
	 * for it on the calling thread.
	 */
	public final void deleteCode() {
		String url = ServerUrls.resolveUrl("twoCodeDelete");
		Log.i(tag, "编辑请求url:" + url);
		JSONObject json = new JSONObject();
		try {
			json.put("TransId", "cmbc.insertcorpmsg");
			json.put("flag", "2");
			StringEntity entity = new StringEntity(json.toString(), "utf-8");
			UserSession.getInstance();
			String responseJson = NetUtil.postEntityWithCookies(url, entity,
					(List) UserSession.getCookies().get(ConfigConstants.serverName));
			JSONObject jsonObject = new JSONObject(responseJson);

			// getString throws when STATUS or MSG is missing, which lands in the catch and sends
			// 2.
			String statuString = jsonObject.getString("STATUS");
			message = jsonObject.getString("MSG");
			Log.i(tag, "删除成功后返回的：" + responseJson);
			// Example: {"STATUS":"0","MSG":"busy"} sets message to "busy" and sends 3, while
			// STATUS "1" sends 1.
			if (statuString.equals("1")) {
				// 成功
				handler.sendEmptyMessage(1);
				return;
			} else {
				handler.sendEmptyMessage(3);
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		// Reached only through the catch, so 2 means the request or its parsing failed; message
		// then keeps any earlier value.
		handler.sendEmptyMessage(2);

	}

	private View.OnClickListener editClickListener = new EditorClickListener(this);
	private View.OnClickListener deleteClickListener = new DeleteClickListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twocode_showtwocode);
		context = this;
		LinearLayout pagecontainerLayout = (LinearLayout) findViewById(R.id.showtwocode_pagecontainer_layout);
		titleBar = new TitleBarView(context);
		LinearLayout layout = titleBar.inflateLayout();
		pagecontainerLayout.addView(layout);
		// 标题设置
		titleBar.setTitle("二维码收款账户");

		// 左上角&右上角按钮的设置
		titleBar.setLeftButtonStyle("");
		titleBar.setRightButton(R.drawable.twocodeshow_defmore, "更多");
		titleBar.setLeftClickListener(clickListener);
		titleBar.setRightClickListener(moreListener);

		// 二维码显示区域

		qrImage = (ImageView) findViewById(R.id.showtwocode_twocode);

		// 二维码下面的文本信息
		accountNoView = (TextView) findViewById(R.id.showtwocode_account); //账号
		accountNameView = (TextView) findViewById(R.id.showtwocode_accountname);
		editView = (TextView) findViewById(R.id.showtwocode_morecode);
		moreView = (TextView) findViewById(R.id.showtwocode_morecodedetail);
		codeLayout = (LinearLayout) findViewById(R.id.showtwocode_twocodedetail);
		nameView = (TextView) findViewById(R.id.showtwocode_service_other_commontitle);
		bitmapContainer = (FrameLayout) findViewById(R.id.showtwocode_twocode_linearlayout);

		editButton = (Button) findViewById(R.id.showtwocode_editbtn);

		deleteButton = (Button) findViewById(R.id.showtwocode_logoutbtn);

		editButton.setOnClickListener(submitListener);
		deleteButton.setOnClickListener(deleteListener);
		// 编辑 更多点击后 事件
		editView.setOnClickListener(editClickListener);
		// 删除 更多点击 事件
		moreView.setOnClickListener(deleteClickListener);

		// title and cardNo stay null when the intent has no extras, leaving the name and account
		// views empty.
		String title = null;
		String cardNo = null;
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			title = intent.getStringExtra("userName");
			cardNo = intent.getStringExtra("accountNo");
			String codeString = intent.getStringExtra("codeStr");
			Log.i(tag, "二维码编辑：" + accountNoView + "  accountName" + accountNameView + "  codeStr" + codeString);

			try {

				// If encoding throws or no extras arrived, qrBitmap stays null and setImageBitmap
				// below clears the image.
				qrBitmap = QrCodeEncoder.encode(codeString);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		nameView.setText(title);
		// Opened in private mode and kept in the package-private prefs field.
		prefs = getSharedPreferences("sp", Context.MODE_PRIVATE);
		qrImage.setBackgroundColor(getResources().getColor(R.color.white));
		// 初始化二维码图片
		qrImage.setImageBitmap(qrBitmap);
		// 初始化其他统一信息

		accountNoView.setText(cardNo);
		accountNameView.setText(title);
		new QrSaveThread(this).start();

		// 加载底部菜单导航栏

		if (AppConfig.sideMenuState == 1) {
			// sideMenuState 1 hides the bottom menu. Otherwise selected tab 1 selects menu 1 and
			// any other value selects menu 2.
			LinearLayout twocodeLayout = (LinearLayout) findViewById(R.id.menucontainer_layout);
			twocodeLayout.setVisibility(View.GONE); // 底栏不显示
		} else {
			LinearLayout menuLayout = (LinearLayout) findViewById(R.id.menucontainer_layout);
			menuLayout.setVisibility(View.VISIBLE);
			BottomMenuView bottomMenuView = new BottomMenuView(this);
			UserSession sessionInfo = UserSession.getInstance();
			if (sessionInfo.getSelectedTab() == 1) {
				View view = bottomMenuView.createView(1);
				menuLayout.addView(view);
			}
			else {
				View view = bottomMenuView.createView(2);
				menuLayout.addView(view);
			}

		}
	}

}
