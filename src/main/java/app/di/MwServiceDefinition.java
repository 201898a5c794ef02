/*
 * Creates the ProviderConfig API implementation from the Retrofit instance registered under the
 * MwProvider qualifier.
 */
package app.di;

import app.api.ProviderConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class MwServiceDefinition extends Lambda implements Function2 {
    public static final MwServiceDefinition INSTANCE = new MwServiceDefinition();
    /** The same definition under the name the module builder reads. */
    public static final MwServiceDefinition instance = INSTANCE;

    public MwServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // Retrofit.create builds a proxy that implements ProviderConfig, so the base URL, client
        // and converters are whatever that qualified Retrofit was built with. A new proxy is made
        // on each invocation.
        return ((Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("MwProvider"), null)).create(ProviderConfig.class);
    }
}
