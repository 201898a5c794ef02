/*
 * Builds the Retrofit for SMS calls. It takes its base URL from Provider.smsUrl and uses the
 * OkHttpClient named Sms. Retrofit tries converter factories in the order they were added, so
 * EnvelopeConverterFactory gets the first chance at each type and Moshi handles whatever it
 * declines.
 */
package app.di;

import retrofit2.converter.moshi.MoshiConverterFactory;
import eu.obvano.data.model.Provider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.QualifierKt;
import app.net.EnvelopeConverterFactory;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;
import org.koin.core.scope.Scope;

public final class SmsClientDefinition extends Lambda<Retrofit> implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final SmsClientDefinition instance = new SmsClientDefinition();

    public SmsClientDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Retrofit.Builder builder = new Retrofit.Builder();
        // baseUrl throws for a URL it cannot parse, and throws when the URL has a path that does
        // not end in a slash. A malformed smsUrl therefore makes this definition fail.
        builder.baseUrl(((Provider) $this$single.get(Reflection.getOrCreateKotlinClass(Provider.class), null, null)).smsUrl);
        builder.client((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), QualifierKt.named("Sms"), null));
        // Added before Moshi on purpose: swapping the two would let Moshi claim the types this
        // factory is meant to handle first.
        builder.addConverterFactory(new EnvelopeConverterFactory());
        // Uses the shared Moshi binding, so the adapters registered there apply to SMS bodies too.
        builder.addConverterFactory(MoshiConverterFactory.create((Moshi) $this$single.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null)));
        return builder.build();
    }
}
