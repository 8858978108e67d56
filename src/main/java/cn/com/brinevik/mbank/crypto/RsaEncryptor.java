/*
 * Encrypts strings with the RSA public key from a bundled X.509 certificate resource, using PKCS#1
 * padding, and returns Base64 text. getInstance must run first with an Activity so the certificate
 * can be read; encrypt then uses the cached cipher.
 */
package cn.com.brinevik.mbank.crypto;

import android.app.Activity;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

import java.io.UnsupportedEncodingException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import org.apache.commons.lang.ArrayUtils;

public final class RsaEncryptor {
    private static String logTag = "";
    private static RsaEncryptor instance = null;
    private Cipher cipher = null;

    private RsaEncryptor() {
    }

    /**
     * Failures are logged and the instance is still returned with a null cipher. Since the
     * instance is already set, later calls do not retry, and encrypt then throws
     * NullPointerException.
     */
    public static RsaEncryptor getInstance(Activity activity) {
        if(instance == null) {
            instance = new RsaEncryptor();

            try {
                RsaEncryptor cipher = instance;
                CertificateFactory cer = CertificateFactory.getInstance("X.509");
                Certificate certificate = cer.generateCertificate(activity.getResources().openRawResource(R.raw.cnpubliccert2048));
                PublicKey pubKey = certificate.getPublicKey();
                cipher.cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.cipher.init(1, pubKey);
            } catch (Exception e) {
                AppLog.error(logTag, "init the cer ERROR!", e);
            }
        }

        return instance;
    }

    public final String encrypt(String text) throws UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException {
        byte[] output = ArrayUtils.EMPTY_BYTE_ARRAY;
        byte[] bytes = text.getBytes("UTF-8");

        // RSA can only encrypt short blocks, so the input is split into 100-byte chunks
        for(int i = 0; i < bytes.length; i += 100) {
            // subarray clips the end index to the array length, so the last chunk may be shorter.
            // Each chunk yields one ciphertext block the size of the key modulus, appended in
            // order.
            byte[] doFinal = cipher.doFinal(ArrayUtils.subarray(bytes, i, i + 100));
            output = ArrayUtils.addAll(output, doFinal);
        }

        new Base64Util();
        return Base64Util.encode(output);
    }
}
