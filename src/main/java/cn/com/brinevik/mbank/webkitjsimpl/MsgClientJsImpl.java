/*
 * Bridges page script calls to native Android UI: alert and confirm dialogs, session-timeout
 * dialogs, a wait spinner, a year-month picker, navigation to other activities, and a web-page
 * share. Most entry points move onto the activity's UI thread with runOnUiThread and report the
 * user's choice back by loading a "javascript:" URL into the WebView. Every dialog method reuses
 * the one AlertDialog.Builder passed in, so each clears the buttons left by the previous dialog
 * before adding its own. showWaitPanel, its 60-second timer thread and the dismiss methods share
 * the spinner and a sequence counter. The session-expiry dialogs clear login state and cookies,
 * then hand off to navigationLocation.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.share.ImageDownloadThread;
import cn.com.landania.mbank.cc.share.ShareScene;
import cn.com.landania.mbank.cc.share.WXShareUtil;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.inputpad.YearMonthPicker;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.views.WebKitView;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgClientJsImpl {

	String tag = getClass().getName();

	final WebView webView;
	final YTActivity act;
	final ProgressDialog progressBar;

	final Context ctx;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * construction must happen on a Looper thread. The showWaitPanel timer posts here so the
	 * dismiss runs on that thread rather than on the timer thread.
	 */
	final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			AppLog.info(tag, "进入 js关闭等待层closeWaitPanel.");
			try {
				progressBar.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		};

	};

	/**
	 * Shared by alertinfo, sessionTimeOut, toLoginForRegist and setAlertInfo; whatever title or
	 * buttons one call sets stay on it until the next call overwrites or clears them.
	 */
	AlertDialog.Builder builder;

	/**
	 * Positive-button label for the session dialogs. Their click handlers compare it with the
	 * login label when clicked, not when shown, to choose between navigating to login and going
	 * back to the main view.
	 */
	String buttonLeftMsg = "确定";

	/**
	 * Bumped by each showWaitPanel call so that only the newest timer thread may dismiss the
	 * spinner; volatile because the timer threads read it.
	 */
	volatile int waitPanelSeq;

	String sessionTimeOutContent = "会话超时,请重新登录!";

	AlertDialog.Builder yearmPick;

	/**
	 * Created lazily and kept across picker calls, while the dialog builder around it is rebuilt
	 * each time.
	 */
	YearMonthPicker ymdp;

	public MsgClientJsImpl(AlertDialog.Builder builder, Context ctx,
			WebView view, YTActivity act) {
		AppLog.info(tag, "进入 MsgClientJsImpl 方法");
		this.builder = builder;
		// Making the shared builder non-cancelable means every dialog built from it can only be
		// closed through its buttons.
		this.builder.setCancelable(false);
		this.ctx = ctx;
		this.webView = view;
		this.act = act;

		progressBar = new ProgressDialog(ctx);
		progressBar.setCancelable(false);
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setMessage("正在加载,请稍等....");
		progressBar.setIndeterminate(false);

	}

	public void alertinfo(final String confirmStr, final String callbackFun) {
		AppLog.info(tag, "进入alertinfo,confirmStr:" + confirmStr);
		// A blank message logs an error and shows nothing, so callbackFun is never run.
		if (StringUtils.isBlank(confirmStr)) {
			AppLog.error(tag, "alert要显示的内容为空。----------------");
			return;
		}

		act.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					builder.setMessage(confirmStr);
					// Clearing both buttons removes any cancel button left on the shared builder
					// by an earlier setAlertInfo or session dialog.
					builder.setNegativeButton(null, null);
					builder.setPositiveButton(null, null);
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface paramDialogInterface, int paramInt) {

									try {
										if (StringUtils.isNotBlank(callbackFun)) {
											AppLog.info(tag,
													"alertinfo,确定,回调函数:"
															+ callbackFun);
											// The callback text is appended as-is, so "done()"
											// becomes "javascript:done()".
											webView.loadUrl("javascript:"
													+ callbackFun);
										}

									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							});

					DialogUtil.showDialog(builder);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void closeWaitPanel() {
		progressBar.dismiss();
	}

	public void dismissAlertDialog() {
		AppLog.info(tag, "进入 销毁进度条," + progressBar.isShowing());
		progressBar.dismiss();
	}

	public void navigationLocation(boolean isToLogin, String actionUrl) {

		AppLog.info(tag, "进入 navigationLocation ");
		int selectedTab = UserSession.getInstance().getSelectedTab();
		AppLog.info(tag, "navigationLocation:" + selectedTab);

		String actionName = "";

		// Login state is reset on both branches, before the target is chosen.
		UserSession.getInstance().resetLogin();

		try {
			// The login branch starts no activity; it saves actionUrl as the session's return URL
			// and finishes the current activity.
			if (isToLogin) {
				UserSession.getInstance().resetSession();
				UserSession.getInstance().setReturnUrl(actionUrl);
				act.finish();
				AppLog.info(tag, "跳转到登录页面.");
			} else {
				// Tabs 1 to 4 all pick the same action; any other tab value leaves actionName as
				// the empty string.
				if (1 == selectedTab) {
					AppLog.info(tag, "cleanLoginStatus-跳转到主页");
					actionName = "cn.com.landania.mbank.cc.activity.MBankMainView";
				} else if (2 == selectedTab) {
					AppLog.info(tag, "cleanLoginStatus-跳转到手机银行");
					actionName = "cn.com.landania.mbank.cc.activity.MBankMainView";
				} else if (3 == selectedTab) {
					AppLog.info(tag, "cleanLoginStatus-跳转到民生资讯");
					actionName = "cn.com.landania.mbank.cc.activity.MBankMainView";
				} else if (4 == selectedTab) {
					AppLog.info(tag, "cleanLoginStatus-跳转到联系我们");
					actionName = "cn.com.landania.mbank.cc.activity.MBankMainView";
				}
				Intent intent = new Intent(actionName);
				if (isToLogin) {
					intent.putExtra("action_url", actionUrl);
				}
				intent.putExtra("navigationLoaction", selectedTab);

				((Activity) ctx).startActivityForResult(intent, 0);
				act.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sessionTimeOut(String sessionContent) {
		AppLog.info(tag, "进入sessionTimeOut," + sessionContent);
		this.sessionTimeOutContent = sessionContent;
		buttonLeftMsg = "确定";

		// Only input starting with "{" is parsed. For example {"msg":"X","cause":"login"} switches
		// the button to the login label and shows "X" through toLoginForRegist. Any other cause, a
		// missing key or malformed JSON shows the raw text with the default label.
		if (StringUtils.isNotBlank(sessionContent)
				&& sessionContent.startsWith("{")) {
			try {
				JSONObject sessionTimeOutParam = new JSONObject(sessionContent);
				if (sessionTimeOutParam.has("msg")
						&& sessionTimeOutParam.has("cause")) {
					if ("login".equals(sessionTimeOutParam.getString("cause"))) {
						buttonLeftMsg = "登录手机银行";

						this.sessionTimeOutContent = sessionTimeOutParam
								.getString("msg");

						toLoginForRegist(this.sessionTimeOutContent);

						return;
					} else {
						this.sessionTimeOutContent = sessionContent;
					}

				} else {
					this.sessionTimeOutContent = sessionContent;
				}
			} catch (JSONException e) {
				this.sessionTimeOutContent = sessionContent;
			}

		} else {
			this.sessionTimeOutContent = sessionContent;
		}

		act.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				final UserSession loginInfo = UserSession.getInstance();
				try {
					// Reached only on the non-login path, because the login-cause path returns
					// before this.
					AppConfig.loginMode = 1;

					builder.setMessage(sessionTimeOutContent);
					builder.setPositiveButton(null, null);
					builder.setNegativeButton(null, null);
					builder.setPositiveButton(buttonLeftMsg,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									AppLog.info(tag,
											"进入sessionTimeOut,清空session登录信息.");
									// On click, the session is marked for reset and logged out,
									// and the app and WebView cookies are cleared before
									// navigation.
									loginInfo.markNeedsReset();
									loginInfo.setLoggedIn(false);
									UserSession.getInstance().clearCookie(
											ConfigConstants.serverName);

									CookieSyncManager.createInstance(ctx);
									CookieManager cookieManager = CookieManager
											.getInstance();
									cookieManager.removeAllCookie();
									cookieManager.removeSessionCookie();

									// Also drops the static cookie manager and HTTP client held by
									// WebKitView and NetUtil; toLoginForRegist does not do this.
									WebKitView.cookieManager = null;
									NetUtil.client = null;

									AppLog.debug("cookieString ", "超时清空session...");

									if ("登录手机银行".equals(buttonLeftMsg)) {
										navigationLocation(true,
												loginInfo.getReturnUrl());
									} else {
										navigationLocation(false, null);
									}
								}
							});
					// A cancel button with no action appears only when the label is not the
					// default one, so plain timeouts offer a single button.
					if (!"确定".equals(buttonLeftMsg)) {
						builder.setNegativeButton("取消", null);
					}
					DialogUtil.showDialog(builder);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * jsonobject out: alert { boolean ok_btn; String ok_text ; String ok_func;
	 * String cancle_text; String cancle_func; String msg; String title; }
	 */
	public void setAlertInfo(final String alertJsonStr) {
		AppLog.info(tag, "进入 setAlertInfo:" + alertJsonStr);

		act.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					// getString throws JSONException for a missing key, so msg, title, cancle_text
					// and ok_btn are required. If one is absent, the outer catch logs it and no
					// dialog appears. cancle_func and ok_func are optional.
					final JSONObject object = new JSONObject(alertJsonStr);
					final String msg = object.getString("msg");
					if (StringUtils.isBlank(msg)) {
						AppLog.error(tag, "alert要显示的内容为空。----------------");
						return;
					}
					builder.setMessage(msg);

					final String title = object.getString("title");
					final String cancleText = object.getString("cancle_text");

					String funcCancleTmp = null;
					try {
						funcCancleTmp = object.getString("cancle_func");
					} catch (JSONException e1) {
						e1.printStackTrace();
					}

					final String funcCancle = funcCancleTmp;

					// This one message and cancel-function pair marks the session valid before the
					// dialog is even shown.
					if ("修改成功！".equals(msg) && "gopage()".equals(funcCancle)) {
						UserSession.getInstance().markSessionValid();
					}

					// Any title containing the hint word is shortened to just that word.
					if (title != null && title.contains("提示")) {
						builder.setTitle("提示");
					} else {
						builder.setTitle(title);
					}

					builder.setNegativeButton(null, null);
					builder.setPositiveButton(null, null);

					AppLog.info(tag, "setAlertInfo,alert json:"
							+ object.toString());

					AppLog.info(tag, "setAlertInfo,title:" + title
							+ ",cancleText:" + cancleText + ",msg:" + msg
							+ ",funcCancle:" + funcCancle);

					if (object.getBoolean("ok_btn")) {
						builder.setPositiveButton(object.getString("ok_text"),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface paramDialogInterface,
											int paramInt) {
										String funcOk = null;
										try {
											// ok_func is read at click time; if it is missing,
											// funcOk stays null and no script runs.
											funcOk = object.getString("ok_func");
										} catch (JSONException e) {
											e.printStackTrace();
										}
										AppLog.info(tag, "2setAlertInfo,确定,回调函数:"
												+ funcOk);

										if (StringUtils.isNotBlank(funcOk)) {
											webView.loadUrl("javascript:"
													+ funcOk);
										}
									}
								});
					}

					boolean cancleFlag = false;
					if (StringUtils.isNotBlank(cancleText)) {
						cancleFlag = true;
						builder.setNegativeButton(cancleText,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface paramDialogInterface,
											int paramInt) {

										AppLog.info(tag, "为取消添加监听....,");
										if (funcCancle != null) {

											// The cancel function "finish()" closes the hosting
											// activity natively instead of being sent to the page.
											if ("finish()".equals(funcCancle)) {
												((Activity) ctx).finish();
											} else {

												AppLog.info(tag,
														"1取消,回调服务器方法:"
																+ funcCancle);
												webView.loadUrl("javascript:"
														+ funcCancle);
											}
										}
									}
								});
					}

					// When cancle_text is blank a default cancel button is still added; it runs
					// cancle_func only when that is non-blank.
					if (!cancleFlag) {

						builder.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface paramDialogInterface,
											int paramInt) {
										if (StringUtils.isNotBlank(funcCancle)) {
											AppLog.info(tag, "3取消,回调服务器方法:"
													+ funcCancle);
											webView.loadUrl("javascript:"
													+ funcCancle);
										}
									}
								});
					}

					// Skipping the show while the activity is finishing leaves the builder
					// configured but shows no window.
					if (!act.isFinishing()) {
						AppLog.info(tag, "setAlertInfo显示对话框");
						DialogUtil.showDialog(builder, false);
					}
				} catch (Exception e) {
					AppLog.info(tag, "the message tools build json info error!",
							e);
				}
			}
		});
	}

	/**
	 * 显示 年月选择组件
	 * 
	 * @param jsonStr
	 */
	public void showSelectYearMonthPick(String jsonStr) {

		AppLog.info(tag, "进入 showSelectYearMonthPick ");
		try {
			// Parsing happens on the calling thread; a missing text or callback key is caught here
			// and no picker appears.
			JSONObject json = new JSONObject(jsonStr);
			final String text = json.getString("text");
			final String callback = json.getString("callback");
			AppLog.info(tag, "year and month select jsonstr:" + json);

			act.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (ymdp == null) {
						ymdp = new YearMonthPicker(ctx);
					}
					// setView gets ymdp.createView() on a new builder each call, while the picker
					// object itself is reused.
					yearmPick = new AlertDialog.Builder(ctx);
					yearmPick.setTitle("年月选择");

					yearmPick.setView(ymdp.createView());
					yearmPick.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The chosen date is passed as one quoted string argument, so
									// callback "onPick" yields "javascript:onPick('<date>')" using
									// ymdp.getDate().
									webView.loadUrl("javascript:" + callback
											+ "('" + ymdp.getDate() + "')");
								}
							});
					yearmPick.setNegativeButton("取消", null);
					// The initial value from the page is applied after the view is attached and
					// before showing.
					ymdp.setDate(text);
					yearmPick.show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showWaitPanel() {
		// A null message leaves the spinner's current text unchanged, so text set by an earlier
		// call, such as the share message, carries over.
		showWaitPanel(null);
	}

	public void showWaitPanel(final String msg) {
		AppLog.info(tag, "进入 showWaitPanel 方法");
		// If the activity is finishing, neither the spinner nor its timer starts.
		if (!act.isFinishing()) {

			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (StringUtils.isNotBlank(msg)) {
						progressBar.setMessage(msg);
					}
					progressBar.show();
				}
			});

			// closes the wait panel after 60 seconds
			final int seq = ++waitPanelSeq;
			// Each call captures its own sequence number. If call A gets 1 and call B gets 2, A's
			// thread wakes to find 2 and does nothing, and only B's thread dismisses.
			// closeWaitPanel does not change the counter.
			new Thread() {

				@Override
				public void run() {
					try {
						Thread.sleep(60 * 1000);
						if (seq == waitPanelSeq) {
							AppLog.info(tag, "线程关闭等待层closeWaitPanel.");
							mHandler.sendEmptyMessage(0);
						}
					} catch (Exception e) {
						// An interrupted sleep also dismisses the spinner, under the same
						// newest-call check.
						if (seq == waitPanelSeq) {
							mHandler.sendEmptyMessage(0);
						}
					}
				}
			}.start();
		}

	}

	public void toLoginForRegist(String sessionContent) {
		final String result = sessionContent;
		// Shows the session dialog with the caller's text, using buttonLeftMsg as it stands;
		// sessionTimeOut sets it to the login label before calling here.
		act.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				final UserSession loginInfo = UserSession.getInstance();
				try {
					builder.setMessage(result);
					builder.setPositiveButton(null, null);
					builder.setNegativeButton(null, null);
					builder.setPositiveButton(buttonLeftMsg,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									AppLog.info(tag,
											"进入sessionTimeOut,清空session登录信息.");
									loginInfo.markNeedsReset();
									loginInfo.setLoggedIn(false);
									UserSession.getInstance().clearCookie(
											ConfigConstants.serverName);

									// The same cookie clearing as sessionTimeOut, except that the
									// static cookie manager and HTTP client references are kept.
									CookieSyncManager.createInstance(ctx);
									CookieManager cookieManager = CookieManager
											.getInstance();
									cookieManager.removeAllCookie();
									cookieManager.removeSessionCookie();

									AppLog.debug("cookieString ", "超时清空session...");

									if ("登录手机银行".equals(buttonLeftMsg)) {
										navigationLocation(true,
												loginInfo.getReturnUrl());
									} else {
										navigationLocation(false, null);
									}
								}
							});
					if (!"确定".equals(buttonLeftMsg)) {
						builder.setNegativeButton("取消", null);
					}
					DialogUtil.showDialog(builder);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	public void toWebViewLoad(String loadUrl) {
		// A blank URL does nothing.
		if (!StringUtils.isBlank(loadUrl)) {
			AppLog.info(tag, "gotoWelcomePage,加载进入手机银行页面 ");

			Intent mintent = new Intent();

			mintent.setAction("cn.com.landania.mbank.cc.action.home");

			AppLog.info(tag, "用web view 加载的url:" + loadUrl);
			// 加载页面
			String webviewLoadUrl = "webviewLoadUrl";
			// The URL goes into the shared static path map under one fixed key, so each call
			// overwrites the previous entry. The started activity receives only that key, as
			// "load_url".
			ServerUrls.pagePaths.put(webviewLoadUrl, loadUrl);

			Bundle bundle = new Bundle();
			bundle.putString("load_url", webviewLoadUrl);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setAction("cn.com.landania.mbank.cc.action.home");

			act.startActivity(intent);
			// Zero animation resources turn off the transition between the two activities.
			act.overridePendingTransition(0, 0);
		}
	}

	/**
	 * 点击分享到朋友圈触发事件
	 * 
	 * @param webpageUrl
	 *            : 分享的链接地址
	 * @param title
	 *            : 分享的标题
	 * @param imageUrl
	 *            : 分享的图片地址
	 */
	public void wxshare(String imageUrl, String title, String webpageUrl) {
		// Timeline shares carry no description, so null is passed.
		wxshareWeb(ShareScene.TIMELINE, title, null, imageUrl, webpageUrl);
	}

	/**
	 * 点击分享给微信好友触发事件
	 * 
	 * @param webpageUrl
	 *            : 分享的链接地址
	 * @param title
	 *            : 分享的标题
	 * @param imageUrl
	 *            : 分享的图片地址
	 * @param description
	 *            : 分享的描述信息
	 */
	public void wxshareSession(String imageUrl, String title,
			String description, String webpageUrl) {
		wxshareWeb(ShareScene.SESSION, title, description, imageUrl, webpageUrl);
	}

	/**
	 * 微信分享
	 */
	private void wxshareWeb(final ShareScene scene, final String title,
			final String desc, String imageUrl, final String pageUrl) {

		// When sharing is not supported, a toast appears (duration 0 is Toast.LENGTH_SHORT) and no
		// download starts.
		if (!WXShareUtil.isWeChatSupported(ctx)) {
			Toast.makeText(ctx, ctx.getString(R.string.WXNotInstalled), 0)
					.show();
			return;
		}

		// This Handler binds to the calling thread's Looper, so wxshareWeb must be called from
		// such a thread. The download thread reports back through it.
		Handler shareHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// The wait spinner shown below is dismissed first, whatever the outcome.
				dismissAlertDialog();
				switch (msg.what) {
				// Case 0 carries the downloaded image bytes under "img"; cases 1 and 2 share the
				// page without an image.
				case 0:
					byte[] bitmap = msg.getData().getByteArray("img");
					WXShareUtil.sendWebpage(ctx, scene, title, desc, bitmap,
							pageUrl);
					break;
				case 1:
					WXShareUtil
							.sendWebpage(ctx, scene, title, desc, null, pageUrl);
					break;
				case 2:
					WXShareUtil
							.sendWebpage(ctx, scene, title, desc, null, pageUrl);
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}

		};

		ImageDownloadThread imageDownloadThread = new ImageDownloadThread(
				shareHandler, imageUrl);
		imageDownloadThread.start();
		// The spinner is shown after the download thread starts; its message stays for later
		// showWaitPanel calls that pass no text.
		showWaitPanel(ctx.getString(R.string.wx_loading_message_for_share));
	}
}
