/*
 * Shows the financial assistant menu, a five-entry list whose taps go to
 * MoneyAssistantItemClickListener. openMenuItem turns a list position into an intent action and
 * starts that screen with no transition animation. The title bar's left button uses the inherited
 * clickListener, and the bottom menu opens on the tab stored in appState.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class MoneyAssistantActivity extends YTActivity {

    private LinearLayout containerLayout;

    private TitleBarView titleBar;
    private LinearLayout bottomLayout;
    private BottomMenuView bottomBar;

    String className = getClass().getName();
    /**
     * A single Intent is reused for every menu open; openMenuItem only replaces its action each
     * time.
     */
    private Intent intent = new Intent();
    String action = null;
    String title = null;

    private ListView listView;

    private MoneyAssistantAdapter menuAdapter;

    /**
     * Positions 0 to 4 map, in order, to the deposit rate, loan rate, fund value, calculator and
     * fee screens. This is the same order as menuItems.
     */
    public final void openMenuItem(int position) {
        String newAction = null;    // 要打开的动作

        switch (position) {
            case 0:
                newAction = "cn.com.landania.mbank.cc.activity.finance.save.rate";
                break;
            case 1:
                newAction = "cn.com.landania.mbank.cc.activity.finance.loan.rate";
                break;
            case 2:
                newAction = "cn.com.landania.mbank.cc.activity.finance.fund";
                break;
            case 3:
                newAction = "cn.com.landania.mbank.cc.action.financialassistant.menu";
                break;
            case 4:
                newAction = "cn.com.landania.mbank.cc.activity.charge";
                break;
        }

        // 设置动作名
        intent.setAction(newAction);
        startActivity(intent);

        //关闭页面转场动画
        this.overridePendingTransition(0, 0);
    }

    // 定义数组
    String[] menuItems = {"存款利率", "贷款利率", "基金净值", "金融计算器", "资费标准"};

    // 菜单项单击事件监听器
    private AdapterView.OnItemClickListener itemClickListener = new MoneyAssistantItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        context = this;

        setContentView(R.layout.activity_menu_list);    // 设置成列表风格

        listView = (ListView) findViewById(R.id.scroll_container);
        // The listener field was built during construction with this activity, so it is ready
        // before onCreate attaches it here.
        listView.setOnItemClickListener(itemClickListener);

        containerLayout = (LinearLayout) findViewById(R.id.layout_yt_activity);    // 主布局框架
        titleBar = new TitleBarView(currentActivity);
        containerLayout.addView(titleBar.inflateLayout());    // 标题栏
        titleBar.setTitle("金融助手");

        titleBar.setLeftButtonStyle("");

        titleBar.setRightText(null);
        titleBar.setLeftClickListener(clickListener);

        bottomLayout = (LinearLayout) findViewById(R.id.layout_yt_bottommenu);    // 底部菜单
        bottomBar = new BottomMenuView(currentActivity);
        // The bottom menu highlights whatever tab appState currently records. The deposit
        // calculator screens pass a fixed 3 instead.
        bottomLayout.addView(bottomBar.createView(appState.getSelectedTab()));

        menuAdapter = new MoneyAssistantAdapter(this, (byte) 0);
        listView.setAdapter(menuAdapter);

    }

}
