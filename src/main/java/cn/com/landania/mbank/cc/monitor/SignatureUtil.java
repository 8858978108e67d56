/*
 * Reads an installed package's signing certificate and returns its public key encoded as a string
 * by BytesEncoder, or null when any step fails. getSignature looks at this app's own package and
 * getSignatureOf at a named one, and both follow identical steps.
 */
package cn.com.landania.mbank.cc.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.crypto.BytesEncoder;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class SignatureUtil {

	/**
	 * Only the first entry of signatures is parsed as an X.509 certificate, and only the public
	 * key's encoded bytes, not the whole certificate, are passed to the encoder.
	 */
	public static String getSignature(Context context) {
		String encodedKey = null;
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(packageInfo.signatures[0]
							.toByteArray()));
			PublicKey publicKey = cert.getPublicKey();
			encodedKey = BytesEncoder.encode(publicKey.getEncoded());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			AppLog.log("SigntureUtil", "check sign error", e);
		} catch (CertificateException e) {
			e.printStackTrace();
			AppLog.log("SigntureUtil", "check sign error", e);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.log("SigntureUtil", "check sign error", e);
		}
		return encodedKey;
	}

	/**
	 * Same steps as getSignature, applied to packageName. A package that is not installed raises
	 * NameNotFoundException and gives null.
	 */
	public static String getSignatureOf(Context context, String packageName) {
		String encodedKey = null;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(packageInfo.signatures[0]
							.toByteArray()));
			PublicKey publicKey = cert.getPublicKey();
			encodedKey = BytesEncoder.encode(publicKey.getEncoded());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			AppLog.log("SigntureUtil", "check sign error", e);
		} catch (CertificateException e) {
			e.printStackTrace();
			AppLog.log("SigntureUtil", "check sign error", e);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.log("SigntureUtil", "check sign error", e);
		}
		return encodedKey;
	}

}
