/*
 * Shows a two-entry menu for bank notices and promotion news, with the title bar and bottom menu.
 * openNoticeList turns an entry index into a title, a detail title, a promotion flag and a server
 * URL key. It then opens the notice list screen by intent action.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.adapter2.SelectAdapter;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import org.apache.commons.lang.StringUtils;

public class BankNoticeView extends YTActivity
{
    SelectAdapter adapter;
    private String tag = getClass().getName();

    private AdapterView.OnItemClickListener itemClickListener = new BankNoticeItemClickListener(this);

    /**
     * Type 0 opens bank notices, and type 1 opens promotion news with isPromotion set and a
     * different URL key. Any other type leaves the title null, so it is only logged and nothing
     * opens.
     */
    public final void openNoticeList(int type)
    {
        Intent it = new Intent();
        String title = null;
        String headTitleDetail = null;
        // This default key is the one used for type 0.
        String url = "SERVER_ANNOUNCEMENT_UEL";
        boolean isPromotion = false;
        switch (type)
        {
        case 0:
            title = "银行公告";
            headTitleDetail = "公告详情";
            isPromotion = false;
            break;

        case 1:
            title = "优惠快讯";
            headTitleDetail = "快讯详情";
            isPromotion = true;
            url = "SERVER_AWARD_URL";
            break;

        }

        // isBlank is also true for null, which covers the unmatched types.
        if (StringUtils.isBlank(title)) {
			AppLog.debug(tag, "headTitle is null.");
		} else {
			AppLog.debug(tag , "跳转url:" + url);
			it.putExtra("headTitle", title);
			it.putExtra("isPromotion", isPromotion);
			it.putExtra("headTitleDetail", headTitleDetail);
			it.putExtra("url", url);
			// The list screen is found by this action string and reads the four extras set above.
			it.setAction("cn.com.landania.mbank.cc.action.notice.list");
			startActivity(it);
			// Zero resources for both sides turn off the transition animation.
			overridePendingTransition(0, 0);
		}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list10);
        // The labels' order matches the cases 0 and 1 in openNoticeList.
        String[] data = { "银行公告", "优惠快讯"};
        ListView list = (ListView)findViewById(R.id.lv_feedback_root_menu);
        list.setOnItemClickListener(this.itemClickListener);
        LinearLayout topView = (LinearLayout)findViewById(R.id.top_view);
        TitleBarView titleBarView = new TitleBarView(this);
        View realView = titleBarView.inflateLayout();
        topView.addView(realView);
        titleBarView.setTitle("民生资讯");

        titleBarView.setLeftButtonStyle("");

        titleBarView.setRightText(null);

        titleBarView.setLeftClickListener(clickListener);
        LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.bottom_layout);

        BottomMenuView bottomView = new BottomMenuView(this);
        View bottomInflate = bottomView.createView(appState.getSelectedTab());
        bottomLayout.addView(bottomInflate);
        // One icon per label, in the same order as data.
        int[] icons = new int[]{ R.drawable.banknoticeicon, R.drawable.banknoticeicon };

        this.adapter = new SelectAdapter(data, icons, this); 

        list.setAdapter(this.adapter);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.adapter = null;
        finish();
    }
}
