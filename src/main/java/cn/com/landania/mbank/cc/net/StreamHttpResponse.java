/*
 * Response that carries the open body stream and its reported length. Both stay at null and 0
 * unless HttpHelper.requestForStream succeeded, and a length below zero means the entity gave no
 * length.
 */
package cn.com.landania.mbank.cc.net;

import java.io.InputStream;

/**
 * 表示HTTP返回请求Response类<br>
 * 流返回类
 * 
 */
public final class StreamHttpResponse extends HttpResponseBase {
    private InputStream content = null;
    private long contentLength = 0;

    public final void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public final void setContent(InputStream content) {
        this.content = content;
    }
    
    public final InputStream getContent() {
        return content;
    }
    
    public final long getContentLength() {
        return contentLength;
    }
}
