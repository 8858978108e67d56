// Stand-in for the renamed SlidingMenu library: a support-v4 FragmentActivity whose content sits above a SlidingMenu.
package cn.com.brinevik.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brinevik.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;
	private boolean menuAttached;

	/** Sets up the sliding menu; the content views set afterwards go above it. */
	public void m() {
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(this);
		}
	}

	public SlidingMenu n() {
		return slidingMenu;
	}

	@Override
	public void setContentView(int layoutResID) {
		if (slidingMenu == null) {
			super.setContentView(layoutResID);
			return;
		}
		slidingMenu.setContent(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
		attachMenu();
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		if (slidingMenu == null) {
			super.setContentView(view, params);
			return;
		}
		view.setLayoutParams(params);
		slidingMenu.setContent(view);
		attachMenu();
	}

	@Override
	protected void onStart() {
		// The menu containers must be in the window before the fragment transactions run.
		attachMenu();
		super.onStart();
	}

	private void attachMenu() {
		if (slidingMenu != null && !menuAttached) {
			menuAttached = true;
			super.setContentView(slidingMenu);
		}
	}
}
