package app.di;

import converter.JsonConverterFactory;
import eu.obvano.data.model.Provider;
import functions.Function2;
import internal.Intrinsics;
import json.JsonParser;
import jvm.Lambda;
import jvm.Reflection;
import koinext.KoinExtensions;
import network.SmsConverterFactory;
import okhttp.OkHttpClient;
import parameter.ParametersHolder;
import retrofit.Retrofit;
import scope.Scope;

public final class SmsClientDefinition extends Lambda implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final SmsClientDefinition instance = new SmsClientDefinition();

    public SmsClientDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(((Provider) $this$single.b(Reflection.a(Provider.class), null, null)).smsUrl);
        builder.client((OkHttpClient) $this$single.b(Reflection.a(OkHttpClient.class), KoinExtensions.named("Sms"), null));
        builder.addConverterFactory(new SmsConverterFactory());
        builder.addConverterFactory(JsonConverterFactory.create((JsonParser) $this$single.b(Reflection.a(JsonParser.class), null, null)));
        return builder.build();
    }
}
