package app.di;

import app.network.ResponseConverterFactory;
import br.yplay.yplaytv.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class MwProviderApiDefinition extends Lambda implements Function2<Scope, jg.a_2, Retrofit> {
    public static final MwProviderApiDefinition INSTANCE = new MwProviderApiDefinition();

    public MwProviderApiDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, jg.a_2 it) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL comes from a string resource and must end in "/" for Retrofit to accept it.
        builder.baseUrl(rf.b_2.b(single).getString(R.string.api_mw_base));
        builder.client((OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), rf.b_2.g("MwProvider"), null));
        // ResponseConverterFactory is added first, so it takes precedence over the general
        // converter.
        builder.addConverterFactory(new ResponseConverterFactory());
        builder.addConverterFactory(pg.a_2.c((rc.d0_2) single.get(Reflection.getOrCreateKotlinClass(rc.d0_2.class), null, null)));
        return builder.build();
    }
}
