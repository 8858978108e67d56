// Stand-in for the renamed SlidingMenu library: listener told once a menu is open.
package cn.com.brinevik.slidingmenu.lib;

public interface OnOpenedListener {
	void onOpened();
}
