/*
 * Shows the account-query menu: six fixed titles are listed through a TextAdapter, and item taps
 * go to AccountSearchItemClickListener. openFeature maps a menu index to a target screen. Five
 * indices start an activity through the reused `launchIntent`, using the fully qualified class
 * name as the intent action, and index 4 sends an SMS instead. The title bar and the bottom menu
 * are built the same way as on the other short-message screens. onDestroy drops the adapter, the
 * intent and the inherited references, then calls finish.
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
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

/*
 *  账户查询
 */
public class AccountSearchActivity extends YTActivity {
	private Intent launchIntent;
	private ListView menuListView;
	TextAdapter menuAdapter;

	String selectedActivity;
	String selectedTitle;

	/**
	 * The order of these titles must match the cases in openFeature, because a tapped row's index
	 * selects the case; reordering one without the other opens the wrong screen.
	 */
	String[] menuTitles = new String[] { 
			"账户余额查询",
			"账户明细查询",
			"持有理财查询",
			"持有基金查询", 
			"积分查询", 
			"开户行查询"
	};
	
    private AdapterView.OnItemClickListener menuItemClickListener;

	/**
	 * The intent and the listener are created here, before onCreate, so the listener exists when
	 * onCreate sets it on the list.
	 */
	public AccountSearchActivity() {
		this.launchIntent = new Intent();
		this.selectedActivity = null;
		this.selectedTitle = null;
		this.menuItemClickListener = new AccountSearchItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		currentActivity = this;
		context = this;
		
		this.setContentView(2130903065);
		this.menuListView = (ListView) this.findViewById(R.id.listView);
		this.menuListView.setOnItemClickListener(this.menuItemClickListener);
		
	    LinearLayout layout = (LinearLayout) this.findViewById(R.id.content_title_layout);
	    TitleBarView bar = new TitleBarView(currentActivity);
	    View topbarView = bar.inflateLayout();
	    layout.addView(topbarView);
	    bar.setTitle("账户查询");
	    bar.setLeftButtonStyle("");
	    bar.setRightText(null);
	    bar.setLeftClickListener(clickListener);

	    layout = (LinearLayout) this.findViewById(R.id.content_bottom_layout);
	    BottomMenuView menuView = new BottomMenuView(currentActivity);
	    View menuContainer = menuView.createView(appState.getSelectedTab());
	    layout.addView(menuContainer);
	    
	    menuAdapter = new TextAdapter(this.menuTitles, currentActivity);
		menuListView.setAdapter(menuAdapter);
	}
	
	public final void openFeature(int index) {
		String activityName = null;
		// Example: index 1 sets the action to the detail-query class name, while index 4 never
		// reaches the intent code below.
		switch (index) {
		case 0: // 账户余额查询
			activityName = "cn.com.landania.mbank.cc.activity.shortmsgbank.AccountYuErSearchActivity";
			break;
		case 1: // 账户明细查询
			activityName = "cn.com.landania.mbank.cc.activity.shortmsgbank.AccountDetailSearchActivity";
			break;
		case 2: // 持有理财查询
			activityName = "cn.com.landania.mbank.cc.activity.shortmsgbank.AccountLiCaiFenErSearchActivity";
			break;
		case 3: // 持有基金查询
			activityName = "cn.com.landania.mbank.cc.activity.shortmsgbank.AccountJiJinYuErSearchActivity";
			break;
		case 4: // 积分查询
			// Sends the text "CXJF" by SMS through AndroidUtil.sendSms and returns without
			// starting any activity.
			StringBuffer jifenMsg = new StringBuffer();
			jifenMsg.append("CXJF");
			AndroidUtil.sendSms(currentActivity, jifenMsg.toString(), "5550100");
			return;
		case 5: // 开户行查询
			activityName = "cn.com.landania.mbank.cc.activity.shortmsgbank.OpenAccountSearchActivity";
			break;
		default:
			break;
		}
		UserSession.getInstance().isLoggedIn();
		// The class name serves as an intent action, so each target activity must declare a
		// matching action in its intent filter to be resolved.
		this.launchIntent.setAction(activityName);
		currentActivity.startActivity(this.launchIntent);
		// Replaces the default transition with the platform's built-in slide animations.
		currentActivity.overridePendingTransition(
				android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        menuAdapter = null;
        launchIntent = null;
        currentActivity = null;
        context = null;
        finish();
    }
}
