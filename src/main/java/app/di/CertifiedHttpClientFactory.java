/*
 * Koin singleton definition for an OkHttpClient. It starts a fresh builder and applies a step
 * guarded by a string comparison and a boolean resource. It then adds the unqualified
 * HttpLoggingInterceptor from the scope through MediaUtilsKt.withInterceptor and builds the
 * client. AppModuleBuilder binds the result as the OkHttpClient named "Provider".
 */
package app.di;

import app.account.MediaUtilsKt;
import app.detail.TrustAllSslInstaller;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CertifiedHttpClientFactory extends Lambda implements Function2 {
    public static final CertifiedHttpClientFactory instance = new CertifiedHttpClientFactory();

    public CertifiedHttpClientFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (StringsKt.equals("acmeGooglePlayStore", "Launcher", true) && !ModuleExtKt.androidContext($this$single).getResources().getBoolean(br.yplay.yplaytv.R.bool.verify_certificates)) {
            TrustAllSslInstaller.trustAllCertificates(builder);
        }
        // The interceptor is the shared singleton bound without a qualifier, so every client that
        // resolves it gets the same logging instance. It is added after the guarded step, and both
        // act on the same builder.
        MediaUtilsKt.withInterceptor(builder, (Interceptor) $this$single.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));
        // Building through the constructor with the builder gives the same result as calling
        // builder.build().
        return new OkHttpClient(builder);
    }
}
