/*
 * Builds an Apache SSLSocketFactory whose trust store is a KeyStore of the platform default type,
 * loaded from a classpath resource with a fixed password. A failed load is only logged, and
 * construction is still attempted. Any Throwable during construction yields null, and the resource
 * stream is closed in every case.
 */
package com.ixvivik.tmd.tools;

import java.io.InputStream;
import java.security.KeyStore;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLCustomSocketFactory extends SSLSocketFactory {
	private static final String KEY_PASS = "KEYSTORE_PASSWORD";
	private static final String TAG = "SSLCustomSocketFactory";

	public SSLCustomSocketFactory(KeyStore ks) throws Throwable {
		super(ks);
	}

	public static SSLSocketFactory getSocketFactory(String certPath) {
		InputStream certInStream = null;
		try {
			certInStream = SSLCustomSocketFactory.class.getResourceAsStream(certPath);
			KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
			try {
				ks.load(certInStream, KEY_PASS.toCharArray());
			} catch (Exception e) {
				CommonUtil.debug(TAG,e.toString());
			}
			return new SSLCustomSocketFactory(ks);
		} catch (Throwable t) {
			CommonUtil.debug(TAG,t.toString());
		} finally {
			if (certInStream != null) {
				try {
					certInStream.close();
				} catch (Exception e) {
					CommonUtil.debug(TAG,e.toString());
				}
			}
		}
		return null;
	}
}
