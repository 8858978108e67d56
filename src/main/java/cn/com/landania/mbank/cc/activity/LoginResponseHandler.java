/*
 * Handles the server's reply to a login request on behalf of a LoginController, reading and
 * changing its shared fields: globalConfig, the update and key handlers, landingPage, and the
 * static pendingKey and loginFlag. A code other than 1 only shows msg as an error, and a reply
 * whose STATUS is not "1" shows a message dialog and clears user data. On success the HTTP
 * client's cookies are copied into the global config. The reply then either routes to an SMS check
 * page, or stores the profile fields, starts PostLoginThread and picks a landing page from the
 * return URL. That page is sent to a notice list, an in-app action, a special page or the account
 * page.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import cn.com.landania.mbank.cc.activity.account.MBankHome;
import cn.com.landania.mbank.cc.activity.electiaccout.DirectSellingBankActivity;
import cn.com.landania.mbank.cc.home.ActionBean;
import cn.com.landania.mbank.cc.home.DetailInfo;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.brinevik.mbank.callback.ResponseCallback;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.JumpUtil;
import cn.com.brinevik.mbank.common.MarketingAdHandler;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler implements ResponseCallback {
	/**
	 * Controller whose fields are read and changed; its activity field is the screen used to start
	 * intents, finish and hide progress.
	 */
	final LoginController activity;

	LoginResponseHandler(LoginController loginresponsehandler) {
		super();
		this.activity = loginresponsehandler;
	}

	@Override
	public final void onResult(int coder, String msg, JSONObject data) {
		AppLog.debug(this.activity.logTag, "rp coder:" + coder);
		// Code 1 means data holds a server reply to parse; any other code skips data entirely and
		// shows msg as an error.
		if (coder == 1) {
			try {
				// getString throws when STATUS is absent, which ends in the catch below like any
				// JSON error.
				if ("1".equals(data.getString("STATUS"))) {
					AppLog.debug(this.activity.logTag, " 登录成功，改变登录状态 --------------");

					// 把cookie值放入session
					List<Cookie> cookies = ((AbstractHttpClient) NetUtil.getHttpClient())
							.getCookieStore().getCookies();
					Map<String, List<MbCookie>> userCookies = this.activity.globalConfig
							.getCookies();

					List<MbCookie> cookieData = new ArrayList<MbCookie>();

					if (!cookies.isEmpty()) {
						for (int i = 0; i < cookies.size(); i++) {
							// After the loop, sessionCookie is left pointing at the last cookie in
							// the store.
							this.activity.sessionCookie = cookies.get(i);
							AppLog.debug(
									this.activity.logTag,
									"登录cookie设置:"
											+ this.activity.sessionCookie
													.getName());

							cookieData.add(new MbCookie(
									this.activity.sessionCookie.getName(),
									this.activity.sessionCookie.getValue()));
						}
					} else {
						AppLog.info(this.activity.logTag,
								"-------Cookie is emtpy---------");
					}

					// The new list replaces whatever was kept under this server name; an empty
					// cookie store still stores an empty list.
					userCookies.put(ConfigConstants.serverName, cookieData);
					this.activity.globalConfig.setCookies(userCookies);

					// The empty default means a reply without SendMessageStatus takes the normal
					// login branch.
					String smsCheckEnable = "";
					if (data.has("SendMessageStatus"))
						smsCheckEnable = data.getString("SendMessageStatus");

					// Message 16 is sent before the branch, so the update handler gets it whether
					// or not the SMS page follows.
					this.activity.updateHandler
							.sendEmptyMessage(16);
					// Value "0" routes to the account action with smsCheck_url instead of marking
					// the user logged in; the return URL is parked in pendingKey.
					if (smsCheckEnable.equals("0")) {

						this.activity.landingPage = "smsCheck_url";
						LoginController.pendingKey = UserSession.getInstance()
								.getReturnUrl();
						Intent intent = new Intent();

						Bundle bundle = new Bundle();

						bundle.putString("action_url", this.activity.landingPage);

						intent.putExtras(bundle);
						intent.setAction("cn.com.landania.mbank.cc.action.account");
						this.activity.activity.startActivity(intent);
						this.activity.activity.overridePendingTransition(0, 0);
						// Home and account screens are finished so the SMS page replaces them;
						// other screens stay open beneath it.
						if (this.activity.activity instanceof MBankHome
								|| this.activity.activity instanceof MBankAccount) {
							this.activity.activity.finish();
						}
						// Message -1 is posted after 3 seconds only when a return URL exists and
						// is not the scanner target.
						if (ExtendedStringUtils.isNotEmpty(this.activity.globalConfig
								.getReturnUrl())
								&& !this.activity.globalConfig.getReturnUrl().equals(
										"scannerTwoDimensionCode")) {
							this.activity.updateHandler
									.sendEmptyMessageDelayed(
											-1,
											3000L);
						}
					} else {

						// Each optional profile field below is set only when its key is present,
						// so a missing key leaves the earlier stored value untouched.
						this.activity.globalConfig.setLoggedIn(true);
						LoginController.loginFlag = false;

						if (data.has("InitPassword")) {
							this.activity.globalConfig
									.setInitPassword(data.getString("InitPassword"));
						}
						if (data.has("custId")) {
							String custId = data.getString("custId");
							this.activity.globalConfig.setCustId(custId);
							// keyHandler gets message 10 only when custId arrives, right after the
							// id is stored.
							this.activity.keyHandler
									.sendEmptyMessage(10);
						}
						if (data.has("telephone")) {
							String userNo = data.getString("telephone");
							this.activity.globalConfig.setPhoneNumber(userNo);
							// The phone number is saved under UserNos unless isSaveUserNo was
							// stored as false; a missing flag counts as true.
							if (this.activity.loginPrefs.getBoolean(
									"isSaveUserNo", true)) {
								this.activity.loginPrefs.edit()
										.putString("UserNos", userNo).commit();
							}
						}
						if (data.has("custInfo"))
							this.activity.globalConfig.setCustInfo(data
									.getString("custInfo"));
						if (data.has("lognTime"))
							this.activity.globalConfig.setLoginTime(data
									.getString("lognTime"));
						if (data.has("loginCount"))
							this.activity.globalConfig.setLoginCount(data
									.getString("loginCount"));
						if (data.has("custName"))
							this.activity.globalConfig.setCustName(data
									.getString("custName"));
						if (data.has("sex"))
							this.activity.globalConfig
									.setSex(data.getString("sex"));
						if (data.has("DeviceModel"))
							this.activity.globalConfig.setDeviceModel(data
									.getString("DeviceModel"));
						if (data.has("custBackLog")) {
							this.activity.globalConfig.setCustBackLog(data
									.getString("custBackLog"));
							AppLog.info(this.activity.logTag, "返回的消息："
									+ data.getString("custBackLog"));
						}
						// History recording runs on its own thread, concurrently with the routing
						// below.
						new PostLoginThread(this).start();

						this.activity.landingPage = this.activity.globalConfig
								.getReturnUrl();
						LoginController.pendingKey = this.activity.landingPage;
						// With guideFlag "1" and the guide not yet shown, the return URL is kept
						// as the guide target and the guide page is routed instead.
						if ("1".equals(this.activity.globalConfig.getGuideFlag())
								&& !this.activity.globalConfig.isGuideShown()) {
							this.activity.globalConfig
									.setGuideTarget(LoginController.pendingKey);
							LoginController.pendingKey = null;
							this.activity.landingPage = "Guide_Root_URL";
						}

						// Direct selling screen: messages 1 and -1 are sent at once, without the
						// 3-second delay, and no page is opened.
						if (this.activity.activity instanceof DirectSellingBankActivity) {
							this.activity.updateHandler
									.sendEmptyMessage(1);
							this.activity.updateHandler
									.sendEmptyMessage(-1);
							this.activity.activity.cancelLoading();
							return;
						}
						// 二维码扫描后 直接打开指定页面
						if (StringUtils.isNotEmpty(this.activity.landingPage)
								&& this.activity.landingPage
										.equals("scannerTwoDimensionCode")) {
							// The scanner target skips update message 1 and finishes the current
							// screen after opening the page.
							this.activity.openAccountPage(
									this.activity.landingPage);
							this.activity.activity.finish();
							this.activity.activity.cancelLoading();
							return;
						}

						// From here message 1 is always sent; -1 follows after 3 seconds whenever
						// the stored return URL is non-empty, including the guide case, since only
						// landingPage was replaced.
						this.activity.updateHandler
								.sendEmptyMessage(1);

						if (ExtendedStringUtils.isNotEmpty(this.activity.globalConfig
								.getReturnUrl())) {

							this.activity.updateHandler
									.sendEmptyMessageDelayed(
											-1,
											3000L);
						}
						// An empty landing page ends routing; the three notice keys open the
						// notice list and return straight away.
						if (ExtendedStringUtils
								.isEmpty(this.activity.landingPage)) {
							this.activity.activity.cancelLoading();
							return;
						} else if (this.activity.landingPage
								.equals("SERVER_ANNOUNCEMENT_UEL")) {
							this.activity
									.openNoticeList(this.activity.landingPage);
							return;
						} else if (this.activity.landingPage
								.equals("SERVER_AWARD_URL")) {
							this.activity
									.openNoticeList(this.activity.landingPage);
							return;
						} else if (this.activity.landingPage
								.equals("SERVER_NEWPRODUCTS_INTRODUCE_URL")) {
							this.activity
									.openNoticeList(this.activity.landingPage);
							return;
						}

						// A landing page containing the package prefix is used as an intent
						// action; the queue list and reserve actions get isFirst=false, and
						// CLEAR_TOP closes screens above an existing instance of the target.
						if (this.activity.landingPage.contains(
								"cn.com.landania.mbank")) {
							// 目标为本应用的 action，直接启动
							Intent intent = new Intent(
									this.activity.landingPage);
							if ("cn.com.landania.mbank.cc.action.node.queryqueuelist"
									.equals(this.activity.landingPage)
									|| "cn.com.landania.mbank.cc.action.node.reserve"
											.equals(this.activity.landingPage)) {
								intent.putExtra("isFirst", false);
							}
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							this.activity.activity.startActivity(intent);
							this.activity.activity.overridePendingTransition(
									0, 0);
							this.activity.activity.cancelLoading();
							return;
						} else if (!(this.activity.activity instanceof MBankHome)
								&& !(this.activity.activity instanceof MBankAccount)
								&& !(this.activity.activity instanceof LoginActivity)
								&& StringUtils
										.isNotEmpty(this.activity.landingPage))
						{
							// This branch runs only from screens other than MBankHome, MBankAccount
							// and LoginActivity. From those, only a guide URL is opened, and that
							// screen is then finished.
							this.activity.activity.cancelLoading();

							MenuBean themeBean = UserSession.getInstance()
									.getMenu();
							// A special page whose stored object is null falls through to
							// openAccountPage.
							if (themeBean != null
									&& this.activity.landingPage
											.equals("merchantMenuUrl")) {
								this.activity.activity.handleMenuBean(themeBean);
								return;
							}

							// 广告登录后，直接跳转
							if (this.activity.landingPage
									.equals("marketingGuanggaoUrl")) {
								// With no stored DetailInfo, control falls through past the
								// location lookup to openAccountPage with this key.
								DetailInfo adInfo = this.activity.globalConfig
										.getUserInfo();
								if (adInfo != null) {
									MarketingAdHandler adHandler = new MarketingAdHandler(
											this.activity.activity);
									adHandler.showMarketingAd(adInfo);
									return;
								}
							} else if (this.activity.landingPage
									.equals("action_url_str_comm")) {
								// Same fallback here: a null ActionBean leads to openAccountPage
								// with action_url_str_comm.
								ActionBean action = UserSession.getInstance()
										.getSettings();
								if (action != null) {
									JumpUtil jumpUtil = new JumpUtil();
									jumpUtil.navigate(this.activity.activity, action);
									return;
								}
							}

							// Last saved coordinates default to 0.0 and are sent as strings, e.g.
							// 31.2f becomes "31.2" and an unsaved value "0.0".
							SharedPreferences sh = this.activity.activity
									.getSharedPreferences(
											ConfigConstants.settingsStoreKey,
											0);
							float latitude = sh.getFloat("LAST_LOCAL_LATITUDE",
									0.0f);
							float longitude = sh.getFloat("LAST_LOCAL_LONGITUDE",
									0.0f);
							// Both service requests return right after sending, also when the
							// JSONException is only logged; just the value-added request adds
							// rqType=value.
							if(this.activity.landingPage.equals("carServer_url")){
								this.activity.activity.cancelLoading();
								JSONObject postData = new JSONObject();
								try {
									postData.put("TransId", "sendCreditCardInfo");
									this.activity.activity.requestPage("carServer_url", postData, latitude + "", longitude + "", false);
									return;
								} catch (JSONException e) {
									AppLog.error(this.activity.logTag, e);
									return;
								}
							}else if(this.activity.landingPage.equals("zengZhiServer_url")){
								JSONObject postData = new JSONObject();
								try {
									postData.put("TransId", "sendCreditCardInfo");
									postData.put("rqType", "value");
									this.activity.activity.requestPage("zengZhiServer_url", postData, latitude + "", longitude + "", false);
									return;
								} catch (JSONException e) {
									AppLog.error(this.activity.logTag, e);
									return;
								}
							}else{
								// Any other key opens the account page and then reaches the final
								// cancelLoading.
								this.activity.openAccountPage(this.activity.landingPage);
							}
							
						} else if (this.activity.landingPage
								.contains("Guide_Root_URL")) {
							// On home, account or login screens, a guide page is opened and the
							// screen finished; any other landing page there opens nothing.
							this.activity.openAccountPage(
									this.activity.landingPage);
							this.activity.activity.finish();
						}
					}
					// Reached by the SMS branch and by every route above that did not return.
					this.activity.activity.cancelLoading();
				} else {
					// An empty msg is replaced by the reply's MSG, then by a default text; a
					// missing MSG key throws into the catch below.
					this.activity.activity.cancelLoading();
					if (StringUtils.isBlank(msg)) {
						msg = data.getString("MSG");
						if (StringUtils.isBlank(msg))
							msg = "登录失败,请重新登录!";
					}
					AppLog.debug(this.activity.logTag, "loginAction,输入校验码.");

					// The dialog is queued on mainHandler rather than shown here, and login state
					// is cleared right after posting.
					this.activity.mainHandler.post(new MessageDialogRunnable(this.activity, msg));
					this.activity.postMainThreadRunnable();
					this.activity.globalConfig.clearUserData();
					this.activity.globalConfig.setLoggedIn(false);
				}

			} catch (Exception e) {
				// A JSON error or a missing STATUS lands here: progress is hidden, a failure message
				// is shown and the login state is cleared.
				this.activity.activity.cancelLoading();
				AppLog.error("登录失败，出现异常" + this.activity.logTag, e);
				this.activity.mainHandler.post(new MessageDialogRunnable(this.activity, "登录失败,请重新登录!"));
				this.activity.globalConfig.clearUserData();
				this.activity.globalConfig.setLoggedIn(false);
			}
		} else {
			// data is never read on this path; msg is shown as given.
			this.activity.activity.cancelLoading();
			DialogUtil.showError(this.activity.activity, msg);
		}
	}
}
