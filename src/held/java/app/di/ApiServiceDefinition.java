package app.di;

import app.api.ChannelApi;
import definitions.DefinitionSupport;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Koin single definition that builds the ChannelApi client from a Retrofit instance looked up in
 * the scope.
 */
public final class ApiServiceDefinition extends Lambda implements Function2 {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // The API is created from the Retrofit instance registered under the "Mw" qualifier
        StringQualifier qualifier = DefinitionSupport.checkedQualifier(scope, "$this$single", (ParametersHolder) parameters, "it", "Mw");
        // Resolution fails if no Retrofit is registered under the "Mw" qualifier, so that binding
        // must be present in a loaded module.
        Object retrofit = scope.b(Reflection.a(Retrofit.class), qualifier, null);
        return (ChannelApi) ((Retrofit) retrofit).create(ChannelApi.class);
    }
}
