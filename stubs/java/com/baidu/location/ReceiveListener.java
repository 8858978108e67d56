// Stand-in for the old Baidu location SDK callback: receives each location result as a JSON text.
package com.baidu.location;

public interface ReceiveListener {
	void onReceive(String result);
}
