/*
 * Decides and shows the update dialogs from update info saved in preferences as JSON. checkUpdate
 * and checkUpdateSilently start a check thread that reports to VersionUpdaterHandler. That handler
 * saves fresh info or reuses the saved info, then calls showUpdateInfo. showUpdateInfo fills the
 * status, message, URL, package and app key fields and picks a dialog by status "2" to "5"; some
 * of its buttons call openUpdatePage. loadUpdateInfo parses the same JSON into the shared
 * ConfigConstants.updateInfo, which tryLaunchInstalledApp uses to start an installed client whose
 * signature matches the app key.
 */
package cn.com.landania.mbank.cc.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import cn.com.landania.mbank.cc.activity.AppUpdateActivity;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.monitor.SignatureUtil;
import cn.com.landania.mbank.cc.prefs.Preferences;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.bean.BusinessInfo;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class VersionUpdater {
	String logTag;
	/**
	 * Filled from the saved JSON by showUpdateInfo and read by VersionUpdaterHandler after it
	 * returns. Keys absent from the JSON keep their earlier values.
	 */
	String status;
	String updateMessage;
	String otherMessage;
	/**
	 * Read by the mandatory and optional update listeners when their button is clicked, so it
	 * holds whatever showUpdateInfo last stored.
	 */
	String updateUrl;
	String packageName;
	String appKeyValue;
	private Context context;
	YTActivity activity;
	Handler handler;
	/**
	 * Static and set elsewhere. VersionUpdaterHandler calls it only when silent is true, so it
	 * must be set before a silent check.
	 */
	public static UpdateCallback callback;
	/**
	 * When true, showUpdateInfo skips the status "2" and "4" dialogs and the notice task, but
	 * still shows status "3" and "5".
	 */
	public boolean silent;
	
	/**
	 * Key names of the update info JSON that VersionUpdaterHandler writes and that showUpdateInfo
	 * and loadUpdateInfo read back. Renaming one stops already saved data from being read.
	 */
	String infoKey;
	String checkVersionKey;
	String versionKey;
	public final String addUrlKey;
	public final String addUrlMd5Key;
	public final String addFlagKey;
	String msgKey;
	String statusKey;
	String urlKey;
	String packageNameKey;
	String otherMsgKey;
	String appKeyName;

	/**
	 * 当天的日期（yyyy-MM-dd，与保存的检查日期同格式）：当天已检查过时，只在保存的版本与已安装版本不同时再检查
	 */
	static final String VERSION_CHECK_INTERVAL_IMMEDIATE = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	private final int statusNone;
	private final int statusOptional;
	private final int statusForced;
	UserSession session;
	
	/**
	 * Leaves activity null, so only the context-based methods, tryLaunchInstalledApp and
	 * loadUpdateInfo, work with this constructor.
	 */
	public VersionUpdater(Context context) {
		this.infoKey = "updateInfo";
		this.checkVersionKey = "CHECK_VERSION";
		this.versionKey = "version";
		this.addUrlKey = "addUrl";
		this.addUrlMd5Key = "addUrlMd5";
		this.addFlagKey = "addFlag";
		this.msgKey = "updateMSG";
		this.statusKey = "updateStatus";
		this.urlKey = "updateUrl";
		this.packageNameKey = "upatePageName";
		this.otherMsgKey = "updateMSG_OTHER";
		this.appKeyName = "appKey";
		this.statusNone = 0;
		this.statusOptional = 1;
		this.statusForced = 2;
		this.session = UserSession.getInstance();
		
		logTag = "VersionUpdateTask";
		// The handler binds to the constructing thread's Looper, so build the updater on a thread
		// that has one.
		handler = new VersionUpdaterHandler(this);
		status = "";
		updateMessage = "";
		otherMessage = "";
		updateUrl = "";
		packageName = "";
		appKeyValue = "";
		silent = false;
		this.context = context;
	}

	public VersionUpdater(YTActivity activity) {
		this.infoKey = "updateInfo";
		this.checkVersionKey = "CHECK_VERSION";
		this.versionKey = "version";
		this.addUrlKey = "addUrl";
		this.addUrlMd5Key = "addUrlMd5";
		this.addFlagKey = "addFlag";
		this.msgKey = "updateMSG";
		this.statusKey = "updateStatus";
		this.urlKey = "updateUrl";
		this.packageNameKey = "upatePageName";
		this.otherMsgKey = "updateMSG_OTHER";
		this.appKeyName = "appKey";
		this.statusNone = 0;
		this.statusOptional = 1;
		this.statusForced = 2;
		this.session = UserSession.getInstance();
		
		logTag = "VersionUpdateTask";
		handler = new VersionUpdaterHandler(this);
		status = "";
		updateMessage = "";
		otherMessage = "";
		updateUrl = "";
		packageName = "";
		appKeyValue = "";
		silent = false;
		this.activity = activity;
		// Keeps the application context for the context-based methods, while dialogs and activity
		// starts use the activity.
		this.context = activity.getApplicationContext();
	}

	/**
	 * 检查应用程序是否已安装
	 */
	private static boolean isPackageInstalled(Context context, String packageName) {
		// Scans every installed package and matches the name ignoring case. An empty package list
		// gives false.
		boolean installed = false;
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
				installed = true;
				break;
			}
		}
		return installed;
	}

	/**
	 * 读取本地保存的更新信息，并按更新状态弹出提示
	 */
	final void showUpdateInfo() {
		// Nothing is shown when no update info has been saved.
		String updateInfo = Preferences.getInstance(activity).readString(infoKey, "");

		if (!StringUtils.isEmpty(updateInfo)) {
			try {
				JSONObject jsonObject = new JSONObject(updateInfo);
				if (jsonObject.has(statusKey)) {
					status = jsonObject.getString(statusKey);
				}

				if (jsonObject.has(msgKey)) {
					updateMessage = jsonObject.getString(msgKey);
				}

				if (jsonObject.has(otherMsgKey)) {
					otherMessage = jsonObject.getString(otherMsgKey);
				}

				if (jsonObject.has(urlKey)) {
					updateUrl = jsonObject.getString(urlKey);
				}

				if (jsonObject.has(packageNameKey)) {
					packageName = jsonObject.getString(packageNameKey);
				}

				if (jsonObject.has(appKeyName)) {
					appKeyValue = jsonObject.getString(appKeyName);
				}
			} catch (JSONException e) {
				// Malformed JSON is only logged. Fields read before the failure keep their new
				// values, the others keep their old ones, and a dialog is still chosen from
				// status.
				AppLog.error(logTag, e.getMessage());
			}

			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
			alertBuilder.setCancelable(false);

			// Status "2" is an optional update, shown only when not silent. An empty message is
			// replaced by the default text, and the positive button opens the update page as
			// non-mandatory.
			if ("2".equals(status)) {
				if (!silent) {
					if (MbankCommonUtil.isEmpty(updateMessage)) {
						updateMessage = "为更好地为您提供服务，您的示例手机银行有更新，" +
								"请保证您的手机目前已装有SD卡。\n若未满足以上条件，" +
								"您也可以选择卸载旧版本后重新下载。\n您要更新吗？";
					}
					alertBuilder.setMessage(updateMessage);
					alertBuilder.setPositiveButton("立即更新", new OptionalUpdateListener(this));
					alertBuilder.setNegativeButton("以后再说", new NoticeFetchOnClickListener(this));
					DialogUtil.showDialog(alertBuilder);
				}
			} else if ("3".equals(status)) {
				if (MbankCommonUtil.isEmpty(updateMessage)) {
					updateMessage = "为更好地为您提供服务，" +
							"您的示例手机银行需更新，请保证您的手机目前已装有SD卡。\n" +
							"若未满足以上条件，您也可以选择卸载旧版本后重新下载。";
				}
				alertBuilder.setMessage(updateMessage);
				alertBuilder.setPositiveButton("立即更新", new SetFlagTrueOnClickListener(this));
				DialogUtil.showDialog(alertBuilder);
			} else if ("4".equals(status)) {
				// Status "4" needs a package name, other message and app key, and shows nothing if
				// any is empty. When the package is installed and its signature equals the app
				// key, the dialog offers a jump to the new client; otherwise it offers the update
				// with updateMessage.
				if (!silent) {
					if (!StringUtils.isEmpty(packageName)
							&& !StringUtils.isEmpty(otherMessage)
							&& !StringUtils.isEmpty(appKeyValue)) {
						String installedSignature = SignatureUtil
								.getSignatureOf(activity, packageName);
						if (installedSignature != null
								&& appKeyValue.equals(installedSignature)
								&& isPackageInstalled(activity, packageName)) {
							DialogUtil.showTwoButtonDialog(activity,
									new DelayedRestartOnClickListener(this),
									new UpdateFetchOnClickListener(this),
									otherMessage,
									"跳到新客户端");
						} else {
							DialogUtil.showTwoButtonDialog(activity,
									new SetFlagFalseOnClickListener(this),
									new RefreshNoticeOnClickListener(this),
									updateMessage,
									"立即更新");
						}
					}
				}
			} else if ("5".equals(status)) {
				// Status "5" uses the same check as "4" but ignores silent and has a single
				// button. The update branch opens the page as mandatory through updateUrl.
				if (!StringUtils.isEmpty(packageName)
						&& !StringUtils.isEmpty(otherMessage) && !StringUtils.isEmpty(appKeyValue)) {
					String installedSignature = SignatureUtil.getSignatureOf(activity, packageName);
					if (installedSignature != null
							&& appKeyValue.equals(installedSignature)
							&& isPackageInstalled(activity, packageName)) {
						DialogUtil.showSingleButtonDialog(activity,
								"跳到新客户端",
								otherMessage,
								new DismissOnClickListener(this));
					} else {
						DialogUtil.showSingleButtonDialog(activity,
								"立即更新",
								updateMessage,
								new MandatoryUpdateListener(this));
					}
				}
			} else {
				// Any other status, including an empty one from unreadable info, starts the notice
				// task unless silent.
				if (!silent) {
					//拉起公告功能
					new StartupNoticeTask(this).execute(new Void[0]);
				}
			}
		}
	}

	public final void checkUpdate() {
		// Passes false to the check thread, and the result arrives at handler on the constructing
		// thread.
		new VersionCheckThread(this, handler, activity, false).start();
	}

	public final void launchApp(String name) {
		// Does nothing when the package is not installed.
		if (isPackageInstalled(activity, name)) {
			PackageManager packageManager = activity.getPackageManager();
			Intent intent = new Intent();
			intent = packageManager.getLaunchIntentForPackage(name);
			activity.startActivity(intent);
		}
	}

	/**
	 * 打开升级地址
	 */
	protected final void openUpdatePage(String url, boolean isForcedUpdate) {
		// Shared by the update listeners. It launches from activity, so it needs the activity
		// constructor.
		Intent intent = new Intent(activity, AppUpdateActivity.class);
		intent.putExtra("updateUrl", url); // 服务器升级地址
		intent.putExtra("isMandatoryUpdate", isForcedUpdate); // 是否强制升级更新 true 强制 否则非强制
		activity.startActivity(intent);
	}

	/**
	 * 静默更新
	 * */
	public final void checkUpdateSilently() {
		// Same as checkUpdate, but passes true to the check thread.
		new VersionCheckThread(this, handler, activity, true).start();
	}

	/**
	 * 提示当前客户端不支持此服务，并引导下载最新版本
	 */
	public final void showUnsupportedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(false);
		builder.setTitle("提示");
		builder.setMessage("您使用的客户端暂不提供此服务，请更新最新版本，确认或取消，点击确认下载最新版本!");
		// Uses the session's current update URL, not the stored updateUrl.
		builder.setPositiveButton("确定", new UpdateNowListener(this));
		builder.setNegativeButton("取消", new UpdateLaterListener(this));
		DialogUtil.showDialog(builder);
	}
	
	/**
	 * 已安装签名一致的新客户端且状态为4或5时，直接启动新客户端
	 */
	public final boolean tryLaunchInstalledApp() {
		boolean result = false;
		String packageName = null;
		String expectedSignature = null;
		String updateStatus = null;
		// Needs ConfigConstants.updateInfo, for example one filled by loadUpdateInfo. With none,
		// or with an empty app key or package name, it returns false.
		if(ConfigConstants.updateInfo != null) {
			packageName = ConfigConstants.updateInfo.getPackageName();
			updateStatus = ConfigConstants.updateInfo.getUpdateStatus();
			expectedSignature = ConfigConstants.updateInfo.getAppKey();
		}

		if((StringUtils.isEmpty(expectedSignature))||(StringUtils.isEmpty(packageName))){
			return false;
		}
		// For example, an installed package whose signature equals the app key and whose status is
		// "4" is launched and the method returns true. The same package with status "3" returns
		// false without launching.
		if (isPackageInstalled(context, packageName)) {
			String installedSignature = SignatureUtil.getSignatureOf(context, packageName);
			if(StringUtils.isEmpty(installedSignature)){
				return false;
			}else if (expectedSignature.equals(installedSignature)) {
				result = true;
			}
		}

		if (result) {
			if (StringUtils.isNotEmpty(updateStatus) ){
				if (updateStatus.equals("4") || updateStatus.equals("5") ) {
					PackageManager packageManager = context
							.getPackageManager();
					Intent intent = new Intent();
					intent = packageManager
							.getLaunchIntentForPackage(packageName);
					// Starting an activity from a non-activity context, such as the application
					// context kept by the constructors, requires FLAG_ACTIVITY_NEW_TASK.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					result = true;
				}else
					result = false;
			}else
				result = false;
		}else
			result = false;
		return result;
	}
	
	public final void loadUpdateInfo() {
		// Reads the same saved JSON as showUpdateInfo. When nothing is saved, the previous
		// ConfigConstants.updateInfo stays.
		String updateInfo = Preferences.getInstance(context).readString(infoKey , "");

		if (!StringUtils.isEmpty(updateInfo)) {
			// Replaced before parsing, so malformed JSON leaves a partly filled object.
			ConfigConstants.updateInfo = new BusinessInfo();

			try {
				JSONObject jsonObject = new JSONObject(updateInfo);
				if (jsonObject.has(packageNameKey)) {
					String packageName = jsonObject.getString(packageNameKey);
					ConfigConstants.updateInfo.setPackageName(packageName);
				}
				if (jsonObject.has(statusKey)) {
					ConfigConstants.updateInfo.setSuccess(jsonObject.getString(statusKey));
				}
				if (jsonObject.has(urlKey)) {
					ConfigConstants.updateInfo.setUpdateUrl(jsonObject.getString(urlKey));
				}
				if (jsonObject.has(msgKey)) {
					ConfigConstants.updateInfo.setMessage(jsonObject.getString(msgKey));
				}
				if (jsonObject.has(otherMsgKey)) {
					ConfigConstants.updateInfo.setOtherMessage(jsonObject.getString(otherMsgKey));
				}
				if (jsonObject.has(addUrlMd5Key)) {
					ConfigConstants.updateInfo.setAddUrlMd5(jsonObject.getString(addUrlMd5Key));
				}
				if (jsonObject.has(addUrlKey)) {
					ConfigConstants.updateInfo.setAddUrl(jsonObject.getString(addUrlKey));
				}
				if (jsonObject.has(addFlagKey)) {
					// Compares the text with "true": "true" gives true, while "TRUE" or "1" gives
					// false.
					boolean value = jsonObject.getString(addFlagKey).equals("true");
					ConfigConstants.updateInfo.setAddFlag(value);
				}
				if (jsonObject.has(appKeyName)) {
					String appKey = jsonObject.getString(appKeyName);
					ConfigConstants.updateInfo.setAppKey(appKey);
				}
			} catch (JSONException e) {
				AppLog.error(logTag, e.getMessage());
			}
		}
	}
}
