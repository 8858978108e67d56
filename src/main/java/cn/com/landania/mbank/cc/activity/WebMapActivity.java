/*
 * Shows a map in a JavaScript-enabled WebView. onCreate reads the place or shop data from the
 * intent extras, builds the title bar and bottom menu, shows a loading dialog and starts a
 * MapLoadThread on a new thread. Shop mode passes only the area; otherwise distance, area,
 * coordinates, name and node type are passed. getLastLocation rebuilds a position from two floats
 * read from the settings preferences.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class WebMapActivity extends YTActivity {

    protected String           logTag4        = "WebMapActivity";
    WebView                    webView2;
    LinearLayout               bottomLayout;
    private BottomMenuView     toolbar;
    private Bundle             bundle;
    private SharedPreferences  prefs          = null;
    private String             typeId;
    String                     myLocUrl, pantoUrl;

    String                     mark           = null;
    String                     address        = null;
    boolean                    isShops        = false;
    /**
     * The script URLs and the two map URLs may be absent from the extras; Bundle then returns null
     * for them.
     */
    String[]                   jsUrls;
    private String[]           merchIds       = null;
    private String[]           merchNames     = null;
    private String[]           cardTypes      = null;
    private String[]           merchTimes     = null;
    Handler                    mapHandler     = new ShowMapHandler(this);
    Handler                    updateHandler  = new MapLoadHandler(this);
    /**
     * Installed as the title bar's left button handler in onCreate.
     */
    protected View.OnClickListener  backClickListener                     = new ExitClickListener(this);

    /**
     * Returns null when both stored values are 0, which is also the default when nothing was
     * saved; the floats widen to double.
     */
    public final Location getLastLocation() {
        Location location = null;
        try {
            final Location lastLocation = new Location("network");
            final double lat = prefs.getFloat("LAST_LOCAL_LATITUDE", 0);
            final double lng = prefs.getFloat("LAST_LOCAL_LONGITUDE", 0);
            // A point at exactly 0,0 therefore counts as no record.
            if(lat != 0 || 0 != lng){// 有记录时返回最后定位位置
                lastLocation.setLongitude(lat);
                lastLocation.setLatitude(lng);
                location = lastLocation;
            }
        }catch(NumberFormatException ne){
            AppLog.error(logTag4, "空值异常" + ne.toString());
        }catch (Exception ne) {
            AppLog.error(logTag4, "获取异常" + ne.toString());
        }
        return location;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.debug(logTag4, "onCreate start");
        currentActivity = this;
        setContentView(R.layout.mobs_webmap);
        webView2 = (WebView) findViewById(R.id.webView2);
        // 定位需要设置js和滚动条
        webView2.getSettings().setJavaScriptEnabled(true);
        webView2.setHorizontalScrollBarEnabled(true);
        webView2.setVerticalScrollBarEnabled(false);
        // prefs is set only here, so getLastLocation returns null before onCreate or after
        // onDestroy clears it.
        prefs = getSharedPreferences(ConfigConstants.settingsStoreKey, MODE_PRIVATE);
        // The extras are required: with none, bundle2 is null and the next line throws; the later
        // null check on bundle guards only the merchant arrays.
        final Bundle bundle2 = getIntent().getExtras();
        final String title = bundle2.getString("title");
        final String name = bundle2.getString("name");
        // Missing coordinates default to 0.0, so posX and posY become the string "0.0" rather than
        // null.
        final String posX = bundle2.getDouble("posX") + "";
        final String posY = bundle2.getDouble("posY") + "";
        final String area = bundle2.getString("area");
        address = bundle2.getString("address");
        mark = bundle2.getString("mark");
        final String nodeType = bundle2.getString("nodeType");
        final String distance = bundle2.getString("distance");
        AppLog.debug("webmap", "distance:" + distance);
        // 可能不会定义参数
        isShops = bundle2.getBoolean("isShops");
        jsUrls = bundle2.getStringArray("jsUrls");
        myLocUrl = bundle2.getString("myLocUrl");
        pantoUrl = bundle2.getString("pantoUrl");
        AppLog.info(logTag4, "map界面接受到的数据是 isShops？" + isShops + " jsUrls:" + jsUrls + " area是:" + area + " mloc:" + myLocUrl);
        // The extras are read again here for the type ID and the four merchant arrays, each null
        // when absent.
        bundle = getIntent().getExtras();
        if (null != bundle) {
            typeId = bundle.getString("typeId");
            merchIds = bundle.getStringArray("merchIdWap");
            merchNames = bundle.getStringArray("merchanNameWap");
            cardTypes = bundle.getStringArray("cardTypeWap");
            merchTimes = bundle.getStringArray("merchanTimeWap");
        }
        final LinearLayout contentBody = (LinearLayout) findViewById(R.id.commonContentBody);
        // Built on currentActivity, which was set to this at the start of onCreate.
        final TitleBarView titleBar = new TitleBarView(currentActivity);
        final View titleContent = titleBar.inflateLayout();
        contentBody.addView(titleContent);
        titleBar.setTitle(title);
        titleBar.setLeftButtonStyle("");
        titleBar.setRightText(null);
        titleBar.setLeftClickListener(backClickListener);
        bottomLayout = (LinearLayout) findViewById(R.id.commonContentFoot);
        toolbar = new BottomMenuView(this);
        // The bottom menu highlights whichever tab the shared app state reports as selected.
        bottomLayout.addView(toolbar.createView(appState.getSelectedTab()));
        // The loading dialog is shown before the worker starts, so it is up before any result can
        // come back.
        showLoadingDialog(null);
        // isShops defaults to false when the extra is absent, which selects the point branch with
        // coordinates.
        if (isShops) {
            new Thread(new MapLoadThread(this, area)).start();
        } else {
            new Thread(new MapLoadThread(this, distance, area, posX, posY, name, nodeType)).start();
        }
    }

    /**
     * Drops the references held here, including currentActivity, after the base teardown; prefs
     * becomes null, so a later getLastLocation call returns null through its catch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        currentActivity = null;
        toolbar = null;
        bundle = null;
        webView2 = null;
        prefs = null;

        finish();
    }

}
