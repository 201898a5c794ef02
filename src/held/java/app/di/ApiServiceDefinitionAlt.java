package app.di;

import app.api.CustomerService;
import definitions.DefinitionSupport;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Single definition for CustomerService, created from the Retrofit instance bound under the "Mw"
 * qualifier.
 */
public final class ApiServiceDefinitionAlt extends Lambda implements Function2 {
    public static final ApiServiceDefinitionAlt INSTANCE = new ApiServiceDefinitionAlt();

    public ApiServiceDefinitionAlt() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        StringQualifier qualifier = DefinitionSupport.checkedQualifier(scope, "$this$single", (ParametersHolder) parameters, "it", "Mw");
        // Shares one Retrofit with ChannelApi and MiddlewareService, so all three use the same
        // base URL and client.
        Object retrofit = scope.b(Reflection.a(Retrofit.class), qualifier, null);
        return (CustomerService) ((Retrofit) retrofit).create(CustomerService.class);
    }
}
