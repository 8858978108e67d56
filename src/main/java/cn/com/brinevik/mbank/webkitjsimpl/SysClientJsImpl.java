/*
 * Bridges pages in a WebView to the native app. Each public method takes strings from the page,
 * often JSON or a callback name, and updates the shared UserSession, the ServerUrls maps or
 * SharedPreferences. It then starts an activity, shows a dialog, toggles the title bar and
 * input-pad views, or answers by loading a javascript: URL back into the WebView. View work is
 * posted through act.runOnUiThread or mHandler, while network calls run on new threads and pass
 * their result to handler, mhandler or new_handler, which load it into the page. Most login entry
 * points share one pattern: when logged in, load or open the target at once; otherwise store the
 * target under a key, make that key the session return URL and open the login screen, so a later
 * gotoMBank call can dispatch on it.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.LoginController;
import cn.com.landania.mbank.cc.activity.ShareMenuActivity;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import cn.com.landania.mbank.cc.activity.eshop.pinying.CityInfoActivity;
import cn.com.landania.mbank.cc.keyboard.PassguardKeyboardAct;
import cn.com.landania.mbank.cc.keyboard.PassguardKeyboardActDS;
import cn.com.landania.mbank.cc.push.PushClientManager;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.inputpad.ContentPad;
import cn.com.brinevik.mbank.inputpad.NumberPad;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.LocationHelper;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.support.SessionTools;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.crypto.AesUtil;
import cn.com.brinevik.mbank.crypto.Base64Util;
import cn.com.brinevik.mbank.views.TitleBarView;
import cn.com.brinevik.mbank.views.WebKitView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pad views, the load flags and the callback names live in fields rather than locals, because
 * a show call and the matching hide or result call arrive as separate invocations and must find
 * the same view and callback.
 */
public class SysClientJsImpl {
    private final static int CONTACT_REQUEST_CODE = 2;
    /**
     * Log tag passed to every AppLog call in this class and to the helper runnables that receive
     * this instance.
     */
    String tag = "SysClientJsImpl";

    /**
     * Overwritten by every constructor call, so getInstance returns the most recently built
     * bridge, or null before the first one.
     */
    private static SysClientJsImpl instance = null;
    WebKitView webkitView;
    static {
        // Runs once when the class is initialised. If the native library cannot be loaded,
        // initialisation fails with UnsatisfiedLinkError and no instance can be created.
        System.loadLibrary("PassGuard");
    }

    /**
     * Assigned only in showPassGuardKeyboard. closeKeyBoard checks it for null before removing
     * jianpanview or digitview.
     */
    WindowManager windowmanager;

    /**
     * Static, so it is shared by all instances. toLoginCommon sets it to "yinXiaoQuHuoDong" before
     * sending the user to login. gotoMBank looks for that text, clears the field and loads the
     * allYXHD_all page, so the marker is consumed once.
     */
    public static String isYXHD_Login = null;

    /**
     * Built with the no-argument Handler constructor while the instance is constructed, so posts
     * run on the looper of the constructing thread; a thread without a looper would make
     * construction throw.
     */
    private Handler mHandler = new Handler();
    /**
     * isShow is set by showFakeTitleBar and cleared by hideDigitPad; while it is false, istmep
     * alternates on each hideDigitPad call (traced there).
     */
    boolean isShow = false;
    TitleBarView titleBarView = null;
    /**
     * Chooses in showContextPad between showing an already attached content pad and loading it for
     * the first time.
     */
    boolean iscontextLoad = false;
    /**
     * Each flag records whether its view (jianpanview for 1, digitview for 2) has been added to
     * windowmanager, so closeKeyBoard removes only views that are attached and clears the flag
     * first.
     */
    private boolean isshowjianpan1 = false;
    private boolean isshowjianpan2 = false;
    Context ctx;
    LinearLayout titleBarLayout;
    View view;
    NumberPad dpk;
    public WebView webView;
    private View jianpanview;
    View digitview;
    PassGuardEdit editTextpassword;
    String callback;
    /**
     * Set by toChoujiang just before ChoujiangTurnThread is started with this instance, so the
     * thread can read the value the page passed.
     */
    String flag;
    /**
     * Holds the content most recently passed to showContextPad; the field is also shadowed by the
     * parameter named msg in new_handler's handleMessage.
     */
    String msg;
    ContentPad contentPad;
    View contextview;
    private NumberPad callNumdpk;
    View callNumview;
    /**
     * Chooses between ShowDigitPadRunnable and AttachDigitPadRunnable in showDigitPadView, and
     * selects the branch used by showFakeTitleBar.
     */
    boolean isLoad = false;
    boolean istmep = false;
    String passwdtcallback;
    View passwdview;
    private PassGuardEdit editTextpassword1;
    /**
     * Set to true on the first showPassWdPadView call, before the attach runnable runs, so later
     * calls only make the pad visible again.
     */
    boolean ispasswdLoad = false;
    /**
     * Shared by showPassguardDS, showAddDigitDialog and showAddDialog. Each call overwrites it, so
     * only the callback of the most recent keyboard request is kept.
     */
    String callNumcallback;
    /**
     * Guard used by the card methods: it is raised to 1 on entry and reset to 0 before the method
     * returns, so it only blocks a nested call made while one of them is still running.
     */
    private int reentryCount;
    boolean iscallNumLoad = false;
    String messageJSON = null;

