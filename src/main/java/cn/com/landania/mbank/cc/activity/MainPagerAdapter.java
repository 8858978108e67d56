/*
 * Backs the main view's ViewPager with the page views held in view.pageViews. The pager reads the
 * page count from getCount, adds a page through instantiateItem and removes it through
 * destroyItem.
 */
package cn.com.landania.mbank.cc.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

/**
 * Serves view.pageViews directly. Each page view is its own key object, so isViewFromObject compares
 * by identity.
 */
final class MainPagerAdapter extends PagerAdapter {

	final MBankMainView view;

	private MainPagerAdapter(MBankMainView view) {
		this.view = view;
	}

	/**
	 * The byte argument is ignored; it gives a package-level constructor that delegates to the
	 * private one.
	 */
	MainPagerAdapter(MBankMainView view, byte unused) {
		this(view);
	}

	// 销毁position位置的界面
	public final void destroyItem(View v, int position, Object obj) {
		AppLog.info(view.logTag, "destroyItem");
		try {
			// A position outside pageViews removes nothing. Any exception from the removal is
			// logged and swallowed, so it never reaches the pager.
			if (position >= 0 && position < view.pageViews.size()) {
				((ViewPager) v).removeView((View) view.pageViews.get(position));
			}
		} catch (Exception e) {
			AppLog.error(view.logTag, e.getMessage(),
					e);
		}
	}

	public final int getCount() {
		return view.pageViews.size();
	}

	// 初始化position位置的界面
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(
				(View) view.pageViews.get(position), 0);
		// The page is inserted at child index 0 of the pager, and the same view object is returned
		// as that page's key.
		return view.pageViews.get(position);
	}

	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
}
