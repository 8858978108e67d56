/*
 * Receives a download's progress percentage, the saved file path on success, or an error code on
 * failure.
 */
package cn.com.landania.mbank.cc.download;

public interface DownloadListener {

	// =========================================================================
	// Methods
	// =========================================================================
	public void onProgress(short value);

	public void onSuccess(final String filePath);

	public void onError(int errorCode);
}
