/*
 * Screen that shows the cities layout with a title bar and a bottom menu built by createView(1).
 * The title comes from the eshop_eshop_nearby string, and the inherited clickListener is set on
 * the title's left button. It loads no data of its own.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class CitiesActivity extends YTActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cities);
		
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.header);
		TitleBarView titleBarView = new TitleBarView(this);
		headerLayout.addView(titleBarView.inflateLayout());
		titleBarView.setTitle(getResources().getString(R.string.eshop_eshop_nearby));
		titleBarView.setLeftButtonStyle("");
		titleBarView.setLeftClickListener(clickListener);//返回
		
		LinearLayout bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom);
		BottomMenuView bottomMenuView = new BottomMenuView(this);
		bottomMenuLayout.addView(bottomMenuView.createView(1));
	}
}
