/*
 * Koin single definition for EdgeService, built like the other API definitions: it looks up the
 * named Retrofit in the receiving scope and asks it for a generated implementation of the
 * interface.
 */
package app.di;

import app.api.EdgeService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class ApiServiceDefinitionV2 extends Lambda implements Function2 {
    public static final ApiServiceDefinitionV2 INSTANCE = new ApiServiceDefinitionV2();
    /** The same definition under the name the module builder reads. */
    public static final ApiServiceDefinitionV2 instance = INSTANCE;

    public ApiServiceDefinitionV2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        StringQualifier qualifier = QualifierKt.named("Mw");
        // A failed lookup throws before create is reached. Retrofit's create throws in turn if
        // EdgeService is not a valid service interface.
        Object retrofit = scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null);
        return (EdgeService) ((Retrofit) retrofit).create(EdgeService.class);
    }
}
