// Stand-in for the secure-keyboard vendor's callback type: what PassGuardEdit runs when its keyboard shows or hides.
package cn.cmbc.passguard;

public interface doAction {
	void doActionFunction();
}
