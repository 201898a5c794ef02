/*
 * Checks a hostname against a TLS session by handing both to the platform's default HTTPS hostname
 * verifier. It is reached through one shared, stateless instance.
 */
package app.detail;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    public static final AllowAllHostnameVerifier instance = new AllowAllHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The default verifier is read on every call, so a later change of the platform default
        // takes effect here at once.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
