/*
 * Creates the ProviderNameService API implementation from the Retrofit instance registered under
 * the Provider qualifier.
 */
package app.di;

import app.api.ProviderNameService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class ProviderServiceDefinition extends Lambda implements Function2 {
    public static final ProviderServiceDefinition INSTANCE = new ProviderServiceDefinition();
    /** The same definition under the name the module builder reads. */
    public static final ProviderServiceDefinition instance = INSTANCE;

    public ProviderServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // The qualifier must match the Retrofit registration exactly; an unqualified Retrofit
        // lookup would resolve a different definition or none. Retrofit.create returns a new proxy
        // on each call.
        return ((Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("Provider"), null)).create(ProviderNameService.class);
    }
}
