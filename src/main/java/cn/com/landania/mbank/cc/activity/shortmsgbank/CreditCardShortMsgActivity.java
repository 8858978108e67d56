/*
 * Shows a five-entry credit card menu under the common title bar and bottom menu, and opens the
 * screen for a chosen entry through an implicit intent action. onCreate builds the layout and
 * hands menuItems to a TextAdapter. It also registers a CreditCardShortMsgItemClick built with
 * this activity as the list's click listener. openMenuItem maps an index to one of five action
 * strings and starts the single reused intent. onDestroy drops the adapter, the intent and the
 * inherited context references.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import cn.com.landania.mbank.cc.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.adapter2.TextAdapter;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class CreditCardShortMsgActivity extends YTActivity {

	private ListView accountList;
	TextAdapter menuAdapter;
	/**
	 * One Intent serves every openMenuItem call, and only its action changes between launches.
	 */
	private Intent intent = new Intent();

	String pendingTitle = null;
	String pendingSubtitle = null;

	String[] menuItems = {"信用卡账单查询",
			"信用卡额度查询","本行信用卡还款","信用卡还款日查询","信用卡账单地址查询"}; 

	/**
	 * Indexes 0 to 4 each set one action. Any other index keeps the action left by the previous
	 * call, or no action on the first call, and still calls startActivity.
	 */
	public final void openMenuItem(int index) {
		switch (index) {
			case 0:
				intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcZhangDanSearchActivity");
				break;
			case 1:
				intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcErduSearchActivity");
				break;
			case 2:
				intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcBenHangRefundActivity");
				break;
			case 3:
				intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcHuanKuanDateActivity");
				break;
			case 4:
				intent.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcBillAddressQueryActivity");
				break;
		}
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		currentActivity = this;
		setContentView(R.layout.common_list_style);
		accountList = (ListView) findViewById(R.id.listBanks);
		accountList.setOnItemClickListener(itemClickListener);
		// 添加标题栏
		LinearLayout topNavLayout = (LinearLayout) findViewById(R.id.lytMainHeader);
		TitleBarView t = new TitleBarView(context);
		topNavLayout.addView(t.inflateLayout());
		t.setTitle("信用卡服务");
		t.setRightText("");
		t.setRightClickListener(null);
		t.setLeftClickListener(clickListener);
		// 添加底部菜单栏
		LinearLayout menuBar = (LinearLayout) findViewById(R.id.lytBottomMenu);
		BottomMenuView b = new BottomMenuView(currentActivity);
		menuBar.addView(b.createView(appState.getSelectedTab()));

		menuAdapter = new TextAdapter(menuItems, context);
		accountList.setAdapter(menuAdapter);
	}
	
	/**
	 * Field initializers run during construction, before onCreate, so this listener already exists
	 * when onCreate passes it to setOnItemClickListener. Creating it after that call would
	 * register null.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new CreditCardShortMsgItemClick(this);

	@Override
	public void onDestroy() {
		// Clears the fields this activity filled in onCreate, plus the reused intent, and then
		// calls finish although destruction is already under way.
		super.onDestroy();
		menuAdapter = null;
		intent = null;
		context = null;
		currentActivity = null;
		finish();
	}
}
