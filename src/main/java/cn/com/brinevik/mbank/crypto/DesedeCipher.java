/*
 * Provides a lazily created single instance that encrypts strings with Triple DES in CBC mode with
 * PKCS5 padding, using fixed key and IV strings, and returns the ciphertext as Base64. Both
 * ciphers are initialised once in the constructor and reused by encrypt.
 */
package cn.com.brinevik.mbank.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DesedeCipher {
    private static DesedeCipher instance;
    private String iv = "PLACEHLD";
    private String key = "PLACEHOLDER_DESEDE_KEY24";
    private String transformation = "DESede/CBC/PKCS5Padding";
    private Cipher encryptor;
    private Cipher decryptor;
    private Base64Util base64;

    private DesedeCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        if(this.key == null) {
            throw new NullPointerException("Parameter is null!");
        } else {
            byte[] key = this.key.getBytes();
            byte[] iv = this.iv.getBytes();
            // throws InvalidKeyException if the key is shorter than 8 bytes
            new DESKeySpec(key);
            SecretKeySpec sks = new SecretKeySpec(this.key.getBytes(), "DESede");
            // For CBC the IV must be 8 bytes, the DES block size, or init throws
            // InvalidAlgorithmParameterException.
            IvParameterSpec spec = new IvParameterSpec(iv);
            this.encryptor = Cipher.getInstance(this.transformation);
            this.decryptor = Cipher.getInstance(this.transformation);
            this.encryptor.init(1, sks, spec);
            this.decryptor.init(2, sks, spec);
            this.base64 = new Base64Util();
        }
    }

    /**
     * Construction errors propagate to the caller, and the instance is cached only after a
     * successful build.
     */
    public static DesedeCipher getInstance() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        if(instance == null) {
            instance = new DesedeCipher();
        }

        return instance;
    }

    /**
     * Encodes the text with the default charset, encrypts it in one doFinal call and
     * Base64-encodes the result. A completed doFinal resets the shared encryptor, so each call
     * starts again from the same IV.
     */
    public final String encrypt(String text) throws BadPaddingException, IllegalBlockSizeException {
        byte[] bytes = text.getBytes();
        return base64.encode(this.encryptor.doFinal(bytes));
    }
}
