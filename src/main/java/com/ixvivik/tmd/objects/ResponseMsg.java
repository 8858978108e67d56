/*
 * Holds one server reply: a success flag that starts false and a message that starts empty, so a
 * reply never filled in reads as a failure.
 */
package com.ixvivik.tmd.objects;

/**
 * 服务器应答：是否成功及返回内容
 */
public class ResponseMsg {
	private boolean success = false;

	private String msg = "";

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
