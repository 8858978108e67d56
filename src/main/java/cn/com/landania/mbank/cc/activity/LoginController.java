package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.example.slidingmenu.RightFragment;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.callback.ResponseCallback;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.StringSetStorage;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

// 登录的控制逻辑
public final class LoginController {
    static {
        // Runs once at class initialisation, so the native library is loaded before any instance
        // configures the password field.
        System.loadLibrary("PassGuard");
    }

    public static Bitmap cachedBitmap = null;
    /**
     * Static, so the key from the latest login attempt outlives this controller;
     * LoginMessageHandler sets a new one on every attempt.
     */
    public static String yqKey = null;
    public static Cookie sessionCookie;
    public static String pendingKey = null;
    public static boolean loginFlag = false;

    final String logTag = LoginController.class.getName();
    final UserSession globalConfig = UserSession.getInstance();
    final Handler mainHandler = new Handler();

    public YTActivity activity;

    String deviceId = "";
    SharedPreferences loginPrefs = null; // 记住登录的用户名

    String randomCode = "";
    String phoneNumber = "";

    String captchaCode = "";
    String loginPhone = "";

    private String savedUserNo = "";
    /**
     * Started in setupLoginPage. Its looper carries the login HTTP request off the UI thread.
     * Starting it twice throws, so setupLoginPage may run only once per instance.
     */
    final HandlerThread loginThread = new HandlerThread("LoginHandlerThread");
    String updateUrl = "";

    private final long lastClickTime = 0L;

    /**
     * Handlers built without a looper bind to the thread that constructs this controller.
     * Construct it on the main thread, because LoginMessageHandler touches views and dialogs.
     */
    final Handler loginHandler = new LoginMessageHandler(this);

    EditText userNoInput; // 用户名
    PassGuardEdit passwordInput; // 密码输入框
    EditText captchaInput; // 验证码输入框

    ImageView refreshImageView;
    private ImageView userClearView;
    private ImageView passwordClearView;
    LinearLayout userNoLayout;
    LinearLayout passwordLayout;
    CheckBox savePhoneCheckBox;
    private Button loginButton; // 登录
    Button registerButton; // 注册
    private TextView infoTextView; // 忘记密码

    private final View.OnClickListener registerListener = new RegisterOnlineClickListener(this);
    private final View.OnClickListener forgetListener = new ForgotPasswordClickListener(this);
    private final View.OnClickListener loginListener = new LoginClickListener(this);
    // 登录请求的响应回调
    final ResponseCallback loginCallback = new LoginResponseHandler(this);

    private final int maxSavedAccounts = 10;

    LinearLayout noticeLayout;

    Animation shakeAnimation;

    RightFragment rightFragment;

    public LoginController() {
    }

    public LoginController(YTActivity activity) {
        this.activity = activity;
    }

    public LoginController(YTActivity activity, EditText userNoInput, PassGuardEdit passwordInput, Button loginButton,
            Button registerButton, CheckBox savePhoneCheckBox) {
        this.activity = activity;
        this.userNoInput = userNoInput;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.savePhoneCheckBox = savePhoneCheckBox;
    }

    /**
     * Entries look like "ssid__bssid__number". The entry with the smallest third part is removed,
     * and on a tie the first one iterated wins. Example: numbers 5, 3 and 8 remove the entry with
     * 3. An empty set removes "", which changes nothing. An entry with fewer than three parts, or
     * a non-numeric third part, throws.
     */
    private static void removeOldestEntry(Set entrySet) { // 删掉集合中一个最老的条目
        Iterator iterator = entrySet.iterator();
        long minCreateMillis = 0;
        String oldestEntry = "";

        while (iterator.hasNext()) {
            String entry = iterator.next().toString();
            String[] entryParts = entry.split("__");
            long timestamp = Long.valueOf(entryParts[2]);

            if (minCreateMillis == 0) {
                minCreateMillis = timestamp;
                oldestEntry = entry;
            } else if (minCreateMillis > timestamp) {
                minCreateMillis = timestamp;
                oldestEntry = entry;
            }
        }

        entrySet.remove(oldestEntry);
    }

