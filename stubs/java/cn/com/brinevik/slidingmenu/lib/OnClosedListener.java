// Stand-in for the renamed SlidingMenu library: listener told once the menu is closed again.
package cn.com.brinevik.slidingmenu.lib;

public interface OnClosedListener {
	void onClosed();
}
