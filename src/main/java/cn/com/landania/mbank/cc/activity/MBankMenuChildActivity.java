/*
 * A second-level menu list: onCreate reads the menuParent and menuTitle extras, builds the title
 * and bottom bars, attaches a ChildMenuAdapter and starts loadThread running
 * QueryChildMenuRunnable. When loading finishes, onMenusLoaded sorts menuItems by numeric orderId
 * and then notifies the adapter on the UI thread.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.bean.PaymentOrder;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级子菜单
 */
public class MBankMenuChildActivity extends YTActivity {
	
	String logTag = "MBankMenuChildActivity";
	
	String menuParent;
	List<PaymentOrder> menuItems = new ArrayList<PaymentOrder>();
	ChildMenuAdapter adapter;
	
	/*选中选项*/
	int selectedIndex = -1;
	
	/**
	 * Built with the instance and started once in onCreate, so a second start on the same instance
	 * would fail.
	 */
	private Thread loadThread = new Thread(new QueryChildMenuRunnable(this));
	
	/**
	 * 按排序号整理子菜单
	 */
	static void sortMenuItems(MBankMenuChildActivity menuActivity) {
		PaymentOrder[] items = new PaymentOrder[menuActivity.menuItems.size()];
		for (int i = 0; i < menuActivity.menuItems.size(); i++) {
			items[i] = menuActivity.menuItems.get(i);
		}
		for (int i = 0; i < items.length - 1; i++) {
			for (int j = i + 1; j < items.length; j++) {
				try {
					// Order ids are trimmed and compared as integers. If either id fails to parse,
					// e.g. "a" against "2", that pair is left as it is and sorting goes on.
					if (Integer.valueOf(items[i].getOrderId().trim()).intValue() > Integer.valueOf(items[j].getOrderId().trim()).intValue()) {
						PaymentOrder temp = items[i];
						items[i] = items[j];
						items[j] = temp;
					}
				} catch (Exception e) {
					// 排序号无效时保持原顺序
				}
			}
		}
		// The same list object is refilled, so the adapter keeps its reference to it.
		menuActivity.menuItems.clear();
		for (int i = 0; i < items.length; i++) {
			menuActivity.menuItems.add(items[i]);
		}
	}

	/**
	 * 子菜单加载完成：整理顺序后在界面线程刷新列表
	 */
	void onMenusLoaded() {
		// The sort runs on the calling thread; only the adapter notify goes to the UI thread.
		sortMenuItems(this);
		runOnUiThread(new Runnable() {
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.menu_child_layout);
		
		this.currentActivity = this;
		menuParent = getIntent().getStringExtra("menuParent");
		String title = getIntent().getStringExtra("menuTitle");
		if(ExtendedStringUtils.isEmpty(title)) {
			// Used when the menuTitle extra is missing or empty.
			title = "信用卡";
		} 
		
		LinearLayout topLayout = (LinearLayout) findViewById(R.id.top_container);
		TitleBarView titleBarView = new TitleBarView(this);
		topLayout.addView(titleBarView.inflateLayout());
		titleBarView.setTitle(title);
		titleBarView.setLeftButtonStyle("");
		titleBarView.setRightText(null);
		titleBarView.setLeftClickListener(clickListener);
		
		LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottom_container);
		BottomMenuView bottomView = new BottomMenuView(currentActivity);
		// The index is the selected tab that MBankMainView sets to 1.
		int index = UserSession.getInstance().getSelectedTab();
		View view = bottomView.createView(index);
		bottomLayout.addView(view);
		
		//加载子菜单
		ListView dataList = (ListView) findViewById(R.id.menu_child_list);
		adapter = new ChildMenuAdapter(MBankMenuChildActivity.this, (byte) 0);
		dataList.setAdapter(adapter);
		loadThread.start();
		
		dataList.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so this listener is set when
	 * onCreate attaches it.
	 */
	private android.widget.AdapterView.OnItemClickListener itemClickListener = new ChildMenuItemClickListener(this);
}
