// Stand-in for the old Baidu location SDK service modes.
package com.baidu.location;

public enum LocServiceMode {
	Immediat, Background
}
