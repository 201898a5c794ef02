package app.di;

import functions.Function2;
import interceptor.HttpInterceptor;
import internal.Intrinsics;
import jvm.Lambda;
import parameter.ParametersHolder;
import scope.Scope;

public final class JsonDefinition extends Lambda implements Function2<Scope, ParametersHolder, HttpInterceptor> {
    public static final JsonDefinition instance = new JsonDefinition();

    public JsonDefinition() {
        super(2);
    }

    @Override
    public final HttpInterceptor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new HttpInterceptor();
    }
}
