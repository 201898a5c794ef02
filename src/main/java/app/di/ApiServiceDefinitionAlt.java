/*
 * Koin single definition for CustomerService: it takes the named Retrofit from the receiving scope
 * and returns the implementation Retrofit generates for the interface. The parameters argument is
 * checked for null and otherwise ignored.
 */
package app.di;

import app.api.CustomerService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class ApiServiceDefinitionAlt extends Lambda implements Function2 {
    public static final ApiServiceDefinitionAlt INSTANCE = new ApiServiceDefinitionAlt();
    /** The same definition under the name the module builder reads. */
    public static final ApiServiceDefinitionAlt instance = INSTANCE;

    public ApiServiceDefinitionAlt() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // This is the same name the ChannelApi and EdgeService definitions use, so all three
        // services come from the same Retrofit definition.
        StringQualifier qualifier = QualifierKt.named("Mw");
        Object retrofit = scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null);
        return (CustomerService) ((Retrofit) retrofit).create(CustomerService.class);
    }
}
