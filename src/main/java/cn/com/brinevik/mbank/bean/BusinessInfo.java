package cn.com.brinevik.mbank.bean;

/**
 * Keeps its own updateStatus and message values instead of using the inherited handling of both.
 */
public final class BusinessInfo extends ResultBase {
	private String updateStatus = "";
	private String updateMessage = "";

	private String updateUrl = "";
	private String packageName = "";
	private String otherMessage = "";
	private String appKey = "";
	private boolean enabled = false;
	private String addUrl = "";
	private String addUrlMd5 = "";
	private boolean addFlag = false;

	public final String getUpdateStatus() {
		return updateStatus;
	}

	/**
	 * Stores the raw value as updateStatus instead of parsing it, and does not touch the inherited
	 * success flag.
	 */
	@Override
	public final void setSuccess(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	public final void setAddFlag(boolean addFlag) {
		this.addFlag = addFlag;
	}

	/**
	 * Reads and writes updateMessage, so the inherited message field is never read or written
	 * through these two methods.
	 */
	@Override
	public final String getMessage() {
		return updateMessage;
	}

	@Override
	public final void setMessage(String message) {
		this.updateMessage = message;
	}

	public final String getUpdateUrl() {
		return updateUrl;
	}

	public final void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public final String getOtherMessage() {
		return otherMessage;
	}

	public final void setOtherMessage(String otherMessage) {
		this.otherMessage = otherMessage;
	}

	public final String getAppKey() {
		return appKey;
	}

	public final void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public final String getAddUrl() {
		return addUrl;
	}

	public final void setAddUrl(String addUrl) {
		this.addUrl = addUrl;
	}

	public final String getAddUrlMd5() {
		return addUrlMd5;
	}

	public final void setAddUrlMd5(String addUrlMd5) {
		this.addUrlMd5 = addUrlMd5;
	}

	public final boolean isAddFlag() {
		return addFlag;
	}
}
