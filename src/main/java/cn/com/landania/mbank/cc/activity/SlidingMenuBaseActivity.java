/*
 * Base activity for a sliding-menu layout. onCreate calls m(), places a MenuFragment in the
 * slidingmenumain container and configures the SlidingMenu returned by n(). It then places a
 * RightFragment in the lefttmenumain container and registers open and close listeners built with
 * this activity. The lifecycle callbacks only log, except onRestart, which also asks the right
 * fragment to refresh its QR code.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.example.slidingmenu.MenuFragment;
import cn.com.landania.mbank.cc.example.slidingmenu.RightFragment;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.slidingmenu.lib.SlidingMenu;
import cn.com.brinevik.slidingmenu.lib.app.SlidingFragmentActivity;

/**
 * 侧滑菜单 Activity
 */
public class SlidingMenuBaseActivity extends SlidingFragmentActivity {

  protected Fragment menuFragment;
  /**
   * Null until onCreate assigns it, and showMenu dereferences it.
   */
  public SlidingMenu slidingMenu;
  public RightFragment rightFragment;

  String logTag = "BaseActivity";


  public final void showMenu() {
    slidingMenu.c(2);
  }

  @Override
	  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      m();
	    FragmentTransaction t = this.getSupportFragmentManager()
	        .beginTransaction();

	    menuFragment = new MenuFragment();

	    t.replace(R.id.slidingmenumain, menuFragment);
	    t.commit();

	    // configure the SlidingMenu
	    slidingMenu = this.n();

	    slidingMenu.a(1);
	    // Both values scale with the screen width in pixels. On a 720-pixel-wide display they are
	    // 720/50 = 14 (integer division) and 720/6 = 120.
	    slidingMenu.e(this.getWindowManager().getDefaultDisplay().getWidth() / 50);
	    slidingMenu.d(R.drawable.shadow);
	    slidingMenu.b(this.getWindowManager().getDefaultDisplay().getWidth() / 6);
	    slidingMenu.c(true);
	    slidingMenu.b(0.4f);
	    slidingMenu.a(0.0f);
	    slidingMenu.c(0);

	    FragmentTransaction ts = this.getSupportFragmentManager()
	        .beginTransaction();

     rightFragment = new RightFragment();
     slidingMenu.c();
     ts.replace(R.id.lefttmenumain, rightFragment);
     ts.commit();

	    // Written every time this activity is created, switching the shared debug flag off for the
	    // whole process.
	    ConfigConstants.debugMode = false;

	    /**
	     * 菜单展示动作事件
	     */
	    slidingMenu.a(new SlidingMenuOpenListener(this));
	    slidingMenu.a(new SlidingMenuCloseListener(this));
	  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    Log.i(logTag, "YTActivity 进入onDestroy()...");
  }

  @Override
  protected void onPause() {
    super.onPause();
    Log.i(logTag, "YTActivity 进入onPause()...");
  }


  @Override
  protected void onRestart() {
    super.onRestart();

    // rightFragment is set in onCreate, which runs before any restart of the same instance, so it
    // is non-null here.
    rightFragment.refreshQrCode();
    Log.i(logTag, "YTActivity 进入onRestart()...");
  }

  @Override
  protected void onResume() {
    super.onResume();

    Log.i(logTag, "YTActivity 进入onResume()...");
  }

  @Override
  protected void onStart() {
    super.onStart();
    Log.i(logTag, "YTActivity 进入onStart()...");
  }

  @Override
  protected void onStop() {
    super.onStop();
    Log.i(logTag, "YTActivity 进入onStop()...");
  }
}
