/*
 * Checks a Base64-encoded SHA1withRSA signature over raw data against a Base64-encoded X.509
 * public key, and returns true only when the signature matches.
 */
package cn.com.brinevik.mbank.crypto;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class RsaVerifier {
    public static boolean verify(byte[] data, String signature, String publicKey) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
        // The key text must decode to X.509 SubjectPublicKeyInfo bytes, or generatePublic throws
        // InvalidKeySpecException.
        byte[] keyBytes = Base64Util.decode(publicKey);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey key = keyFactory.generatePublic(keySpec);
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(key);
        verifier.update(data);
        return verifier.verify(Base64Util.decode(signature));
    }
}
