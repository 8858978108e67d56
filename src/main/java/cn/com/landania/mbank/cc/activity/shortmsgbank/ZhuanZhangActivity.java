/*
 * Transfer menu with three entries, each opening a transfer screen through an implicit intent
 * action. onCreate builds the title bar, bottom menu and a TextAdapter over menuItems, and
 * registers a ZhuanZhangItemClick built with this activity. openTransferType maps an index to an
 * action, launches the reused intent through the inherited context and applies a slide transition.
 * onDestroy nulls the adapter, the intent and the inherited references, then calls finish.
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
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

// 转账汇款
public class ZhuanZhangActivity extends YTActivity {
    private ListView listView;
    TextAdapter menuAdapter;
    /**
     * Shared across openTransferType calls, and each call replaces only the action.
     */
    private Intent intent = new Intent();

    String pendingTitle = null;
    String pendingSubtitle = null;

    String[] menuItems = {"同名转账",
            "行内转账", "跨行汇款"};

    /**
     * Index 0 targets ZzSameNameActivity, 1 targets ZzHangNeiZhuanZhangActivity and 2 targets
     * ZzKuaHangZhuanzActivity. Any other index leaves action null, which is still set on the
     * intent and launched.
     */
    public final void openTransferType(int index) {
        String action = null;
        switch (index) {
            case 0:
            	action = "cn.com.landania.mbank.cc.activity.shortmsgbank.ZzSameNameActivity";
                break;
            case 1:
            	action = "cn.com.landania.mbank.cc.activity.shortmsgbank.ZzHangNeiZhuanZhangActivity";
                break;
            case 2:
            	action = "cn.com.landania.mbank.cc.activity.shortmsgbank.ZzKuaHangZhuanzActivity";
                break;
        }
        UserSession.getInstance();
        intent.setAction(action);
        context.startActivity(intent);
        // Must follow startActivity directly to affect this launch. It slides the new screen in
        // from the left and this one out to the right.
        currentActivity.overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle SavedInstanceState) {
        super.onCreate(SavedInstanceState);
        context = this;
        currentActivity = this;
        setContentView(R.layout.common_list_style);

        listView = (ListView) findViewById(R.id.listBanks);
        listView.setOnItemClickListener(itemClickListener);
        // 添加标题栏
        LinearLayout topNavLayout = (LinearLayout) findViewById(R.id.lytMainHeader);
        TitleBarView t = new TitleBarView(context);
        topNavLayout.addView(t.inflateLayout());
        t.setTitle("转账汇款");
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
     * Constructed with the activity during field initialization, ahead of the
     * setOnItemClickListener call in onCreate.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ZhuanZhangItemClick(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        menuAdapter = null;
        intent = null;
        context = null;
        currentActivity = null;
        finish();
    }
}
