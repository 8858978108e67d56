// Stand-in for the renamed SlidingMenu library: listener told when an open menu starts to close.
package cn.com.brinevik.slidingmenu.lib;

public interface h {
	void a();
}
