/*
 * Creates a HeaderInterceptor from the UserSession resolved from the Koin scope without a
 * qualifier.
 */
package app.di;

import app.account.UserSession;
import app.net.HeaderInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class CacheAdapterDefinition extends Lambda implements Function2 {
    /**
     * The shared definition is exposed only under the lowercase name instance; there is no
     * INSTANCE field.
     */
    public static final CacheAdapterDefinition instance = new CacheAdapterDefinition();

    public CacheAdapterDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        return new HeaderInterceptor((UserSession) single.get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null));
    }
}
