package cn.com.brinevik.mbank.bean;

/**
 * Keeps its own code and message values instead of using the inherited handling of both.
 */
public final class BusinessInfo extends ResultBase {
	private String code = "";
	private String message2 = "";

	private String name = "";
	private String type = "";
	private String status = "";
	private String description = "";
	private boolean enabled = false;
	private String extra = "";
	private String remark = "";
	private boolean visible = false;

	public final String getCode() {
		return code;
	}

	/**
	 * Stores the raw value as code instead of parsing it, and does not touch the inherited success
	 * flag.
	 */
	@Override
	public final void setSuccess(String code) {
		this.code = code;
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Reads and writes message2, so the inherited message field is never read or written through
	 * these two methods.
	 */
	@Override
	public final String getMessage() {
		return message2;
	}

	@Override
	public final void setMessage(String message) {
		this.message2 = message;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getExtra() {
		return extra;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final boolean isVisible() {
		return visible;
	}
}
