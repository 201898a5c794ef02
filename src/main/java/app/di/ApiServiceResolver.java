/*
 * Builds the ApiService binding. Given the resolving Koin scope, it fetches the Retrofit singleton
 * registered under the string qualifier "Mw" and asks Retrofit to generate an implementation of
 * the ApiService interface from it.
 */
package app.di;

import app.api.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import retrofit2.Retrofit;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.QualifierKt;

public final class ApiServiceResolver extends Lambda implements Function2 {
    /**
     * Shared stateless instance. AppModuleBuilder passes it as the definition lambda for the
     * unqualified ApiService singleton, so it runs at most once for that binding.
     */
    public static final ApiServiceResolver instance = new ApiServiceResolver();

    public ApiServiceResolver() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // named builds a StringQualifier that is equal by value to the "Mw" qualifier
        // AppModuleBuilder gives its Retrofit binding, so this lookup finds that binding. Koin's
        // get fails if no matching definition exists.
        StringQualifier qualifierFor = QualifierKt.named("Mw");
        Retrofit retrofit = (Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifierFor, null);
        return (ApiService) retrofit.create(ApiService.class);
    }
}
