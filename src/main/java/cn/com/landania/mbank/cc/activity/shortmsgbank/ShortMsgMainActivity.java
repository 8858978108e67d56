/*
 * Top-level SMS banking menu with six labelled rows, each showing the same arrow icon, that open
 * six sub-screens through implicit intent actions. onCreate sets the inherited context and
 * currentActivity, builds the title bar and bottom menu, and hands menuLabels and menuIcons to a
 * SelectAdapter. Row clicks go to a ShortMsgMainItemClick built with this activity. openSection
 * resolves an index to an action, starts it on the one reused intent and applies a slide
 * animation. onDestroy nulls the adapter, the intent and the inherited references before calling
 * finish.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import cn.com.landania.mbank.cc.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.adapter2.SelectAdapter;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

// 短信银行
public class ShortMsgMainActivity extends YTActivity {

    private ListView menuList;
    SelectAdapter menuAdapter;
    private Intent intent = new Intent();

    String pendingTitle = null;
    String pendingSubtitle = null;
    /**
     * Holds six entries, matching the six menuLabels, and both arrays are handed together to
     * SelectAdapter.
     */
    int[] menuIcons = {R.drawable.icon_arrow_right, R.drawable.icon_arrow_right,
            R.drawable.icon_arrow_right, R.drawable.icon_arrow_right,
            R.drawable.icon_arrow_right, R.drawable.icon_arrow_right};
    String[] menuLabels = {"账户查询", "储蓄服务",
            "转账汇款", "贷款服务", "信用卡服务", "签约管理"};

    /**
     * Indexes 0 to 5 each pick one action. Any other index leaves action null, and that null is
     * still set on the intent and launched. The same Intent object is reused, so only its action
     * differs between calls. The launch goes through the inherited context, which holds this
     * activity only between onCreate and onDestroy.
     */
    public final void openSection(int index) {
        String action = null;
        switch (index) {
            case 0:
                action = "cn.com.landania.mbank.cc.activity.shortmsgbank.AccountSearchActivity";
                break;
            case 1:
                action = "cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuServiceActivity";
                break;
            case 2:
                action = "cn.com.landania.mbank.cc.activity.shortmsgbank.ZhuanZhangActivity";
                break;
            case 3:
                action = "cn.com.landania.mbank.cc.activity.shortmsgbank.DaikuanServiceActivity";
                break;
            case 4:
                action = "cn.com.landania.mbank.cc.activity.shortmsgbank.CreditCardShortMsgActivity";
                break;
            case 5:
                action = "cn.com.landania.mbank.cc.activity.shortmsgbank.ShortMsgSignIntroActivity";
                break;
        }
        UserSession.getInstance();
        intent.setAction(action);
        context.startActivity(intent);
        // Called straight after startActivity so the transition applies to this launch. The new
        // screen slides in from the left and this one slides out to the right.
        currentActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        currentActivity = this;
        setContentView(R.layout.common_list_style);

        menuList = (ListView) findViewById(R.id.listBanks);
        menuList.setOnItemClickListener(itemClickListener);
        // 添加标题栏
        LinearLayout topNavLayout = (LinearLayout) findViewById(R.id.lytMainHeader);
        TitleBarView t = new TitleBarView(context);
        topNavLayout.addView(t.inflateLayout());
        t.setTitle("短信银行");
        t.setRightText("");
        t.setRightClickListener(null);
        t.setLeftClickListener(clickListener);
        // 添加底部菜单栏
        LinearLayout menuBar = (LinearLayout) findViewById(R.id.lytBottomMenu);
        BottomMenuView b = new BottomMenuView(currentActivity);
        menuBar.addView(b.createView(appState.getSelectedTab()));

        menuAdapter = new SelectAdapter(menuLabels, menuIcons, context);
        menuList.setAdapter(menuAdapter);
    }

    /**
     * Created at construction time, so it is non-null when onCreate registers it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ShortMsgMainItemClick(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
        menuAdapter = null;
        intent = null;
        currentActivity = null;
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
