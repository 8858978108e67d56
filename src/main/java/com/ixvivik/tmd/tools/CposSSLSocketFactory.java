/*
 * Socket factory for the Apache HTTP client whose sockets come from a private TLS context. That
 * context's only trust manager wraps the platform's default X509 manager. The superclass gets an
 * empty key store just to satisfy its constructor, and both createSocket overrides use the private
 * context instead. A server chain must first pass the platform check, and then its leaf subject
 * must contain UmsConstants.SDK_HTTPS_DN, which is read at each handshake.
 */
package com.ixvivik.tmd.tools;

import com.ixvivik.tmd.common.UmsConstants;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 校验服务器证书的SSL工厂：证书链须为系统信任，且服务器证书的主题含UmsConstants.SDK_HTTPS_DN
 */
public class CposSSLSocketFactory extends SSLSocketFactory {

	private final SSLContext sslContext = SSLContext.getInstance("TLS");

	public CposSSLSocketFactory() throws Exception {
		super(emptyKeyStore());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init((KeyStore) null);
		X509TrustManager system = null;
		// If several X509 managers are returned, the last one is kept.
		for (TrustManager tm : tmf.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				system = (X509TrustManager) tm;
			}
		}
		sslContext.init(null, new TrustManager[] { new DnTrustManager(system) }, null);
	}

	private static KeyStore emptyKeyStore() throws Exception {
		KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
		ks.load(null, null);
		return ks;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	private static class DnTrustManager implements X509TrustManager {
		private final X509TrustManager system;

		DnTrustManager(X509TrustManager system) {
			this.system = system;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			system.checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			system.checkServerTrusted(chain, authType);
			// chain[0] is the server's own certificate; getName gives the comma-separated string
			// form of its subject, so the DN fragment must be written that way to match.
			String dn = chain[0].getSubjectX500Principal().getName();
			if (!dn.contains(UmsConstants.SDK_HTTPS_DN)) {
				throw new CertificateException("server DN mismatch: " + dn);
			}
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return system.getAcceptedIssuers();
		}
	}
}
