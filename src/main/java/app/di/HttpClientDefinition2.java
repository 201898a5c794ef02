/*
 * Builds an OkHttpClient whose only extra piece is the HttpLoggingInterceptor binding, attached
 * through MediaUtilsKt.withInterceptor.
 */
package app.di;

import app.account.MediaUtilsKt;
import kotlin.jvm.functions.Function2;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HttpClientDefinition2 extends Lambda<OkHttpClient> implements Function2<Scope, ParametersHolder, OkHttpClient> {
    public static final HttpClientDefinition2 instance = new HttpClientDefinition2();

    public HttpClientDefinition2() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The logging binding is looked up by its concrete class and then cast to Interceptor,
        // because that is the type withInterceptor takes.
        MediaUtilsKt.withInterceptor(builder, (Interceptor) $this$single.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));
        // Passing the builder to the constructor gives the same result as builder.build().
        return new OkHttpClient(builder);
    }
}
