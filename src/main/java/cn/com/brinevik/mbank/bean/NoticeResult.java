/*
 * Holds one notice with title, detail, date and a start and end date, all strings that default to
 * empty. Only the date is reformatted when read; every other getter returns the stored text as is.
 */
package cn.com.brinevik.mbank.bean;

import cn.com.brinevik.mbank.support.ExtendedStringUtils;

public final class NoticeResult {
	private String messageId = "";
	private String title = "";
	private String date = "";
	private String detail = "";
	/**
	 * imgUrl and addUrl have no accessors here, so they stay the empty string and show up only in
	 * toString.
	 */
	private String imgUrl = "";
	private String addUrl = "";

	/**
	 * startDate and endDate are returned as stored, without the formatting that getDate applies.
	 */
	private String startDate = "";
	private String endDate = "";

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

	/**
	 * Returns the stored value passed through ExtendedStringUtils.formatDate, while toString prints the
	 * raw stored date, so the two can differ.
	 */
	public final String getDate() {
		return ExtendedStringUtils.formatDate(date);
	}

	/**
	 * Stores the raw text; the formatting is done on each getDate call, not here.
	 */
	public final void setDate(String date) {
		this.date = date;
	}

	public final String getDetail() {
		return detail;
	}

	public final void setDetail(String detail) {
		this.detail = detail;
	}

	public final String getStartDate() {
		return startDate;
	}

	public final void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public final String getEndDate() {
		return endDate;
	}

	public final void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	@Override
	public final String toString() {
		return "NoticeResultBean [messageId=" + messageId + ", title=" + title
				+ ", date=" + date + ", detail=" + detail + ", imgUrl="
				+ imgUrl + ", addUrl=" + addUrl + ", startDate=" + startDate
				+ ", endDate=" + endDate + "]";
	}
}
