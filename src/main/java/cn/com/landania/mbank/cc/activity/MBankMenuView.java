/*
 * Builds the credit-card menu screen. onCreate sets up the title bar, a bottom bar and a grid,
 * then starts a background loader thread. The grid's adapter and click listener, the thread's
 * runnable and the handler are all given this activity. The shared items list holds PaymentOrder
 * entries, and sortMenuItems can reorder a list in place by numeric order id. The Home and Back
 * keys leave for the main view.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.bean.PaymentOrder;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MBankMenuView
 * @Description: 我的手机银行
 */
public class MBankMenuView extends YTActivity {

	String logTag;
	MenuGridAdapter adapter;
	/**
	 * Created when the activity is constructed, so it already exists before onCreate runs and
	 * before the loader thread starts.
	 */
	List<PaymentOrder> items = new ArrayList<PaymentOrder>();

	/**
	 * Built once per activity instance and started only in onCreate, since a Thread cannot be
	 * started twice.
	 */
	private Thread loaderThread = new Thread(new LoadMenuRunnable(this));
	Handler handler = new MenuRefreshHandler(this);

	/* 按排序号升序排列菜单项 */
	void sortMenuItems(List list) {
		int i = 0;
		PaymentOrder[] entries = new PaymentOrder[list.size()];
		for (int j = 0; j < list.size(); j++) {
			entries[j] = (PaymentOrder) list.get(j);
		}
		// This is an exchange sort: position j is compared with every later position k and swapped
		// when its order id is larger, so after pass j the smallest remaining id sits at j.
		// Example with ids "3","1","2": pass 0 gives 1,3,2 and pass 1 gives 1,2,3.
		for (int j = 0; j < entries.length - 1; j++) {
			for (int k = j + 1; k < entries.length; k++) {
				try {
					if (Integer.valueOf(entries[j].getOrderId().trim()).intValue() > Integer
							.valueOf(entries[k].getOrderId().trim()).intValue()) {
						PaymentOrder temp = entries[j];
						entries[j] = entries[k];
						entries[k] = temp;
					}
				} catch (Exception e) {
					AppLog.logException(logTag, e);
				}
			}
		}
		// The caller's list is cleared and refilled rather than replaced, so anything else holding
		// the same list object sees the sorted order.
		list.clear();
		for (; i < entries.length; i++) {
			list.add(entries[i]);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menulistview);

		logTag = this.getClass().getName();

		/* 初始化TitleBar */
		LinearLayout titleBarContainer = (LinearLayout) findViewById(R.id.titlebar_container);
		TitleBarView titleBar = new TitleBarView(this);
		titleBarContainer.addView(titleBar.inflateLayout());
		titleBar.setTitle("信用卡");
		titleBar.setLeftText(null);
		titleBar.setRightText(null);

		/* 初始化BottomBar */
		LinearLayout bottomBarContainer = (LinearLayout) findViewById(R.id.bottombar_container);
		BottomMenuView bottomBar = new BottomMenuView(this);
		bottomBarContainer.addView(bottomBar.inflateView(2, 2));

		// Records tab 2 in the shared session; MoreServiceActivity reads this value back to build
		// its bottom bar.
		UserSession.getInstance().setSelectedTab(2);

		GridView gv = (GridView) findViewById(R.id.gallery01);
		/* 定义适配器 */
		adapter = new MenuGridAdapter(this, this, (byte) 0);

		/* 设定适配器 */
		gv.setAdapter(adapter);

		/* 界面元件常驻事件 */
		gv.setOnItemClickListener(new MenuViewItemClickListener(this));

		// Started after the adapter and listener are set, so the grid is wired up before the
		// loader thread runs.
		loaderThread.start();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		AppLog.log(logTag, " 手机银行。。。。" + keyCode);

		switch (keyCode) {
		// Key codes 3 and 4 are Android's Home and Back. Both open the main view through its
		// action string and finish this screen, and returning true marks the key as consumed.
		case 3:
		case 4: {
			Intent intent = new Intent();

			intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");

			this.startActivity(intent);

			finish();
		}
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
}
