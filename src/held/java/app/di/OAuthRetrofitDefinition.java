package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class OAuthRetrofitDefinition extends Lambda implements Function2<Scope, jg.a_2, Retrofit> {
    public static final OAuthRetrofitDefinition INSTANCE = new OAuthRetrofitDefinition();

    public OAuthRetrofitDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, jg.a_2 it) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://oauth2.googleapis.com/");
        // This shares the "GoogleApis" OkHttpClient with the Facebook Graph client defined
        // alongside it.
        builder.client((OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), rf.b_2.g("GoogleApis"), null));
        builder.addConverterFactory(pg.a_2.c((rc.d0_2) single.get(Reflection.getOrCreateKotlinClass(rc.d0_2.class), null, null)));
        return builder.build();
    }
}
