/*
 * Creates the WidevineProxyService implementation from the Retrofit instance registered under the
 * WidevineProxy qualifier.
 */
package app.di;

import app.api.WidevineProxyService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class WidevineProxyServiceDefinition extends Lambda implements Function2 {
    public static final WidevineProxyServiceDefinition INSTANCE = new WidevineProxyServiceDefinition();
    /** The same definition under the name the module builder reads. */
    public static final WidevineProxyServiceDefinition instance = INSTANCE;

    public WidevineProxyServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // Because of the WidevineProxy qualifier, the base URL, client and converters come from
        // that Retrofit definition. A new proxy is created on each invocation of this definition.
        return ((Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("WidevineProxy"), null)).create(WidevineProxyService.class);
    }
}
