/*
 * Shows one ATM on a web map page. onCreate reads the node's title, name, coordinates, area, type,
 * distance and an isUnionPayAtm flag from the launching Intent. It then fills the
 * bank-name-to-icon map from resources, builds the title bar and bottom menu, shows the loading
 * state, and hands the values to a MarkerLoadThread run on a new Thread. getLastLocation reads the
 * stored coordinates with the same latitude and longitude swap used by the list screen.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class AtmWebMapActivity extends YTActivity{
	
	
	
    protected String logTag = getClass().getName();

    /**
     * Declared in this class, this field hides YTActivity's clickListener, so the title bar's left
     * button uses CloseClickListener.
     */
    protected View.OnClickListener clickListener = new CloseClickListener(this);
    
    private BottomMenuView mapView;
	
	WebView webView;
	
	/**
	 * Stays false when the Intent has no isUnionPayAtm extra.
	 */
	boolean isUnionPayAtm = false;
	
	Map areaNameMap = new HashMap();  //银行名和地图图标文件名的对应表
	
	Handler uiHandler = new WebMapMessageHandler(this);
	
	Handler loadHandler = new WebMapVisibilityHandler(this);
	
	LinearLayout contentLayout;
	
	private SharedPreferences prefs = null;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        AppLog.debug(logTag, "onCreate start");

        // Must be set before TitleBarView is built from currentActivity below.
        currentActivity = this;

       setContentView(R.layout.main_webmap);
        
        
		webView = (WebView)findViewById(R.id.vmapContentWebView);
		webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        
		
		String[] enFullNames = getResources().getStringArray(R.array.atm_bank_name);
		String[] cnFullNames = getResources().getStringArray(R.array.atm_bank_icon);
		// atm_bank_icon needs at least as many entries as atm_bank_name, or this throws
		// ArrayIndexOutOfBoundsException.
		for(int i=0;i<enFullNames.length;i++){
			areaNameMap.put(enFullNames[i], cnFullNames[i]);
		}
		
		contentLayout = (LinearLayout)findViewById(R.id.bottom_container);
		mapView = new BottomMenuView(this);
		contentLayout.addView(mapView.createView(appState.getSelectedTab()));
        
        prefs = getSharedPreferences(ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);

		// getExtras returns null when the Intent carries no extras, so this screen must be started
		// with a Bundle.
		Bundle bundle = getIntent().getExtras();
		String title = bundle.getString("title");
		
		String name = bundle.getString("name");
		// posX and posY are read as doubles and turned into text. A missing key gives 0.0, so x
		// becomes "0.0", and a value of 1.5 becomes "1.5".
		String x = bundle.getDouble("posX")+"";
		String y = bundle.getDouble("posY")+"";
		String area = bundle.getString("area");
		
		isUnionPayAtm = bundle.getBoolean("isUnionPayAtm", false);
		String type = bundle.getString("nodeType");
		String distance=bundle.getString("distance");
		AppLog.debug("webmap", "distance:，area，type，isUP"+distance+" "+area+" "+type+" "+isUnionPayAtm);
		
		LinearLayout headerLayout = (LinearLayout)findViewById(R.id.header);
		TitleBarView titleBarView = new TitleBarView(currentActivity);
		headerLayout.addView(titleBarView.inflateLayout());
		titleBarView.setTitle(title);
		titleBarView.setLeftText("");
		titleBarView.setRightText(null);
        titleBarView.setLeftClickListener(clickListener);
        
		showDefaultLoading();
		
        // The marker work runs on a plain Thread, off the main thread, while the loading state set
        // just above is showing.
        MarkerLoadThread thread = new MarkerLoadThread(this,distance,area,x,y,name,type);
        
        Thread runThread = new Thread(thread);
        
        runThread.start();

    }
    
    
    /**
     * Returns null when both stored values are 0. Otherwise the stored latitude goes into the
     * longitude field and the stored longitude into the latitude field.
     */
    public final Location getLastLocation() {
        Location loc = null;
        try{
            loc = new Location("network");
            double lastLatitude = prefs.getFloat("LAST_LOCAL_LATITUDE", 0);
            double lastLongtitude = prefs.getFloat("LAST_LOCAL_LONGITUDE", 0);
            if(0==lastLatitude && 0==lastLongtitude ){
                return null;
            }
            //经纬度按查询地址中posX、posY的用法对调存放
            loc.setLongitude(lastLatitude);
            loc.setLatitude(lastLongtitude);
        }catch (NumberFormatException e){
        	AppLog.error(logTag,"空值异常" + e.toString());
            return null;
        }catch(Exception e){
        	AppLog.error(logTag,"获取异常"+e.toString());
            return null;
        }
        return loc;
    }

    @Override
    public void onDestroy(){
        // References to the views, preferences and icon map are dropped once the activity is
        // destroyed.
        super.onDestroy();
        currentActivity = null;
        mapView =null;
        webView=null;
        prefs = null;
        areaNameMap= null;
        this.finish();
    }
}
