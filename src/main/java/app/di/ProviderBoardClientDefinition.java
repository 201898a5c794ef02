/*
 * Builds a Retrofit instance for the api_provider_base string resource, using the OkHttpClient
 * qualified as Provider, with EnvelopeConverterFactory ahead of a Moshi converter.
 * ProviderServiceDefinition creates ProviderNameService from a Retrofit looked up under the same
 * Provider qualifier.
 */
package app.di;

import app.net.EnvelopeConverterFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import retrofit2.converter.moshi.MoshiConverterFactory;
import com.squareup.moshi.Moshi;

public final class ProviderBoardClientDefinition extends Lambda<Retrofit> implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final ProviderBoardClientDefinition instance = new ProviderBoardClientDefinition();

    public ProviderBoardClientDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, ParametersHolder it) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash. The resource must
        // therefore end with one, or invoking this definition throws.
        builder.baseUrl(org.koin.android.ext.koin.ModuleExtKt.androidContext(single).getString(br.yplay.yplaytv.R.string.api_provider_base));
        builder.client((OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), QualifierKt.named("Provider"), null));
        // Converter order matters: ResponseConverterFactory is consulted before the MoshiConverterFactory
        // converter.
        builder.addConverterFactory(new EnvelopeConverterFactory());
        builder.addConverterFactory(MoshiConverterFactory.create((Moshi) single.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null)));
        return builder.build();
    }
}
