/*
 * Converts hex text to bytes and decrypts AES data in ECB mode with PKCS5 padding, so a
 * hex-encoded key can be turned into key bytes for aesDecrypt.
 */
package cn.com.brinevik.mbank.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
    /**
     * Returns null for null or odd-length input. Each two-character pair is parsed in base 16, so
     * "0aff" gives {10, -1}. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        if(hex != null) {
            int length = hex.length();
            if(length % 2 != 1) {
                byte[] bytes = new byte[length / 2];
                int i = 0;

                int value;
                for(; i != length / 2; bytes[i++] = (byte)value) {
                    String pair = hex.substring(i * 2, i * 2 + 2);
                    value = Integer.parseInt(pair, 16);
                }

                return bytes;
            }
        }

        return null;
    }

    public static byte[] aesDecrypt(byte[] data, byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE. The key must be a valid AES length (16, 24 or 32 bytes),
        // or init throws InvalidKeyException.
        cipher.init(2, keySpec);
        return cipher.doFinal(data);
    }
}
