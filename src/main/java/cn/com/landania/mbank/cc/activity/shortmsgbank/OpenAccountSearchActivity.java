/*
 * Sets up a search form with one input field and a search button, under the common title bar and
 * bottom menu. onCreate attaches an OpenAccountSearchClick built with this activity to the button.
 * The input is a package-private field, so code in the same package can read it. onDestroy clears
 * the inherited context references and calls finish.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import cn.com.landania.mbank.cc.R;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class OpenAccountSearchActivity extends YTActivity {
	
	EditText searchInput;
	private Button searchButton;
	
	String tag = "OpenAccountSearchActivity";
	boolean searching = false;
	boolean enabled = true;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView comes first because every findViewById below searches this layout and
		// would return null before it.
		setContentView(R.layout.open_account_search_style);
		context = this;
		currentActivity = this;
		// 添加标题栏
		LinearLayout topNavLayout = (LinearLayout) findViewById(R.id.lytMainHeader);
		TitleBarView t = new TitleBarView(context);
		topNavLayout.addView(t.inflateLayout());
		t.setTitle("开户行查询");
		t.setRightText("");
		t.setRightClickListener(null);
		t.setLeftClickListener(clickListener);
		// 添加底部菜单栏
		LinearLayout menuBar = (LinearLayout) findViewById(R.id.lytBottomMenu);
		BottomMenuView b = new BottomMenuView(currentActivity);
		menuBar.addView(b.createView(appState.getSelectedTab()));
		
		searchInput = (EditText)findViewById(R.id.tvDetailCardNumber);
		searchButton = (Button)findViewById(R.id.btnBankSearch);
		searchButton.setOnClickListener(new OpenAccountSearchClick(this));
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
        currentActivity = null;
        finish();
    }
}
