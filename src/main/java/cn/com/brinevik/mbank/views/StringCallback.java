/*
 * A callback that receives a single string result through onResult.
 */
package cn.com.brinevik.mbank.views;

public interface StringCallback {
    public void onResult(String result);
}
