/*
 * Provides a new HttpLoggingInterceptor, which the OkHttp client definitions resolve and attach to
 * their builders.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class JsonDefinition extends Lambda<HttpLoggingInterceptor> implements Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {
    public static final JsonDefinition instance = new JsonDefinition();

    public JsonDefinition() {
        super(2);
    }

    @Override
    public final HttpLoggingInterceptor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new HttpLoggingInterceptor starts at Level.NONE, so it logs nothing until something
        // sets its level.
        return new HttpLoggingInterceptor();
    }
}
