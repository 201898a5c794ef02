/*
 * A Koin single definition that builds the ProfileService implementation from the Retrofit
 * instance registered under the name "Mw".
 */
package app.di;

import app.api.ProfileService;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class ApiServiceProvider extends Lambda implements Function2 {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();
    /** The same definition under the name the module builder reads. */
    public static final ApiServiceProvider instance = INSTANCE;

    public ApiServiceProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // Koin's receiver scope and parameters holder must be non-null, or these checks throw with
        // the given labels. The parameters are not otherwise used.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) params, "it");
        StringQualifier qualifierValue = QualifierKt.named("Mw");
        // Only the Retrofit bound under "Mw" is used, so an unqualified Retrofit binding does not
        // satisfy this lookup. Retrofit.create returns a proxy that implements the interface's
        // annotated methods.
        return (ProfileService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifierValue, null)).create(ProfileService.class);
    }
}
