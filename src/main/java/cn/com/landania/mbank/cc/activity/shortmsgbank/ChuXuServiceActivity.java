/*
 * Shows a list of four savings services and starts the matching screen when a row is tapped.
 * onCreate builds the list, the title bar and the bottom menu, and backs the list with a
 * TextAdapter over serviceNames. The item click listener passes the tapped position to
 * openService, which picks an action string and starts it through the one Intent field shared by
 * all clicks.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;

import cn.com.landania.mbank.cc.adapter2.TextAdapter;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * 储蓄服务
 */
public class ChuXuServiceActivity extends YTActivity {
    TextAdapter adapter;
    private ListView listView;
    /**
     * Reused for every tap: only its action is replaced before each start.
     */
    private Intent intent = new Intent();
    String pendingTitle = null;
    String pendingSubtitle = null;
    
    /**
     * Row order here must match the case order in openService: position 2 is "钱生钱B（签约）" and opens
     * ChuXuMoneyToMoneyActivity.
     */
    String[] serviceNames = new String[]{"活期转定期", "定期转活期", "钱生钱B（签约）", "通知存款（开户）"};
    
    /**
     * 跳转页面
     */
    public final void openService(int position) {
        String actionUri = null;
        
        // Positions 0 to 3 map to the four rows. Any other position leaves actionUri null.
        switch (position) {
        case 0:
            actionUri = "cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuHuoQiToDingQiActivity";
            break;
        case 1:
            actionUri = "cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuDingqiToHuoQiActivity";
            break;
        case 2:
            actionUri = "cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuMoneyToMoneyActivity";
            break;
        case 3:
            actionUri = "cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuNoticeChunKuanActivity";
            break;
        }
        
        UserSession.getInstance();

        intent.setAction(actionUri);
        // Started through currentActivity, which onCreate sets to this activity.
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		context = this;
		
		// 布局
		setContentView(R.layout.activity_stringlist);
		listView = (ListView) findViewById(R.id.lv_profit);
        // ListView事件
		listView.setOnItemClickListener(itemClickListener);
		
		// 标题栏
        LinearLayout group = (LinearLayout) findViewById(R.id.llTitleBar);
        TitleBarView title = new TitleBarView(currentActivity);
        group.addView(title.inflateLayout());
        title.setTitle("储蓄服务");
        title.setLeftButtonStyle("");
        title.setRightText(null);
        title.setLeftClickListener(clickListener);
        
        // 底部菜单
        LinearLayout group1 = (LinearLayout) findViewById(R.id.llBottomMenu);
        BottomMenuView bottom = new BottomMenuView(currentActivity);
        group1.addView(bottom.createView(appState.getSelectedTab()));
        
        // 设置Adapter
        adapter = new TextAdapter(serviceNames, currentActivity);
        listView.setAdapter(adapter);
	}

	@Override
	public void onDestroy () {
		super.onDestroy();
		
        // Drops the adapter and the shared Intent along with the inherited activity references.
        adapter = null;
        intent = null;
        
        currentActivity = null;
        context = null;
		
		finish();
	}
	
    /**
     * 点击后跳转具体功能
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is the row index in serviceNames, passed straight through.
            openService(position);
        }
    };
}
