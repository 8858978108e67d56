/*
 * Base screen for the banking app's feature activities. It routes menu taps, named tags and
 * payment-order rows to other activities or web pages, and shows loading, alert, date, GPS and
 * session dialogs, plus a warning overlay for an unlisted Wi-Fi network. Most work goes through
 * currentActivity, which onCreate and afterCreate set to the running instance, so subclasses act
 * on themselves. Menu flows pass state to each other through the UserSession singleton (menu,
 * merchant menu id, pending URL, return URL, title flag) and through the static ServerUrls maps
 * under the key merchantMenuUrl: handleMenuBean and handleBusinessMenu fill these in, and
 * gotoMBank reads them back after login.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.AppManager;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import cn.com.landania.mbank.cc.activity.account.MBankHome;
import cn.com.landania.mbank.cc.activity.mobile.ActionLauncher;
import cn.com.landania.mbank.cc.activity.mobile.HuiLifeActivity;
import cn.com.landania.mbank.cc.addmenu.AddMenuActivity;
import cn.com.landania.mbank.cc.addmenu.AddMyAccountActivity;
import cn.com.landania.mbank.cc.addmenu.FunctionDao;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.home.ActionBean;
import cn.com.landania.mbank.cc.home.DetailInfo;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.JumpUtil;
import cn.com.brinevik.mbank.common.MarketingAdHandler;
import cn.com.brinevik.mbank.common.MenuRouter;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.bean.PaymentOrder;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.BitmapUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.LocationHelper;
import cn.com.brinevik.mbank.support.StringSetStorage;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.crypto.RsaVerifier;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.WebKitView;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有功能Activity的基类 统一封装功能 如：菜单显示， 有后退按钮，标题， 背景，边框等
 */
public class YTActivity extends SlidingMenuBaseActivity {
	
	/**
	 * Static, so it is shared by every screen in the process: checkGpsEnabled sets it after its
	 * first run, and the GPS toast or dialog then appears at most once until the process restarts.
	 */
	private static boolean gpsPromptShown = false;


	/**
	 * Bound to the main looper, so runnables posted here run on the UI thread; checkSecureNetwork
	 * posts the overlay-removal runnable on it with a 3000 ms delay.
	 */
	final Handler mainHandler = new WaitPanelHandler(this, Looper.getMainLooper());



	public List pendingMenus = new ArrayList();
	/** app 状态类 */
	public UserSession appState = UserSession.getInstance();

	/**
	 * onCreate and afterCreate set this to the running instance. Navigation, finish, dialogs and
	 * the AddMenuActivity/AddMyAccountActivity instanceof checks all act on it, so it must be set
	 * before any routing method runs.
	 */
	public YTActivity currentActivity = null;

	/** 进度条 */
	public ProgressDialog loadingDialog = null;

	/**
	 * onCreate sets this to the screen, and each showLoadingDialog call sets it again from
	 * currentActivity; checkGpsEnabled builds its dialog on it.
	 */
	public Context context = null;

	/**
	 * Uses the runtime class name, so log lines carry the concrete subclass rather than the base
	 * class.
	 */
	final String logTag3 = this.getClass().getName();

	public WebKitView webView = null;

	/** 标题栏左边按钮文字, null hides the button */
	public String leftButtonText = null;

	public View.OnClickListener clickListener = new CloseActivityClickListener(
			this);

	/** 存放所有哥页面的共享数据 */
	public static Map sharedParams = new HashMap();

	/**
	 * Static hand-off flag. A login-required path that finishes an add-menu screen sets it, and
	 * the next YTActivity to reach onResume clears it and opens the login panel.
	 */
	public static boolean needRefresh = false;
	
	/**
	 * checkSecureNetwork sets this when the current SSID is not in the stored list, then resets it
	 * to false in the same call once it has handled the warning.
	 */
	private boolean insecureNetwork = false;
	/**
	 * The window manager, the warning view and warningShown belong together: warningShown is true
	 * only while warningView is attached, which keeps each removeView call paired with one
	 * addView.
	 */
	WindowManager windowManager;
	LinearLayout warningView;
	boolean warningShown = false;
	String requestUrl = null;

	/** The options menu, which the page bridge closes before it returns to the first tab. */
	public Menu menuPopup = null;
	/** The bottom tab bar of a web container; null on other screens. */
	public BottomMenuView bottomBar = null;
	/** A popup window the screen shows over its page; the page bridge dismisses it. */
	public PopupWindow popupView = null;


