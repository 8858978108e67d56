// Stand-in for the renamed SlidingMenu library: listener told when a menu starts to open.
package cn.com.brinevik.slidingmenu.lib;

public interface k {
	void a();
}
