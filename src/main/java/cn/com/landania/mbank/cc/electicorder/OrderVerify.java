/*
 * Entry screen for receipt verification, with a two-entry menu list. onCreate builds the title and
 * bottom bars, sets the session's selected tab to 2, and attaches OrderVerifyAdapter and
 * OrderItemClickListener to the list. launchAction turns a list position into the action of the
 * shared intent field and starts that intent.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * 回单验证入口
 */
public class OrderVerify extends YTActivity {
	private ListView menuList;
	/**菜单列表适配器*/
	private OrderVerifyAdapter menuAdapter;
	private TitleBarView titleBar;
	private BottomMenuView bottomBar;
	private LinearLayout titleLayout,bottomLayout;
	String className = getClass().getName();
	/**
	 * One intent object is reused for every launch; only its action changes between calls.
	 */
	private Intent intent = new Intent();
	String pendingAction = null;
	String pendingDate = null;
	/**需要执行的操作(菜单名称)集合*/
	String[] menuItems = {"\u626b\u63cf\u4e8c\u7ef4\u7801\u9a8c\u8bc1","\u8f93\u5165\u9a8c\u8bc1\u7801\u9a8c\u8bc1"};
	private String resultStr = "OrderVerify";
	/**根据菜单位置启动对应页面*/
	public final void launchAction(int position){
		// Position 0 starts the capture view and position 1 starts ClientVerifyCode; any other
		// position keeps whatever action the intent last had and still calls startActivity.
		switch (position){
		case 0:
			intent.setAction("cn.com.landania.mbank.cc.encoding.captureView");
			break;
		case 1:
			intent.setAction("cn.com.landania.mbank.cc.electicorder.ClientVerifyCode");
			
			break;
		}
		startActivity(intent);
	}
	/**列表条目事件监听*/
	private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this); 
	
	/** 初始化Activity */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		context = this;
		
		setContentView(R.layout.order_verify_layout);
		menuList = (ListView)findViewById(R.id.order_verify_menu_list);
		menuList.setOnItemClickListener(itemClickListener);
		titleLayout = (LinearLayout) findViewById(R.id.titlebar_layout);
		titleBar = new TitleBarView(currentActivity);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("\u56de\u5355\u9a8c\u8bc1");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);
		
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_menu_layout);
		bottomBar = new BottomMenuView(currentActivity);
		bottomLayout.addView(bottomBar.inflateView(2, 2));
		// 修改编码为2.(错误类型)
		UserSession.getInstance().setSelectedTab(2);
		
		// Added once to the intent field that launchAction reuses, so each launch from this menu
		// carries "str" set to "OrderVerify".
		intent.putExtra("str", resultStr);
		menuAdapter = new OrderVerifyAdapter(this, (byte) 0);
		menuList.setAdapter(menuAdapter);
	}
}