	/**
	 * Handles only RESULT_OK for request 0 (camera) and request 1 (gallery). The chosen image is
	 * stored as Base64 JPEG text in the private preferences file "cameraImgName"; any other
	 * request code reaching the end stores a null value.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String fileName = "cameraImgName";
		String imgBase64Data = null;
		// Timestamped target name. The camera writes to Pictures/1.jpg, and after decoding that
		// file is renamed here, so the next capture can reuse the fixed name.
		String filePath = Environment.getExternalStorageDirectory()
				+ "/Pictures/" + System.currentTimeMillis() + ".jpg";
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			// 拍摄照片
			case 0:
				String path = Environment.getExternalStorageDirectory()
						+ "/Pictures/1.jpg";
				Bitmap bm = BitmapUtil.decodeFileSampled(path);
				// A null decode means no readable file at the fixed path. It is reported as
				// missing storage, and the method returns before anything is written to
				// preferences.
				if (bm == null) {
					DialogUtil.showMessage(context, "请插入存储设置");
					return;
				}
				File file = new File(path);
				file.renameTo(new File(filePath));
				// The round crop applies only to camera shots; gallery images are encoded as
				// decoded.
				bm = BitmapUtil.toRoundBitmap(bm);
				imgBase64Data = encodeBitmapBase64(bm);
				break;

			// 从相册获取图片
			case 1: {
				// Resolves the content Uri to a file path by querying the MediaStore DATA column
				// and reading it from the first row.
				Uri uri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				// 通过Uri和selection来获取真实的图片路径
				Cursor cursor = getContentResolver().query(uri, proj, null,
						null, null);
				cursor.moveToFirst();
				int column_index = cursor.getColumnIndex(proj[0]);
				// 最后根据索引值获取图片路径
				path = cursor.getString(column_index);
				cursor.close();
				imgBase64Data = encodeBitmapBase64(BitmapUtil.decodeFileSampled(path));
				break;
			}

			default:
				break;
			}
			// Writes the same image under two keys: "imageName" and the logged-in user's phone
			// number. The second put reuses the editor, so the second commit stores the
			// phone-number entry.
			SharedPreferences.Editor editor = currentActivity.getSharedPreferences(fileName, 0)
					.edit();
			editor.putString("imageName", imgBase64Data);
			editor.commit();
			String phoneNumber = UserSession.getInstance().getPhoneNumber();
			editor.putString(phoneNumber, imgBase64Data);
			editor.commit();
		}

	}

	/**
	 * Compresses at JPEG quality 100 and Base64-encodes with the DEFAULT flag, which wraps the
	 * output into lines. Returns null for a null bitmap or on an IOException. Closing a
	 * ByteArrayOutputStream has no effect, so toByteArray still works after close.
	 */
	private static String encodeBitmapBase64(Bitmap bitmap){
		String imgBase64Data = null;
		ByteArrayOutputStream baos = null;
		
		if(bitmap != null){
			try {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				baos.flush();
				baos.close();
				
				imgBase64Data = Base64.encodeToString(baos.toByteArray(),
						Base64.DEFAULT);
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(baos != null){
					try {
						baos.flush();
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		return imgBase64Data;
	}

	/**
	 * Does nothing for a null view, so callers can pass views a layout may lack.
	 */
	public static void setViewBackground(View view, int res) {
		if (view != null) {
			view.setBackgroundResource(res);
		}
	}

	private void startMenuActivity(Class<?> className, MenuBean menu) {
		Intent intent = new Intent(this, className);
		intent.putExtra("menuBean", menu);
		this.startActivity(intent);
	}

	/**
	 * Opens the home container with load_url set to a ServerUrls key (the route tag, not a full
	 * URL), the title hidden and the given business id. The (0,0) transition becomes a fade
	 * through this class's overridePendingTransition.
	 */
	private void openHomeWithUrl(String route, String busiId) {
		Bundle bundle = new Bundle();
		Intent intentCtrl = new Intent();
		bundle.putString("action_url", null);
		bundle.putString("load_url", route);
		bundle.putBoolean("isNotShowTitle", true);
		bundle.putString("busiId", busiId);
		intentCtrl.putExtras(bundle);
		intentCtrl.setAction("cn.com.landania.mbank.cc.action.home");
		this.currentActivity.startActivity(intentCtrl);
		this.currentActivity.overridePendingTransition(0, 0);
	}

	/**
	 * Sends the whole menu as a Parcelable under "menuBean" instead of a URL key, so the home
	 * container reads what it needs from the menu itself.
	 */
	private void openMenuHome(MenuBean menu) {
		Intent intentCtrl = new Intent();
		intentCtrl.setAction("cn.com.landania.mbank.cc.action.home");
		Bundle bundle = new Bundle();
		bundle.putParcelable("menuBean", menu);
		intentCtrl.putExtras(bundle);
		this.currentActivity.startActivity(intentCtrl);
		this.currentActivity.overridePendingTransition(0, 0);
	}
	
	/**
	 * Verifies the UTF-8 bytes of the menu URL against the menu's signature with RsaVerifier and
	 * the fixed key argument. On success it registers the URL under "merchantMenuUrl" in exactly
	 * one ServerUrls map, so resolveUrl later picks the new value. Returns false, without
	 * registering anything, on a failed check or on any exception, including a null URL or
	 * signature.
	 */
	private boolean handleMenuUrl(MenuBean menu) {
		boolean isVerified = true;
		try {
			boolean verifyFlag = RsaVerifier.verify(menu.getMenuUrl().getBytes(
					"UTF-8"), menu.getMenuUrlSign(),
					"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDS/ZtT4k2a/YJPnxaErW75qkjQfIqHSTqg9Hx+TCrh5FzUP8/ew9P3KkwXDg1NYEmbeUgSmY5Jfq7TvfurKLSPSTwr5I+zLo7cYRBuOsxV9R7bV5SLf1FRDQpYAqEHJlzJ/Tm6vRWM2nfMvNu71TaPJpLPE9vDa21VbGtidXDPrwIDAQAB");
			if (!verifyFlag) {
				DialogUtil.showMessage(this, "地址验证失败");
				isVerified = false;
			} else {
				String externalUrl = menu.getMenuUrl().trim();
				// A URL containing "http" is stored as external. Any other URL is stored as a page
				// path with its first character dropped when it is longer than two characters:
				// "/shop/index.html" becomes "shop/index.html", while "/a" stays as it is.
				if (externalUrl.contains("http")) {
					ServerUrls.externalUrls.put("merchantMenuUrl",
							externalUrl);
					ServerUrls.pagePaths.remove("merchantMenuUrl");
				} else {
					if (externalUrl.length() > 2) {
						externalUrl = externalUrl.substring(1);
					}
					ServerUrls.externalUrls.remove("merchantMenuUrl");
					ServerUrls.pagePaths.put("merchantMenuUrl",
							externalUrl);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			isVerified = false;
		} catch (Exception e) {
			e.printStackTrace();
			isVerified = false;
		}
		return isVerified;
	}

	/**
	 * 处理菜单点击
	 * 
	 * @param menu
	 */
	public final void handleMenuBean(MenuBean menu) {
		// Both flags start from isLoginFlag; the type-2 branch reads the title flag from
		// isTitleFlag instead.
		boolean isTitleHidden = menu.isLoginFlag();
		boolean isLoginRequired = menu.isLoginFlag();
		short interactionType = menu.getUrlType();
		String clientTpl = menu.getClientTpl();
		String url = null;
		// On the add-menu screen, templates equal to "huiLife" or containing "hasImage" or
		// "func_creditCard" open the AddMyAccountActivity list instead of the feature itself.
		if ((currentActivity instanceof cn.com.landania.mbank.cc.addmenu.AddMenuActivity)
				&& (clientTpl.equals("huiLife") || clientTpl
						.contains("hasImage") || clientTpl
							.contains("func_creditCard"))) {// 在添加界面点击惠生活、特惠商户、信用卡进入列表页面
			startMenuActivity(AddMyAccountActivity.class, menu);
		} else {
			// The menu is stored before the login check, so gotoMBank can replay it through
			// handleMenuBean once login completes.
			appState.setMenu(menu);
			// A login-required menu opened while logged out is only registered here, with
			// merchantMenuUrl as the return URL, and the method always returns. If the signature
			// check fails, only the failure dialog appears.
			if (isLoginRequired && !UserSession.getInstance().isLoggedIn()) {
				if (handleMenuUrl(menu)) {
					appState.setReturnUrl("merchantMenuUrl");
					if (currentActivity instanceof cn.com.landania.mbank.cc.addmenu.AddMenuActivity) {
						YTActivity.needRefresh = true;
						currentActivity.finish();
					} else if (currentActivity instanceof cn.com.landania.mbank.cc.addmenu.AddMyAccountActivity) {
						YTActivity.needRefresh = true;
						AddMenuActivity.currentActivity.finish();
						currentActivity.finish();
					} else {
						currentActivity
								.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										currentActivity
												.gotoLogin();
									}
								});
					}
				}
				return;
			}
			// Template routing takes precedence over urlType. "func_" templates go to MenuRouter,
			// and a template with a registered activity class opens that class.
			if (!TextUtils.isEmpty(clientTpl)) {
				if (clientTpl.contains("func_")) {
					MenuRouter routerTo = MenuRouter.create(currentActivity);
					routerTo.handleMenu(menu);
					return;
				} else if (MenuRouter.getActivityClass(clientTpl) != null) { // 函数形式的菜单
					startMenuActivity(
							MenuRouter.getActivityClass(clientTpl), menu);
					return;
				}
			}
			// urlType 1 opens the list screen and urlType 2 runs the merchant URL flow; any other
			// type does nothing.
			switch (interactionType) {
			case 1:
				// 链接类型的菜单
				startMenuActivity(ListViewActivity.class, menu);
				break;
			case 2:// 内部链接为本地显示外部链接为URL
				// --------------开始调用统一接口---------------------------------
				String mId = menu.getMenuId();
				appState.setMerchantMenuId(mId);
				url = menu.getMenuUrl().trim();
				isTitleHidden = menu.isTitleFlag();
				isLoginRequired = menu.isLoginFlag();

				if (handleMenuUrl(menu)) {
					url = ServerUrls.resolveUrl("merchantMenuUrl");
					AppLog.debug(logTag3, "统一接口URL" + url);
					// The flag is inverted: a menu with isTitleFlag true stores titleHidden false,
					// and gotoMBank("merchantMenuUrl") then passes isNotShowTitle false.
					if (isTitleHidden) {
						appState.setTitleHidden(false);
					} else {
						appState.setTitleHidden(true);
					}
					String merchantMenuId = appState.getMerchantMenuId();
					// 1.取得当前地址
					LocationHelper locationHelper = LocationHelper.getInstance();
					locationHelper.init(getApplicationContext());
					Location location = locationHelper.getLocation(getApplicationContext());
					String latitude = String.valueOf(location.getLatitude());
					String longitude = String.valueOf(location.getLongitude());
					if (appState.isLoggedIn()) {
						if (ExtendedStringUtils.isNotEmpty(menu.getUrlParam())) {
							try {
								url = URLEncoder.encode(url,
										"utf-8");
							} catch (UnsupportedEncodingException e) {
								AppLog.error(logTag3, e.getMessage());
							}
							if (StringUtils.isNotEmpty(merchantMenuId)) {
								url = ServerUrls
										.resolveUrl("merchent_url")
										.replace("@url", url)
										.replace("@menuId", merchantMenuId)
										.replace("@latitude", "" + latitude)
										.replace("@longitude", "" + longitude);
								appState.setPendingMerchantUrl(null);
							} else {
								url = null;
							}
							// 调统一接口
							currentActivity
									.showLoadingDialog(null);
							new MerchantUrlTask(this, (byte) 0).execute(url);
						} else {
							// Without a URL parameter, the menu is opened directly in the home
							// container.
							openMenuHome(menu);
						}

					} else {
						if (isLoginRequired) {
							// The raw URL is kept in pendingMerchantUrl so gotoMBank("loginForComm" /
							// "loginForYXComm") can build merchent_url from it after login.
							appState.setPendingMerchantUrl(url);
							appState.setReturnUrl("merchantMenuUrl");
							// 跳转登录
							currentActivity
									.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											currentActivity
													.gotoLogin();
										}
									});
						} else {
							// A menu that needs no login opens directly while logged out.
							openMenuHome(menu);
						}
					}
				}
				break;// 商品类
			default:
				break;
			}
		}

	}

