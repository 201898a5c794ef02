package app.di;

import app.network.ResponseConverterFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class ProviderBoardClientDefinition extends Lambda implements Function2<Scope, jg.a_2, Retrofit> {
    public static final ProviderBoardClientDefinition INSTANCE = new ProviderBoardClientDefinition();

    public ProviderBoardClientDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, jg.a_2 it) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL must end in "/" for Retrofit; the client comes from the "Provider"
        // qualifier.
        builder.baseUrl("https://provider.example/");
        builder.client((OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), rf.b_2.g("Provider"), null));
        // Converter order matters: ResponseConverterFactory is consulted before the pg.a_2
        // converter.
        builder.addConverterFactory(new ResponseConverterFactory());
        builder.addConverterFactory(pg.a_2.c((rc.d0_2) single.get(Reflection.getOrCreateKotlinClass(rc.d0_2.class), null, null)));
        return builder.build();
    }
}
