/*
 * Empty IInterface type that SessionProxyStub implements; it adds no methods.
 */
package cast.session;

import android.os.IInterface;

public interface SessionProxy extends IInterface {
}