    /**
     * Loads msg.obj through webkitView when both are non-null; an empty message such as
     * sendEmptyMessage(0) carries no obj and is ignored. loadMessageForNew sends its URL here from
     * a background thread, so the load runs on this handler's thread.
     */
    public Handler new_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null && webkitView != null) {
                webkitView.loadUrl(msg.obj.toString(), "");
            }
        }
    };

    /**
     * The hosting activity. It is used to start and finish screens, to post to the UI thread and
     * to read SharedPreferences, so most methods need it to be non-null.
     */
    YTActivity act;
    /**
     * Set by commconCityList after the "(@,@)" suffix is removed, for use by the city-list confirm
     * callback.
     */
    String callBackFunc = null;

    /** 抽奖地址取回后加载页面 */
    Handler choujiangHandler = new ChoujiangPageHandler(this);

    private Thread thread = new Thread() {
        @Override
        public void run() {
            new_handler.sendEmptyMessage(0);
        }
    };

    /**
     * Stores the views and the activity and registers this object as the static instance.
     * webkitView is not set here, so setWebkitView must be called before any method that calls
     * webkitView.
     */
    public SysClientJsImpl(LinearLayout titleBarLayout, YTActivity act, Context ctx,
                           WebView webView) {
        this.ctx = ctx;
        this.titleBarLayout = titleBarLayout;
        this.webView = webView;
        this.act = act;
        instance = this;
    }

    public static SysClientJsImpl getInstance() {
        return instance;
    }

    public void setWebkitView(WebKitView webkitView) {
        this.webkitView = webkitView;
    }

    /**
     * Runs on the UI thread. The first call inflates a TitleBarView and adds it to titleBarLayout.
     * Later calls only change the title, so the bar is added once per instance.
     */
    public void updataTitleInfo(final String title) {
        AppLog.debug(tag, "调用title了！！！！");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBarView == null) {
                    titleBarView = new TitleBarView(ctx);
                    titleBarLayout.addView(titleBarView.inflateLayout());
                    titleBarView.setTitle(title);
                } else {
                    titleBarView.setTitle(title);
                }
            }
        });
    }

    /**
     * Delegates only when isLeftButtonVisible is true. That check also returns false for a null
     * titleBarView, so calling this before any title update does nothing.
     */
    public void clickLeftButton() {

        if (this.isLeftButtonVisible()) {
            this.titleBarView.clickLeftButton();
        }
    }

    public boolean isLeftButtonVisible() {
        if (this.titleBarView == null) {
            return false;
        } else {
            return this.titleBarView.isLeftButtonVisible();
        }
    }

    public boolean isLoginStatus() {
        return UserSession.getInstance().isLoggedIn();
    }

    /**
     * Loads str unchanged as a URL on mHandler's thread; it does not transform the text itself. A
     * null webView skips the load.
     */
    public void encryptData(final String str) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(str);
                }
            }
        });
    }

    /**
     * The parameter shadows the messageJSON field, which stays untouched. The string is loaded as
     * given on mHandler's thread.
     */
    public void encryptMsg(final String messageJSON) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(messageJSON);
                }
            }
        });
    }

    /**
     * The posted runnable dereferences webkitView, so setWebkitView must have been called; only a
     * null mContact is checked.
     */
    public void setMoveButtonHight() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webkitView.mContact != null) {
                    webkitView.mContact.setMoveButtonImage();
                }
            }
        });
    }


    /**
     * 获得地理位置
     *
     * @param callbackStr
     */
    public void getLatLongitude(String callbackStr) {
        // Reads the last coordinates stored under settingsStoreKey. When nothing is stored each
        // defaults to 0, and the page receives '0.0' for both.
        SharedPreferences settings = act.getApplicationContext().getSharedPreferences(ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
        float posX = settings.getFloat("LAST_LOCAL_LATITUDE", 0f);
        float posY = settings.getFloat("LAST_LOCAL_LONGITUDE", 0f);
        String cbStr = "";
        // Keeps only the function name before the first '(': "onPos(@,@)" becomes "onPos". A blank
        // name, or one without '(', leaves cbStr empty.
        if (StringUtils.isNotBlank(callbackStr) && callbackStr.contains("(")) {
            cbStr = callbackStr.substring(0, callbackStr.indexOf("("));
        }
        // Builds, for example, javascript:onPos('1.5','2.5'); both coordinates are passed as
        // quoted strings.
        StringBuffer sbffJs = new StringBuffer();
        sbffJs.append("javascript:");
        sbffJs.append(cbStr).append("(");
        sbffJs.append("'");
        sbffJs.append(posX);
        sbffJs.append("'");
        sbffJs.append(",");
        sbffJs.append("'");
        sbffJs.append(posY);
        sbffJs.append("'");
        sbffJs.append(")");
        // Loaded directly on the calling thread, unlike encryptData, which posts to mHandler
        // first.
        webView.loadUrl(sbffJs.toString());
    }

    /**
     * 通过手机号得到手机号对应的姓名
     *
     * @param sjhStr
     * @param callbackStr
     */
    public void getPhoneNameFromContact(final String sjhStr, final String callbackStr) {
        // The contact lookup runs when contact access is not limited, or when the page now shown
        // comes from the configured server host. Otherwise the callback is never invoked.
        if (!ConfigConstants.CONTACT_LIMITED || isServerPage(webView.getUrl())) {
            String cbStr = "";
            if (StringUtils.isNotBlank(callbackStr) && callbackStr.contains("(")) {
                cbStr = callbackStr.substring(0, callbackStr.indexOf("("));
            }
            // AndroidUtil resolves the phone number to contact names; the result may be null.
            String name = AndroidUtil.findContactNames(sjhStr, ctx);
            StringBuffer sbffJs = new StringBuffer();
            sbffJs.append("javascript:");
            sbffJs.append(cbStr).append("(");
            sbffJs.append("'");
            // Backslashes are escaped before quotes. If the order were reversed, the backslash
            // added before each quote would be doubled again and the JS string would end early. A
            // null name is appended as the text null by StringBuffer, so the page receives 'null'.
            sbffJs.append(name == null ? null : name.replace("\\", "\\\\").replace("'", "\\'"));
            sbffJs.append("'");
            sbffJs.append(")");
            webView.loadUrl(sbffJs.toString());
        }
    }

    /**
     * A URL counts as the server page when serverName equals either its host or its authority. The
     * authority includes any port, so for host h on port 8443 the authority is "h:8443", and that
     * form matches only a serverName that includes the port.
     */
    private boolean isServerPage(String url) {
        Uri uri = Uri.parse(url);
        return ConfigConstants.serverName.equals(uri.getHost())
                || ConfigConstants.serverName.equals(uri.getAuthority());
    }

    /**
     * 获取设备信息
     *
     * @param callBackFuncName 回调函数名
     */
    public void getUuidAndDeviceModel(String callBackFuncName) {
        // The id is cached in the "smsCheck" preferences under VerifyCode. The first call
        // generates it with AndroidUtil.getUuid and commits it, so later calls return the same
        // value.
        SharedPreferences server = act.getSharedPreferences("smsCheck", Context.MODE_PRIVATE);
        String uuid = server.getString("VerifyCode", null);
        if (ExtendedStringUtils.isEmpty(uuid)) {
            uuid = AndroidUtil.getUuid(act);
            SharedPreferences.Editor edit = server.edit();
            edit.putString("VerifyCode", uuid);
            edit.commit();
        }
        // Manufacturer and model are joined with no separator.
        String deviceModel = Build.MANUFACTURER + Build.MODEL;
        String cbStr = "";
        // Same callback trimming as getLatLongitude: only the name before the first '(' is kept.
        if (StringUtils.isNotBlank(callBackFuncName) && callBackFuncName.contains("(")) {
            cbStr = callBackFuncName.substring(0, callBackFuncName.indexOf("("));
        }
        StringBuffer sbffJs = new StringBuffer();
        sbffJs.append("javascript:");
        sbffJs.append(cbStr).append("(");
        sbffJs.append("'");
        sbffJs.append(uuid);
        sbffJs.append("'");
        sbffJs.append(",");
        sbffJs.append("'");
        sbffJs.append(deviceModel);
        sbffJs.append("'");
        sbffJs.append(")");
        webView.loadUrl(sbffJs.toString());
    }

    /**
     * Unlike getUuidAndDeviceModel, the callback name is used as given, and the id is read from
     * AndroidUtil each time without the preference cache.
     */
    public void getUuid(String callBackFuncName) {
        String uuid = AndroidUtil.getUuid(act);
        StringBuffer sbffJs = new StringBuffer();
        sbffJs.append("javascript:");
        sbffJs.append(callBackFuncName).append("(");
        sbffJs.append("'");
        sbffJs.append(uuid);
        sbffJs.append("'");
        sbffJs.append(")");
        webView.loadUrl(sbffJs.toString());
    }

    /**
     * Posted to mHandler so the confirmation dialog in callPhone is built on the looper thread
     * that constructed this object.
     */
    public void useCall(final String phoneNumber) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                callPhone(phoneNumber);
            }
        });
    }

    /**
     * Parses the card JSON and opens the card detail screen with action_url
     * creditCardMoreDetailIntroduce.
     */
    public void moreDetailIntroduce(String creditCardMoreJson) {
        AppLog.info(tag, "多产品详细介绍。。。。");
        // Entered only while no other guarded card method is running on this instance.
        if (reentryCount <= 0) {
            reentryCount++;
            try {
                // getString throws JSONException for any missing key. The catch then skips
                // startActivity, and the guard is still reset below.
                JSONObject myJsonObject = new JSONObject(creditCardMoreJson);
                Intent myIntent = new Intent();
                Bundle myBundle = new Bundle();
                myBundle.putString("action_url", "creditCardMoreDetailIntroduce");
                myBundle.putString("CardDesc", myJsonObject.getString("CardDesc"));
                myBundle.putString("CardName", myJsonObject.getString("CardName"));
                myBundle.putString("CardClientId",
                        myJsonObject.getString("CardClientId"));
                myBundle.putString("cardNum", myJsonObject.getString("cardNum"));
                myBundle.putString("cardSign", myJsonObject.getString("cardSign"));
                myBundle.putString("cardTypeRecord",
                        myJsonObject.getString("cardTypeRecord"));
                myIntent.setAction("cn.com.landania.mbank.cc.action.creditcard.CCCardDetailActivity");
                myIntent.putExtras(myBundle);
                act.startActivity(myIntent);
                act.overridePendingTransition(0, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reset after the try/catch, so both a parse failure and a success leave the guard
            // open for the next call.
            reentryCount = 0;
        }
    }

    /*
     * 办卡申请
     */
    public void myBanCard(String ApAppCardJson) {
        // Same shape as moreDetailIntroduce, but the bundle carries load_url myBanCard and the
        // intent targets the account action.
        AppLog.info(tag, "进入办卡...");
        if (reentryCount <= 0) {
            reentryCount++;
            try {
                JSONObject myJsonObject = new JSONObject(ApAppCardJson);
                Intent myIntent = new Intent();
                Bundle myBundle = new Bundle();
                myBundle.putString("load_url", "myBanCard");
                myBundle.putString("CardDesc", myJsonObject.getString("CardDesc"));
                myBundle.putString("CardName", myJsonObject.getString("CardName"));
                myBundle.putString("CardClientId",
                        myJsonObject.getString("CardClientId"));
                myBundle.putString("cardNum", myJsonObject.getString("cardNum"));
                myBundle.putString("cardSign", myJsonObject.getString("cardSign"));
                myBundle.putString("cardTypeRecord",
                        myJsonObject.getString("cardTypeRecord"));
                myIntent.setAction("cn.com.landania.mbank.cc.action.account");
                myIntent.putExtras(myBundle);
                act.startActivity(myIntent);
                act.overridePendingTransition(0, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reentryCount = 0;
        }
    }

    /**
     * Requires only cardNum, cardSign and cardTypeRecord in the JSON, and opens the account action
     * with load_url creditCardMore.
     */
    public void moreCreditCard(String moreCreditCardJson) {
        AppLog.info(tag, "信用卡多产品...");
        if (reentryCount <= 0) {
            reentryCount++;
            try {
                JSONObject myJsonObject = new JSONObject(moreCreditCardJson);
                Intent myIntent = new Intent();
                Bundle myBundle = new Bundle();
                myBundle.putString("load_url", "creditCardMore");
                myBundle.putString("cardNum", myJsonObject.getString("cardNum"));
                myBundle.putString("cardSign", myJsonObject.getString("cardSign"));
                myBundle.putString("cardTypeRecord",
                        myJsonObject.getString("cardTypeRecord"));
                myIntent.setAction("cn.com.landania.mbank.cc.action.account");
                myIntent.putExtras(myBundle);
                act.startActivity(myIntent);
                act.overridePendingTransition(0, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reentryCount = 0;
        }
    }

    /**
     * Requires CardDesc, CardName and CardClientId. It opens the card detail screen with
     * action_url whiteCard and a fixed Chinese title.
     */
    public void toCardXiLie(String clickInfoJson) {
        AppLog.info(tag, "进入白钻卡片系列。。。。");
        if (reentryCount <= 0) {
            reentryCount++;
            try {
                JSONObject myJsonObject = new JSONObject(clickInfoJson);
                Intent myIntent = new Intent();
                Bundle myBundle = new Bundle();
                myBundle.putString("action_url", "whiteCard");
                myBundle.putString("titleName", "卡片介绍");
                myBundle.putString("CardDesc", myJsonObject.getString("CardDesc"));
                myBundle.putString("CardName", myJsonObject.getString("CardName"));
                myBundle.putString("CardClientId",
                        myJsonObject.getString("CardClientId"));
                myIntent.setAction("cn.com.landania.mbank.cc.action.creditcard.CCCardDetailActivity");
                myIntent.putExtras(myBundle);
                act.startActivity(myIntent);
                act.overridePendingTransition(0, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reentryCount = 0;
        }
    }

    /**
     * 移动展示键盘需要控制title
     */
    private void showFakeTitleBar() {
        // Marks the pad as shown and clears istmep, so the next hideDigitPad call always reaches
        // the hide step instead of the alternating skip.
        isShow = true;
        istmep = false;
        // After the pad has been attached (isLoad), view is hidden and the bar padding is reset.
        // Before that, the bar is only made focusable and visible.
        if (isLoad) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    // setPadding on titleBarLayout is applied only from API level 13 upward.
                    if (Build.VERSION.SDK_INT >= 13) {
                        titleBarLayout.setPadding(0, 0, 0, 0);
                    }
                    titleBarLayout.setFocusableInTouchMode(false);
                    titleBarLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleBarLayout.setFocusable(true);
                    titleBarLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        AppLog.info("SysClient", "showFakeTitleBar end");
    }

    /**
     * 移动展示键盘
     *
     * @param keyboardContent
     */
    public void showdigitpad(final String keyboardContent) {
        // Runs OpenDigitKeyboardRunnable on the UI thread with the raw page string.
        AppLog.debug(tag, "新金额数字键盘.str:" + keyboardContent);
        act.runOnUiThread(new OpenDigitKeyboardRunnable(this, keyboardContent));
    }

    /**
     * The dialog opens on today's date, taken from Calendar.getInstance.
     */
    public void showdatepick(final String callBackFuncName) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(act, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months start at zero, so month 2 is sent as 3. There is no
                        // zero padding, so day 5 stays "5" in the yyyy-M-d string.
                        webView.loadUrl("javascript:" + callBackFuncName + "('" + year + "-"
                                + (month + 1) + "-" + day + "')");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * 隐藏移动键盘
     */
    public void hideDigitPad(boolean isAndroid4) {
        // When isShow is true, the pad is hidden straight away. When it is false, istmep flips:
        // with istmep false, toggled becomes true, istmep becomes true and the hide runs. The next
        // call sees istmep true, sets it false and returns early, unless isAndroid4 is true. Calls
        // therefore alternate between hiding and skipping.
        boolean toggled = false;
        try {
            if (!isShow) {
                if (!istmep) {
                    toggled = true;
                }
                istmep = toggled;
                if (!toggled && !isAndroid4) {
                    return;
                }
            }
            // Cleared before posting, so a second call arriving before the runnable runs goes
            // through the alternating path above.
            isShow = false;
            // The hide runnable is posted only when the activity exists and the digit pad view has
            // been created.
            if (act != null && view != null) {
                act.runOnUiThread(new HideDigitPadRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移动隐藏键盘需要控制title
     */
    public void hideFake(final String js) {
        // On the UI thread it first runs a non-empty js URL, then hides the title bar and shows
        // view again, reversing showFakeTitleBar.
        try {
            if (act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (js != null && !js.equals("")) {
                            webView.loadUrl(js);
                        }
                        titleBarLayout.setVisibility(View.GONE);
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据参数显示或隐藏标题栏
     *
     * @param jsFun
     */
    public void useClientNavBar(final String jsFun) {
        // Expects JSON such as {"useClientNavBar":"1"}. "1" shows the bar, any other value hides
        // it, a missing key does nothing and bad JSON is only logged.
        if (ExtendedStringUtils.isNotEmpty(jsFun)) {
            try {
                JSONObject json = new JSONObject(jsFun);
                if (json.has("useClientNavBar")) {
                    if (json.getString("useClientNavBar").equals("1")) {
                        showTitle();
                    } else {
                        hiddleTitle();
                    }
                }
            } catch (JSONException e) {
                AppLog.logError(tag, e.getMessage(), e);
            }
        }
    }

    /**
     * 客户端公共显示控制title
     */
    public void showTitle() {
        // Hides view if present, resets padding on API 13 or later and shows titleBarLayout.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                if (Build.VERSION.SDK_INT >= 13) {
                    titleBarLayout.setPadding(0, 0, 0, 0);
                }
                titleBarLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 客户端公共隐藏控制title
     */
    public void hiddleTitle() {
        // Only hides the bar; view is left as it is, unlike hideFake.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBarLayout != null) {
                    titleBarLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 返回上一个页面
     */
    public void goBack() {
        // Clears the session return URL before finishing, so a later gotoMBank does not navigate
        // to a target left over from this screen.
        AppLog.debug(tag, "结束当前activity，回到上个activity");
        try {
            if (act != null) {
                UserSession.getInstance().setReturnUrl(null);
                act.finish();
                act.overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike goBack, it keeps the return URL and reports result code 77 to the caller before
     * finishing.
     */
    public void goBackList() {
        AppLog.debug(tag, "调用goBackList 结束当前activity，回到上个activity");
        try {
            if (act != null) {
                AppLog.debug(tag, "goBackList cpt_func_ act:" + act);
                act.setResult(77);
                act.finish();
                act.overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回9宫格首页
     */
    public void goBackMenu() {
        // The log runnable goes through mHandler, while finishing and clearing the activity stack
        // run on the UI thread.
        try {
            AppLog.info("goBackMenu", "goBackMenu start");
            mHandler.post(new GoBackMenuLogRunnable(this));
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Finishing and clearing happen only when ctx was supplied to the constructor.
                    if (ctx != null) {
                        act.finish();
                        act.clearActivities();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the home action for a result with request code 10002. The current activity is not
     * finished.
     */
    public void gotoBack() {

        AppLog.debug(tag, "gotoMBIndex,返回9宫格页面 ");
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.cc.action.home");
        act.startActivityForResult(intent, 10002);
        act.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 返回手机银行首页
     */
    public void gotoMBIndex() {
        // Stores nav position 2 in the session before opening the main view for a result with
        // request code 10002.
        AppLog.debug(tag, "gotoMBIndex,返回9宫格页面 ");
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
        UserSession.getInstance().setNavPosition(2);
        act.startActivityForResult(intent, 10002);
        act.overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    /**
     * Same bar display as showTitle, except that view is left visible; qycon is not read.
     */
    public void gotoBar(final String qycon) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 13) {
                    titleBarLayout.setPadding(0, 0, 0, 0);
                }
                titleBarLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same pattern as setMoveButtonHight, for the account view held by webkitView.
     */
    public void setAccountButtonHight() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webkitView.mAccount != null) {
                    webkitView.mAccount.setMoveButtonImage();
                }
            }
        });
    }

    /**
     * Same pattern, for the credit card view held by webkitView.
     */
    public void setCreadCardButtonHight() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webkitView.mCreditCard != null) {
                    webkitView.mCreditCard.setMoveButtonImage();
                }
            }
        });
    }

    /**
     * Registers the fund page path under two keys: loadFundUrl for the logged-in path and
     * toFundPayPage for the path after login.
     */
    public void gotoFundIndex(String fundUrl) {
        AppLog.debug(tag, "gotoFundIndex,跳到基金购买页面:" + fundUrl);
        if (StringUtils.isBlank(fundUrl)) {
            AppLog.debug(tag, "基金购买页面-loadFundUrl is null.");
        } else {
            UserSession userInstance = UserSession.getInstance();
            // Removes only the first slash: "/fund/buy" becomes "fund/buy".
            String loadFundUrl = fundUrl.replaceFirst("/", "");
            ServerUrls.pagePaths.put("loadFundUrl", loadFundUrl);
            int navPosition = userInstance.getNavPosition();
            AppLog.debug(tag, "导航位置:" + navPosition);
            Intent intent = new Intent();
            userInstance.setReturnUrl("loadFundUrl");
            Bundle bundle = new Bundle();
            bundle.putString("action_url", "loadFundUrl");
            intent.putExtras(bundle);
            ServerUrls.pagePaths.put("toFundPayPage", loadFundUrl);
            // Logged in: finish this activity, then open home with action_url loadFundUrl. Not
            // logged in: overwrite the return URL with toFundPayPage and let
            // FundIndexLoginRunnable open login.
            if (userInstance.isLoggedIn()) {
                String deviceBindStatus = userInstance.getDeviceBindStatus();
                AppLog.debug(tag, "社区服务,已登录,userLoginInfo.getDeviceBindStatus():" + deviceBindStatus);
                intent.setAction("cn.com.landania.mbank.cc.action.home");
                act.finish();
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            } else {
                UserSession.getInstance().setReturnUrl("toFundPayPage");
                act.runOnUiThread(new FundIndexLoginRunnable(this));
            }
        }
    }

    /**
     * Dispatches on the session return URL. The branches are tested in order, and the first match
     * wins.
     */
    public void gotoMBank() {
        String selectTag = UserSession.getInstance().getReturnUrl();
        if (StringUtils.isBlank(selectTag)) {
            AppLog.debug(tag, "gotoMBank - selectTag is null.");
        } else {
            AppLog.debug(tag, "加载WebViewLoad的地址,selectTag:" + selectTag);
            // "tolastPage" returns to the caller with result code -111 and clears
            // AppConfig.backToLastPage.
            if (selectTag.equals("tolastPage")) {
                act.setResult(-111);
                act.finish();
                act.overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                AppConfig.backToLastPage = false;
            } else if (selectTag
                    .equals("cn.com.landania.mbank.cc.activity.MBankMainView")
                    || selectTag.equals("registOnline")
                    || selectTag.equals("registOnlineTemp")
                    || selectTag.equals("wangjimima")) {
                // The main-view action string and the registration and password keys all open the
                // main view without finishing this activity.
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            } else if (selectTag.indexOf("com.") != -1) {
                // 内部ACTION直接进入对应页面
                AppLog.debug(tag,
                        "加载WebViewLoad的地址,其他 功能 则进入二级菜单,selectTag:"
                                + selectTag);
                // Any other key containing "com." is treated as an intent action. The main-view
                // action also contains "com." but is caught by the earlier branch, so the branch
                // order matters.
                Intent intendActivity = new Intent(selectTag);
                // These two actions get isFirst set to false.
                if ("cn.com.landania.mbank.cc.action.node.queryqueuelist".equals(selectTag)
                        || "cn.com.landania.mbank.cc.action.node.reserve"
                        .equals(selectTag)) {
                    intendActivity.putExtra("isFirst", false);
                }
                // CLEAR_TOP reuses an existing instance of the target activity in the task instead
                // of stacking a new one.
                intendActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act.startActivityForResult(intendActivity, 10002);
                act.overridePendingTransition(0, 0);
            } else if (selectTag.equals("twoCodeEditorSaoMiao")
                    && UserSession.getInstance().getScannedCode() != null) {
                AppLog.info(tag,
                        "CorpCustId" + UserSession.getInstance().getScannedCode());
                // The scanned code replaces the @CorpCustId placeholder in the resolved URL and is
                // then cleared from the session, so the branch runs once per scan.
                String urlInCache = ServerUrls.resolveUrl(selectTag).replace(
                        "@CorpCustId",
                        UserSession.getInstance().getScannedCode());
                webkitView.loadUrl(urlInCache, "");
                UserSession.getInstance().setScannedCode(null);
            } else if (selectTag.equals("myYuYueshengqing")) {
                // The @orgNum placeholder is filled from the session before the URL is loaded.
                String orgNum = UserSession.getInstance()
                        .getLargeAmountOrgNum();
                AppLog.info(tag, "进入welcome 大额机构号：" + orgNum);
                String url = ServerUrls.resolveUrl(selectTag).replace(
                        "@orgNum", orgNum);
                webkitView.loadUrl(url, "");
            } else if (selectTag.equals("koudaigouwu_url")
                    || selectTag.equals("dy_dianyingpiao_url")
                    || selectTag.equals("dy_feijipiao_url")
                    || selectTag.equals("YOUXI_CHONGZHI_URL")
                    || selectTag.equals("dy_feijipiao_jspurl")
                    || selectTag.equals("dy_dianyingpiao_jspurl")
                    || selectTag.equals("shangpin_url")) {
                // These keys open home with load_url set to the key and no title bar, then finish
                // this activity.
                Bundle myBundle = new Bundle();
                myBundle.putString("action_url", null);
                myBundle.putString("load_url", selectTag);
                myBundle.putBoolean("isNotShowTitle", true);
                Intent myIntent = new Intent();
                myIntent.setAction("cn.com.landania.mbank.cc.action.home");
                myIntent.putExtras(myBundle);
                act.startActivity(myIntent);
                act.overridePendingTransition(0, 0);
                act.finish();
            } else if (StringUtils.isNotEmpty(isYXHD_Login) && isYXHD_Login.contains("yinXiaoQuHuoDong")) {
                // Consumes the marker set by toLoginCommon before loading the allYXHD_all page, so
                // the branch runs once.
                isYXHD_Login = null;
                loadMessageForNew(selectTag, ServerUrls.resolveUrl("allYXHD_all"));
            } else if (selectTag.equals("carServer_url") || selectTag.equals("zengZhiServer_url")) {
                // Coordinates are read into the posX, posY and settings fields and then passed as
                // strings such as "0.0" to requestPage. Only zengZhiServer_url adds rqType.
                settings = act.getSharedPreferences(ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
                posX = settings.getFloat("LAST_LOCAL_LATITUDE", 0f);
                posY = settings.getFloat("LAST_LOCAL_LONGITUDE", 0f);
                JSONObject obj = null;
                if (selectTag.equals("carServer_url")) {
                    obj = new JSONObject();
                    try {
                        obj.put("TransId", "sendCreditCardInfo");
                    } catch (JSONException e) {
                        AppLog.logException(tag, e);
                    }
                } else if (selectTag.equals("zengZhiServer_url")) {
                    obj = new JSONObject();
                    try {
                        obj.put("TransId", "sendCreditCardInfo");
                        obj.put("rqType", "value");
                    } catch (JSONException e) {
                        AppLog.logException(tag, e);
                    }
                }
                act.requestPage(selectTag, obj, "" + posX, "" + posY, false);
            } else {
                // Fallback: any other key is resolved through ServerUrls and loaded into
                // webkitView.
                webkitView.loadUrl(ServerUrls.resolveUrl(selectTag), "");
            }
        }
    }

    /**
     * Opens ShareMenuActivity with the message and custom transition animations identified by
     * resource ids.
     */
    public void shareToOther(String message) {
        Intent myIntent = new Intent(act, ShareMenuActivity.class);
        myIntent.putExtra("message", message);
        act.startActivity(myIntent);
        act.overridePendingTransition(2130968579, 2130968580);
    }

    /**
     * 登录
     *
     * @param url
     */
    public void toLogin(final String url) {
        // Logged in: load the URL now. Otherwise the URL is stored under INTEGRATION_MARKET_LOGIN,
        // and that key becomes the return URL, which gotoMBank's fallback branch resolves.
        AppLog.debug(tag, "toLogin社区服务,登陆成功后，加载的页面toUrl:" + url);
        if (UserSession.getInstance().isLoggedIn()) {
            webkitView.loadUrl(url, "");
        } else {
            ServerUrls.externalUrls.put("INTEGRATION_MARKET_LOGIN", url);
            UserSession.getInstance().setReturnUrl(
                    "INTEGRATION_MARKET_LOGIN");
            act.runOnUiThread(new ToLoginRunnable(this));
        }
    }

    /**
     * 重新刷新WebView
     */
    public void afreshWebview() {
        // Chooses between the zxyidenglu and zxweidenglu URL keys by login state and passes the
        // resolved URL to DirectSellingBankActivity.
        String accountInfoUrl;
        boolean islogined = UserSession.getInstance().isLoggedIn();
        if (islogined) {
            // 直销银行-已登录
            accountInfoUrl = ServerUrls.resolveUrl("zxyidenglu");
        } else {
            // 直销银行-未登录
            accountInfoUrl = ServerUrls.resolveUrl("zxweidenglu");
        }
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.cc.activity.electiaccout.DirectSellingBankActivity");
        intent.putExtra("url", accountInfoUrl);
        act.startActivity(intent);
        act.overridePendingTransition(0, 0);
    }

    /**
     * 账单
     *
     * @param url
     */
    public void billurl(String url) {
        // Copied into a final local so the anonymous runnable can use it.
        final String urlbill = url;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.activity.creditcard.BillurlActivity");
                intent.putExtra("loadUrl", urlbill);
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            }
        });

    }

    /**
     * 微博分享
     *
     * @param titleName
     * @param loadUrl
     */
    public void toWeiBoShare(String titleName, String loadUrl) {
        // Starts the share web view with the title and URL as extras; no login check is made.
        Intent intent = new Intent();
        intent.putExtra("titleName", titleName);
        intent.putExtra("loadUrl", loadUrl);
        intent.setAction("cn.com.landania.mbank.cc.share.ShareWebView");
        act.startActivity(intent);
        act.overridePendingTransition(0, 0);
    }

    /**
     * Posts only when the call-number pad view has been created; otherwise the callback is not
     * invoked.
     */
    public void hideCallNumPad(final String backFunc) {
        if (act != null && callNumview != null) {
            act.runOnUiThread(new CallNumPadResultRunnable(this, backFunc));
        }
    }

    /**
     * Posts only once showContextPadFun has created contextview.
     */
    public void hideContentPad() {
        if (act != null && contextview != null) {
            act.runOnUiThread(new HideContentPadRunnable(this));
        }
    }

    /**
     * On the UI thread, detaches the window-level views through closeKeyBoard and then hides all
     * four pad views that exist.
     */
    public void hideAllKeybord() {
        try {
            if (act != null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeKeyBoard();
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        if (passwdview != null) {
                            passwdview.setVisibility(View.GONE);
                        }
                        if (callNumview != null) {
                            callNumview.setVisibility(View.GONE);
                        }
                        if (contextview != null) {
                            contextview.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run on the UI thread, as its callers post it there, because it removes views from the
     * window manager.
     */
    public void closeKeyBoard() {
        if (isshowjianpan1 && jianpanview != null && windowmanager != null) {
            try {
                // The flag is cleared before removeView, so a failing removal still marks the view
                // as detached. The reference is nulled afterwards either way, and the next show
                // builds a new view.
                isshowjianpan1 = false;
                try {
                    windowmanager.removeView(jianpanview);
                } catch (Exception e) {
                    AppLog.logError(tag, e.getMessage(), e);
                    e.printStackTrace();
                }
                jianpanview = null;
                // Both password fields are checked, because either one may own the keyboard that
                // is showing when the view is removed.
                if (editTextpassword1 != null
                        && editTextpassword1.isKeyBoardShowing()) {
                    editTextpassword1.StopPassGuardKeyBoard();
                }
                if (editTextpassword != null
                        && editTextpassword.isKeyBoardShowing()) {
                    editTextpassword.StopPassGuardKeyBoard();
                }
            } catch (Exception e) {
                AppLog.info(tag, e.getMessage());
            }
        }
        // Same steps for digitview, which showPassGuardKeyboard attaches when it sets
        // isshowjianpan2.
        if (isshowjianpan2 && digitview != null && windowmanager != null) {
            try {
                isshowjianpan2 = false;
                try {
                    windowmanager.removeView(digitview);
                } catch (Exception e) {
                    AppLog.logError(tag, e.getMessage(), e);
                    e.printStackTrace();
                }
                digitview = null;
                if (editTextpassword1 != null
                        && editTextpassword1.isKeyBoardShowing()) {
                    editTextpassword1.StopPassGuardKeyBoard();
                }
                if (editTextpassword != null
                        && editTextpassword.isKeyBoardShowing()) {
                    editTextpassword.StopPassGuardKeyBoard();
                }
            } catch (Exception e) {
                AppLog.info(tag, e.getMessage());
            }
        }
    }

    /**
     * Passes the message to DialogUtil with the activity as context.
     */
    public void showMessage(String msg) {
        DialogUtil.showMessage((Context) act, msg);
    }

    /**
     * 打开浏览器，加载地址
     *
     * @param js
     */
    public void openBrowser(final String js) {
        // The dialog asks before leaving the app. The VIEW intent is started only by
        // OpenBrowserClickListener when the user confirms.
        final Uri uri = Uri.parse(js);
        final Intent it = new Intent(Intent.ACTION_VIEW, uri);
        AppLog.debug(tag, "退出系统提示...");
        String phlb1 = "是否退出手机银行并打开" + uri;
        DialogUtil
                .showDialog(new AlertDialog.Builder(act)
                                .setMessage(phlb1)
                                .setPositiveButton(
                                        "确定",
                                        new OpenBrowserClickListener(this, it)).setNegativeButton("取消", null)
        );
    }

    /**
     * Acts only on JSON with both CMBC_LOGIN and login_status, where login_status equals "1".
     * Other input leaves the session untouched.
     */
    public void smsLoginCheck(String json) {
        SharedPreferences loginStatusSp = act.getSharedPreferences("LOGIN_INFOS", Context.MODE_PRIVATE);
        if (ExtendedStringUtils.isNotEmpty(json)) {
            try {
                JSONObject job = new JSONObject(json);
                if (job.has("CMBC_LOGIN") && job.has("login_status") && job.getString("login_status").equals("1")) {
                    String cmbc_login_content = job.getString("CMBC_LOGIN");
                    // The CMBC_LOGIN value is Base64-decoded, then AES-decrypted with
                    // LoginController.yqKey, whose bytes use the platform default charset, and
                    // read as UTF-8 text.
                    byte[] decryptKey = AesUtil.aesDecrypt(Base64Util.decode(cmbc_login_content),
                            LoginController.yqKey.getBytes());
                    String decryptBody = new String(decryptKey, "utf-8");
                    AppLog.info(tag, "smsLoginCheck");
                    // An empty decrypted body ends the method without changing login state.
                    if (!ExtendedStringUtils.isEmpty(decryptBody)) {
                        // 设置已登录
                        UserSession userSession = UserSession.getInstance();
                        userSession.setLoggedIn(true);
                        LoginController.loginFlag = false;
                        JSONObject json2 = new JSONObject(decryptBody);
                        if (json2.has("InitPassword")) {
                            userSession.setInitPassword(json2.getString("InitPassword"));
                        }

                        if (json2.has("telephone")) {
                            String telephone = json2.getString("telephone");
                            userSession.setPhoneNumber(telephone);
                            String key = "isSaveUserNo";
                            // The phone number is remembered in LOGIN_INFOS as UserNos unless
                            // isSaveUserNo is false; when the flag is absent it defaults to true.
                            if (loginStatusSp.getBoolean(key, true)) {
                                loginStatusSp.edit().putString("UserNos", telephone).commit();
                            }
                        }

                        if (json2.has("custId")) {
                            userSession.setCustId(json2.getString("custId"));
                        }

                        if (json2.has("custInfo")) {
                            userSession.setCustInfo(json2.getString("custInfo"));
                        }

                        if (json2.has("lognTime")) {
                            userSession.setLoginTime(json2.getString("lognTime"));
                        }

                        if (json2.has("loginCount")) {
                            userSession.setLoginCount(json2.getString("loginCount"));
                        }

                        if (json2.has("custName")) {
                            userSession.setUrlUserName(json2.getString("custName"));
                        }

                        if (json2.has("sex")) {
                            userSession.setSex(json2.getString("sex"));
                        }
                        if (json2.has("DeviceModel")) {
                            userSession.setDeviceModel(json2.getString("DeviceModel"));
                        }
                        if (json2.has("custBackLog")) {
                            userSession.setCustBackLog(json2.getString("custBackLog"));
                        }
                        // The pads are closed on the UI thread, because closeKeyBoard removes
                        // window views.
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeKeyBoard();
                            }
                        });

                        final LoginController lc = new LoginController(act);
                        // The login history is recorded on a separate thread, so the network work
                        // does not block navigation.
                        new RecordLoginHistoryThread(this, lc).start();

                        UserSession session = UserSession.getInstance();
                        String urlTem = UserSession.getInstance().getReturnUrl();
                        // With guide flag "1" and the guide not yet shown, the return URL is kept
                        // as the guide target and Guide_Root_URL is opened first. Otherwise an
                        // empty return URL finishes the activity, and any other value is opened
                        // through act.gotoMBank.
                        if ("1".equals(session.getGuideFlag()) && !session.isGuideShown()) {
                            session.setGuideTarget(urlTem);
                            act.gotoMBank("Guide_Root_URL");
                        } else {
                            if (ExtendedStringUtils.isEmpty(urlTem)) {
                                act.finish();
                            } else {
                                act.gotoMBank(urlTem);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only STATUS "1" logs the user in; any other value, or a missing one, resets login and opens
     * the login screen.
     */
    public void gotoWelcomePage(String registerJson) {
        SharedPreferences loginStatusSp = act.getSharedPreferences("LOGIN_INFOS", Context.MODE_PRIVATE);
        AppLog.debug(tag, "gotoWelcomePage,加载进入手机银行页面 ");
        // The Intent built here is discarded, so this line has no effect on navigation.
        new Intent().setAction("cn.com.landania.mbank.cc.action.home");
        UserSession userInstance = UserSession.getInstance();
        try {
            JSONObject json = new JSONObject(registerJson);
            AppLog.debug(tag, "注册成功后,返回的STATUS:" + json.optString("STATUS"));
            if (json.has("STATUS") && "1".equals(json.getString("STATUS"))) {
                userInstance.setLoggedIn(true);
                if (json.has("custInfo")) {
                    userInstance.setCustInfo(json.getString("custInfo"));
                }
                if (json.has("lognTime")) {
                    userInstance.setLoginTime(json.getString("lognTime"));
                }
                if (json.has("loginCount")) {
                    userInstance.setLoginCount(json.getString("loginCount"));
                }
                if (json.has("custName")) {
                    userInstance.setUrlUserName(json.getString("custName"));
                }
                if (json.has("sex")) {
                    userInstance.setSex(json.getString("sex"));
                }
                if (json.has("telephone")) {
                    String telephone = json.getString("telephone");
                    userInstance.setPhoneNumber(telephone);
                    // Same phone-number saving rule as smsLoginCheck.
                    if (loginStatusSp.getBoolean("isSaveUserNo", true)) {
                        loginStatusSp.edit().putString("UserNos", telephone).commit();
                    }
                }
                if (json.has("DeviceBindStatus")) {
                    String deviceBindStatus = json.getString("DeviceBindStatus");
                    AppLog.debug(tag, "设置设备绑定的状态:" + deviceBindStatus);
                    userInstance.setDeviceBindStatus(deviceBindStatus);
                }
                if (json.has("InitPassword")) {
                    userInstance.setInitPassword(json.getString("InitPassword"));
                }
                if (json.has("custId")) {
                    userInstance.setCustId(json.getString("custId"));
                }
                if (json.has("DeviceModel")) {
                    userInstance.setDeviceModel(json.getString("DeviceModel"));
                }
                if (json.has("custBackLog")) {
                    userInstance.setCustBackLog(json.getString("custBackLog"));
                }
                // The pads are closed on the UI thread before the history thread starts.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeKeyBoard();
                    }
                });
                final LoginController lc = new LoginController(act);
                new SmsLoginHistoryThread(this, lc).start();
                // Cookies and all navigation below happen only when cookieStr is present and
                // non-blank. Without it, the session is marked logged in but the screen stays
                // where it is.
                if (json.has("cookieStr")) {
                    String cookieStr = json.getString("cookieStr");
                    if (StringUtils.isNotBlank(cookieStr)) {
                        List<MbCookie> cookieList = new ArrayList<MbCookie>();
                        for (String cookieItem : cookieStr.split(";")) {
                            if (StringUtils.isNotBlank(cookieItem)) {
                                // Items are split on ':' and only the first two parts are kept:
                                // "a:1;b:2" gives two cookies, "k:v:w" gives ("k","v"), and an
                                // item without ':' is skipped.
                                String[] cookiePair = cookieItem.split(":");
                                if (cookiePair.length >= 2) {
                                    cookieList.add(new MbCookie(cookiePair[0], cookiePair[1]));
                                }
                            }
                        }
                        Map map = UserSession.getCookies();
                        SessionTools.printCookies(map);
                        // The parsed list replaces any cookies stored for serverName in the shared
                        // cookie map.
                        map.put(ConfigConstants.serverName, cookieList);
                        userInstance.setCookies(map);
                        new Bundle().putString("load_url", null);
                        String returnUrl = userInstance.getReturnUrl();
                        // Set to true first, and cleared again only if the loop below finishes at
                        // least one account activity.
                        YTActivity.needRefresh = true;
                        AppLog.debug(tag, "签约成功后,默认跳转到我的账号页面.");
                        if (StringUtils.isNotBlank(returnUrl)) {
                            // Each pass finishes index i, removes it and steps i back, so index 0
                            // is processed every time until the list is empty; three entries take
                            // three passes.
                            for (int i = 0; i < MBankAccount.activities.size(); i++) {
                                ((Activity) MBankAccount.activities.get(i)).finish();
                                MBankAccount.activities.remove(i);
                                i--;
                                YTActivity.needRefresh = false;
                            }
                            UserSession session = UserSession.getInstance();
                            // Same guide-first rule as smsLoginCheck. When the return URL is
                            // blank, the activity only finishes.
                            if ("1".equals(session.getGuideFlag()) && !session.isGuideShown()) {
                                session.setGuideTarget(returnUrl);
                                act.gotoMBank("Guide_Root_URL");
                            } else {
                                act.gotoMBank(returnUrl);
                            }
                        } else {
                            act.finish();
                        }
                    }
                }
            } else {
                // The login screen is opened first; the session is then reset and marked logged
                // out.
                AppLog.debug(tag, "签约失败后,跳转到的页面.cn.com.cmbc.mbank.cc.action.login");
                act.runOnUiThread(new WelcomePageLoginRunnable(this));
                userInstance.resetLogin();
                userInstance.setLoggedIn(false);
            }
        } catch (JSONException e) {
            AppLog.error(tag, "解析json数据失败!加载login jsp");
            e.printStackTrace();
        }
    }

    /**
     * Opens the main view with a slide animation, then finishes this activity.
     */
    public void goBackMain() {
        try {
            if (act != null) {
                AppLog.debug(tag, "返回9宫格页面。。 ");
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
                act.startActivity(intent);
                act.overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                act.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ACTION_DIAL intent only opens the dialer with the number filled in. It is started by
     * CallPhoneClickListener when the user confirms.
     */
    public void callPhone(String phoneNum) {
        String phlb = "退出手机银行拨打" + phoneNum + "?";
        AppLog.debug(tag, "退出系统提示...");
        final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + phoneNum));
        DialogUtil
                .showDialog(new AlertDialog.Builder(act)
                                .setMessage(phlb)
                                .setPositiveButton(
                                        "确定",
                                        new CallPhoneClickListener(this, intent)).setNegativeButton("取消", null)
        );

    }

    /**
     * 客户端返回给h5的数据
     *
     * @return
     */
    public String clientInformation() {
        // Returns a JSON string with the OS release, the fixed model string "android", the fixed
        // app type "4" and the app version name, for the page to read directly.
        String CMBCDeviceSysVersion = Build.VERSION.RELEASE;
        String packageName = AndroidUtil.getAppVersionName(act);
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("CMBCDeviceSysVersion", CMBCDeviceSysVersion);
            json.put("CMBCDeviceModel", "android");
            json.put("CMBCAppType", "4");
            json.put("CMBCReleaseVersion", packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Clears the return URL and reports result code -111, the same code gotoMBank uses for
     * tolastPage.
     */
    public void gotoLeft() {
        UserSession.getInstance().setReturnUrl(null);
        act.setResult(-111);
        act.finish();
        act.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Runs only when the password pad view exists; the callback name is handed to
     * PasswordPadResultRunnable.
     */
    public void hidePasswdPad(final String callback) {
        if (act != null && passwdview != null) {
            act.runOnUiThread(new PasswordPadResultRunnable(this, callback));
        }
    }

    /**
     * The runnable receives the callback name and performs the opening on the UI thread.
     */
    public void showPasswdPadFun(final String callback) {
        act.runOnUiThread(new OpenPasswordPadRunnable(this, callback));
    }

    /**
     * The first call sets ispasswdLoad before posting the attach runnable, so a second call queued
     * behind it only shows the view instead of attaching it twice.
     */
    final void showPassWdPadView() {
        AppLog.debug(tag, "ispasswdload:" + ispasswdLoad);
        if (ispasswdLoad) {
            act.runOnUiThread(new ShowPasswordPadRunnable(this));
        } else {
            ispasswdLoad = true;
            act.runOnUiThread(new AttachPasswordPadRunnable(this));
        }
    }

    /**
     * Makes an existing password pad view visible again on the UI thread; nothing happens before
     * passwdview is set.
     */
    private void showPWdPadView() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (passwdview != null) {
                    passwdview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The content string goes unchanged to OpenPlainNumKeyboardRunnable on the UI thread.
     */
    public void showPlainNumKeyborad(final String content) {
        act.runOnUiThread(new OpenPlainNumKeyboardRunnable(this, content));
    }

    /**
     * The content string goes unchanged to OpenAccountKeyboardRunnable on the UI thread.
     */
    public void showAccountKeyboard(final String content) {
        act.runOnUiThread(new OpenAccountKeyboardRunnable(this, content));
    }

    /**
     * 强制修改密码成功后跳转
     *
     * @param str
     */
    public void forceModifyPwdSkip(String str) {
        // The return URL is read before resetSession, so the navigation target does not depend on
        // what the reset leaves behind. An empty value finishes the activity.
        String rtnStr = UserSession.getInstance().getReturnUrl();
        UserSession.getInstance().resetSession();
        AppLog.info(tag, "密码修改成功后跳转的:"
                + rtnStr);
        if (ExtendedStringUtils.isEmpty(rtnStr)) {
            act.finish();
        } else {
            act.gotoMBank(rtnStr);
        }
    }

    /**
     * 本地服务加载网络请求返回的url
     *
     * @param url
     * @return
     */
    final String sendHttpFormRequest(String url, List<NameValuePair> params) {
        // 附上cookie
        List cookieList = (List) UserSession.getCookies().get(ConfigConstants.serverName);
        // Posts the form with the cookies stored for serverName. It performs network I/O, so
        // callers run it off the UI thread except for the first try in toLoadWPWJsp.
        String result = NetUtil.postFormWithCookies(url, params, cookieList);
        AppLog.debug(tag, "网票网返回的结果:" + result);
        // The response is trimmed and split on '|': "success|/next" returns "/next". Any other
        // first part, a single part, or a blank body returns null.
        if (StringUtils.isNotBlank(result)) {
            result = result.trim();
            String[] arrResult = result.split("\\|");
            if (arrResult != null && arrResult.length > 1
                    && "success".equals(arrResult[0])) {
                AppLog.debug(tag, "网票网返回的状态:" + arrResult[0] + ",返回的url:"
                        + arrResult[1]);
                return arrResult[1];
            }
        }
        return null;
    }

    /**
     * Parses "a=1&b=2" into form pairs. A string with no '&' adds no pairs, and split without a
     * limit drops anything after a second '=': "k=a=b" gives ("k","a").
     */
    private void toLoadWPWJsp(final String url, String param) {
        AppLog.debug(tag, "加载网票网的url:" + url);
        AppLog.debug(tag, "加载网票网的参数:" + param);
        final List<NameValuePair> params = new ArrayList<NameValuePair>();
        if (param.contains("&")) {
            String[] paramArr = param.split("&");
            for (String paramItem : paramArr) {
                String[] temp = paramItem.split("=");
                if (temp != null && temp.length > 1) {
                    String key = temp[0];
                    String value = temp[1];
                    AppLog.debug(tag, "解析的参数key:" + key + ",value:" + value);
                    params.add(new BasicNameValuePair(key, value));
                }
            }
        }
        // The first attempt runs on the calling thread. When it returns nothing, one more attempt
        // runs on a new thread, whose result reaches handler and is loaded only if non-null.
        String loadUrl = sendHttpFormRequest(url, params);
        if (StringUtils.isNotBlank(loadUrl)) {
            webkitView.loadUrl(loadUrl, "");
        } else {
            new Thread() {
                @Override
                public void run() {
                    Message m = new Message();
                    m.obj = sendHttpFormRequest(url, params);
                    handler.sendMessage(m);
                }
            }.start();
        }
    }

    /**
     * 判断是否有读取通讯录的权限
     *
     * @param content
     * @return
     */
    final boolean hasReadContactAuthorization(Activity content) {
        // Reports true only when the query returns a cursor with at least one row, so an empty
        // address book also yields false. The cursor is closed in both cases.
        Cursor cursor = content.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        boolean hasData = cursor != null && cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        if (hasData) {
            AppLog.debug(tag, "hasReadContactAuthorization true");
            return true;
        } else {
            AppLog.debug(tag, "hasReadContactAuthorization false");
            return false;
        }
    }

    /**
     * The callback name is passed to ChooseNumberKeyboardRunnable on the UI thread.
     */
    public void showCallNumFun(final String callback) {
        act.runOnUiThread(new ChooseNumberKeyboardRunnable(this, callback));
    }

    private void showCallNumView() {
        AppLog.debug(tag, "iscallNumLoad:" + iscallNumLoad);
        // Chooses between showing the existing call-number pad and attaching it; the flag is not
        // changed here.
        if (iscallNumLoad) {
            act.runOnUiThread(new ShowCallNumPadRunnable(this));
        } else {
            act.runOnUiThread(new AttachCallNumPadRunnable(this));
        }
    }

    /**
     * The content pad and its view are created once, on the first call, and reused afterwards.
     */
    public void showContextPadFun(String content) {
        if (contextview == null) {
            contentPad = new ContentPad(ctx, this, webView);
            contextview = contentPad.createView();
        }
        showContextPad(content);
    }

    private void showContextPad(final String content) {
        AppLog.info(tag, "iscontextLoad:" + iscontextLoad);
        // Stored in msg so later code can read the last requested content; the runnable choice
        // follows iscontextLoad.
        msg = content;
        if (iscontextLoad) {
            act.runOnUiThread(new ShowContextPadRunnable(this, content));
        } else {
            act.runOnUiThread(new LoadContextPadRunnable(this, content));
        }
    }

    /**
     * Filled by the carServer_url and zengZhiServer_url branch of gotoMBank from the stored
     * coordinates.
     */
    private double posX;
    private double posY;
    private SharedPreferences settings = null;

    /**
     * Because && binds tighter than ||, each view is tested as a null-and-visible pair. The
     * content pad view is not part of the check.
     */
    public boolean hasKeybordShow() {
        try {
            if (view != null && view.getVisibility() == View.VISIBLE
                    || passwdview != null
                    && passwdview.getVisibility() == View.VISIBLE
                    || callNumview != null
                    && callNumview.getVisibility() == View.VISIBLE) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    String error = "";

    // h5传递参数，获取token.
    public void getToken(final String token) {
        (new Thread(new Runnable() {
            // Runs on a new thread. It reads member_token from the session cookie map and returns
            // early without a callback when a non-null map lacks that key.
            public void run() {
                try {
                    Map map = UserSession.getCookies();
                    String member_token = null;
                    JSONObject obj = new JSONObject();
                    // With a null map, member_token stays null, and org.json's put with a null
                    // value removes the key, so the page receives '{}'.
                    if (map != null) {
                        if (map.containsKey("member_token")) {
                            member_token = (String) map.get("member_token");
                        } else {
                            AppLog.debug(tag, "存储关键字无效！");
                            return;
                        }
                    }
                    obj.put("member_token", member_token);
                    final String jso = obj.toString();
                    Message msg = new Message();
                    // The callback name is wrapped as, for example,
                    // onToken('{"member_token":"x"}'). arg1 1 is the only case mhandler handles.
                    msg.obj = token + "('" + jso + "')";
                    msg.arg1 = 1;
                    mhandler.sendMessage(msg);
                } catch (Exception e) {
                    AppLog.logException(tag, e);
                }
            }
        })).start();
    }

    /**
     * Handles only arg1 equal to 1, prefixing "javascript:" to the message and loading it into
     * webView.
     */
    private final Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    if (msg.obj != null) {
                        webView.loadUrl("javascript:" + msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * Receives results from the network threads (toLoadWPWJsp and MerCherThread) and loads a
     * non-null obj into webkitView; null results are dropped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null && webkitView != null) {
                webkitView.loadUrl(msg.obj.toString(), "");
            }
        }
    };

    /**
     * The loading indicator is shown first on the UI thread. The URL then travels through a
     * background thread to new_handler, which performs the load.
     */
    public void loadMessageForNew(final String h5Param, final String urll) {
        act.runOnUiThread(new NewMessageLoadingRunnable(this));
        new Thread() {
            public void run() {
                Message message = new Message();
                message.obj = urll;
                new_handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Logged in: load the allYXHD_all page now. Otherwise the isYXHD_Login marker and return URL
     * are set, so gotoMBank loads that page after login.
     */
    public void toLoginCommon(String h5Data) {
        if (UserSession.getInstance().isLoggedIn()) {
            loadMessageForNew(h5Data, ServerUrls.resolveUrl("allYXHD_all"));
        } else {
            isYXHD_Login = "yinXiaoQuHuoDong";
            UserSession.getInstance().setReturnUrl(
                    h5Data);
            act.runOnUiThread(new ToLoginCommonRunnable(this));
        }
    }

    /**
     * Same flow as toLogin, using MszxShowLoginRunnable to open login.
     */
    public void mszxShowLogin(String url) {
        AppLog.debug(tag, "toLogin社区服务,登陆成功后，加载的页面toUrl:" + url);
        if (UserSession.getInstance().isLoggedIn()) {
            webkitView.loadUrl(url, "");
        } else {
            ServerUrls.externalUrls.put("INTEGRATION_MARKET_LOGIN", url);
            UserSession.getInstance().setReturnUrl(
                    "INTEGRATION_MARKET_LOGIN");
            act.runOnUiThread(new MszxShowLoginRunnable(this));
        }
    }

    /***
     * 城市列表页面调用方法
     */
    public void commconCityList(String info) {
        // Blank input is ignored. cityType may stay null when the JSON has no such key.
        if (ExtendedStringUtils.isNotEmpty(info)) {
            String cityType = null;
            try {
                JSONObject obj = new JSONObject(info);
                if (obj.has("callBackFunc")) {
                    // "onCity(@,@)" is stored as "onCity"; other suffixes are kept.
                    callBackFunc = obj.getString("callBackFunc").replace("(@,@)", "");
                }
                if (obj.has("cityType")) {
                    cityType = obj.getString("cityType");
                }

                Intent intent = new Intent(act, CityInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cityType", cityType);
                intent.putExtras(bundle);
                act.startActivity(intent);
                // The static callback is registered after startActivity, on this same thread, and
                // refers to this instance.
                CityInfoActivity.setCallback(new CityListConfirmCallback(this));
            } catch (JSONException e) {
                AppLog.info(tag, e.getMessage());
            }
        }
    }

    public void showPassguardDS(final String param) {
        AppLog.info(tag, "new showPassguardDS方法被调用了" + param);
        try {
            JSONObject myJsonObject = new JSONObject(param);
            Intent myIntent = new Intent(act, PassguardKeyboardActDS.class);
            myIntent.putExtra("jsonStr",
                    param);
            // isnum is required: when it is missing, getString throws and the keyboard activity
            // never starts. callback is optional.
            myIntent.putExtra("isNum", myJsonObject.getString("isnum"));
            if (myJsonObject.has("callback")) {
                callNumcallback = myJsonObject.getString("callback");
            }
            PassguardKeyboardActDS.setCallback(new PassguardDSConfirmListener(this));
            act.startActivity(myIntent);
        } catch (JSONException e) {
            AppLog.logError(tag,
                    e.toString() + " : showAddDigitDialog() error !", e);
        }
    }

    /**
     * Unlike showPassguardDS, callback is required, and isNum is fixed to true.
     */
    public void showAddDigitDialog(String param) {
        AppLog.info(tag, "new showAddDigitDialog方法被调用了" + param);
        try {
            JSONObject myJsonObject = new JSONObject(param);
            Intent myIntent = new Intent(act, PassguardKeyboardAct.class);
            myIntent.putExtra("jsonStr",
                    param);
            myIntent.putExtra("isNum", true);
            callNumcallback = myJsonObject.getString("callback");
            PassguardKeyboardAct.setCallback(new PassguardDigitConfirmListener(this));
            act.startActivity(myIntent);
        } catch (JSONException e) {
            AppLog.logError(tag,
                    e.toString() + " : showAddDigitDialog() error !", e);
        }
    }

    /**
     * Same as showAddDigitDialog, but isNum is false and a different confirm listener is
     * registered.
     */
    public void showAddDialog(final String param) {
        AppLog.info(tag, "new showAddDialog方法被调用了" + param);
        try {
            JSONObject myJsonObject = new JSONObject(param);
            Intent myIntent = new Intent(act, PassguardKeyboardAct.class);
            myIntent.putExtra("jsonStr",
                    param);
            myIntent.putExtra("isNum", false);
            callNumcallback = myJsonObject.getString("callback");

            PassguardKeyboardAct.setCallback(new PassguardTextConfirmListener(this));

            act.startActivity(myIntent);
        } catch (JSONException e) {
            AppLog.logError(tag,
                    e.toString() + " : showAddDialog() error !", e);
        }
    }

    /**
     * The page's callback name goes to PickAnyNumberRunnable on the UI thread.
     */
    public void getContact(final String h5callback) {
        act.runOnUiThread(new PickAnyNumberRunnable(this, h5callback));
    }

    /**
     * 调登陆-公共
     *
     * @param json
     */
    public void loginForComm(String json) {
        // Reads beforeUrl and toUrl from the JSON; parse errors leave both null.
        String beforeUrl = null;
        String url = null;
        if (StringUtils.isNotEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("beforeUrl")) {
                    beforeUrl = obj.getString("beforeUrl");
                }
                if (obj.has("toUrl")) {
                    url = obj.getString("toUrl");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppLog.debug(tag, "公共登录loginForComm返回的beforeUrl:"
                + beforeUrl);
        AppLog.debug(tag, "公共登录loginForComm返回的url:" + url);

        // Before login, beforeUrl is loaded at once, independent of the toUrl handling below.
        if (!UserSession.getInstance().isLoggedIn() && StringUtils.isNotEmpty(beforeUrl)) {
            webkitView.loadUrl(beforeUrl, "");
        }

        if (!StringUtils.isBlank(url)) {
            SharedPreferences location = act.getSharedPreferences(
                    ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
            float latitude = location.getFloat("LAST_LOCAL_LATITUDE", 0f);
            float longitude = location.getFloat("LAST_LOCAL_LONGITUDE", 0f);
            String menuId = UserSession.getInstance().getMenuId();
            // A missing menu id becomes an empty string, so the @menuId placeholder is still
            // replaced.
            if (menuId == null) {
                menuId = "";
                AppLog.info(tag, "menuId 为空");
            }
            // Coordinates are inserted as float text, "0.0" when nothing is stored.
            String merchatUrl = ServerUrls.resolveUrl("merchent_url").replace("@url", url).replace("@menuId", menuId)
                    .replace("@latitude", "" + latitude).replace("@longitude", "" + longitude);
            // Logged in: a progress dialog is shown and MerCherThread fetches the merchant URL.
            // Otherwise the return URL loginForComm and toUrl are saved for after login.
            if (UserSession.getInstance().isLoggedIn()) {
                showProgressDlg(act);
                new MerCherThread(merchatUrl).start();
            } else {
                UserSession.getInstance().setReturnUrl(
                        "loginForComm");
                UserSession.getInstance().setToUrl(url);
                act.runOnUiThread(new LoginForCommRunnable(this));
            }
        }
    }

    /**
     * 调登陆-公共
     *
     * @param json
     */
    public void loginForYXComm(String json) {
        // Like loginForComm, but menuId must come from the JSON; a blank menuId logs an error and
        // nothing else happens.
        String beforeUrl = null;
        String url = null;
        String menuId = null;
        if (StringUtils.isNotEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("beforeUrl")) {
                    beforeUrl = obj.getString("beforeUrl");
                }
                if (obj.has("toUrl")) {
                    url = obj.getString("toUrl");
                }

                if (obj.has("menuId")) {
                    menuId = obj.getString("menuId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        UserSession userInstance = UserSession.getInstance();

        AppLog.debug(tag, "公共登录loginForComm返回的beforeUrl:"
                + beforeUrl);
        AppLog.debug(tag, "公共登录loginForComm返回的url:" + url);

        if (!userInstance.isLoggedIn() && StringUtils.isNotEmpty(beforeUrl)) {
            webkitView.loadUrl(beforeUrl, "");
        }

        if (!StringUtils.isBlank(url)) {
            if (StringUtils.isBlank(menuId)) {
                AppLog.error(tag, "营销区功能调登陆menuId为空");
            } else {
                SharedPreferences location = act.getSharedPreferences(
                        ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
                float latitude = location.getFloat("LAST_LOCAL_LATITUDE", 0f);
                float longitude = location.getFloat("LAST_LOCAL_LONGITUDE", 0f);
                String merchatUrl = ServerUrls.resolveUrl(
                        "merchent_url")
                        .replace("@url", url)
                        .replace("@menuId", menuId)
                        .replace("@latitude", "" + latitude)
                        .replace("@longitude", "" + longitude);
                if (userInstance.isLoggedIn()) {
                    showProgressDlg(act);
                    new MerCherThread(merchatUrl).start();
                } else {
                    userInstance
                            .setReturnUrl("loginForYXComm");
                    userInstance.setToUrl(url);
                    // The menu id is saved in the session with the target, for use after login.
                    userInstance.setMenuId(menuId);
                    act.runOnUiThread(new LoginForYXCommRunnable(this));
                }
            }
        }
    }

    /**
     * Collects device and network details into one JSON object, passed to the callback as a single
     * quoted string.
     */
    public void loginComInfo(String callBackFuncName) {
        JSONObject json = new JSONObject();
        try {
            json.put("VerifyCode", AndroidUtil.getUuid(act));
            json.put("ostype", "Android");
            // The location is added only when LocationHelper returns one.
            LocationHelper locationHelper = LocationHelper.getInstance();
            locationHelper.init(act);
            Location location = locationHelper.getLocation(act);
            if (location != null) {
                json.put("latitude", location.getLatitude());
                json.put("longitude", location.getLongitude());
            }
            json.put("deviceSysVersion", "android" + AndroidUtil.getReleaseVersion());
            String clientId = PushClientManager.getInstance().getClientId();
            if (!TextUtils.isEmpty(clientId)) {
                json.put("clientId1", clientId);
            }
            json.put("appId", "4");
            if (!TextUtils.isEmpty(AndroidUtil.getReleaseVersion())) {
                json.put("DeviceVersion", AndroidUtil.getReleaseVersion());
            }
            String netType = AndroidUtil.getNetworkType(act);
            if (!TextUtils.isEmpty(netType)) {
                json.put("netType", netType);
            }
            String isp = AndroidUtil.getSimOperatorName(act);
            if (!TextUtils.isEmpty(isp)) {
                json.put("isp", isp);
            }
            String ssid = AndroidUtil.getWifiSsid(act);
            if (!TextUtils.isEmpty(ssid)) {
                // Double quotes are stripped from the Wi-Fi name: "\"home\"" becomes "home".
                json.put("ssid", ssid.contains("\"") ? ssid.replace("\"", "") : ssid);
            }
            int lac = AndroidUtil.getCellLac(act);
            // String.valueOf of an int is never empty, so lac and cid are always added.
            if (!TextUtils.isEmpty(String.valueOf(lac))) {
                json.put("lac", lac);
            }
            int cid = AndroidUtil.getCellId(act);
            if (!TextUtils.isEmpty(String.valueOf(cid))) {
                json.put("cid", cid);
            }
            String imsi = AndroidUtil.getSimSerialNumber(act);
            if (!TextUtils.isEmpty(imsi)) {
                json.put("imsi", imsi);
            }
            StringBuffer sbffJs = new StringBuffer();
            // The JSON text is placed inside single quotes without escaping.
            sbffJs.append("javascript:").append(callBackFuncName).append("('").append(json.toString()).append("')");
            webView.loadUrl(sbffJs.toString());
        } catch (JSONException e) {
            AppLog.error(tag, e.getMessage());
        }
    }

    /**
     * The page's callback name goes to PickMobileNumberRunnable on the UI thread.
     */
    public void getContactPhone(final String h5callback) {
        act.runOnUiThread(new PickMobileNumberRunnable(this, h5callback));
    }

    /**
     * Blank content is replaced by "default" before the code screen opens.
     */
    public void generatedTwoDimentionCode(final String content) {
        act.runOnUiThread(new Runnable() {
            String aString;

            @Override
            public void run() {
                if (StringUtils.isNotBlank(content)) {
                    aString = content;
                } else {
                    aString = "default";
                }
                Intent intent = new Intent();
                intent.putExtra("content", aString);
                intent.setAction("cn.com.landania.mbank.cc.twodimentioncode.AtsCodePrinterActivity");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Same pattern as generatedTwoDimentionCode, for a different screen.
     */
    public void generatedLiuDimentionCode(final String content) {
        act.runOnUiThread(new Runnable() {
            String aString;

            @Override
            public void run() {
                if (StringUtils.isNotBlank(content)) {
                    aString = content;
                } else {
                    aString = "default";
                }

                Intent intent = new Intent();
                intent.putExtra("content", aString);
                intent.setAction("cn.com.landania.mbank.cc.twodimentioncode.AtsCodeLiuPrinterActivity");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            }
        });

    }

    /**
     * Same content defaulting, for the hand-write screen.
     */
    public void generatedWuDimentionCode(final String content) {
        act.runOnUiThread(new Runnable() {
            String aString;

            @Override
            public void run() {
                if (StringUtils.isNotBlank(content)) {
                    aString = content;
                } else {
                    aString = "default";
                }
                Intent intent = new Intent();
                intent.putExtra("content", aString);
                intent.setAction("cn.com.landania.mbank.cc.twodimentioncode.AtsShouHandWriteActivity");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            }
        });

    }

    /**
     * 二维码接口 手机图片
     */
    public void generatedShiWuDimentionCode() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the system image picker with startActivity, so no result is returned to
                // this class.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                act.startActivity(intent);
            }
        });

    }

    /**
     * 二维码接口 拍照
     */
    public void generatedQiDimentionCode() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts the camera capture intent without a result request.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                act.startActivity(intent);
            }
        });

    }

    /**
     * Same content defaulting, for the flow screen.
     */
    public void generatedShiYiDimentionCode(final String content) {
        act.runOnUiThread(new Runnable() {
            String aString;

            @Override
            public void run() {
                if (StringUtils.isNotBlank(content)) {
                    aString = content;
                } else {
                    aString = "default";
                }
                Intent intent = new Intent();
                intent.putExtra("content", aString);
                intent.setAction("cn.com.landania.mbank.cc.twodimentioncode.AtsCodeFLowPrinterActivity");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Opens its screen with no content extra.
     */
    public void generatedShiLiuDimentionCode() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("cn.com.landania.mbank.cc.twodimentioncode.AtsLiuLiangPrinterActivity");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);

            }
        });

    }

    /**
     * 扫描
     */
    public void toSaoMao() {
        // Clears the activity stack before the scan screen opens, and sets the capture type
        // twoCodePay.
        act.clearActivities();
        AppLog.info(tag, "进入到扫描界面。。。。");
        UserSession.getInstance().setCaptureType(
                "twoCodePay");
        act.runOnUiThread(new OpenScanRunnable(this));

    }

    public void toSmsHome() {
        // Clears tracked activities, then finishes this one with no transition animation.
        act.clearActivities();
        AppLog.info(tag, " 跳到短信银行首页面。。。。");
        act.overridePendingTransition(0, 0);
        act.finish();
    }

    /**
     * 跳到二维码编辑页面
     *
     * @param messageJSON
     */
    public void toTwoCodeEditorActivity(final String messageJSON) {
        AppLog.info(tag, "sysClientJs :跳到二维码编辑页面=========" + messageJSON);
        String userName = null, accountNo = null, codeStr = null;
        try {
            // getString stops at the first missing key, so later fields stay null: if acctno is
            // missing, userName is set and accountNo and codeStr stay null. The editor screen
            // still opens.
            JSONObject job = new JSONObject(messageJSON);
            userName = job.getString("acctname");
            accountNo = job.getString("acctno");
            codeStr = job.getString("custId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putString("accountNo", accountNo);
        bundle.putString("codeStr", codeStr);
        intent.putExtras(bundle);
        intent.setAction("cn.com.landania.mbank.cc.twodimentioncode.editorTwoCodeActivity");
        act.startActivity(intent);
        // This activity finishes after starting the editor.
        act.finish();
    }

    /**
     * Opens the donation screen and finishes this one; nothing happens without an activity.
     */
    public void showPublicGoodDonation() {
        if (act != null) {
            AppLog.debug(tag, "公益捐款，捐款成功后，跳到感谢捐款页面.");
            Intent myIntent = new Intent();
            myIntent.setAction("cn.com.landania.mbank.cc.activity.PublicGoodDonationActivity");
            act.startActivity(myIntent);
            act.overridePendingTransition(0, 0);
            act.finish();
        }
    }

    public void showSelect(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            JSONArray tempJsonArray = (JSONArray) jsonObj.get("selectList");
            JSONArray codeJsonArray = (JSONArray) jsonObj.get("actionList");
            String[] nameArray = new String[tempJsonArray.length()];
            String[] codeArray = new String[tempJsonArray.length()];
            for (int i = 0; i < tempJsonArray.length(); i++) {
                nameArray[i] = tempJsonArray.get(i).toString();
                codeArray[i] = codeJsonArray.get(i).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 电影票点击下单按钮跳转
     *
     * @param encryptOrderStr
     */
    public void submitOrderDYDYP(String encryptOrderStr) {
        AppLog.debug(tag, "电银-电影票订单密文:" + encryptOrderStr);
        if (!StringUtils.isBlank(encryptOrderStr)) {
            UserSession userInstance = UserSession.getInstance();
            // The encrypted order text is appended directly to the resolved URL.
            String orderUrl = ServerUrls.resolveUrl("DYDYPSubmitOrder") + encryptOrderStr;
            AppLog.debug(tag, "电银-电影票 订单请求的url是：" + orderUrl);
            // The query is rewritten as JSON: "base?a=1&b=2" becomes base?{"a":"1","b":"2"}. Only
            // the first two parts after splitting on '?' are used, so a second '?' drops what
            // follows it.
            if (orderUrl.contains("?") && !orderUrl.endsWith("?")) {
                String[] urlArr = orderUrl.split("\\?");
                JSONObject json = formatParamToJson(urlArr[1]);
                orderUrl = urlArr[0] + "?" + json.toString();
                AppLog.debug(tag, "电银-电影票参数转json后url为" + orderUrl);
            }
            // Logged in: load the order URL. Otherwise it is stored under dy_dianyingpiao_jspurl
            // and set as the return URL, and gotoMBank maps that key to the home screen.
            if (userInstance.isLoggedIn()) { // 已登录
                AppLog.debug(tag, "电银-电影票已登录！跳转到mbankhome，requestUrl是"
                        + orderUrl);
                webkitView.loadUrl(orderUrl, "");
            } else { // 未登录，先登录
                ServerUrls.externalUrls.put("dy_dianyingpiao_jspurl", orderUrl);
                UserSession.getInstance().setReturnUrl("dy_dianyingpiao_jspurl");

                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent);
                        act.overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }

    /**
     * 电影票 JSP的登录接口
     *
     * @param toUrl
     */
    public void toLoginDYDYP(String toUrl) {
        // Both branches store toUrl under dy_dianyingpiao_url. Logged in opens home at once;
        // otherwise login opens, with that key as the return URL.
        AppLog.debug(tag, "电银电影票登陆接口要加载的url:" + toUrl);
        if (!StringUtils.isBlank(toUrl)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            UserSession userInstance = UserSession.getInstance();
            if (userInstance.isLoggedIn()) { // 已登录
                AppLog.debug(tag, "电银电影票登陆接口 已登陆！跳转到mbankhome，toUrl是:"
                        + toUrl);
                ServerUrls.externalUrls.put("dy_dianyingpiao_url", toUrl);
                bundle.putString("action_url", null);
                bundle.putString("load_url",
                        "dy_dianyingpiao_url");
                bundle.putBoolean("isNotShowTitle", true);
                intent.putExtras(bundle);
                intent.setAction("cn.com.landania.mbank.cc.action.home");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            } else {
                AppLog.debug(tag, "电银电影未登陆！跳转到登陆界面,toUrl是" + toUrl);
                ServerUrls.externalUrls.put("dy_dianyingpiao_url", toUrl);
                UserSession.getInstance()
                        .setReturnUrl("dy_dianyingpiao_url");

                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent);
                        act.overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }

    /**
     * 电银 飞机票 点击下单按钮跳转
     *
     * @param encryptOrderStr
     */
    public void submitOrderDYFJP(String encryptOrderStr) {
        // Same flow as submitOrderDYDYP, using the DYFJPSubmitOrder URL and the
        // dy_feijipiao_jspurl key.
        AppLog.debug(tag, "电银-东航飞机票订单密文:" + encryptOrderStr);
        if (!StringUtils.isBlank(encryptOrderStr)) {
            UserSession userInstance = UserSession.getInstance();
            String orderUrl = ServerUrls.resolveUrl("DYFJPSubmitOrder") + encryptOrderStr;
            AppLog.debug(tag, "电银-东航飞机票 订单请求的url是：" + orderUrl);
            if (orderUrl.contains("?") && !orderUrl.endsWith("?")) {
                String[] urlArr = orderUrl.split("\\?");
                JSONObject json = formatParamToJson(urlArr[1]);
                orderUrl = urlArr[0] + "?" + json.toString();
                AppLog.debug(tag, "电银-东航飞机票参数转json后url为" + orderUrl);
            }
            if (userInstance.isLoggedIn()) { // 已登录
                AppLog.debug(tag, "电银-东航飞机票已登录！跳转到mbankhome，requestUrl是"
                        + orderUrl);
                webkitView.loadUrl(orderUrl, "");
            } else { // 未登录，先登录
                ServerUrls.externalUrls.put("dy_feijipiao_jspurl", orderUrl);
                UserSession.getInstance().setReturnUrl("dy_feijipiao_jspurl");

                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent);
                        act.overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }


    /**
     * 电银 飞机票 JSP的登录接口
     *
     * @param toUrl
     */
    public void toLoginDYFJP(String toUrl) {
        // Same flow as toLoginDYDYP, under the dy_feijipiao_url key.
        AppLog.debug(tag, "电银飞机票登陆接口要加载的url:" + toUrl);
        if (!StringUtils.isBlank(toUrl)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            UserSession userInstance = UserSession.getInstance();
            if (userInstance.isLoggedIn()) { // 已登录
                AppLog.debug(tag, "电银飞机票登陆接口 已登陆！跳转到mbankhome，toUrl是:"
                        + toUrl);
                ServerUrls.externalUrls.put("dy_feijipiao_url", toUrl);
                bundle.putString("action_url", null);
                bundle.putString("load_url",
                        "dy_feijipiao_url");
                bundle.putBoolean("isNotShowTitle", true);
                intent.putExtras(bundle);
                intent.setAction("cn.com.landania.mbank.cc.action.home");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            } else {
                AppLog.debug(tag, "电银飞机票未登陆！跳转到登陆界面,toUrl是" + toUrl);
                ServerUrls.externalUrls.put("dy_feijipiao_url", toUrl);
                UserSession.getInstance()
                        .setReturnUrl("dy_feijipiao_url");

                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent);
                        act.overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }

    /**
     * Accepts only text that starts with '{' once trimmed. The code field selects HY01 to open or
     * log in to the target in name, HY02 to submit an order and HY03 to go back; any other code
     * does nothing.
     */
    public void toLoginHY(String param) {
        AppLog.debug(tag, "游戏充值界面地址:" + param);
        if (!StringUtils.isBlank(param)) {
            String name = "";
            if (param.trim().startsWith("{")) {
                try {
                    JSONObject json = new JSONObject(param);
                    if (json.has("name")) {
                        name = json.getString("name");
                    }
                    if (json.has("code")) {
                        String code = json.getString("code");
                        if ("HY01".equals(code)) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            UserSession userInstance = UserSession.getInstance();
                            if (userInstance.isLoggedIn()) {
                                ServerUrls.externalUrls.put("YOUXI_CHONGZHI_URL", name);
                                bundle.putString("action_url", null);
                                bundle.putString("load_url", "YOUXI_CHONGZHI_URL");
                                bundle.putBoolean("isNotShowTitle", true);
                                intent.putExtras(bundle);
                                intent.setAction("cn.com.landania.mbank.cc.action.home");
                                act.startActivity(intent);
                                act.overridePendingTransition(0, 0);
                                act.finish();
                            } else {
                                // Before login, the web view steps back one page so that, on
                                // return, the page before this one is shown.
                                webkitView.goBack();
                                ServerUrls.externalUrls.put("YOUXI_CHONGZHI_URL", name);
                                UserSession.getInstance().setReturnUrl("YOUXI_CHONGZHI_URL");
                                act.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent();
                                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                                        act.startActivity(intent);
                                        act.overridePendingTransition(0, 0);
                                    }
                                });
                            }
                        } else if ("HY02".equals(code)) {
                            // The same JSON is passed on, so it must also contain name for the
                            // order to be submitted.
                            submitOrderHY(param);
                        } else if ("HY03".equals(code)) {
                            gotoLeft();
                        }
                    }
                } catch (JSONException e) {
                    AppLog.logException(tag, e);
                }
            }
        }
    }

    /**
     * Same login pattern under shangpin_url; this activity finishes only in the logged-in branch.
     */
    public void toLoginShangPin(String toUrl) {
        AppLog.debug(tag, "尚品商城登陆url:" + toUrl);
        if (!StringUtils.isBlank(toUrl)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            UserSession userInstance = UserSession.getInstance();
            if (userInstance.isLoggedIn()) { // 已登录
                AppLog.debug(tag, "尚品已登陆！跳转到mbankhome，toUrl是" + toUrl);
                ServerUrls.externalUrls.put("shangpin_url", toUrl);
                bundle.putString("action_url", null);
                bundle.putString("load_url", "shangpin_url");
                bundle.putBoolean("isNotShowTitle", true);
                intent.putExtras(bundle);
                intent.setAction("cn.com.landania.mbank.cc.action.home");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
                act.finish();
            } else {
                AppLog.debug(tag, "尚品未登陆！跳转到登陆界面,toUrl是" + toUrl);
                webkitView.goBack();
                ServerUrls.externalUrls.put("shangpin_url", toUrl);
                UserSession.getInstance().setReturnUrl("shangpin_url");
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent);
                        act.overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }

    /**
     * Same pattern under koudaigouwu_url, without finishing the activity.
     */
    public void toLoginYHJ(String toUrl) {
        AppLog.debug(tag, "优惠劵登陆url:" + toUrl);
        if (!StringUtils.isBlank(toUrl)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            UserSession userInstance = UserSession.getInstance();
            if (userInstance.isLoggedIn()) { // 已登录
                AppLog.debug(tag, "口袋购物已登陆！跳转到mbankhome，toUrl是" + toUrl);
                ServerUrls.externalUrls.put("koudaigouwu_url", toUrl);
                bundle.putString("action_url", null);
                bundle.putString("load_url", "koudaigouwu_url");
                bundle.putBoolean("isNotShowTitle", true);
                intent.putExtras(bundle);
                intent.setAction("cn.com.landania.mbank.cc.action.home");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
            } else {
                AppLog.debug(tag, "口袋购物未登陆！跳转到登陆界面,toUrl是" + toUrl);
                ServerUrls.externalUrls.put("koudaigouwu_url", toUrl);
                UserSession.getInstance().setReturnUrl("koudaigouwu_url");
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent);
                        act.overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }

    /**
     * Same pattern under qunaWang_merchent_url, finishing this activity when already logged in.
     */
    public void toMerchentCommonLogin(String toUrl) {
        AppLog.debug(tag, "公共登录toLoginMerchentCommon返回的url:" + toUrl);
        if (!StringUtils.isBlank(toUrl)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            UserSession userInstance = UserSession.getInstance();
            if (userInstance.isLoggedIn()) { // 已登录
                AppLog.debug(tag, "公共登录登陆接口 已登陆！跳转到mbankhome，toUrl是:" + toUrl);
                ServerUrls.externalUrls.put("qunaWang_merchent_url", toUrl);
                bundle.putString("action_url", null);
                bundle.putString("load_url", "qunaWang_merchent_url");
                bundle.putBoolean("isNotShowTitle", true);
                intent.putExtras(bundle);
                intent.setAction("cn.com.landania.mbank.cc.action.home");
                act.startActivity(intent);
                act.overridePendingTransition(0, 0);
                act.finish();
            } else {
                AppLog.debug(tag, "公共登录未登陆！跳转到登陆界面,toUrl是" + toUrl);
                ServerUrls.externalUrls.put("qunaWang_merchent_url", toUrl);
                UserSession.getInstance().setReturnUrl("qunaWang_merchent_url");
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent);
                        act.overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }

    /**
     * 统一入口下单后跳转
     *
     * @param param
     */
    public void submitOrderForComm(String param) {
        // Requires both order and eventNo. A parse failure logs and returns before any URL is
        // built.
        String orderStr = null, memberType = null;
        AppLog.debug(tag, "公共订单接口订单密文:" + param);
        if (!StringUtils.isBlank(param)) {
            try {
                JSONObject json = new JSONObject(param);
                orderStr = json.getString("order");
                memberType = json.getString("eventNo");// 获取eventNo
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            UserSession userInstance = UserSession.getInstance();
            // @eventNo is replaced before the order text is appended, and then @showTitle becomes
            // yes or no from the session.
            String orderUrl = ServerUrls.resolveUrl("merChentSubmitOrderForComm").replace(
                    "@eventNo", memberType) + orderStr;
            if (UserSession.getInstance().isShowTitle()) { // 是否带标题
                orderUrl = orderUrl.replace("@showTitle", "yes");
            } else {
                orderUrl = orderUrl.replace("@showTitle", "no");
            }
            AppLog.debug(tag, "公共订单 请求的url是：" + orderUrl);
            if (orderUrl.contains("?") && !orderUrl.endsWith("?")) {
                String[] urlArr = orderUrl.split("\\?");
                JSONObject urlJson = formatParamToJson(urlArr[1]);
                orderUrl = urlArr[0] + "?" + urlJson.toString();
                AppLog.debug(tag, "公共订单参数转json后url为" + orderUrl);
            }
            if (userInstance.isLoggedIn()) { // 已登录
                webkitView.loadUrl(orderUrl, "");
            } else { // 未登录，先登录
                ServerUrls.externalUrls.put("common_merchent_jspurl", orderUrl);
                UserSession.getInstance().setReturnUrl("common_merchent_jspurl");

                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent);
                        act.overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }


    public void submitOrderForCash(String param) {
        AppLog.debug(tag, "公共订单接口订单密文:" + param);
        if (!StringUtils.isBlank(param)) {
            UserSession userInstance = UserSession.getInstance();
            String orderUrl = ServerUrls.resolveUrl("merChentSubmitOrder") + param;
            if (UserSession.getInstance().isShowTitle()) { // 是否带标题
                orderUrl = orderUrl.replace("@showTitle", "yes");
            } else {
                orderUrl = orderUrl.replace("@showTitle", "no");
            }
            AppLog.debug(tag, "公共订单 请求的url是：" + orderUrl);
            if (orderUrl.contains("?") && !orderUrl.endsWith("?")) {
                String[] urlArr = orderUrl.split("\\?");
                JSONObject urlJson = formatParamToJson(urlArr[1]);
                orderUrl = urlArr[0] + "?" + urlJson.toString();
                AppLog.debug(tag, "公共订单参数转json后url为" + orderUrl);
            }
            if (userInstance.isLoggedIn()) { // 已登录
                AppLog.debug(tag, "公共订单已登录！跳转到mbankhome，requestUrl是"
                        + orderUrl);
                webkitView.loadUrl(orderUrl, "");
            } else { // 未登录，先登录
                ServerUrls.externalUrls.put("common_merchent_jspurl", orderUrl);
                UserSession.getInstance().setReturnUrl("common_merchent_jspurl");

                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent);
                        act.overridePendingTransition(0, 0);
                    }
                });
            }
        }
    }

    /**
     * 网票网提交订单
     *
     * @param encryptOrderStr
     */
    public void submitInternetTicketOrder(final String encryptOrderStr) {
        // Builds the target as <internetTicketUrlKey value>?orderinfo=<text>, stores it under
        // tempUrlForInternetTicket, and loads it now or after login.
        AppLog.debug(tag, "网票网提交订单后向客户端发送的数据:" + encryptOrderStr);
        UserSession sessionInstance = UserSession.getInstance();
        String interEntTicketUrl = (String) ServerUrls.pagePaths.get("internetTicketUrlKey");
        StringBuffer sbff = new StringBuffer();
        sbff.append(interEntTicketUrl).append("?orderinfo=" + encryptOrderStr);
        ServerUrls.pagePaths.put("tempUrlForInternetTicket", sbff.toString());
        if (sessionInstance.isLoggedIn()) {
            String orderUrl = ServerUrls
                .resolveUrl("tempUrlForInternetTicket");
            webkitView.loadUrl(orderUrl, "");

        } else { // 未登录，先登录
            UserSession.getInstance().setReturnUrl(
                    "tempUrlForInternetTicket");

            act.runOnUiThread(new Runnable() {
                public void run() {
                    Intent intent1 = new Intent();
                    intent1.setAction("cn.com.landania.mbank.cc.action.login");
                    act.startActivity(intent1);
                    act.overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                }
            });
        }
    }

    /**
     * 网票网登录接口
     *
     * @param urlStr
     * @param isNeedLogin
     */
    public void toLoadFilmTicketJsp(String urlStr, boolean isNeedLogin) {
        // With isNeedLogin false, nothing happens.
        AppLog.debug(tag, "获取订单前登录验证的信息" + urlStr + ",isNeedLogin:"
                + isNeedLogin);
        UserSession userInstance = UserSession.getInstance();
        if (isNeedLogin) {
            if (userInstance.isLoggedIn()) {
                AppLog.debug(tag,
                        "获取订单信息钱的登录验证 已登录");
                // The phone number is appended with '&', so urlStr is expected to carry a query
                // already.
                String baseUrl = urlStr
                        + "&phoneNumber=" + userInstance.getPhoneNumber();
                ServerUrls.externalUrls.put("internetTicketBaseTempUrlKey", baseUrl);

                String orderUrl = ServerUrls
                .resolveUrl("internetTicketBaseTempUrlKey");
                webkitView.loadUrl(orderUrl, "");

            } else {
                // 未登录，先登录
                ServerUrls.externalUrls.put("internetTicketBaseTempUrlKey", urlStr);
                UserSession.getInstance().setReturnUrl(
                        "internetTicketBaseTempUrlKey");

                act.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent1 = new Intent();
                        intent1.setAction("cn.com.landania.mbank.cc.action.login");
                        act.startActivity(intent1);
                        act.overridePendingTransition(android.R.anim.fade_in,
                                android.R.anim.fade_out);
                    }
                });
            }
        }
    }

    /**
     * 积分商城点击确认兑换按钮
     *
     * @param encryptOrderStr
     */
    public void submitOrder(String encryptOrderStr) {
        // The order text is appended to the intgrationMarketSubmitOrder URL and loaded through the
        // INTEGRATION_MARKET_LOAD_JSP key.
        try {
            String urlStr = ServerUrls.resolveUrl("intgrationMarketSubmitOrder");
            StringBuffer sbff = new StringBuffer(urlStr);
            sbff.append(encryptOrderStr);
            AppLog.debug(tag, "积分商城提交的url：" + sbff.toString());
            toLoadIntegrationMarketJsp(sbff.toString());
        } catch (Exception e) {
            AppLog.logException(tag, e);
        }
    }

    /**
     * Any remainPoint value updates the session point balance before the response URL is handled.
     */
    public void serverResponseOrder(String responseJson) {
        try {
            AppLog.debug(tag, "订单处理结果json:" + responseJson);
            JSONObject json = new JSONObject(responseJson);
            if (json.has("remainPoint")) {
                String remainPoint = json.getString("remainPoint");
                AppLog.debug(tag, "订单处理结果---------remainPoint:" + remainPoint);
                UserSession.getInstance().setPointBalance(remainPoint);
            }
            if (json.has("responseUrl")) {
                String responseUrl = json.getString("responseUrl");
                AppLog.debug(tag, "加载的url:" + responseUrl);
                // A blank URL shows an error dialog. A URL containing serverName is loaded
                // directly; anything else goes through toLoadIntegrationMarketJsp.
                if (StringUtils.isBlank(responseUrl)) {
                    DialogUtil.showMessage(ctx, "服务器返回支付结果不正确！");
                } else if (responseUrl.contains(ConfigConstants.serverName)) {
                    webkitView.loadUrl(responseUrl, "");
                } else {
                    toLoadIntegrationMarketJsp(responseUrl);
                }
            } else {
                DialogUtil.showMessage(ctx, "服务器没有返回支付结果！");
            }
        } catch (Exception e) {
            AppLog.logException(tag, e);
        }
    }

    /**
     * Loads responseUrl through the YX_LOAD_JSP key once its payresult value has been URL-encoded.
     */
    public void serverResponseOrderHY(String responseJson) {
        try {
            AppLog.debug(tag, "订单处理结果json:" + responseJson);
            JSONObject json = new JSONObject(responseJson);
            if (json.has("responseUrl")) {
                String responseUrl = json.getString("responseUrl");
                if (StringUtils.isNotBlank(responseUrl)) {
                    // Encodes only the part after "?payresult=", and only when the split gives
                    // exactly two parts: "x?payresult=a b&c" becomes "x?payresult=a+b%26c".
                    String[] urlArr = responseUrl.split("\\?payresult=");
                    if (urlArr.length == 2) {
                        responseUrl = urlArr[0] + "?payresult=" + URLEncoder.encode(urlArr[1], "UTF-8");
                    }
                }
                // A blank responseUrl is still passed on and loaded.
                toLoadIntegrationMarketJspHY(responseUrl);
            } else {
                AppLog.error(tag, "积分商城订单处理结果url不正确。");
            }
        } catch (Exception e) {
            AppLog.logException(tag, e);
        }
    }

    /**
     * 营销活动提交订单
     *
     * @param encryptOrderStr
     */
    public void submitOrderYXQHD(String encryptOrderStr) {
        // The name field from the JSON is appended to the YXQHDSubmitOrder URL.
        AppLog.debug(tag, " 营销活动提交订单:" + encryptOrderStr);
        if (!StringUtils.isBlank(encryptOrderStr)) {
            try {
                JSONObject json = new JSONObject(encryptOrderStr);
                String name = json.getString("name");
                if (!StringUtils.isBlank(name)) {
                    String urlStr = ServerUrls.resolveUrl("YXQHDSubmitOrder");
                    StringBuffer sbff = new StringBuffer(urlStr);
                    sbff.append(name);
                    AppLog.debug(tag, "营销活动提交的url：" + sbff.toString());

                    // The URL load is requested first, and the follow-up activity is started on
                    // the UI thread afterwards.
                    webkitView.loadUrl(sbff.toString(), "");
                    act.runOnUiThread(new Runnable() {
                        public void run() {
                            Intent intent1 = new Intent();
                            intent1.setAction("cn.com.landania.mbank.cc.action.youxiquhuodong");
                            act.startActivity(intent1);
                            act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                }
            } catch (Exception e) {
                AppLog.logException(tag, e);
            }
        }
    }

    /**
     * Turns "a=1&b=x=y" into {"a":"1","b":"x=y"}. The split limit keeps any '=' inside a value,
     * pairs without '=' are skipped, and a repeated key keeps its last value.
     */
    private JSONObject formatParamToJson(String param) {
        String[] paramArr = param.split("&");
        AppLog.debug(tag, "param用&split后个数为" + paramArr.length);
        JSONObject json = new JSONObject();
        for (int i = 0, length = paramArr.length; i < length; i++) {
            String[] temp = paramArr[i].split("=", 2);
            if (temp == null || temp.length <= 1) {
                continue;
            }
            String key = temp[0];
            String value = temp[1];
            AppLog.debug(tag, "解析的参数key:" + key + ",value:" + value);
            try {
                json.put(key, value);
            } catch (JSONException e) {
                AppLog.debug(tag, "formatParamToJson cpt_func_ json e:" + e);
            }
        }
        return json;
    }

    /**
     * 显示进度框
     */
    private void showProgressDlg(final YTActivity ctx) {
        // The ctx parameter shadows the Context field; ShowProgressDlgRunnable receives this
        // instance and runs on that activity's UI thread.
        ctx.runOnUiThread(new ShowProgressDlgRunnable(this));
    }

    /**
     * The URL is registered in externalUrls and then resolved through ServerUrls before loading.
     */
    public void toLoadIntegrationMarketJsp(final String s_url) {
        AppLog.debug(tag, "toLoadIntegrationMarketJsp积分商城要加载的url:" + s_url);
        ServerUrls.externalUrls.put("INTEGRATION_MARKET_LOAD_JSP",
                s_url);
        String orderUrl = ServerUrls
                .resolveUrl("INTEGRATION_MARKET_LOAD_JSP");
        webkitView.loadUrl(orderUrl, "");
    }

    /**
     * 跳转商户页面
     *
     * @param middleJspUrl
     */
    public void gotoShopUrl(String middleJspUrl) {
        // Loads the value of the toUrl parameter of the given URL; an empty value loads nothing.
        AppLog.info(tag, "跳转商户url:" + middleJspUrl);
        String realUrl = ExtendedStringUtils.getParamValue("toUrl", middleJspUrl);
        if (StringUtils.isNotEmpty(realUrl)) {
            webkitView.loadUrl(realUrl, "");
        }
    }

    /**
     * Same as toLoadIntegrationMarketJsp, under the YX_LOAD_JSP key.
     */
    public void toLoadIntegrationMarketJspHY(final String s_url) {
        AppLog.debug(tag, "toLoadIntegrationMarketJsp 瀚银商城要加载的url:" + s_url);
        ServerUrls.externalUrls.put("YX_LOAD_JSP",
                s_url);
        String orderUrl = ServerUrls
                .resolveUrl("YX_LOAD_JSP");
        webkitView.loadUrl(orderUrl, "");
    }

    public void toLoadIntegrationMarketJspYHJ(String s_url) {
        // The query is rewritten to JSON as in formatParamToJson, then loaded directly without a
        // ServerUrls key.
        if (s_url.contains("?") && !s_url.endsWith("?")) {
            String[] urlArr = s_url.split("\\?");
            JSONObject json = formatParamToJson(urlArr[1]);
            s_url = urlArr[0] + "?" + json.toString();
        }
        AppLog.debug(tag, "toLoadIntegrationMarketJsp 优惠劵转发服务器要加载的url:" + s_url);
        webkitView.loadUrl(s_url, "");
    }

    /**
     * 瀚银商城提交订单
     *
     * @param encryptOrderStr
     */
    public void submitOrderHY(String encryptOrderStr) {
        // The name field from the JSON is appended to the YXSubmitOrder URL.
        AppLog.debug(tag, " 瀚银商城提交订单:" + encryptOrderStr);
        if (!StringUtils.isBlank(encryptOrderStr)) {
            try {
                JSONObject json = new JSONObject(encryptOrderStr);
                String name = json.getString("name");
                if (!StringUtils.isBlank(name)) {
                    String urlStr = ServerUrls
                .resolveUrl("YXSubmitOrder");
                    StringBuffer sbff = new StringBuffer(urlStr);
                    sbff.append(name);
                    AppLog.debug(tag, "瀚银商城提交的url：" + sbff.toString());
                    toLoadIntegrationMarketJspHY(sbff.toString());
                }
            } catch (Exception e) {
                AppLog.logException(tag, e);
            }
        }
    }

    /**
     * Stores the string under informationStr in the settings preferences with a synchronous
     * commit.
     */
    public void saveToSp(String informationbool) {
        SharedPreferences place = act.getSharedPreferences(ConfigConstants.settingsStoreKey,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = place.edit();
        editor.putString("informationStr", informationbool);
        editor.commit();
        AppLog.info(tag, "存储messageId:"
                + informationbool);
    }


    /**
     * 尚品商城提交订单
     *
     * @param encryptOrderStr
     */
    public void submitOrderShangPin(String encryptOrderStr) {
        // The encrypted text is appended to the ShangPinSubmitOrder URL, and the query is
        // converted to JSON before loading.
        AppLog.debug(tag, " 尚品商城:" + encryptOrderStr);
        if (!StringUtils.isBlank(encryptOrderStr)) {
            AppLog.debug(tag, "encrypOrderStr是" + encryptOrderStr);
            String urlStr = ServerUrls
                .resolveUrl("ShangPinSubmitOrder");
            StringBuffer sbff = new StringBuffer(urlStr);
            sbff.append(encryptOrderStr);
            AppLog.debug(tag, "尚品商城提交的url：" + sbff.toString());
            toLoadPayPageWithJsonParam(sbff.toString());
        }
    }

    /**
     * 优惠劵处理
     *
     * @param encryptOrderStr
     */
    public void submitOrderYHJ(String encryptOrderStr) {
        // The order text is appended to the YHJSubmitOrder URL and converted the same way.
        AppLog.debug(tag, " 优惠劵订单:" + encryptOrderStr);
        if (!StringUtils.isBlank(encryptOrderStr)) {
            AppLog.debug(tag, "encrypOrderStr是" + encryptOrderStr);
            String urlStr = ServerUrls
                .resolveUrl("YHJSubmitOrder");
            StringBuffer sbff = new StringBuffer(urlStr);
            sbff.append(encryptOrderStr);
            AppLog.debug(tag, "口袋优惠提交的url：" + sbff.toString());
            toLoadIntegrationMarketJspYHJ(sbff.toString());
        }
    }

    /**
     * A URL without a query, or one ending in '?', is loaded unchanged.
     */
    public void toLoadPayPageWithJsonParam(String s_url) {
        String loadUrl = "";
        if (s_url.contains("?") && !s_url.endsWith("?")) {
            String[] urlArr = s_url.split("\\?");
            JSONObject json = formatParamToJson(urlArr[1]);
            loadUrl = urlArr[0] + "?" + json.toString();
        } else {
            loadUrl = s_url;
        }
        AppLog.debug(tag, "toLoadPayPageWithJsonParam 转发服务器支付页面要加载的url:" + loadUrl);

        act.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Intent intent1 = new Intent();
                intent1.setAction("cn.com.landania.mbank.cc.action.username");
                act.startActivity(intent1);
                act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });

        webkitView.loadUrl(loadUrl, "");
    }

    /**
     * Steps the web view back one history entry.
     */
    public void toLastPage() {
        webkitView.goBack();
    }

    /**
     * Opens the dialog activity without passing any data.
     */
    public void showPicDialog() {
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.activity.mobile.ShowDialogActivity");
        act.startActivity(intent);
    }

    /**
     * 显示标题栏
     */
    public void showWebTitleBar() {
        // The runnable holds this instance and shows the title bar on the UI thread.
        act.runOnUiThread(new ShowTitleBarRunnable(this));
    }

    /**
     * 隐藏标题栏
     */
    public void hideWebTitleBar() {
        // The runnable holds this instance and hides the title bar on the UI thread.
        act.runOnUiThread(new HideTitleBarRunnable(this));
    }

    /**
     * 按json更新标题栏：title, leftButton, rightButton
     */
    public void updateTitleBar(String titleBarJson) {
        // The raw JSON goes to UpdateTitleBarRunnable on the UI thread.
        act.runOnUiThread(new UpdateTitleBarRunnable(this, titleBarJson));
    }

    /**
     * 带最小/最大日期的日期选择：callback, text(yyyy-MM-dd), min, max, minErrMsg, maxErrMsg
     */
    public void showDatePicker(String jsonstr) {
        // The raw JSON goes to ShowDatePickerRunnable, which builds the dialog on the UI thread.
        act.runOnUiThread(new ShowDatePickerRunnable(this, jsonstr));
    }

    /**
     * 3DES加密：data(逗号分隔逐个加密), callback
     */
    public void encryptBy3Des(String ctg) {
        // Posted to mHandler rather than the UI thread, like the other encrypt methods.
        mHandler.post(new Encrypt3DesRunnable(this, ctg));
    }

    /**
     * RSA加密：data, callback
     */
    public void encryptByRsa(String ctg) {
        // Also posted to mHandler with the raw JSON string.
        mHandler.post(new EncryptRsaRunnable(this, ctg));
    }

    /**
     * 金额键盘回调并隐藏
     */
    public void hideDigitPadFun(String str) {
        // The string goes to DigitPadResultRunnable on the UI thread.
        act.runOnUiThread(new DigitPadResultRunnable(this, str));
    }

    /**
     * 显示金额键盘，首次加到窗口底部
     */
    public void showDigitPadView() {
        // Does nothing until the digit pad view exists. Afterwards isLoad chooses between showing
        // and attaching the view.
        if (view == null) {
            return;
        }
        if (isLoad) {
            act.runOnUiThread(new ShowDigitPadRunnable(this));
        } else {
            act.runOnUiThread(new AttachDigitPadRunnable(this));
        }
    }

    /**
     * 打开拨号界面
     */
    public void dialNumber(String callnum) {
        // The number goes to DialNumberRunnable on the UI thread.
        act.runOnUiThread(new DialNumberRunnable(this, callnum));
    }

    /**
     * 事件：type, url
     */
    public void clientEvent(String evtStr) {
        // The event JSON goes to ClientEventRunnable on the UI thread.
        act.runOnUiThread(new ClientEventRunnable(this, evtStr));
    }

    /**
     * 隐藏金额、密码和号码键盘
     */
    public void hideAllPad() {
        // HideAllPadRunnable runs on the UI thread with this instance.
        act.runOnUiThread(new HideAllPadRunnable(this));
    }

    /**
     * 抽奖页面：按交易码取抽奖地址并加载
     */
    public void loadChoujiangPage(String transId) {
        // The loading indicator is posted to the UI thread before the background thread that
        // fetches the URL starts.
        act.runOnUiThread(new ChoujiangLoadingRunnable(this));
        // The thread gets the resolved choujiang_url and the transaction id; its result goes to
        // choujiangHandler.
        new ChoujiangUrlThread(this, ServerUrls.resolveUrl("choujiang_url"), transId).start();
    }

    /**
     * 抽奖：flag为1时进入抽奖转盘页面
     */
    public void toChoujiang(String flag) {
        // The flag is stored before the thread starts, so the thread can read it from this
        // instance.
        this.flag = flag;
        new ChoujiangTurnThread(this).start();
    }

    /**
     * 生成收款二维码：FZAM, MD5
     */
    public void createTwoDimensionCode(String dimensionCodeMsg) {
        // The code message goes to CreateTwoDimensionCodeRunnable on the UI thread.
        act.runOnUiThread(new CreateTwoDimensionCodeRunnable(this, dimensionCodeMsg));
    }

    /**
     * 收款查询明细：CORP_CONF_TIME, CORP_AMT, CORP_STATUS, MD5, url
     */
    public void twodimensioncodeGatherDetail(String twodimensioncodeInformation) {
        // The detail JSON goes to GatherDetailRunnable on the UI thread.
        act.runOnUiThread(new GatherDetailRunnable(this, twodimensioncodeInformation));
    }

    /**
     * 收款查询页面右按钮
     */
    public void showGatherRightButton() {
        // GatherRightButtonRunnable runs on the UI thread with this instance.
        act.runOnUiThread(new GatherRightButtonRunnable(this));
    }

    /**
     * 二维码登录验证后进入页面
     */
    public void twodimensionLogin(String twodimensionLoginMessage) {
        // Runs the runnable directly on the calling thread instead of posting it to the UI thread.
        new TwodimensionLoginRunnable(this, twodimensionLoginMessage).run();
    }

    /**
     * 进入电子现金菜单
     */
    public void toElectricMoneyMenu() {
        // ElectricMoneyMenuRunnable runs on the UI thread with this instance.
        act.runOnUiThread(new ElectricMoneyMenuRunnable(this));
    }

    /**
     * 生成二维码明细：CORP_INTI_TIME, CORP_AMT, CORP_STATUS, MD5, url
     */
    public void twodimensioncodeCreateDetail(String dimensionCodeDetail) {
        // The detail JSON goes to CreateDetailRunnable on the UI thread.
        act.runOnUiThread(new CreateDetailRunnable(this, dimensionCodeDetail));
    }

    /**
     * 从服务器取token交给页面回调：callback
     */
    public void fetchToken(String str) {
        // The fetch runs on a new thread, so the network call stays off the UI thread.
        new Thread(new FetchTokenRunnable(this, str)).start();
    }

    /**
     * 网票网：直到返回结果前每10秒重发一次
     */
    public void retrySendHttpForm(String requestUrl, String param) {
        // The "k=v&k2=v2" parameters are normalised through formatParamToJson into form pairs; an
        // empty result gives null names, which the loop condition handles.
        List<NameValuePair> formparams = new ArrayList<NameValuePair>();
        JSONObject json = formatParamToJson(param);
        JSONArray names = json.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String key = names.optString(i);
            formparams.add(new BasicNameValuePair(key, json.optString(key)));
        }
        new RetryHttpFormThread(this, requestUrl, formparams).start();
    }

    /**
     * 电子回单：imageUrl
     */
    public void showHuidan(String url) {
        act.runOnUiThread(new ShowHuidanRunnable(this, url));
    }

    /**
     * 显示控件密码键盘
     */
    public void showPassGuardKeyboard() {
        // Runs only when both the password field and digitview exist. It sets isshowjianpan2 and
        // windowmanager so that closeKeyBoard can later remove digitview.
        if (editTextpassword != null && digitview != null) {
            isshowjianpan2 = true;
            windowmanager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
            act.runOnUiThread(new ShowPassGuardKeyboardRunnable(this));
        }
    }

    /**
     * 重新加载页面
     */
    public void reloadPage() {
        // ReloadPageRunnable runs on the UI thread with this instance.
        act.runOnUiThread(new ReloadPageRunnable(this));
    }

    /**
     * 刷新当前页面数据
     */
    public void refreshActivity() {
        // The runnable receives both this instance and the activity.
        act.runOnUiThread(new RefreshActivityRunnable(this, act));
    }

    /**
     * Fetches the merchant URL in the background and hands the result to handler for loading.
     */
    class MerCherThread extends Thread {
        private String url;

        public MerCherThread(String merchatUrl) {
            url = merchatUrl;
        }

        /**
         * Sends an empty parameter list; only the session cookies go with the request.
         */
        public void run() {
            String result = null;
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            try {
                result = sendHttpFormRequest(url, params);
            } catch (Exception e) {
                AppLog.logException("MerCherThread tag", e);
            } finally {
                // The message is sent in finally, so handler receives one even after an exception;
                // a null result is then ignored there.
                Message m = new Message();
                m.obj = result;
                handler.sendMessage(m);
            }
        }
    }

}
