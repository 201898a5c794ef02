/*
 * Pairs a Holder with CastSession as the session type, so the listener stub's transaction handler
 * can reach the holder and skip any session that is not a CastSession.
 */
package cast.session;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import fb.Holder;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

public final class SessionManagerListenerImpl<T extends Session> extends SessionManagerListenerStub {
    public final Class<T> sessionClass;
    @NotOnlyInitialized
    public final Holder holder;

    public SessionManagerListenerImpl(Holder holder) {
        this.holder = holder;
        this.sessionClass = (Class<T>) (Class) CastSession.class;
    }
}
