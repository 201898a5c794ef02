package app.di;

import app.account.MediaUtilsKt;
import functions.Function2;
import interceptor.HttpInterceptor;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import okhttp.Interceptor;
import okhttp.OkHttpClient;
import parameter.ParametersHolder;
import scope.Scope;

public final class HttpClientDefinition2 extends Lambda implements Function2<Scope, ParametersHolder, OkHttpClient> {
    public static final HttpClientDefinition2 instance = new HttpClientDefinition2();

    public HttpClientDefinition2() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        MediaUtilsKt.withInterceptor(builder, (Interceptor) $this$single.b(Reflection.a(HttpInterceptor.class), null, null));
        return new OkHttpClient(builder);
    }
}
