/*
 * Builds the LoggerService API client from the Retrofit bound under the "Mw" qualifier; as a Koin
 * single, the client is made once and then reused.
 */
package app.di;

import app.api.LoggerService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Single definition for LoggerService, created from the Retrofit bound under the "Mw" qualifier.
 */
public final class LoggerServiceDefinition extends Lambda<LoggerService> implements Function2<Scope, ParametersHolder, LoggerService> {
    public static final LoggerServiceDefinition instance = new LoggerServiceDefinition();

    public LoggerServiceDefinition() {
        super(2);
    }

    @Override
    public final LoggerService invoke(Scope $this$single, ParametersHolder it) {
        // Each check throws NullPointerException naming the argument if it is null; the parameter
        // holder is not read afterwards.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Retrofit.create returns a proxy that turns LoggerService's annotated methods into
        // requests against that Retrofit's base URL and converters; the lookup fails if no
        // Retrofit is bound with this exact qualifier.
        return (LoggerService) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("Mw"), null)).create(LoggerService.class);
    }
}
