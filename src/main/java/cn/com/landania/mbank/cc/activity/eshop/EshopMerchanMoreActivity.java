/*
 * Category picker with a list of merchant types and a list of sub-types. onCreate reads
 * currentTypeId and isMain from the intent and builds the title and bottom menu. It then shows the
 * loading dialog and starts MerchantTypeLoadThread with this activity. Item clicks on either list
 * and the back button go to listener objects holding this activity, and showAlertDialog gives them
 * a one-button prompt whose confirm goes to MoreBackDialogListener.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.app.AlertDialog;
import android.os.Bundle;
import cn.com.brinevik.mbank.bean.CategoryBean;
import cn.com.brinevik.mbank.bean.EshopSubType;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.activity.eshop.adapter.SubTypeGridAdapter;
import cn.com.landania.mbank.cc.activity.eshop.adapter.TypeListAdapter;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class EshopMerchanMoreActivity extends YTActivity {
	List<CategoryBean> typeItems;
	List<EshopSubType> subTypeItems;
	List<String> merchantItems;
	List<String> cityItems;
	String logTag = "EshopMerchanMoreActivity";
	List<String> typeData = new ArrayList<String>();
	List<Integer> subTypeData = new ArrayList<Integer>();
	ListView typeListView;
	ListView subTypeListView;
	private TextView headerView;//类别列表头部
	private TextView footerView;//类别列表尾部
	TypeListAdapter typeAdapter;
	SubTypeGridAdapter subTypeAdapter;
	/**
	 * 0 when the intent carries no currentTypeId extra.
	 */
	int currentTypeId;
	Bundle extras = null;
	String typeNames[] = {"","全部美食","全部休闲娱乐","全部购物","全部丽人","全部结婚","全部健身","全部酒店","全部生活服务"};
	String selectedTypeName = null;
	List<String> selectedItems = new ArrayList<String>();


	/**
	 * The intent must carry extras when onCreate reads this, since getExtras() is dereferenced; a
	 * missing isMain key reads as false.
	 */
	boolean isMain = false;
	
	/*
	 * 弹出提示框
	 */
	void showAlertDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", new MoreBackDialogListener(this));
		// The dialog is skipped while the activity is finishing, since showing a window for a
		// finishing activity can fail with a bad-token error.
		if (!currentActivity.isFinishing()) {
			DialogUtil.show(builder);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eshop_merchant_more);
		context = this;
		currentActivity = this;
		//顶部标题布局
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.header);
		TitleBarView titleBar = new TitleBarView(context);
		headerLayout.addView(titleBar.inflateLayout());
		titleBar.setLeftButtonStyle("");
		titleBar.setTitle("更     多");
		//返回绑定事件
		titleBar.setLeftClickListener(backClickListener);
		//底部菜单布局
		LinearLayout bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom);
		BottomMenuView bottomMenuView = new BottomMenuView(currentActivity);
		bottomMenuLayout.addView(bottomMenuView.createView(2));
		
		//选择的频道
		currentTypeId = getIntent().getIntExtra("currentTypeId", 0);
		//判断该界面是否为首页跳转而来
		isMain = getIntent().getExtras().getBoolean("isMain");
		
		typeListView = (ListView) findViewById(R.id.eshop_more_service_lv);
		subTypeListView = (ListView) findViewById(R.id.eshop_more_service_store_lv);
		
        headerView = new TextView(context);
        headerView.setEnabled(false); 
        headerView.setBackgroundResource(R.drawable.market_head_bg);
        typeListView.setOnItemClickListener(typeItemClickListener);
        
        footerView = new TextView(context);
        footerView.setEnabled(false);
        footerView.setBackgroundResource(R.drawable.market_foot_bg);
        // Added during onCreate, and this method sets no adapter; older ListView versions accept
        // footers only before setAdapter.
        subTypeListView.addFooterView(footerView);
        subTypeListView.setOnItemClickListener(subTypeItemClickListener);
        
        // The loading dialog shows before the load thread starts. extras is assigned only after the thread
        // has started.
        showDefaultLoading();
        
        // loadHandler and the listener fields below are instance initializers that run before
        // onCreate, so they exist before this thread starts even though they are declared later.
        new MerchantTypeLoadThread(this).start();
        extras = getIntent().getExtras();
        
        AppLog.debug(logTag, "选择的频道currentTypeId："+currentTypeId+" extra："+extras);
	}
	
	/*
	 * 绑定后退
	 */
	private View.OnClickListener backClickListener = new MoreBackClickListener(this);
	
	Handler loadHandler = new MoreTypeLoadHandler(this);
	
	private AdapterView.OnItemClickListener typeItemClickListener = new MoreTypeItemClickListener(this);

	
	private AdapterView.OnItemClickListener subTypeItemClickListener = new MoreSubTypeItemClickListener(this);
	
}
