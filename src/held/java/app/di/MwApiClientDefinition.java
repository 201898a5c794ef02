package app.di;

import app.network.ResponseConverterFactory;
import eu.obvano.data.model.Provider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class MwApiClientDefinition extends Lambda implements Function2<Scope, jg.a_2, Retrofit> {
    public static final MwApiClientDefinition INSTANCE = new MwApiClientDefinition();

    public MwApiClientDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, jg.a_2 it) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL comes from the Provider bound in the scope at creation time; it must end in
        // "/" or Retrofit rejects it.
        builder.baseUrl(((Provider) single.get(Reflection.getOrCreateKotlinClass(Provider.class), null, null)).mwUrl);
        builder.client((OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), rf.b_2.g("Mw"), null));
        // Retrofit tries converters in the order they are added, so ResponseConverterFactory is
        // consulted before the pg.a_2 converter.
        builder.addConverterFactory(new ResponseConverterFactory());
        builder.addConverterFactory(pg.a_2.c((rc.d0_2) single.get(Reflection.getOrCreateKotlinClass(rc.d0_2.class), null, null)));
        return builder.build();
    }
}
