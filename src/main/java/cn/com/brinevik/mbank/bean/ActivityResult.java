/*
 * Holds one activity message as plain strings, each starting as the empty string so a getter
 * returns "" rather than null until its setter runs; being Serializable, an instance can be passed
 * on in serialized form.
 */
package cn.com.brinevik.mbank.bean;

import java.io.Serializable;

public final class ActivityResult implements Serializable {
	private String messageId = "";
	private String title = "";
	private String date = "";
	private String detail = "";
	private String imgUrl = "";
	private String linkUrl = "";
	private String category = "";

	public final String getMessageId() {
		return messageId;
	}

	public final void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getDetail() {
		return detail;
	}

	public final void setDetail(String detail) {
		this.detail = detail;
	}

	public final String getImgUrl() {
		return imgUrl;
	}

	public final void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	@Override
	public final String toString() {
		// Lists messageId, title, date, detail and imgUrl, in that order, under the label
		// ActivityResultBean.
		return "ActivityResultBean [messageId=" + messageId + ", title="
				+ title + ", date=" + date + ", detail=" + detail
				+ ", imgUrl=" + imgUrl + "]";
	}
}
