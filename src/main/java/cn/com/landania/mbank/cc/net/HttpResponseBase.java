/*
 * Base result shared by the string and stream responses. It holds a status code, where 0 means
 * success and any other value is an HTTP status or one of HttpHelper's own error codes, plus a
 * display message.
 */
package cn.com.landania.mbank.cc.net;

/**
 * 表示HTTP返回请求Response基类
 * 
 */
public class HttpResponseBase {
    /**
     * 状态码
     */
    private int statusCode = 0;
    private String errorMessage = null;

    /**
     * 设置状态码
     */
    public final void setStatusCode(int code) {
        statusCode = code;
    }

    /**
     * 设置错误信息
     */
    public final void setErrorMessage(String message) {
        errorMessage = message;
    }

    /**
     * 判断状态码是否为0
     */
    public final boolean isSuccess() {
        return (0 == statusCode);
    }

    /**
     * 返回状态码
     */
    public final int getStatusCode() {
        return statusCode;
    }
}
