/*
 * Builds a Retrofit instance from three parts: the base URL in the api_facebook_base string
 * resource, the OkHttpClient qualified as GoogleApis, and a single Moshi converter. The Koin
 * parameters are unused.
 */
package app.di;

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

public final class FacebookGraphClientDefinition extends Lambda<Retrofit> implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final FacebookGraphClientDefinition INSTANCE = new FacebookGraphClientDefinition();
    /** The same definition under the name the module builder reads. */
    public static final FacebookGraphClientDefinition instance = INSTANCE;

    public FacebookGraphClientDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, ParametersHolder it) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash. The resource value must
        // therefore end with one, or invoking this definition throws.
        builder.baseUrl(org.koin.android.ext.koin.ModuleExtKt.androidContext(single).getString(br.yplay.yplaytv.R.string.api_facebook_base));
        builder.client((OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), QualifierKt.named("GoogleApis"), null));
        builder.addConverterFactory(MoshiConverterFactory.create((Moshi) single.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null)));
        return builder.build();
    }
}
