/*
 * Serves SessionProxy binder calls by decoding transaction codes and calling the matching method
 * on the Session held by a SessionProxyImpl. Codes 2, 3, 7, 8 and 9 each read one Bundle, code 4
 * reads a boolean sent as an int, and codes 1, 5 and 6 write a result after the no-exception
 * header. Unknown codes return false.
 */
package cast.session;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

/**
 * Every case except 6 casts this to SessionProxyImpl, so that class is the subclass these codes
 * expect.
 */
public abstract class SessionProxyStub extends com.google.android.gms.internal.cast.zzb implements SessionProxy {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel reply, int flags) {
        switch (i) {
            case 1:
                {
                    Session session = ((SessionProxyImpl) this).session;
                    // Code 1 returns the session itself wrapped as an IObjectWrapper, so the other
                    // side gets a reference to this object.
                    com.google.android.gms.dynamic.IObjectWrapper wrapper = com.google.android.gms.dynamic.ObjectWrapper.wrap(session);
                    reply.writeNoException();
                    com.google.android.gms.internal.cast.zzc.zzf(reply, wrapper);
                    break;
                }
            case 2:
                {
                    // zzc.zza reads the Bundle argument through Bundle.CREATOR, and the session
                    // receives it as read.
                    Bundle bundle = (Bundle) com.google.android.gms.internal.cast.zzc.zza(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.start(bundle);
                    reply.writeNoException();
                    break;
                }
            case 3:
                {
                    Bundle bundle = (Bundle) com.google.android.gms.internal.cast.zzc.zza(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.resume(bundle);
                    reply.writeNoException();
                    break;
                }
            case 4:
                {
                    // Any nonzero int becomes true before it is passed to end.
                    boolean active = parcel.readInt() != 0;
                    ((SessionProxyImpl) this).session.end(active);
                    reply.writeNoException();
                    break;
                }
            case 5:
                {
                    long result = ((SessionProxyImpl) this).session.getSessionRemainingTimeMs();
                    reply.writeNoException();
                    // The result is written as a long after the header.
                    reply.writeLong(result);
                    break;
                }
            case 6:
                reply.writeNoException();
                // Code 6 replies with the same fixed int as the listener stub's code 11.
                reply.writeInt(12451000);
                break;
            case 7:
                {
                    Bundle bundle = (Bundle) com.google.android.gms.internal.cast.zzc.zza(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.onStarting(bundle);
                    reply.writeNoException();
                    break;
                }
            case 8:
                {
                    Bundle bundle = (Bundle) com.google.android.gms.internal.cast.zzc.zza(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.onResuming(bundle);
                    reply.writeNoException();
                    break;
                }
            case 9:
                {
                    Bundle bundle = (Bundle) com.google.android.gms.internal.cast.zzc.zza(parcel, Bundle.CREATOR);
                    ((SessionProxyImpl) this).session.zzk(bundle);
                    reply.writeNoException();
                    break;
                }
            default:
                // Codes outside 1 to 9 return false; handled codes return true.
                return false;
        }
        return true;
    }
}
