package cast.session;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Binder stub that forwards remote session calls to the wrapped Session; Bundle arguments are read
 * from the parcel and passed unchanged.
 */
public abstract class SessionProxyStub extends o7.a_2 implements SessionProxy {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy", 1);
    }

    @Override
    public final boolean V0(int i, Parcel parcel, Parcel reply, int flags) {
        switch (i) {
            case 1:
                {
                    // Returns the wrapped session as a binder object so the remote side can
                    // reference it.
                    Session session = ((SessionProxyImpl) this).session;
                    j7.b_2 wrapper = new j7.b_2<>(session);
                    reply.writeNoException();
                    q7.h_2.d(reply, wrapper);
                    break;
                }
            case 2:
                {
                    Bundle bundle = q7.h_2.a(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.g(bundle);
                    reply.writeNoException();
                    break;
                }
            case 3:
                {
                    Bundle bundle = q7.h_2.a(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.f(bundle);
                    reply.writeNoException();
                    break;
                }
            case 4:
                {
                    int readMarker = q7.h_2.a;
                    // The boolean is sent as an int; any non-zero value counts as true.
                    boolean active = parcel.readInt() != 0;
                    ((SessionProxyImpl) this).session.a(active);
                    reply.writeNoException();
                    break;
                }
            case 5:
                {
                    // The long result is written after the no-exception header, matching the order
                    // the caller reads.
                    long result = ((SessionProxyImpl) this).session.b();
                    reply.writeNoException();
                    reply.writeLong(result);
                    break;
                }
            case 6:
                reply.writeNoException();
                // Reports the same fixed client version as the listener stub.
                reply.writeInt(12451000);
                break;
            case 7:
                {
                    Bundle bundle = q7.h_2.a(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.e(bundle);
                    reply.writeNoException();
                    break;
                }
            case 8:
                {
                    Bundle bundle = q7.h_2.a(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.d(bundle);
                    reply.writeNoException();
                    break;
                }
            case 9:
                {
                    Bundle bundle = q7.h_2.a(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.h(bundle);
                    reply.writeNoException();
                    break;
                }
            default:
                return false;
        }
        return true;
    }
}
