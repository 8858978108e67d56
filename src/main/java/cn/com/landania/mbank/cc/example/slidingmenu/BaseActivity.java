/*
 * Base sliding-menu activity: onCreate calls m(), takes the SlidingMenu returned by n(), passes it
 * a series of values, some derived from the display width, and registers a page-open and a
 * page-close listener built on this activity. Each lifecycle callback logs its name after the
 * superclass call.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.os.Bundle;
import android.util.Log;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.slidingmenu.lib.SlidingMenu;
import cn.com.brinevik.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseActivity extends SlidingFragmentActivity {
	String logTag = BaseActivity.class.getSimpleName();
	protected SlidingMenu slidingMenu;

	   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m();
		slidingMenu = n();
		
		slidingMenu.a(1);
		// The values here and two lines down scale with display width using integer division, e.g.
		// a 720-pixel display gives 720 / 50 = 14 and 720 / 6 = 120.
		slidingMenu.e(getWindowManager().getDefaultDisplay().getWidth()/50);
		slidingMenu.d(R.drawable.slidingmenu_shadow);
		slidingMenu.b(getWindowManager().getDefaultDisplay().getWidth() / 6);
		slidingMenu.c(true);
		slidingMenu.b(0.4f);
		slidingMenu.a(0.0f);
		slidingMenu.c(0);
		
		slidingMenu.a(new PageOpenListener(this));            
        slidingMenu.a(new PageCloseListener(this));   
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		Log.i(logTag, "BaseActivity 进入onDestroy()...");
	}
	@Override
	protected void onPause() {
		super.onPause();
		
		Log.i(logTag, "BaseActivity 进入onPause()...");
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		Log.i(logTag, "BaseActivity 进入onResume()...");
	}
	@Override
	protected void onStart() {
		super.onStart();
		
		Log.i(logTag, "BaseActivity 进入onStart()...");
	}
	@Override
	protected void onStop() {
		super.onStop();
		
		Log.i(logTag, "BaseActivity 进入onStop()...");
	}

}
