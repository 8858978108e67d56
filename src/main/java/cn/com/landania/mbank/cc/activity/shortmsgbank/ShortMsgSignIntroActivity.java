/*
 * Shows the signing introduction layout with the common title bar and bottom menu. It wires the
 * layout's sign button to a ShortMsgSignIntroClick built with this activity. onCreate logs entry
 * under logTag and inflates the layout before any view lookup. onDestroy clears the inherited
 * context references and calls finish.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import cn.com.landania.mbank.cc.R;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class ShortMsgSignIntroActivity extends YTActivity {
	
	String logTag = "ShortMsgSignIntroActivity";
	private Button signButton;
	
	private final int[] imageIds = { R.drawable.icon_common_sign_01, R.drawable.icon_common_sign_02, R.drawable.icon_common_sign_06, 
			R.drawable.icon_common_sign_04, 
			R.drawable.icon_common_sign_03, R.drawable.icon_common_sign_05 };
	
	private final int[] textIds = { 2131361929, 2131361930,
			2131361931, 2131361932,
			2131361933, 2131361934};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(logTag, "进入短信银行签约介绍...");
		setContentView(R.layout.common_sign_intro);
		// context and currentActivity are assigned before the TitleBarView and BottomMenuView
		// constructors below, which receive them.
		context = this;
        currentActivity = this;
        // 添加标题栏
        LinearLayout topNavLayout = (LinearLayout) findViewById(R.id.lytMainHeader);
        TitleBarView t = new TitleBarView(context);
        topNavLayout.addView(t.inflateLayout());
        t.setTitle("签约管理");
        t.setRightText("");
        t.setRightClickListener(null);
        t.setLeftClickListener(clickListener);
        // 添加底部菜单栏
        LinearLayout menuBar = (LinearLayout) findViewById(R.id.lytBottomMenu);
        BottomMenuView b = new BottomMenuView(currentActivity);
        menuBar.addView(b.createView(appState.getSelectedTab()));
        
        signButton = (Button)findViewById(R.id.btnSign);
        signButton.setOnClickListener(new ShortMsgSignIntroClick(this));
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
        currentActivity = null;
        finish();
	}
}
