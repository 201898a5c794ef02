package app.di;

import android.content.Context;
import app.account.MediaUtilsKt;
import app.network.BasicResponseInterceptor;
import app.detail.TrustAllSslInstaller;
import br.yplay.yplaytv.R;

public final class HttpClientDefinition extends ke.i_2 implements je.p_2 {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$single");
        a9.f_2.f(it, "it");
        cf.z_2.a_2 builder = new cf.z_2.a_2();
        builder.a(new BasicResponseInterceptor((rc.d0_2) receiver.b(ke.s_2.a(rc.d0_2.class), null, null)));
        // Certificate checks may be turned off by resource for the Launcher flavor
        if (se.o_2.b0("sampleGooglePlayStore", "Launcher", true)) {
            Context androidContext = rf.b_2.b(receiver);
            if (!androidContext.getResources().getBoolean(R.bool.verify_certificates)) {
                TrustAllSslInstaller.trustAllCertificates(builder);
            }
        }
        MediaUtilsKt.withInterceptor(builder, (cf.w_2) receiver.b(ke.s_2.a(gc.b_2.class), null, null));
        return new cf.z_2(builder);
    }
}
