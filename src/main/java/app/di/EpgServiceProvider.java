/*
 * A Koin single definition that produces the RatingService implementation from the Retrofit
 * instance named "Mw".
 */
package app.di;

import app.api.RatingService;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;
import org.koin.core.qualifier.QualifierKt;

public final class EpgServiceProvider extends Lambda implements Function2 {
    public static final EpgServiceProvider INSTANCE = new EpgServiceProvider();
    /** The same definition under the name the module builder reads. */
    public static final EpgServiceProvider instance = INSTANCE;

    public EpgServiceProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The scope and parameters are checked for null and fail fast with these labels. Nothing
        // else reads the parameters.
        Intrinsics.checkNotNullParameter((ParametersHolder) params, "it");
        StringQualifier qualifierValue = QualifierKt.named("Mw");
        // Because the Retrofit lookup is qualified by "Mw", only that named binding serves it.
        // Retrofit.create returns a proxy that implements RatingService's annotated methods.
        return (RatingService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifierValue, null)).create(RatingService.class);
    }
}
