/*
 * The String overload hashes the text's UTF-8 bytes, so both overloads agree on equal input bytes.
 */
package cn.com.brinevik.mbank.crypto;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5摘要, 以小写十六进制字符串表示(签名比对和缓存文件名用)
 */
public final class BytesEncoder {

    public static String encode(String text) {
        return DigestUtils.md5Hex(text);
    }

    public static String encode(byte[] data) {
        return DigestUtils.md5Hex(data);
    }
}
