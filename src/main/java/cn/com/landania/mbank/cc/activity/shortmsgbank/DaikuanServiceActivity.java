/*
 * Shows a three-entry loan menu and, for a chosen index, hands a fixed SMS command string to
 * AndroidUtil.sendSms instead of opening another screen. onCreate builds the title bar, bottom
 * menu and a TextAdapter over menuItems, and registers a DaikuanServiceItemClick built with this
 * activity. queryLoanItem uses the inherited currentActivity, which onCreate assigns, so it
 * depends on onCreate having run.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import cn.com.landania.mbank.cc.R;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.adapter2.TextAdapter;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class DaikuanServiceActivity extends YTActivity {
	private ListView listView;
	TextAdapter menuAdapter;

	String pendingTitle = null;
	String pendingSubtitle = null;

	String[] menuItems = {"贷款信息查询","还款日期查询","还款金额查询"}; 
	
	/**
	 * Each of indexes 0 to 2 appends one command code to an empty buffer and passes it, together
	 * with "99999", to AndroidUtil.sendSms. Any other index sends nothing.
	 */
	public final void queryLoanItem(int index) {
		StringBuffer sb = new StringBuffer();
		switch (index) {
			case 0:
				sb.append("CXDKXX");
				AndroidUtil.sendSms(currentActivity, sb.toString(), "99999");
				break;
			case 1:
				sb.append("CXDKHKRQ");
				AndroidUtil.sendSms(currentActivity, sb.toString(), "99999");
				break;
			case 2:
				sb.append("CXDKHKJE");
				AndroidUtil.sendSms(currentActivity, sb.toString(), "99999");
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		currentActivity = this;
		setContentView(R.layout.common_list_style);
		listView = (ListView) findViewById(R.id.listBanks);
		listView.setOnItemClickListener(itemClickListener);
		// 添加标题栏
		LinearLayout topNavLayout = (LinearLayout) findViewById(R.id.lytMainHeader);
		TitleBarView t = new TitleBarView(context);
		topNavLayout.addView(t.inflateLayout());
		t.setTitle("贷款服务");
		t.setRightText("");
		t.setRightClickListener(null);
		t.setLeftClickListener(clickListener);
		// 添加底部菜单栏
		LinearLayout menuBar = (LinearLayout) findViewById(R.id.lytBottomMenu);
		BottomMenuView b = new BottomMenuView(currentActivity);
		menuBar.addView(b.createView(appState.getSelectedTab()));

		menuAdapter = new TextAdapter(menuItems, context);
		listView.setAdapter(menuAdapter);
	}
	
	/**
	 * This listener is initialized at construction, so it exists before onCreate registers it on
	 * listView.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new DaikuanServiceItemClick(this);
}
