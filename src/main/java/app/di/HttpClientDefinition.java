/*
 * Builds an OkHttp client with an SmsErrorInterceptor, an optional relaxed certificate setup and
 * the logging interceptor handed to withInterceptor. Each invoke starts from a new builder, so no
 * settings carry over between clients.
 */
package app.di;

import android.content.Context;
import app.account.MediaUtilsKt;
import app.net.SmsErrorInterceptor;
import app.detail.TrustAllSslInstaller;
import br.yplay.yplaytv.R;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import org.koin.android.ext.koin.ModuleExtKt;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import com.squareup.moshi.Moshi;

public final class HttpClientDefinition extends Lambda implements Function2 {
    /**
     * Exposed as instance, not INSTANCE as in most definitions here, so callers must use this
     * name.
     */
    public static final HttpClientDefinition instance = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added first, so OkHttp runs it ahead of any application interceptor added later; it
        // needs the bound Moshi instance, or get throws.
        builder.addInterceptor(new SmsErrorInterceptor((Moshi) receiver.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null)));
        // Certificate checks may be turned off by resource for the Launcher flavor
        if (StringsKt.contains("sampleGooglePlayStore", "Launcher", true)) {
            Context androidContext = ModuleExtKt.androidContext(receiver);
            // The builder is passed to trustAllCertificates only when the verify_certificates
            // boolean resource is false.
            if (!androidContext.getResources().getBoolean(R.bool.verify_certificates)) {
                TrustAllSslInstaller.trustAllCertificates(builder);
            }
        }
        // The logging interceptor comes from the scope and must be bound before this client can be
        // built.
        MediaUtilsKt.withInterceptor(builder, (Interceptor) receiver.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));
        // Builds the client from the settings gathered on the builder.
        return new OkHttpClient(builder);
    }
}
