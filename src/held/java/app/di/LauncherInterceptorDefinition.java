package app.di;

import app.account.MediaUtilsKt;
import app.detail.TrustAllSslInstaller;
import br.yplay.yplaytv.R;
import functions.Function2;
import interceptor.HttpInterceptor;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import koinext.KoinExtensions;
import network.CommonInterceptor;
import okhttp.Interceptor;
import okhttp.OkHttpClient;
import parameter.ParametersHolder;
import scope.Scope;
import text.StringsKt;

public final class LauncherInterceptorDefinition extends Lambda implements Function2<Scope, ParametersHolder, OkHttpClient> {
    public static final LauncherInterceptorDefinition instance = new LauncherInterceptorDefinition();

    public LauncherInterceptorDefinition() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a((Interceptor) $this$single.b(Reflection.a(CommonInterceptor.class), null, null));

        // Launcher builds may skip certificate verification when the resource flag turns it off.
        if (StringsKt.b0("acmeGooglePlayStore", "Launcher", true) && !KoinExtensions.androidContext($this$single).getResources().getBoolean(R.bool.verify_certificates)) {
            TrustAllSslInstaller.trustAllCertificates(builder);
        }

        MediaUtilsKt.withInterceptor(builder, (Interceptor) $this$single.b(Reflection.a(HttpInterceptor.class), null, null));
        return new OkHttpClient(builder);
    }
}
