/*
 * Builds a TLS SSLContext from the first X509 trust manager of the default TrustManagerFactory. It
 * returns the context's socket factory together with that same manager, the pair that OkHttp's
 * sslSocketFactory setter takes.
 */
package ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for the app's OkHttp client: the platform's default trust store.
 */
public final class SslSettings {

    private SslSettings() {
    }

    /**
     * A socket factory and the trust manager it checks server certificates with.
     */
    public static class SslParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams createSslParams() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificate
            // authorities.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // Only the first X509TrustManager is kept, and that one instance goes both to the
            // context and to the returned params, so both check certificates the same way.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent; a null SecureRandom uses the
            // default source.
            context.init(null, new TrustManager[]{trustManager}, null);
            SslParams params = new SslParams();
            params.sslSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            // Checked algorithm or init failures become unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
