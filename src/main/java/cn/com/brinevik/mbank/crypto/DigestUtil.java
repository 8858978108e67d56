/*
 * Hashes the text's UTF-8 bytes with SHA-256, and Base64Util encodes the 32-byte result.
 */
package cn.com.brinevik.mbank.crypto;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 设备摘要: SHA-256摘要的Base64文本(调用者再做URL编码)
 */
public final class DigestUtil {

    public static String digest(String text) {
        return Base64Util.encode(DigestUtils.sha256(text));
    }
}
