/*
 * Koin single definition that finds the Retrofit instance registered in the receiving scope under
 * a fixed name qualifier. It returns the ChannelApi implementation that Retrofit generates from
 * that interface. The second argument carries call-site parameters and is only null-checked.
 */
package app.di;

import app.api.ChannelApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class ApiServiceDefinition extends Lambda implements Function2 {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();
    /** The same definition under the name the module builder reads. */
    public static final ApiServiceDefinition instance = INSTANCE;

    public ApiServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // The API is created from the Retrofit instance registered under the "Mw" qualifier
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        StringQualifier qualifier = QualifierKt.named("Mw");
        // scope.get throws when no Retrofit is registered under that name, so the module that
        // holds it must be loaded before this single is first resolved.
        Object retrofit = scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null);
        return (ChannelApi) ((Retrofit) retrofit).create(ChannelApi.class);
    }
}
