package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class FacebookGraphClientDefinition extends Lambda implements Function2<Scope, jg.a_2, Retrofit> {
    public static final FacebookGraphClientDefinition INSTANCE = new FacebookGraphClientDefinition();

    public FacebookGraphClientDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, jg.a_2 it) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires a base URL ending in "/"; relative endpoint paths resolve against this
        // versioned prefix.
        builder.baseUrl("https://graph.facebook.com/v2.6/");
        // This reuses the OkHttpClient registered under the "GoogleApis" qualifier, the same one
        // the OAuth client uses, so changing that client affects both.
        builder.client((OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), rf.b_2.g("GoogleApis"), null));
        builder.addConverterFactory(pg.a_2.c((rc.d0_2) single.get(Reflection.getOrCreateKotlinClass(rc.d0_2.class), null, null)));
        return builder.build();
    }
}
