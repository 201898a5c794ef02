/*
 * Builds an OkHttpClient with three application interceptors in a fixed order: HeaderInterceptor,
 * RenewSessionInterceptor, then MwErrorInterceptor. The logging interceptor is attached last
 * through withInterceptor. OkHttp runs application interceptors in the order they were added, so
 * each wraps those added after it. Reordering the three lines changes which interceptor sees a
 * request first and a response last.
 */
package app.di;

import app.account.MediaUtilsKt;
import app.account.RenewSessionInterceptor;
import app.detail.TrustAllSslInstaller;
import br.yplay.yplaytv.R;
import kotlin.jvm.functions.Function2;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import app.net.HeaderInterceptor;
import app.net.MwErrorInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.text.StringsKt;

public final class InterceptorChainDefinition extends Lambda<OkHttpClient> implements Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * Shared stateless lambda instance.
     */
    public static final InterceptorChainDefinition instance = new InterceptorChainDefinition();

    public InterceptorChainDefinition() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added first, so it sees the outgoing request before session renewal and error mapping
        // do, and the response after them.
        builder.addInterceptor((Interceptor) $this$single.get(Reflection.getOrCreateKotlinClass(HeaderInterceptor.class), null, null));
        builder.addInterceptor((Interceptor) $this$single.get(Reflection.getOrCreateKotlinClass(RenewSessionInterceptor.class), null, null));
        // Last of the three, so its handling of a response happens before RenewSessionInterceptor
        // and HeaderInterceptor see it.
        builder.addInterceptor((Interceptor) $this$single.get(Reflection.getOrCreateKotlinClass(MwErrorInterceptor.class), null, null));

        // Launcher builds may skip certificate verification when the resource flag turns it off.
        if (StringsKt.contains("acmeGooglePlayStore", "Launcher", true) && !ModuleExtKt.androidContext($this$single).getResources().getBoolean(R.bool.verify_certificates)) {
            TrustAllSslInstaller.trustAllCertificates(builder);
        }

        MediaUtilsKt.withInterceptor(builder, (Interceptor) $this$single.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));
        return new OkHttpClient(builder);
    }
}