    // 打开账户页面
    void openAccountPage(String actionUrl) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("action_url", actionUrl);
        intent.putExtras(bundle);
        intent.setAction("cn.com.landania.mbank.cc.action.account");
        activity.startActivity(intent);
        // Zero resource ids turn off the transition animation for this launch.
        activity.overridePendingTransition(0, 0);
    }

    void postMainThreadRunnable() {
        mainHandler.post(new LoginResetTask(this));
    }

    // 初始化 加载登录的页面布局 加载监听事件
    public final void setupLoginPage() {
        // All widgets must be supplied through the constructor and setters before this runs, or
        // the listener wiring below throws NullPointerException.
        AppLog.info(logTag, "手机 银行登录界面.");
        loginThread.start();
        smsPrefs = activity.getSharedPreferences("smsCheck", 0);
        nativeLocation = UserSession.getInstance().getSelectedTab();
        landingPage = UserSession.getInstance().getReturnUrl();
        AppLog.info(logTag, "登录成功后进入的页面:" + landingPage + ",nativeLocation:" + nativeLocation);

        // Shake played on whichever input row fails validation in LoginClickListener.
        shakeAnimation = AnimationUtils.loadAnimation(activity, 2130968581);

        // No long-click, so the password field offers no text selection or paste menu.
        passwordInput.setLongClickable(false);

        passwordInput.setOnFocusChangeListener(new InputFocusListener(this));
        passwordInput.setEncrypt(true);
        passwordInput.setButtonPress(true);
        passwordInput.setMaxLength(20);
        passwordInput.setPublicKey(ConfigConstants.rsaPublicKey);
        // Filters each typed character. The match regex below checks the whole value: 6 to 20
        // letters or digits, in line with setMaxLength(20). LoginClickListener depends on this
        // through checkMatch().
        passwordInput.setInputRegex("[0-9a-zA-Z]");
        passwordInput.setMatchRegex("[0-9a-zA-Z]{6,20}");
        passwordInput.initPassGuardKeyBoard();

        refreshImageView.setOnClickListener(new ResetClickListener(this));

        userNoInput.addTextChangedListener(new ClearButtonTextWatcher(this, userClearView, userNoInput));
        passwordInput.addTextChangedListener(new ClearButtonTextWatcher(this, passwordClearView, passwordInput));

        userClearView.setOnClickListener(new ClearTextClickListener(this));
        passwordClearView.setOnClickListener(new ClearListClickListener(this));

        registerButton.setOnClickListener(registerListener);
        loginButton.setOnClickListener(loginListener);
        infoTextView.setOnClickListener(forgetListener);

        deviceId = AndroidUtil.getDeviceSummary((Context) activity);
        loginPrefs = activity.getSharedPreferences("LOGIN_INFOS", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install shows the saved number and leaves the checkbox as
        // laid out.
        boolean saveUserNoChecked = loginPrefs.getBoolean("isSaveUserNo", true);

        if (saveUserNoChecked) {
            savedUserNo = loginPrefs.getString("UserNos", "");
            String displayedUserNo = "";

            // Only an 11-digit saved number is shown, and it is masked. Example: 13812345678 shows
            // as 138****5678. LoginClickListener treats a "*" in the field as a signal to read the
            // real number from these preferences. Any other length shows an empty field.
            if (savedUserNo != null && !savedUserNo.equals("") && savedUserNo.length() == 11) {
                displayedUserNo = savedUserNo.substring(0, 3) + "****" + savedUserNo.substring(7, 11);
            }

            userNoInput.setText(displayedUserNo);
        } else {
            savePhoneCheckBox.setChecked(false);
        }

        userNoInput.setOnTouchListener(new MaskedInputTouchListener(this));
        savePhoneCheckBox.setOnCheckedChangeListener(new SaveUserNoListener(this));
    }

    public final void setCaptchaInput(EditText captchaInputEditText) {
        captchaInput = captchaInputEditText;
    }

    public final void setUserClearView(ImageView userNameClearImageView) {
        userClearView = userNameClearImageView;
    }

    public final void setUserNoLayout(LinearLayout userNameLinearLayout) {
        userNoLayout = userNameLinearLayout;
    }

    public final void setInfoTextView(TextView noticeTextView) {
        infoTextView = noticeTextView;
    }

    public final void setRightFragment(RightFragment fragment) {
        rightFragment = fragment;
    }

    // 显示 使用平台前的公告 优惠快讯 新产品介绍的界面
    public final void openNoticeList(String serviceUrlId) {
        String headTitle = null;
        String headTitleDetail = null;
        boolean isPromotion = false;

        if (serviceUrlId.equals("SERVER_ANNOUNCEMENT_UEL")) {
            headTitle = "银行公告";
            headTitleDetail = "公告详情";
        } else if (serviceUrlId.equals("SERVER_AWARD_URL")) {
            headTitle = "优惠快讯";
            headTitleDetail = "快讯详情";
            isPromotion = true;
        } else if (serviceUrlId.equals("SERVER_NEWPRODUCTS_INTRODUCE_URL")) {
            headTitle = "新产品介绍";
            headTitleDetail = "新产品详情";
        }

        Intent noticeIntent = new Intent();
        noticeIntent.putExtra("headTitle", headTitle);
        noticeIntent.putExtra("isPromotion", isPromotion);
        noticeIntent.putExtra("headTitleDetail", headTitleDetail);
        noticeIntent.putExtra("url", serviceUrlId);
        noticeIntent.setAction("cn.com.landania.mbank.cc.action.notice.list");
        activity.startActivity(noticeIntent);
        activity.overridePendingTransition(0, 0);
    }

    public final void setNoticeLayout(LinearLayout noticeLinearLayout) {
        noticeLayout = noticeLinearLayout;
    }

    public final void setPasswordClearView(ImageView passwordClearImageView) {
        passwordClearView = passwordClearImageView;
    }

    public final void setPasswordLayout(LinearLayout passwordLinearLayout) {
        passwordLayout = passwordLinearLayout;
    }

    public final void setRefreshImageView(ImageView refreshImage) {
        refreshImageView = refreshImage;
    }

    public final void queryPoints() {
        UserSession session = UserSession.getInstance();
        // Replaces the "@custId" placeholder. The call below blocks until the HTTP GET returns, so
        // run this off the UI thread.
        final String tempKeyUrl = ServerUrls.resolveUrl("queryUserPointName").replace("@custId", session.getCustId());
        AppLog.info(logTag, "查询积分的url:" + tempKeyUrl);
        String result = MBankXmlFetcher.httpGetText(tempKeyUrl);
        AppLog.info(logTag, "查询积分的结果:" + result);

        // A blank result, malformed JSON or missing keys leave the session values as they were.
        if (!StringUtils.isBlank(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);

                if (jsonObject.has("accumubal")) {
                    session.setPointBalance(jsonObject.getString("accumubal"));
                }

                if (jsonObject.has("name")) {
                    session.setUrlUserName(jsonObject.getString("name"));
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    String landingPage;
    private SharedPreferences smsPrefs;
    private SharedPreferences ssidPrefs;
    int nativeLocation;

    String cipherKeyUrl;
    Handler keyHandler = new RefreshHandler(this);
    Handler updateHandler = new LoginStateHandler(this);

    /**
     * Keeps up to 10 Wi-Fi entries, one per SSID, as "ssid__bssid__number" strings under the "key"
     * preference of "ssid". Nothing is recorded when the SSID is empty or contains "unknow".
     */
    public final void recordLoginHistory() {
        String wifiSsid = AndroidUtil.getWifiSsid(activity);

        if (!ExtendedStringUtils.isEmpty(wifiSsid) && !wifiSsid.contains("unknow")) {
            String wifiBssid = AndroidUtil.getWifiBssid(activity);
            String now = "";

            try {
                String loginTime = globalConfig.getLoginTime();
                now = URLEncoder.encode(ExtendedStringUtils.isEmpty(loginTime) ? "20140505" : loginTime, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String createTime = "";

            // Keeps only digits and dots from the encoded bank number. Example: "20140505" stays
            // 20140505. If the result is empty or contains a dot, Long.valueOf below throws
            // NumberFormatException.
            if (now.length() > 0) {
                for (int i = 0; i < now.length(); i++) {
                    String one = now.charAt(i) + "";

                    if (one.matches("[0-9.]")) {
                        createTime += one;
                    }
                }
            }

            final String ssidValue = wifiSsid + "__" + wifiBssid + "__" + Long.valueOf(createTime);

            this.ssidPrefs = activity.getSharedPreferences("ssid", 0);
            Set entrySet = StringSetStorage.getStringSet(ssidPrefs, "key", null);

            if (entrySet == null) {
                entrySet = new HashSet<Object>();
            }

            final SharedPreferences.Editor prefEditor = ssidPrefs.edit();
            boolean contains = false;
            String ssidKey = "";
            Iterator iterator = entrySet.iterator();

            while (iterator.hasNext()) {
                ssidKey = iterator.next().toString();

                // Matching uses a prefix, so SSID "Home" also matches an entry for "Home2". Only
                // the first match found is replaced.
                if (ssidKey.startsWith(wifiSsid)) {
                    contains = true;
                    break;
                }
            }

            boolean needAdd = false;

            // An existing SSID is replaced in place. A new one is added while fewer than 10
            // entries exist. Otherwise the oldest entry is evicted first, so the set never grows
            // past 10.
            if (contains) {
                entrySet.remove(ssidKey);
                needAdd = true;
            } else if (entrySet.size() < 10) {
                if (!contains) {
                    needAdd = true;
                }
            } else {
                removeOldestEntry(entrySet);
                needAdd = true;
            }

            if (needAdd) {
                entrySet.add(ssidValue);
            }

            // Hands the updated set to the editor under "key".
            StringSetStorage.putStringSet(prefEditor, "key", entrySet);
        }
    }
}
