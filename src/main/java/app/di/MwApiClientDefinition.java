/*
 * Builds a Retrofit instance for the base URL stored in the resolved Provider's mwUrl field, using
 * the OkHttpClient qualified as Mw. Responses go first to EnvelopeConverterFactory and then to a
 * Moshi converter built from the shared Moshi definition.
 */
package app.di;

import app.net.EnvelopeConverterFactory;
import eu.obvano.data.model.Provider;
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

public final class MwApiClientDefinition extends Lambda<Retrofit> implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final MwApiClientDefinition instance = new MwApiClientDefinition();

    public MwApiClientDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, ParametersHolder it) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The URL comes from runtime data rather than a resource. A Provider whose mwUrl is null,
        // is not a valid URL, or has a path without a trailing slash makes this definition throw.
        builder.baseUrl(((Provider) single.get(Reflection.getOrCreateKotlinClass(Provider.class), null, null)).mwUrl);
        builder.client((OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), QualifierKt.named("Mw"), null));
        // Retrofit tries converters in the order they are added, so ResponseConverterFactory is
        // consulted before the MoshiConverterFactory converter.
        builder.addConverterFactory(new EnvelopeConverterFactory());
        builder.addConverterFactory(MoshiConverterFactory.create((Moshi) single.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null)));
        return builder.build();
    }
}
