/*
 * Holds a lazily created single instance with DES ciphers for encryption (mode 1) and decryption
 * (mode 2), both built from the static key string through buildKey.
 */
package cn.com.brinevik.mbank.crypto;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher {
    private static DesCipher instance;
    private static String key = "PLACEHLD";
    private Cipher encryptor = null;
    private Cipher decryptor = null;

    private DesCipher(String secret) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // The key bytes come from the platform default charset before buildKey trims them.
        Key desKey = buildKey(secret.getBytes());
        this.encryptor = Cipher.getInstance("DES");
        this.encryptor.init(1, desKey);
        this.decryptor = Cipher.getInstance("DES");
        this.decryptor.init(2, desKey);
    }

    /**
     * If construction throws, the stack trace is printed and null is returned. Because instance
     * stays null, the next call tries again.
     */
    public static DesCipher getInstance() {
        if(instance == null) {
            try {
                instance = new DesCipher(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    // copies at most 8 bytes, zero-padding shorter input
    private static Key buildKey(byte[] source) {
        byte[] aesKey = new byte[8];

        for(int i = 0; i < source.length && i < aesKey.length; ++i) {
            aesKey[i] = source[i];
        }

        return new SecretKeySpec(aesKey, "DES");
    }
}
