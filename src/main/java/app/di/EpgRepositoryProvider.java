/*
 * A Koin single definition that produces the RecommendationService implementation from the
 * Retrofit instance named "Mw".
 */
package app.di;

import app.api.RecommendationService;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class EpgRepositoryProvider extends Lambda implements Function2 {
    public static final EpgRepositoryProvider INSTANCE = new EpgRepositoryProvider();
    /** The same definition under the name the module builder reads. */
    public static final EpgRepositoryProvider instance = INSTANCE;

    public EpgRepositoryProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Both the receiver and the parameters must be non-null, or these checks throw with the
        // given labels. The parameters are not read after this.
        Intrinsics.checkNotNullParameter((ParametersHolder) params, "it");
        StringQualifier qualifierValue = QualifierKt.named("Mw");
        // The "Mw" qualifier means only that named Retrofit binding is used, and resolution fails
        // if it is absent. Retrofit.create turns the service interface into a proxy that issues
        // the annotated calls.
        return (RecommendationService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifierValue, null)).create(RecommendationService.class);
    }
}
