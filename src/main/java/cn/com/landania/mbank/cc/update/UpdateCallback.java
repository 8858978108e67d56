/*
 * Two-method callback, one for a confirm choice and one for cancel.
 */
package cn.com.landania.mbank.cc.update;

public interface UpdateCallback {
	public void onConfirm();

	public void onCancel();
}
