/*
 * Builds the Retrofit instance for the api_mw_base string resource, using the OkHttpClient
 * qualified as MwProvider. It has an envelope converter ahead of a Moshi converter built from the
 * shared Moshi definition.
 */
package app.di;

import app.net.EnvelopeConverterFactory;
import br.yplay.yplaytv.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.android.ext.koin.ModuleExtKt;
import retrofit2.converter.moshi.MoshiConverterFactory;
import com.squareup.moshi.Moshi;

public final class MwProviderApiDefinition extends Lambda<Retrofit> implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final MwProviderApiDefinition instance = new MwProviderApiDefinition();

    public MwProviderApiDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, ParametersHolder it) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ModuleExtKt.androidContext(single).getString(R.string.api_mw_base));
        builder.client((OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), QualifierKt.named("MwProvider"), null));
        // Retrofit consults converter factories in the order they are added and uses the first one
        // that returns a converter. EnvelopeConverterFactory therefore sees each type before Moshi
        // does, and swapping these two lines would let Moshi claim types first.
        builder.addConverterFactory(new EnvelopeConverterFactory());
        builder.addConverterFactory(MoshiConverterFactory.create((Moshi) single.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null)));
        return builder.build();
    }
}
