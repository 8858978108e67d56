/*
 * Merchant home screen of the e-shop tab: restores the last chosen city from the LAST_CITY
 * preferences, shows it on the title bar's right button, and lets the user search or pick one of
 * nine categories. The right button, the search box and button, and the category views each get a
 * listener object holding this activity, and CityListHandler is bound to it too. When a screen
 * started from here returns result code 101, the city name is reread from the same preferences. A
 * GPS check runs at most once per process.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 商户
 */
public class EShopeMerchantActivity extends YTActivity {

	String TAG = "EShopeMerchantActivity";
	List cityList;
	List merchantList = new ArrayList();
	List typeList = new ArrayList();
	List subTypeList = new ArrayList();
	SharedPreferences prefs;
	private SharedPreferences.Editor cityPrefsEditor;
	private String cityName;
	private String cityId;
	SharedPreferences lastCityPrefs;
	TitleBarView titleBar;
	String cityTitle;
	Handler handler = new CityListHandler(this);
	Intent intent = new Intent();
	Bundle extras = new Bundle();
	Button searchButton;//搜索按钮
	EditText searchInput;//搜索区
	
	/**
	 * Static and set true after the first check, whether GPS was on or the dialog was shown, so
	 * later instances in the same process skip the check.
	 */
	private static boolean gpsPromptShown = false;
	Dialog gpsDialog;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppLog.info(TAG, "进入requestCode == 112....");
		// requestCode is not checked, only resultCode 101. Only the name is reread, so cityId
		// keeps the value loaded in onCreate.
		if(resultCode == 101){
			cityName = lastCityPrefs.getString("sharecityName", "");
			titleBar.setRightButton(R.drawable.common_city, cityName);
		}
	}
	
	/*
	 * 输入查询
	 */
	private TextWatcher searchWatcher = new SearchTextWatcher(this);
	/*
	 * 搜索btn事件
	 */
	private View.OnClickListener searchClickListener = new SearchClickListener(this);
	/*
	 * 获取对应类别的商户下的绑定事件
	 */
	private View.OnClickListener categoryClickListener = new CategoryClickListener(this);
	/*
	 * 城市列表绑定事件
	 */
	private View.OnClickListener cityClickListener = new CityListClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eshop_merchant);
		currentActivity = this;
		context = this;
		
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.header);
		titleBar = new TitleBarView(context);
		headerLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle(getResources().getString(R.string.eshop_merchant));
		titleBar.setLeftButtonStyle("");
		lastCityPrefs = getSharedPreferences("LAST_CITY",Context.MODE_PRIVATE);
		cityId = lastCityPrefs.getString("sharecityId", "");
		// If either value is blank both are replaced. For example, a stored id "5" with a blank
		// name becomes id "1" and name 北京, and the pair is written back with commit before the
		// title uses it.
		cityName = lastCityPrefs.getString("sharecityName", "");
		//如果城市Id和城市名称为空，设置默认城市为北京
		if(StringUtils.isBlank(cityName) || StringUtils.isBlank(cityId))
			{	cityName = "北京";
				cityId = "1";
				//通过SharedPreferences进行存储
				cityPrefsEditor = lastCityPrefs.edit();
				cityPrefsEditor.putString("sharecityId", cityId);
				cityPrefsEditor.putString("sharecityName", cityName);
				cityPrefsEditor.commit();
			}
		
		titleBar.setRightButton(R.drawable.common_city, cityName);
		titleBar.setLeftClickListener(clickListener);//返回
		titleBar.setRightClickListener(cityClickListener);//城市列表界面
		
		LinearLayout bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom);
		BottomMenuView bottomMenuView = new BottomMenuView(currentActivity);
		bottomMenuLayout.addView(bottomMenuView.createView(2));
		UserSession.getInstance().setSelectedTab(2);
		
		//gps判断
		LocationManager manager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		if(!gpsPromptShown){
			if(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
				Toast.makeText(this, "GPS定位已打开。", Toast.LENGTH_SHORT).show();
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("提示");
				builder.setMessage("打开GPS定位，否则我附近的商户信息获取不准确");
				builder.setPositiveButton("确定",new DialogDismissListener(this));
				builder.setNegativeButton("取消",new DialogCancelListener(this));
				DialogUtil.show(builder);
			}
			gpsPromptShown = true;
		}
		
		//搜索按钮控件初始化
		searchButton = (Button) findViewById(R.id.eshop_search_but);
		// The listener fields bound below are instance initializers, so they already exist when
		// onCreate runs. All nine category views share one listener object, which tells them apart
		// by the clicked view passed to onClick.
		searchInput = (EditText) findViewById(R.id.eshop_search_et);
		//搜索输入文本事件绑定
		searchInput.addTextChangedListener(searchWatcher);
		//搜索按钮事件绑定
		searchButton.setOnClickListener(searchClickListener);
		//分类绑定事件
		findViewById(R.id.lin1).setOnClickListener(categoryClickListener);
		findViewById(R.id.lin2).setOnClickListener(categoryClickListener);
		findViewById(R.id.lin3).setOnClickListener(categoryClickListener);
		findViewById(R.id.lin4).setOnClickListener(categoryClickListener);
		findViewById(R.id.lin5).setOnClickListener(categoryClickListener);
		findViewById(R.id.lin6).setOnClickListener(categoryClickListener);
		findViewById(R.id.lin7).setOnClickListener(categoryClickListener);
		findViewById(R.id.lin8).setOnClickListener(categoryClickListener);
		findViewById(R.id.lin9).setOnClickListener(categoryClickListener);
		
	}
	
}
