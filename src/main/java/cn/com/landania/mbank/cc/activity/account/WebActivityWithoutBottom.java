/*
 * Hosts a WebKitView page with an optional disclaimer dialog for one business id. onCreate reads
 * busiId and display flags from the intent extras and, unless the disclaimer_sp flag for that id
 * says not to show it, starts a thread that asks the server whether disclaimer texts changed,
 * caches any new texts under their business ids, and posts message 1 or 2 to the
 * DisclaimerHandler, which shows the cached text on the main thread. Meanwhile onCreate chooses
 * the page from the extras or the session and loads it. The thread and the handler share prefs,
 * busiId and the dialog fields.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.LoginController;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.SessionTools;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.WebKitView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class WebActivityWithoutBottom extends WebViewActivity {

	String logTag2 = "WebActivityWithoutBottom";

	private Boolean isNotShowTitle;
	/**
	 * Business id from the extras; it picks both the show-flag key and the cached disclaimer text
	 * that DisclaimerHandler reads.
	 */
	String busiId;

	List disclaimerList = null;

	Button confirmButton;
	CheckBox checkBox;
	TextView messageView;
	/**
	 * Assigned only when busiId is non-empty, which is also the only case that starts the check
	 * thread, so DisclaimerHandler never reads it unset.
	 */
	SharedPreferences prefs ;
	String isShowKey;
	String disclaimerStatus;

	boolean showDisclaimer = true;

	String updatedTime;

	/**
	 * Created during construction on the main thread, so messages posted from the check thread are
	 * handled there.
	 */
	Handler handler = new DisclaimerHandler(this);

	AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;

	/**
	 * Confirm button listener wired by DisclaimerHandler; it is how the non-cancelable dialog gets
	 * closed.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dialog.cancel();

		}
	};

	@Override
	public final void refreshView() {
		super.refreshView();
		gotoMBank(LoginController.pendingKey);
	}

	@Override
	public void finish() {
		super.finish();
		WebKitView.closeKeyboard();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		AppLog.log(logTag2, "进入mbank home.");
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about);

		// currentActivity must be set before the WebKitView and the check thread use it as their
		// context.
		currentActivity = this;

		Bundle b = getIntent().getExtras();

		int topColor = UserSession.getInstance().getSelectedTab();

		AppLog.log(logTag2, "设置导航栏背景色nativeLocation:" + topColor);
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.menuLayout);
		// The page view is created and added before the extras are read, because hideTitleBar
		// below acts on it.
		this.webView = new WebKitView(currentActivity, this);
		layout.addView(this.webView.createView());

		if (b != null) {

			isNotShowTitle = b.getBoolean("isNotShowTitle");
			busiId = b.getString("busiId");

			AppLog.log(logTag2, "onCreate cpt_func_ bundle中取到的:busiId:" + busiId + " isNotShowTitle:" + isNotShowTitle);
			if (isNotShowTitle) {
				this.webView.hideTitleBar();
			}
		}

		// Without a business id there is no disclaimer to check, and only the page is loaded.
		if ( busiId != null && !busiId.equals("")) {
			
			
			// Per-id show-flag key, e.g. busiId "A01" gives "isShowA01"; a missing key reads as
			// true, so a new id shows its disclaimer.
			isShowKey = "isShow" + busiId;

			AppLog.log(logTag2, "onCreate cpt_func_ isShowBuisId:" + isShowKey);
			final String busiId2 = busiId;
			
			prefs = currentActivity.getSharedPreferences("disclaimer_sp", Activity.MODE_PRIVATE);
			boolean isShow2 = prefs.getBoolean(isShowKey, true);
			// 要显示免责声明的才判断是否需要更新,不需要显示的就直接加载了
			if (!isShow2) {
				showDisclaimer = false;
			}else{
				// 进入页面先网络请求,访问是否有免责声明需要更新.先更新cache.
				new Thread(new Runnable() {

					@Override
					public void run() {
						AppLog.log(logTag2, "checkUpdateDisclaimer cpt_func_ 检查 /更新免责声明中!");
						String cpt;
						// The deprecated Date(0, 0, 1) is 1 January 1900 in local time, so
						// dateTime is "19000101", the date sent when no update time has been
						// stored yet.
						String dateTime = new SimpleDateFormat("yyyyMMdd").format(new Date(0, 0, 1));
						// 先判断sp中是否取得到访问的时间,如果取得到根据上面的访问时间访问,否则访问1900年01月01日
						if (prefs.getString("disclaimer_updated_time", "").equals("")) {
							// Both branches build the same shopstatus URL and differ only in the
							// value put in for @date.
							cpt = ServerUrls.buildUrl("shopstatus");
							cpt = cpt.replace("@mobileMac", AndroidUtil.getDeviceId(currentActivity));
							cpt = cpt.replace("@date", dateTime);
						} else {
							cpt = ServerUrls.buildUrl("shopstatus");
							cpt = cpt.replace("@mobileMac", AndroidUtil.getDeviceId(currentActivity));
							cpt = cpt.replace("@date", prefs.getString("disclaimer_updated_time", ""));
						}
						AppLog.log(logTag2, "cpt:" + cpt);
						String content = MBankXmlFetcher.httpGetText(cpt);
						disclaimerStatus = XmlParser.parseStatus(content);
						AppLog.log(logTag2, "checkUpdateDisclaimer cpt_func_ 检查是否需要更新免责声明的状态:" + disclaimerStatus);
						// Status null posts message 1, "1" refreshes the cache and then posts 2,
						// and "0" posts 2 to use the cache; any other value posts nothing, so no
						// dialog appears.
						if (disclaimerStatus == null) {
							AppLog.log(logTag2, "checkUpdateDisclaimer cpt_func_ 更新status为null!");
							handler.sendEmptyMessage(1);
						} else if (disclaimerStatus.equals("1")) {
							AppLog.log(logTag2, "checkUpdateDisclaimer cpt_func_ status为1,免责声明需要更新!");
							cpt = ServerUrls.buildUrl("shopTipMsg");
							cpt = cpt.replace("@mobileMac", AndroidUtil.getDeviceId(currentActivity));

							content = MBankXmlFetcher.httpGetText(cpt);
							AppLog.log(logTag2, "checkUpdateDisclaimer cpt_func_ 需要更新的免责声明message:" + content);
							if (content != null && !content.equals("")) {

								// Each list entry is a map with busiId and busiText; every pair is
								// written to prefs so later visits with status "0" can show the
								// text without fetching it again.
								disclaimerList = XmlParser.parseBusiList(content);
								AppLog.log(logTag2, "免责声明解析结果是" + disclaimerList);
								updatedTime = XmlParser.parseMesgUpdateTime(content);
								AppLog.log(logTag2, "checkUpdateDisclaimer cpt_func_ 解析出来的此次更新时间:" + updatedTime);
								SharedPreferences.Editor editor = prefs.edit();
								// Storing the new update time makes the next status check send
								// that date instead of 19000101.
								editor.putString("disclaimer_updated_time", updatedTime);

								// 列表解析
								for (int i = 0; i < disclaimerList.size(); i++) {
									Map disclaimer = (Map) disclaimerList.get(i);

									String busiId = (String) disclaimer.get("busiId");
									String busiText = (String) disclaimer.get("busiText");

									AppLog.log(logTag2, "checkUpdateDisclaimer cpt_func_ sp中存入地方信息id:" + busiId + " msg:"
											+ busiText);

									// The loop's busiId shadows the field, so texts for other ids
									// are cached too; a later entry with the same id overwrites an
									// earlier one.
									editor.putString(busiId, busiText);
								}

								// commit writes synchronously before message 2 is posted, so the
								// handler reads the freshly stored text.
								editor.commit();

								handler.sendEmptyMessage(2);

							} else {
								AppLog.log(logTag2, "checkUpdateDisclaimer cpt_func_" + "免责声明解析为空，url是" + cpt);
								handler.sendEmptyMessage(1);
							}

						} else if (disclaimerStatus.equals("0")) {
							// 处理缓存中保存的免责声明-->根据参数显示免责声明
							handler.sendEmptyMessage(2);
						}
					}
				}).start();
			}
		}

		pageWebView = this.webView.getWebView();
		String url = null;
		String action_url = null;
		if (b != null) {
			action_url = b.getString("action_url");
			url = b.getString("load_url");
			// The load extras are cleared after reading so that a later read of this bundle finds
			// none of them.
			b.putString("action_url", null);
			b.putString("load_url", null);
			b.putString("isNotNeedLogin", null);
			b.putString("isNotShowTitle", null);
			b.putString("busiId", null);
		}

		// Only these two page names switch the session's selected tab to 2.
		if (ExtendedStringUtils.isNotBlank(url) && (url.equals("registOnlineTemp") || url.equals("wangjimima"))) {
			UserSession.getInstance().setSelectedTab(2);
		}

		AppLog.log(logTag2, "load_url:" + url + ",action_url:" + action_url);

		UserSession us = UserSession.getInstance();
		SessionTools.printCookies(UserSession.getCookies());
		String strurl = null;
		// An explicit load_url wins; otherwise action_url from the extras is used, then the
		// session return URL, then Acount_Root_URL, and an invalid session whose key is "1"
		// replaces any of these with Guide_Root_URL. E.g. no extras and an invalid "1" session
		// give Guide_Root_URL.
		if (StringUtils.isBlank(url)) {
			if (StringUtils.isBlank(action_url)) {
				if (StringUtils.isNotEmpty(us.getReturnUrl())) {
					action_url = us.getReturnUrl();
				} else {
					action_url = "Acount_Root_URL";
				}
			}
			if ("1".equals(us.getSessionKey()) && !us.isSessionValid()) {
				action_url = "Guide_Root_URL";
			}

		} else {
			action_url = url;
		}

		// Page names and load_url values alike go through resolveUrl before loading.
		strurl = ServerUrls.resolveUrl(action_url);

		AppLog.log(logTag2, "action_url:" + action_url + ",------加载页面loadUrl:" + strurl);

		this.webView.loadUrl(strurl, "");
	}

	@Override
	protected void onPause() {

		AppLog.debug(logTag2, "进入onPause....");
		super.onPause();
		// Closes the keyboard whenever the page leaves the foreground, after the parent's pause
		// handling.
		WebKitView.closeKeyboard();
	}
}
