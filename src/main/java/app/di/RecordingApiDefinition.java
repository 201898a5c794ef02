/*
 * Builds the RecordingApi proxy from the Retrofit registered under "Mw", the same qualifier
 * ProfileServiceDefinition uses, so both services share that Retrofit's base URL, client and
 * converters.
 */
package app.di;

import app.api.RecordingApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Koin single that creates the Retrofit proxy for RecordingApi from the "Mw" Retrofit.
 */
public final class RecordingApiDefinition extends Lambda implements Function2 {
    public static final RecordingApiDefinition instance = new RecordingApiDefinition();

    public RecordingApiDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters are checked for null only; nothing reads them.
        Intrinsics.checkNotNullParameter((ParametersHolder) params, "it");
        // The cast only narrows the proxy that Retrofit.create returns, since invoke is declared
        // to return Object.
        return (RecordingApi) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("Mw"), null)).create(RecordingApi.class);
    }
}