	/**
	 * The order's bank name acts as the menu code. "XYK00090000" opens HuiLifeActivity; any other
	 * code looks for active child rows (menuStus "1") in xinyongkadate whose parent is that code.
	 * The bank code is passed on as the screen title.
	 */
	public final void handleMenuItem(PaymentOrder paymentOrder) {
		if (paymentOrder.getBankName().equals("XYK00090000")) {
			// 惠生活
			Intent intent = new Intent(currentActivity, HuiLifeActivity.class);
			intent.putExtra("menuParent", paymentOrder.getBankName());
			intent.putExtra("menuTitle", paymentOrder.getBankCode());
			currentActivity.startActivity(intent);
		} else {
			FunctionDao functionDao = new FunctionDao(getApplicationContext());
			String strMenuSql = "select * from xinyongkadate where menuStus=? and menuParent = ?";
			String strMenuName = paymentOrder.getBankName();
			List<MenuBean> menuList = functionDao.queryMenus(strMenuSql,
					new String[] { "1", strMenuName });
			// At least one child row opens the child-menu screen; with none, the order itself is
			// treated as a leaf business menu.
			if (menuList.size() > 0) {
				// 二级菜单存在
				Intent intent = new Intent(currentActivity,
						MBankMenuChildActivity.class);
				intent.putExtra("menuParent", strMenuName);
				intent.putExtra("menuTitle", paymentOrder.getBankCode());
				startActivity(intent);
			} else {
				// 三级菜单存在
				handleBusinessMenu(paymentOrder);
			}
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * 页面跳转
	 * 
	 * @param selectTag
	 *            : url地址 或者 业务类型
	 */
	@SuppressWarnings("deprecation")
	public final void gotoMBank(String selectTag) {
		// The pending login key is cleared on every call. A blank tag only logs. After that, the
		// first matching branch wins, so the order of the checks below matters.
		LoginController.pendingKey = null;
		if (StringUtils.isBlank(selectTag)) {
			AppLog.info(logTag3, "gotoMBank - selectTag is null.");
		} else {
			AppLog.info(logTag3, "加载WebViewLoad的地址,selectTag:" + selectTag);
			// Opening the side menu does not end the dispatch. Unless the YXHD login flag is set,
			// "twoCodeManeger" falls through every later check to the final web-view load of its
			// own URL.
			if (selectTag.equals("twoCodeManeger")) {
				showMenu();
			}

			if (selectTag.equals("tolastPage")) {
				// Result code -111 tells the caller that the user stepped back one page;
				// exitRequested is also cleared.
				currentActivity
						.setResult(-111);
				currentActivity.finish();
				currentActivity.overridePendingTransition(
						android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				AppConfig.exitRequested = false;
			} else if (selectTag.equals("SERVER_ANNOUNCEMENT_UEL")
					|| selectTag.equals("SERVER_AWARD_URL")
					|| selectTag.equals("SERVER_NEWPRODUCTS_INTRODUCE_URL")) {
				// 优惠快讯

				String headTitle = null;
				String headTitleDetail = null;
				boolean isPromotion = true;
				if (selectTag.equals("SERVER_ANNOUNCEMENT_UEL")) {
					headTitle = "银行公告";
					isPromotion = false;
					headTitleDetail = "公告详情";
				} else if (selectTag.equals("SERVER_AWARD_URL")) {
					headTitle = "优惠快讯";
					headTitleDetail = "快讯详情";
				} else if (selectTag.equals("SERVER_NEWPRODUCTS_INTRODUCE_URL")) {
					headTitle = "新产品介绍";
					isPromotion = false;
					headTitleDetail = "新产品详情";
				}

				Intent intent = new Intent();
				intent.putExtra("headTitle", headTitle);
				intent.putExtra("isPromotion", isPromotion);
				intent.putExtra("headTitleDetail", headTitleDetail);
				intent.putExtra("url", selectTag);
				intent.setAction("cn.com.landania.mbank.cc.action.notice.list");
				currentActivity.startActivity(intent);
				currentActivity.overridePendingTransition(0, 0);

				// Home and account screens close after opening the notice list; other screens stay
				// beneath it.
				if (currentActivity instanceof MBankHome
						|| currentActivity instanceof MBankAccount) {
					currentActivity.finish();
				}
			} else if (selectTag.equals("cn.com.landania.mbank.cc.activity.MBankMainView")
					|| selectTag.equals("registOnline")
					|| selectTag.equals("registOnlineTemp")
					|| selectTag.equals("wangjimima")) {
				Intent wjmmIntent = new Intent();
				wjmmIntent
						.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
				currentActivity.startActivity(wjmmIntent);
				currentActivity.overridePendingTransition(0, 0);
			} else if (selectTag.indexOf("com.") != -1) {
				AppLog.info(logTag3, "加载WebViewLoad的地址,其他 功能 则进入二级菜单,selectTag:"
						+ selectTag);
				Intent intent = new Intent(selectTag);
				// 排队取号和预约取号不作首次进入处理
				if ("cn.com.landania.mbank.cc.action.node.queryqueuelist"
						.equals(selectTag)
						|| "cn.com.landania.mbank.cc.action.node.reserve"
								.equals(selectTag)) {
					intent.putExtra("isFirst", false);
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				currentActivity.startActivityForResult(intent, 10002);
				currentActivity.overridePendingTransition(0, 0);
			} else if (selectTag.equals("twoCodeEditorSaoMiao")
					&& UserSession.getInstance().getScannedCode() != null) {
				AppLog.debug(logTag3, "CorpCustId"
						+ UserSession.getInstance().getScannedCode());
				String url = ServerUrls.resolveUrl(selectTag);
				url = url.replace("@CorpCustId", UserSession.getInstance()
						.getScannedCode());
				this.webView.loadUrl(url, "");
				// The scanned code is used once. After it is cleared, the same tag no longer
				// matches this branch.
				UserSession.getInstance().setScannedCode(null);

			} else if (selectTag.equals("myYuYueshengqing")) {
				String orgNum = UserSession.getInstance().getLargeAmountOrgNum();
				AppLog.debug(logTag3, "进入welcome 大额机构号：" + orgNum);
				String urlMenu = ServerUrls.resolveUrl(selectTag);
				urlMenu = urlMenu.replace("@orgNum", orgNum);
				this.webView.loadUrl(urlMenu, "");
			} else if (selectTag.equals("koudaigouwu")) {// 口袋购物
				openHomeWithUrl(selectTag, "1007");
				finish();
			} else if (selectTag.equals("AIRPLANE")) { // 机票
				openHomeWithUrl(selectTag, "XYK00090301");
				finish();
			} else if (selectTag.equals("dy_dianyingpiao")) {
				openHomeWithUrl(selectTag, "1006");
				finish();
			} else if (selectTag.equals("carZengZhiServer")) { // 车险赠险
				openHomeWithUrl(selectTag, null);
				finish();
			} else if (selectTag.equals("cradit_CommonUrl")) { // 信用卡统一接口
				Bundle bundle = new Bundle();
				bundle.putString("action_url", null);
				bundle.putString("load_url", "cradit_CommonUrl");
				bundle.putBoolean("isNotShowTitle", true);

				Intent intentCtrl = new Intent();
				intentCtrl.putExtras(bundle);
				intentCtrl
						.setAction("cn.com.landania.mbank.cc.activity.account.WebActivityWithoutBottom");
				this.currentActivity.startActivity(intentCtrl);
				this.currentActivity.overridePendingTransition(0, 0);

				finish();
			} else if (selectTag.equals("koudaigouwu_url")
					|| selectTag.equals("dy_dianyingpiao_url")
					|| selectTag.equals("dy_feijipiao_url")
					|| selectTag.equals("YOUXI_CHONGZHI_URL")
					|| selectTag.equals("dy_feijipiao_jspurl")
					|| selectTag.equals("dy_dianyingpiao_jspurl")
					|| selectTag.equals("shangpin_url")
					|| selectTag.equals("qunaWang_merchent_url")) {
				// These tags open the home container with the tag itself as load_url and no
				// business id, then finish the current screen.
				Bundle bundle = new Bundle();
				bundle.putString("action_url", null);
				bundle.putString("load_url", selectTag);
				bundle.putBoolean("isNotShowTitle", true);

				Intent intentCtrl = new Intent();
				intentCtrl.setAction("cn.com.landania.mbank.cc.action.home");
				intentCtrl.putExtras(bundle);
				this.currentActivity.startActivity(intentCtrl);
				this.currentActivity.overridePendingTransition(0, 0);

				currentActivity.finish();
			} else {
				if (selectTag.equals("koudaigouwu")) {
					Intent intentCtrl = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("action_url", null);
					bundle.putString("load_url", "koudaigouwu");
					bundle.putBoolean("isNotShowTitle", true);
					bundle.putString("busiId", "1007");
					intentCtrl.setAction("cn.com.landania.mbank.cc.action.home");
					intentCtrl.putExtras(bundle);
					this.currentActivity.startActivity(intentCtrl);
					this.currentActivity.overridePendingTransition(0, 0);

					currentActivity.finish();

				}
				// When the page bridge has left a marker containing "yinXiaoQuHuoDong", the marker
				// is cleared and a thread fetches the marketing-activity list for this tag. This
				// takes precedence over every remaining tag.
				if (StringUtils.isNotEmpty(SysClientJsImpl.isYXHD_Login)
						&& SysClientJsImpl.isYXHD_Login
								.contains("yinXiaoQuHuoDong")) {
					SysClientJsImpl.isYXHD_Login = null;
					String allYXHD = ServerUrls.resolveUrl("allYXHD_all");
					new MessageFetchThread(this, allYXHD, selectTag).start();

				} else if (selectTag.equals("carServer_url")) {// 车险获取信用卡主页面
					// The last saved coordinates are read as floats that default to 0. For
					// example, with nothing saved both become "0.0", which is non-empty, so
					// requestPage always fills the @latitude and @longitude placeholders.
					JSONObject params = new JSONObject();
					SharedPreferences em = currentActivity.getSharedPreferences(
							ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
					float latitude = em.getFloat("LAST_LOCAL_LATITUDE",
							0f);
					float longitude = em.getFloat("LAST_LOCAL_LONGITUDE",
							0f);
					try {
						params.put("TransId", "sendCreditCardInfo");
						this.requestPage("carServer_url", params, "" + latitude,
								"" + longitude, false);
					} catch (JSONException e) {
						AppLog.error(logTag3, e);
					}
				} else if (selectTag.equals("zengZhiServer_url")) { // 赠险获取信用卡列表
					SharedPreferences em = currentActivity.getSharedPreferences(
							ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
					float latitude = em.getFloat("LAST_LOCAL_LATITUDE",
							0f);
					float longitude = em.getFloat("LAST_LOCAL_LONGITUDE",
							0f);
					// Same request as the car-insurance case plus rqType "value", sent through
					// currentActivity.
					JSONObject params = new JSONObject();
					try {
						params.put("TransId", "sendCreditCardInfo");
						params.put("rqType", "value");
						this.currentActivity.requestPage("zengZhiServer_url",
								params, "" + latitude, "" + longitude, false);
					} catch (JSONException e) {
						AppLog.error(logTag3, e);
					}
				} else if (selectTag.equals("merchantMenuUrl")) {
					// Post-login target for merchant menus. The business id and the title flag
					// come from what handleMenuBean or handleBusinessMenu stored in the session.
					Intent intentCtrl = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("action_url", null);
					bundle.putString("load_url", "merchantMenuUrl");
					bundle.putString("busiId", appState.getMerchantMenuId());
					if (appState.isTitleHidden()) {
						bundle.putBoolean("isNotShowTitle", true);
					} else {
						bundle.putBoolean("isNotShowTitle", false);
					}
					intentCtrl.putExtras(bundle);
					intentCtrl.setAction("cn.com.landania.mbank.cc.action.home");
					this.currentActivity.startActivity(intentCtrl);
					this.currentActivity.overridePendingTransition(0, 0);

					currentActivity.finish();
				} else {
					MenuBean menu = appState.getMenu();
					// These tags replay the stored menu through handleMenuBean and close this
					// screen. Without a stored menu they fall to the checks below and end in the
					// web-view load.
					if ((selectTag.equals("merchantMenuUrl")
							|| selectTag.equals("dy_dianyingpiao")
							|| selectTag.equals("didiCar_url")
							|| selectTag.equals("qunajipiao")
							|| selectTag.equals("qunahuoche")
							|| selectTag.equals("qunajiudian")
							|| selectTag.equals("jipiaochaxun")
							|| selectTag.equals("YOUXI_DIANKA")
							|| selectTag.equals("shangpin")
							|| selectTag.equals("jiugecaipiao")
							|| selectTag.equals("huacai_caipiao")
							|| selectTag.equals("INTEGRATION_MARKET_INDEX")
							|| selectTag.equals("koudaigouwu")
							|| selectTag.equals("minshenghuigou")
							|| selectTag.equals("duolabaonew")) && menu != null) {
						handleMenuBean(menu);
						currentActivity.finish();
					} else {
						// The marketing ad needs stored user info; without it the tag falls
						// through to the web-view load.
						if (selectTag.equals("marketingGuanggaoUrl")) {
							DetailInfo userInfo = appState.getUserInfo();
							if (userInfo != null) {
								new MarketingAdHandler(currentActivity)
										.showMarketingAd(userInfo);
								return;
							}
						}
						if (selectTag.equals("action_url_str_comm")) {
							ActionBean settings = UserSession.getInstance()
									.getSettings();
							if (settings != null) {
								new JumpUtil().navigate(currentActivity, settings);
								return;
							}
						}
						// Builds the unified-interface URL from the merchant menu id and the raw
						// pending URL stored before login. An empty id only logs the error, and
						// nothing opens.
						if (selectTag.equals("loginForYXComm")) {
							String menuId = appState.getMerchantMenuId();
							if (ExtendedStringUtils.isEmpty(menuId)) {
								AppLog.error(logTag3, "营销区功能调登陆menuId为空");
							} else {
								String lastLocalLatitude = null;
								String lastLocalLongitude = null;
								Context applicationContext = currentActivity;
								SharedPreferences em = applicationContext
										.getSharedPreferences(
												ConfigConstants.settingsStoreKey,
												Context.MODE_PRIVATE);
								// 读取最近保存的经纬度
								lastLocalLatitude = "" + em.getFloat(
										"LAST_LOCAL_LATITUDE", 0f);
								lastLocalLongitude = "" + em.getFloat(
										"LAST_LOCAL_LONGITUDE", 0f);

								String url = null;
								url = ServerUrls.resolveUrl("merchent_url")
										.replace("@url", appState.getPendingMerchantUrl())
										.replace("@menuId", menuId)
										.replace("@latitude", lastLocalLatitude)
										.replace("@longitude", lastLocalLongitude);
								// merchantMenuId and pendingMerchantUrl are cleared after the URL
								// is built, so one login leads to one unified-interface call.
								appState.setMerchantMenuId(null);
								appState.setPendingMerchantUrl(null);
								// 调统一接口
								currentActivity.showLoadingDialog(null);
								new UrlOpenThread(this, url).start();
							}

						} else {
							// Takes the id from the stored menu instead of the merchant id. An
							// empty id sends a null URL to UrlOpenThread, after the loading dialog
							// is shown.
							if (selectTag.equals("loginForComm")) {
								MenuBean menuBean = appState.getMenu();
								String menuId = "";
								if (menuBean != null) {
									menuId = menuBean.getMenuId();
								}

								Context applicationContext = currentActivity
										.getApplicationContext();
								String lastLocalLatitude = null;
								String lastLocalLongitude = null;
								String url = null;
								SharedPreferences em = applicationContext
										.getSharedPreferences(
												ConfigConstants.settingsStoreKey,
												Context.MODE_PRIVATE);
								// 读取最近保存的经纬度
								lastLocalLatitude = "" + em.getFloat(
										"LAST_LOCAL_LATITUDE", 0f);
								lastLocalLongitude = "" + em.getFloat(
										"LAST_LOCAL_LONGITUDE", 0f);
								if (StringUtils.isNotEmpty(menuId)) {

									url = ServerUrls.resolveUrl("merchent_url")
											.replace("@url", appState.getPendingMerchantUrl())
											.replace("@menuId", menuId)
											.replace("@latitude", "" + lastLocalLatitude)
											.replace("@longitude", "" + lastLocalLongitude);
									appState.setMerchantMenuId(null);
									appState.setPendingMerchantUrl(null);
								} else {
									url = null;
								}
								// 调统一接口
								currentActivity.showLoadingDialog(null);
								new UrlOpenThread(this, url).start();

							} else {
								// Fallback: the tag is resolved as a ServerUrls key and loaded in
								// this screen's web view, which a subclass must have set.
								this.webView.loadUrl(
										ServerUrls.resolveUrl(selectTag), "");
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Sets the action on the caller's intent, so extras the caller has already added travel with
	 * it.
	 */
	public final void startActionIntent(String action, Intent intent) {
		intent.setAction(action);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	/**
	 * The dialog cannot be cancelled, so the session-timeout listener on its only button is the
	 * sole way out; an empty message becomes the default session-expired text.
	 */
	public final void showSessionExpired(String msg, final YTActivity activity) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setCancelable(false);
		if (StringUtils.isEmpty(msg)) {
			msg = "会话失效！";
		}

		builder.setMessage(msg);
		builder.setPositiveButton("确定", new SessionTimeoutListener(this,

				activity));

		DialogUtil.show(builder);

	}

	public final void openNoticeWeb(String selectTag, Boolean isTitleHied) {
		Bundle bundle = new Bundle();
		Intent intentCtrl = new Intent();
		bundle.putString("action_url", selectTag);
		intentCtrl.putExtra("navigationLoaction", 1);
		bundle.putBoolean("isNotShowTitle", isTitleHied);
		intentCtrl.putExtras(bundle);
		this.currentActivity.gotoLogin();

	}

	public List menuBeans = new ArrayList();

	/**
	 * Each call creates a new dialog and overwrites loadingDialog, so cancelLoading and onDestroy
	 * dismiss only the latest one. A timeout thread is started for every dialog.
	 */
	public final void showLoadingDialog(String message) {
		context = currentActivity;
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setCancelable(false);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		if (StringUtils.isBlank(message)) {
			loadingDialog.setMessage("正在加载,请稍候......");
		} else {
			loadingDialog.setMessage(message);
		}
		loadingDialog.setIndeterminate(false);
		loadingDialog.show();
		WaitPanelTimeoutThread waitPanelTimeoutThread = new WaitPanelTimeoutThread(
				this);
		waitPanelTimeoutThread.start();
	}


	/**
	 * The coordinates replace their placeholders only when both are non-empty; otherwise the raw
	 * template is used. Logged out, the tag becomes the return URL and the login panel opens (or
	 * the add-menu screen finishes with needRefresh); logged in, a loading dialog is shown and a
	 * ZengZhiThread posts jsonObj to the URL.
	 */
	public final void requestPage(String types, JSONObject jsonObj,
			final String latitude, final String longitude, boolean islodFinish) {

		String jsonUrl;
		if (StringUtils.isEmpty(latitude) || StringUtils.isEmpty(longitude)) {
			jsonUrl = ServerUrls.resolveUrl(types);
		} else {
			jsonUrl = ServerUrls.resolveUrl(types)
					.replace("@latitude", "" + latitude)
					.replace("@longitude", "" + longitude);

		}
		if (!UserSession.getInstance().isLoggedIn()) {
			AppLog.info(logTag3, "------- 未登录跳转到登录页面登录");
			appState.setReturnUrl(types);
			if (currentActivity instanceof cn.com.landania.mbank.cc.addmenu.AddMenuActivity) {
				YTActivity.needRefresh = true;
				this.finish();
			} else {

				currentActivity.gotoLogin();
			}
		} else {
			currentActivity.showLoadingDialog("正在加载数据，请稍候......");
			new ZengZhiThread(this, jsonUrl, jsonObj, types, islodFinish).start();
		}
	}

	/**
	 * Sends the parameters as JSON text to the getCommonUrl address on a background thread, after
	 * showing the loading dialog.
	 */
	public final void requestCommonUrl(JSONObject params) {
		currentActivity.showLoadingDialog("正在加载数据，请稍候......");
		String url = ServerUrls.resolveUrl("getCommonUrl");
		String req = params.toString();
		new CreditUrlThread(this, url, req).start();

	}

	/**
	 * Hook for subclasses that redraw their content; the base class has nothing to redraw.
	 */
	public void refreshView() {
	}

	
	/**
	 * Reuses PaymentOrder fields for a menu row: bank name is the menu id, bank code the title,
	 * payee name the URL or action, payee account its signature, remark the login flag, pay type
	 * the title flag, and currency the URL type. ActionLauncher gets the first chance, and the URL
	 * flow runs only when it declines.
	 */
	public final void handleBusinessMenu(PaymentOrder paymentOrder) {
		String menuName = paymentOrder.getBankName();
		appState.setMerchantMenuId(menuName);
		String bankCode = paymentOrder.getBankCode();
		String accountId = paymentOrder.getPayeeName();
		final ActionLauncher actionSupport = new ActionLauncher(currentActivity,
				accountId, menuName, bankCode);
		if (actionSupport.handleAction()) return;
		// 信用卡菜单有action就走action,没有走url
		String url = null;
		url = paymentOrder.getPayeeName();
		boolean isTitleHidden;
		boolean isLoginRequired;
		String activeCardNo = paymentOrder.getPayeeAccount();
		try {
			// The URL must pass the same signature check as handleMenuUrl; a failure or any
			// exception ends the method with nothing opened.
			boolean verifyFlag = RsaVerifier.verify(url.getBytes("UTF-8"),
					activeCardNo,
					"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDS/ZtT4k2a/YJPnxaErW75qkjQfIqHSTqg9Hx+TCrh5FzUP8/ew9P3KkwXDg1NYEmbeUgSmY5Jfq7TvfurKLSPSTwr5I+zLo7cYRBuOsxV9R7bV5SLf1FRDQpYAqEHJlzJ/Tm6vRWM2nfMvNu71TaPJpLPE9vDa21VbGtidXDPrwIDAQAB");

			if (!verifyFlag) {
				DialogUtil.showMessage(this, "地址验证失败");
				return;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		String authFlag = paymentOrder.getPayType();
		String bkState = paymentOrder.getRemark();
		String urlType = paymentOrder.getCurrency();
		// remark "0" means login is required. payType "0" (below) hides the title and sets
		// isTitleHidden, which gotoMBank("merchantMenuUrl") passes on as isNotShowTitle.
		if (ExtendedStringUtils.isNotEmpty(bkState) && bkState.equals("0")) {
			isLoginRequired = true;
		} else {
			isLoginRequired = false;
		}
		boolean isExternalUrl;
		// urlType "1" means the payee name is an intent action, and "2" registers the URL like
		// handleMenuUrl does. Any other value, including empty, counts as external but keeps
		// whatever is already registered under merchantMenuUrl.
		if (ExtendedStringUtils.isNotEmpty(urlType) && urlType.equals("1")) {
			isExternalUrl = false;
		} else if (ExtendedStringUtils.isNotEmpty(urlType) && urlType.equals("2")) {
			if (url.contains("http")) {
				ServerUrls.externalUrls.put("merchantMenuUrl", url);
				ServerUrls.pagePaths.remove("merchantMenuUrl");
				isExternalUrl = true;
			} else {
				if (url.length() > 2) {
					url = url.substring(1);
				}
				ServerUrls.externalUrls.remove("merchantMenuUrl");
				ServerUrls.pagePaths.put("merchantMenuUrl", url);
				isExternalUrl = true;
			}

		} else {
			isExternalUrl = true;
		}
		url = ServerUrls.resolveUrl("merchantMenuUrl");
		AppLog.debug(logTag3, "统一接口URL" + url);
		// Unlike handleMenuBean, pay type "0" here means the title is hidden.
		if (ExtendedStringUtils.isNotEmpty(authFlag) && authFlag.equals("0")) {
			isTitleHidden = true;
			appState.setTitleHidden(true);
		} else {
			isTitleHidden = false;
			appState.setTitleHidden(false);
		}
		if (isExternalUrl && isLoginRequired) {
			// The direct unified-interface call needs both a logged-in session and a non-empty
			// order signature. The merchant id was set from the bank name, so it is empty only
			// when the bank name is.
			if (appState.isLoggedIn()
					&& ExtendedStringUtils.isNotEmpty(paymentOrder.getSignature())) {// 已经登录
																		// 直接走统一接口
				String merchantMenuId = appState.getMerchantMenuId();
				String lastLocalLatitude = null;
				String lastLocalLongitude = null;
				Context applicationContext = currentActivity
						.getApplicationContext();
				SharedPreferences em = applicationContext
						.getSharedPreferences(
								ConfigConstants.settingsStoreKey,
								Context.MODE_PRIVATE);
				// 读取最近保存的经纬度
				lastLocalLatitude = ""
						+ em.getFloat(
								"LAST_LOCAL_LATITUDE", 0f);
				lastLocalLongitude = ""
						+ em.getFloat(
								"LAST_LOCAL_LONGITUDE", 0f);
				if (StringUtils.isNotEmpty(merchantMenuId)) {
					try {
						url = URLEncoder.encode(url, "utf-8");
					} catch (UnsupportedEncodingException e) {
						AppLog.error(logTag3, e.getMessage());
					}
					url = ServerUrls.resolveUrl("merchent_url")
							.replace("@url", url)
							.replace("@menuId", merchantMenuId)
							.replace("@latitude", "" + lastLocalLatitude)
							.replace("@longitude", "" + lastLocalLongitude);
					appState.setMerchantMenuId(null);
					appState.setPendingMerchantUrl(null);
				} else {
					url = null;
				}
				// 调统一接口
				new UrlOpenThread(this, url, (byte) 0).start();
			} else {// 直接打开主页面
				Intent intentCtrl = new Intent();
				intentCtrl.setAction("cn.com.landania.mbank.cc.action.home");
				Bundle bundle = new Bundle();
				bundle.putString("load_url", "merchantMenuUrl");
				bundle.putString("action_url", null);
				if (isTitleHidden) {
					bundle.putBoolean("isNotShowTitle", true);
				} else {
					bundle.putBoolean("isNotShowTitle", false);
				}
				bundle.putString("busiId", menuName);
				intentCtrl.putExtras(bundle);

				this.currentActivity.startActivity(intentCtrl);
				this.currentActivity.overridePendingTransition(0, 0);
			}
		} else {
			// A page that needs no login opens when the user is logged in. Logged out,
			// merchantMenuUrl becomes the return URL and the login panel opens.
			if (isExternalUrl) {
				if (appState.isLoggedIn()) {
					Intent intentCtrl = new Intent();
					String isExternalJsUrl = null;
					intentCtrl.setAction("cn.com.landania.mbank.cc.action.home");
					Bundle bundle = new Bundle();
					bundle.putString("load_url", "merchantMenuUrl");
					bundle.putString("action_url", isExternalJsUrl);
					if (isTitleHidden) {
						bundle.putBoolean("isNotShowTitle", true);
					} else {
						bundle.putBoolean("isNotShowTitle", false);
					}
					bundle.putString("busiId", menuName);
					intentCtrl.putExtras(bundle);

					this.currentActivity.startActivity(intentCtrl);
					this.currentActivity.overridePendingTransition(0, 0);
				} else {
					appState.setReturnUrl("merchantMenuUrl");
					// 跳转登录
					currentActivity
							.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									currentActivity
											.gotoLogin();
								}
							});;
				}
			} else {
				// The menu URL is used as an intent action. If no activity matches, the
				// exception is logged and nothing opens.
				try {
					Intent intent = new Intent();
					intent.setAction(paymentOrder.getPayeeName());
					currentActivity.startActivity(intent);
					currentActivity.overridePendingTransition(0, 0);
				} catch (Exception e) {
					AppLog.error(logTag3, e);
				}

			}
		}

	}

	public final Handler addMenuHandler = new AddMenuHandler(this);

	/**
	 * The picker's title, parameter and tags are kept on fields rather than passed to the dialog.
	 * The dialog only gets dateSetListener, which is bound to this screen.
	 */
	private DatePickerDialog datePickerDialog;
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");;
	String pickedDateTitle;
	String pickedDateParam;
	String dateTag1;
	String dateTag2;
	String dateTag3;
	/** 当前的url地址 */
	String currentUrl;
	private final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickListener(
			this);

	/**
	 * curMonth follows DatePickerDialog's zero-based months, so 0 is January. Each call replaces
	 * the dialog and the stored title, parameter and tags.
	 */
	public final void showDatePicker(int curYear, int curMonth, int curDay,
			String pickedDateTitle, String pickedDateParam, String dateTag1,
			String dateTag2) {
		this.pickedDateTitle = pickedDateTitle;
		this.pickedDateParam = pickedDateParam;
		this.dateTag1 = dateTag1;
		this.dateTag2 = dateTag2;
		datePickerDialog = new DatePickerDialog(this, dateSetListener,
				curYear, curMonth, curDay);
		datePickerDialog.show();
		datePickerDialog.setCancelable(false);
		AppLog.debug("datapicker", "pushDatePick");
	}


	// 取消等待层提示
	public final void cancelLoading() {
		AppLog.debug(logTag3, "取消等待层....");
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

	}

	final Handler loadingHandler = new LotteryHandler(this);

	public Handler handler = new NetworkMessageHandler(this);

	/**
	 * 通信超时提示
	 */
	String timeoutMessage = "通信超时，资金类交易请核对账户信息！";

	/** 日期选择结果 */
	String selectedDate;

	/**
	 * 跳转登录: the login form is in the right sliding menu (RightFragment), so this opens it.
	 */
	public final void gotoLogin() {
		showMenu();
	}

	/**
	 * Ends a login that moved on elsewhere (LoginStateHandler -1): the loading panel and the side
	 * panel with the login form close.
	 */
	public final void handleLoginError() {
		cancelLoading();
		slidingMenu.c(0);
	}

	/**
	 * Finishes the account pages kept in MBankAccount.activities and empties the list.
	 */
	public final void clearActivities() {
		// The list is walked by index and finished entry by entry, then emptied. It must hold only
		// Activity instances, because each element is cast.
		List pages = cn.com.landania.mbank.cc.activity.account.MBankAccount.activities;
		for (int i = 0; i < pages.size(); i++) {
			((Activity) pages.get(i)).finish();
		}
		pages.clear();
	}

	/**
	 * The dialog is skipped while the target activity is finishing, since showing a window on a
	 * finishing activity can fail.
	 */
	public final void showAlert(Activity activity, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setMessage(msg)
				.setPositiveButton("确定", new DismissDialogListener(

						this));

		builder.setTitle("提示");
		builder.setCancelable(false);
		AlertDialog alert = builder.create();
		if (!activity.isFinishing())
			alert.show();
	}

	/**
	 * posX and posY are unboxed, so both must be non-null. Everything is passed to the caller's
	 * map intent as Bundle extras.
	 */
	public final void openMapWithParams(Intent mapIntent, String nodeType,
			Double posX, Double posY, String name, String area, String address,
			String distance, String title, String mark) {
		AppLog.info(logTag3, "加载地图参数:" + nodeType + ",posX:" + posX + ",posY:" + posY
				+ ",name:" + name + ",area:" + area + ",address:" + address
				+ ",title:" + title);
		Bundle bundle = new Bundle();
		bundle.putString("nodeType", nodeType);
		bundle.putDouble("posX", posX.doubleValue());
		bundle.putDouble("posY", posY.doubleValue());
		bundle.putString("name", name);
		bundle.putString("area", area);
		bundle.putString("address", address);
		bundle.putString("distance", distance);
		bundle.putString("title", title);
		bundle.putString("mark", mark);
		mapIntent.putExtras(bundle);
		currentActivity.startActivity(mapIntent);
		overridePendingTransition(0, 0);
	}

	/** 日期选择后回调的js函数, "@" stands for the picked date */
	public final void setDatePickCallback(String callback) {
		this.dateTag3 = callback;
	}

	/** 设定当前的url地址 */
	public final void setCurrentUrl(String currentUrl) {
		this.currentUrl = currentUrl;
	}

	public final void startActionByName(String actionName) {
		Intent actionIntent = new Intent();
		startActionIntent(actionName, actionIntent);
	}

	/**
	 * currentActivity and context are set right after super.onCreate, before the sliding-menu
	 * listeners are attached, so the listeners and any routing call see this screen.
	 */
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);

		currentActivity = this;
		context = this;
		AppLog.debug("YTActivity", "进入onCreate");
		
		slidingMenu.setOnOpenedListener(new PageOpenedListener(this));
		
		slidingMenu.setOnClosedListener(new SlidingCloseListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 (logout) and 2 (quit) must match the switch in onOptionsItemSelected.
		menu.add(0, 1, 1, R.string.logout);
		menu.add(0, 2, 2, R.string.quit);
		menuPopup = menu;
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Run on the UI thread when a page hands the screen a request of its own. Screens that take
	 * such requests override it; the others have none to handle.
	 */
	public void handleJsRequest() {
	}

	@Override
	public void onDestroy() {
		// The dialog is dismissed before super.onDestroy so that its window does not outlive the
		// activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
		AppLog.debug("YTActivity", "进入onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key press clears the stored return URL, so a post-login redirect does not survive
		// navigation by keys.
		UserSession.getInstance().setReturnUrl(null);
		AppLog.info(logTag3, "屏蔽 home,back,menu键keyCode:" + keyCode);
		boolean hasExecute = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppLog.info(logTag3, "BACK键捕获。to BACK");
			// Back finishes with the slide animation and reports the key as handled, so the
			// superclass back handling never runs.
			currentActivity.finish();
			currentActivity.overridePendingTransition(
					android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			hasExecute = true;
		} else if (KeyEvent.KEYCODE_HOME == keyCode) {
			AppLog.info(logTag3, "home键捕获。to home");
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
			currentActivity.startActivity(intent);
			currentActivity.overridePendingTransition(
					android.R.anim.fade_in, android.R.anim.fade_out);
			currentActivity.finish();
			hasExecute = true;
		} else {
			hasExecute = super.onKeyDown(keyCode, event);
		}

		return hasExecute;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem mi) {
		// Both actions act on the application context, and the event is still passed to the
		// superclass afterwards.
		switch (mi.getItemId()) {

		case 1:
			AppManager.getInstance().logout(getApplicationContext());
			break;

		case 2:
			AppManager.exitApp(getApplicationContext());
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(mi);
	}

	@Override
	protected void onPause() {

		super.onPause();
		AppLog.debug("YTActivity", "进入onPause()");

	}

	@Override
	public void onRestart() {

		super.onRestart();
		AppLog.debug("YTActivity", "进入onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The login state in the right fragment is refreshed first. needRefresh is consumed by the
		// first screen to resume, so only that screen opens the login panel.
		rightFragment.refreshLoginState();
		if(YTActivity.needRefresh == true){
			YTActivity.needRefresh = false;
			gotoLogin();
		}
		
		// Once exit is confirmed every resumed screen finishes itself, but it is still registered as
		// the current activity below.
		if(AppConfig.exitConfirmed == true){
			this.finish();
		}
		
		AppManager.getInstance().setCurrentActivity(this);

		AppLog.debug("YTActivity", "进入onResume");

	}

	@Override
	public void onStart() {
		super.onStart();
		AppLog.debug("YTActivity", "进入onStart");

	}

	@Override
	public void onStop() {
		super.onStop();
		AppLog.debug("YTActivity", "进入onStop");
		// Only for a logged-in session: when the first running task's top activity is outside this
		// package, the first task whose top activity is in this package gets a "logged in"
		// notification that reopens it.
		if (appState.isLoggedIn()) {

			ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> list = activityManager
					.getRunningTasks(100);
			/**
			 * 打印各任务栈顶的Activity
			 */
			for (int i = 0; i < list.size(); i++) {

				AppLog.debug("task_info", list.get(i).topActivity.toString());
			}
			/**
			 * 应用不在前台时，在通知栏显示已登录状态
			 */
			try {
				// An empty task list throws here, and the catch below absorbs it, so no
				// notification is posted.
				if (!list.get(0).topActivity.toString().contains(
						getPackageName())) {
					for (int i = 0; i < list.size(); i++) {

						ComponentName cn = list.get(i).topActivity;
						if (cn.toString().contains(getPackageName())) {
							AppLog.debug("YTActivity", "YTActivity start");
							Intent launchIntent = new Intent();

							launchIntent.setComponent(cn);

							launchIntent
									.setAction(Intent.ACTION_MAIN);
							launchIntent
									.addCategory(Intent.CATEGORY_LAUNCHER);
							launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							launchIntent
									.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

							/**
							 * 用户点击通知时回到该Activity
							 */
							PendingIntent pendingIntent = PendingIntent
									.getActivity(this, 0, launchIntent, 0);
							Notification notification = new Notification(
									R.drawable.second_home_mbank_icon,
									"示例应用",
									System.currentTimeMillis());
							notification.setLatestEventInfo(
									this,
									"示例应用",
									"示例应用手机银行[已登录]", pendingIntent);
							NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
							// The notification id is a fixed resource id, so each later stop
							// replaces the earlier notification instead of adding a new one.
							notificationManager.notify(R.string.appName,
									notification);
							AppLog.debug("YTActivity", "YTActivity end");
							return;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// Any touch on the screen removes the network warning overlay, and warningShown keeps
			// removeView from running twice.
			if (warningShown) {
				windowManager.removeView(warningView);
				warningShown = false;
			}
		} catch (Exception e) {
			AppLog.error(logTag3, e.getMessage(), e);
			e.printStackTrace();
		}
		return super.onTouchEvent(event);
	}

	/** Told of each touch on a screen that passes its touches on (ContactUsActivity). */
	public interface TouchListener {
		void onTouch();
	}

	public TouchListener touchListener;

	/** Called by a screen once its views are built: it becomes the screen the base class works on. */
	public final void afterCreate() {
		currentActivity = this;
	}

	/**
	 * The screen that finishes is currentActivity, while the animation is set on this instance
	 * through super, bypassing the fade mapping below.
	 */
	public final void finishWithAnimation() {
		currentActivity.finish();
		super.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		// Like "tolastPage" in gotoMBank, leaving a screen this way also clears exitRequested.
		AppConfig.exitRequested = false;
	}
	
	/**
	 * Every transition call passes through here: legacy SDKs get no animation, a (0,0) request
	 * becomes a fade, and other pairs pass through unchanged.
	 */
	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		YTActivity ytActivity = currentActivity;
		if (AndroidUtil.isLegacySdk()) {
			super.overridePendingTransition(0, 0);
		} else {
			if (enterAnim == 0 && exitAnim == 0) {
				super.overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			} else {
				super.overridePendingTransition(enterAnim, exitAnim);
			}
		}
	}


	public final void checkGpsEnabled() {
		LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// The check runs once per process; the flag is set whether the toast or the settings
		// dialog was shown.
		if (!gpsPromptShown) {
			if (alm
					.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
				Toast.makeText(this, "GPS定位已打开。", Toast.LENGTH_SHORT).show();
			} else {

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("提示");
				builder.setMessage("打开GPS定位，否则地址信息获取不准确");
				builder.setPositiveButton("确定",
						new LocationSettingsListener(this));
				builder.setNegativeButton("取消", new CancelDialogListener(this));

				DialogUtil.show(builder);
			}
			gpsPromptShown = true;
		}
	}

	/**
	 * Hides the keyboard, then compares the current SSID with the stored list. An empty SSID, or
	 * one containing "unknow", skips the check. The removal runnable is posted after 3000 ms in
	 * every case, so the overlay stays up at most about three seconds.
	 */
	public final void checkSecureNetwork() {
		hideKeyboard(currentActivity);
		String wifiSsid = AndroidUtil.getWifiSsid(currentActivity);
		if (!ExtendedStringUtils
				.isEmpty(wifiSsid) && !wifiSsid.contains("unknow")) {
			Set<String> wifi = StringSetStorage.getStringSet(
					currentActivity.getSharedPreferences("ssid", MODE_PRIVATE), "key", null);
			boolean isKnownSsid = false;
			if (wifi != null && !insecureNetwork) {
				Iterator<String> iterator = wifi.iterator();
				while (iterator.hasNext()) {
					// A stored entry matches when it starts with the current SSID. For example,
					// the stored "HomeNet-5G" matches the current "HomeNet".
					if (iterator.next().toString().startsWith(wifiSsid)) {
						isKnownSsid = true;
						break;
					}
				}
			}

			if (isKnownSsid) {
				insecureNetwork = false;
			} else {
				insecureNetwork = true;
			}

			if (insecureNetwork) {
				AppLog.info(logTag3, "不安全的网络。");
				insecureNetwork = false;
				if (!warningShown) {
					// The overlay is attached as a non-focusable window at the top of the screen,
					// full width and window_height tall, so the page keeps its input while the
					// warning shows.
					windowManager = getWindowManager();
					WindowManager.LayoutParams paramsType = new WindowManager.LayoutParams();
					paramsType.format = PixelFormat.TRANSPARENT;
					paramsType.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
					paramsType.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					paramsType.windowAnimations = R.style.AppWindow;
					paramsType.x = 0;
					paramsType.y = 0;
					paramsType.width = WindowManager.LayoutParams.FILL_PARENT;
					paramsType.height = (int) getResources().getDimension(
							R.dimen.window_height);
					warningView = (LinearLayout) getLayoutInflater().inflate(
							R.layout.windows_layout, null);
					TextView textView = (TextView) warningView
							.findViewById(R.id.warningTV);

					String isRoot = "NO";
					if (isRoot.equals("YES")) {
						textView.setText("温馨提示:您的设备已root权限,可能存在不安全因素，请确保手机银行密码的安全使用。");
					}

					warningView.findViewById(R.id.closeButton)
							.setOnClickListener(new RemoveViewClickListener(
									this));
					windowManager.addView(warningView, paramsType);
					warningShown = true;

				}
			}

		}
		mainHandler.postDelayed(new RemoveViewRunnable(this), 3000);

	}

	/**
	 * Keyboard hiding in the right fragment is skipped in debug mode.
	 */
	public final void dismissWarningOverlay() {
		if (!ConfigConstants.debugMode) {
			rightFragment.hideKeyboard();
		}
		AppLog.debug(logTag3, "页面关闭");
		// Closing also resets sideMenuState to 2 and hides the keyboard before the overlay is removed.
		AppConfig.sideMenuState = 2;
		hideKeyboard(currentActivity);
		try {
			if (warningShown) {
				windowManager.removeView(warningView);
				warningShown = false;
			}
		} catch (Exception e) {
			AppLog.error(logTag3, e.getMessage(), e);
			e.printStackTrace();
		}

	}

	/**
	 * The keyboard is hidden only when a view has focus, because its window token is needed.
	 */
	private static void hideKeyboard(YTActivity activity) {
		if (activity != null) {
			InputMethodManager inputmanger = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (activity.getCurrentFocus() != null) {
				inputmanger.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}

		}
	}


	public final void showDefaultLoading() {
		this.showLoadingDialog(null);
	}
	
	

	/**
	 * Same dialog as showSessionExpired, with a different button listener.
	 */
	public final void showReloginDialog(String msg, final YTActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setCancelable(false);
		if (StringUtils.isEmpty(msg)) {
			msg = "会话失效！";
		}
		builder.setMessage(msg);

		builder.setPositiveButton("确定", new SessionExpiredListener(this, activity));

		DialogUtil.show(builder);

	}

}
