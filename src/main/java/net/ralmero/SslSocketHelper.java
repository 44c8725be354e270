/*
 * Builds TLS client settings: an SSLSocketFactory paired with the X509TrustManager it uses.
 * createSslSocketConfig reads optional pinned certificates through createTrustManagers and an
 * optional BKS client keystore through createKeyManagers, then initialises a TLS SSLContext with
 * them. With pinned certificates the trust manager is a FallbackTrustManager, which accepts a
 * server chain trusted by either the system store or the pinned store. Without them, the system
 * trust manager is used directly.
 */
package net.ralmero;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslSocketHelper {

    /**
     * Returns the first X509TrustManager in the array, or null when none is present.
     */
    private static X509TrustManager findX509TrustManager(final TrustManager[] trustManagers) {
        for (final TrustManager trustManager : trustManagers) {
            if(trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * Result holder pairing the socket factory with the trust manager it was built with.
     */
    public static class SslSocketConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslSocketConfig createSslSocketConfig(final InputStream[] trustedCerts,
                                                        final InputStream keystoreStream,
                                                        final String keystorePass) {
        SslSocketConfig config = new SslSocketConfig();
        try {
            // Both helpers return null for absent input, and for unreadable input they throw
            // IllegalArgumentException, which is not caught here.
            TrustManager[] trustManagers = createTrustManagers(trustedCerts);
            KeyManager[] keyManagers = createKeyManagers(keystoreStream, keystorePass);
            SSLContext sslContext = SSLContext.getInstance("TLS");

            X509TrustManager trustManager;
            // Null here means no certificates were supplied (a null or empty array), not that
            // reading failed, since a failure throws instead.
            if(trustManagers!=null) {
                trustManager = new FallbackTrustManager(findX509TrustManager(trustManagers));
            } else {
                // no pinned certificates: rely on the system trust store
                TrustManagerFactory systemFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                systemFactory.init((KeyStore) null);
                trustManager = findX509TrustManager(systemFactory.getTrustManagers());
            }

            // A null key manager array leaves key selection to the SSLContext defaults, and the
            // null SecureRandom selects the default source.
            sslContext.init(keyManagers, new TrustManager[] { trustManager }, null);

            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;
        } catch (final NoSuchAlgorithmException e) {
            // Checked algorithm, key-management and keystore failures, including those from the
            // FallbackTrustManager constructor, become AssertionError, so the method declares no
            // checked exceptions.
            throw new AssertionError(e);
        } catch (final KeyManagementException e) {
            throw new AssertionError(e);
        } catch (final KeyStoreException e) {
            throw new AssertionError(e);
        }
        return config;
    }

    public static KeyManager[] createKeyManagers(InputStream keyStoreStream, String password) {
        // Both stream and password are needed; if either is null, no client keys are used and null
        // is returned.
        if (keyStoreStream==null || password==null) return null;
        try {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            // The same password opens the BKS store and unlocks its private keys.
            keyStore.load(keyStoreStream, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password.toCharArray());
            return kmf.getKeyManagers();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A client certificate that was given but can't be read is an error, not a connection without it.
        throw new IllegalArgumentException("the keystore could not be read");
    }

    public static TrustManager[] createTrustManagers(InputStream... trustedCerts) {
        // Null or empty input returns null, which createSslSocketConfig treats as having no pinned
        // certificates.
        if(trustedCerts==null||trustedCerts.length <= 0) return null;

        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            KeyStore localTrustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Starts an empty in-memory store that holds only the supplied certificates.
            localTrustStore.load(null);
            int index = 0;
            for (InputStream stream : trustedCerts) {
                // Each certificate gets its array index as its alias, so the third stream becomes
                // entry "2"; each stream is closed after it is parsed.
                localTrustStore.setCertificateEntry(Integer.toString(index++), certFactory.generateCertificate(stream));
                if (stream != null){
                    try {
                        stream.close();
                    } catch (IOException ignored) { }
                }
            }
            TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The resulting trust managers accept only chains that lead to these stored
            // certificates.
            tmFactory.init(localTrustStore);
            return tmFactory.getTrustManagers();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Pinned certificates that can't be read must not fall back to the system trust store.
        throw new IllegalArgumentException("the pinned certificates could not be read");
    }

    /**
     * Wraps a pinned trust manager together with the platform default one for server checks.
     */
    public static class FallbackTrustManager implements X509TrustManager {

        public X509TrustManager systemTrustManager;
        public X509TrustManager pinnedTrustManager;

        public FallbackTrustManager(X509TrustManager pinnedTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory systemFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            systemFactory.init((KeyStore) null);
            // The system manager is looked up once at construction and kept for every later check.
            this.systemTrustManager = findX509TrustManager(systemFactory.getTrustManagers());
            this.pinnedTrustManager = pinnedTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            // The system store is tried first, and only when it rejects the chain is the pinned
            // store consulted; a rejection by the pinned store propagates as the final
            // CertificateException.
            try {
                //try system trust manager
                systemTrustManager.checkServerTrusted(x509Certificates, authType);
            } catch (CertificateException e) {
                //try pinned trust manager
                pinnedTrustManager.checkServerTrusted(x509Certificates, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(final String hostname, final SSLSession session) {
            return true;
        }
    }

}
