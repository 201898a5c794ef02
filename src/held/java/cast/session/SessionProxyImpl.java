/*
 * Holds the Session that SessionProxyStub forwards each incoming call to.
 */
package cast.session;

import com.google.android.gms.cast.framework.Session;

public final class SessionProxyImpl extends SessionProxyStub {
    public final Session session;

    public SessionProxyImpl(Session session) {
        this.session = session;
    }
}
