package app.di;

import android.content.Context;
import app.account.MediaUtilsKt;
import app.account.RenewSessionInterceptor;
import app.network.HeaderInterceptor;
import app.network.ResponseInterceptor;
import app.detail.TrustAllSslInstaller;
import app.player.PlayerInterceptor;
import br.yplay.yplaytv.R;

public final class OkHttpClientDefinition extends ke.i_2 implements je.p_2 {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    public OkHttpClientDefinition() {
        super(2);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        mg.a_2 receiver = (mg.a_2) obj;
        jg.a_2 it = (jg.a_2) obj2;
        a9.f_2.f(receiver, "$this$single");
        a9.f_2.f(it, "it");
        cf.z_2.a_2 builder = new cf.z_2.a_2();
        builder.a((cf.w_2) receiver.b(ke.s_2.a(PlayerInterceptor.class), null, null));
        builder.a((cf.w_2) receiver.b(ke.s_2.a(HeaderInterceptor.class), null, null));
        builder.a((cf.w_2) receiver.b(ke.s_2.a(RenewSessionInterceptor.class), null, null));
        builder.a(new ResponseInterceptor((rc.d0_2) receiver.b(ke.s_2.a(rc.d0_2.class), null, null)));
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
