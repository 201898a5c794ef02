/*
 * Creates the VodApi Retrofit service from the Retrofit instance bound under the Mw qualifier, as
 * a Koin definition that receives the resolving scope and a parameters holder.
 */
package app.di;

import app.api.VodApi;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.qualifier.QualifierKt;
import retrofit2.Retrofit;

public final class ConfigServiceDefinition extends Lambda implements Function2 {
    public static final ConfigServiceDefinition INSTANCE = new ConfigServiceDefinition();
    /** The same definition under the name the module builder reads. */
    public static final ConfigServiceDefinition instance = INSTANCE;

    public ConfigServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        StringQualifier qualifier = QualifierKt.named("Mw");
        // The lookup needs a Retrofit bound under Mw, not an unqualified one; without it get
        // throws, and create returns a Retrofit implementation of the VodApi interface.
        return (VodApi) ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(VodApi.class);
    }
}
