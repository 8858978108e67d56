/*
 * Response whose body HttpHelper.requestForString has read fully into a String; content stays null
 * when the request or the read failed.
 */
package cn.com.landania.mbank.cc.net;

/**
 * 表示HTTP返回请求Response类<br>
 * 字符串返回类
 * 
 */
public final class StringHttpResponse extends HttpResponseBase {

    /**
     * 返回信息字符串
     */
    private String content = null;

    /**
     * 设置返回信息
     */
    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * 提取返回信息
     */
    public final String getContent() {
        return content;
    }

}
