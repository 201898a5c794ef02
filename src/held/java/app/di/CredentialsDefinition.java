package app.di;

import app.account.NetworkMonitor;
import app.account.RenewSessionInterceptor;
import app.account.UserSession;
import app.repository.SmsRepository;
import br.yplay.yplaytv.R;
import collections.CollectionUtilsKt;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import koinext.KoinExtensions;
import parameter.ParametersHolder;
import scope.Scope;

public final class CredentialsDefinition extends Lambda implements Function2<Scope, ParametersHolder, RenewSessionInterceptor> {
    public static final CredentialsDefinition instance = new CredentialsDefinition();

    public CredentialsDefinition() {
        super(2);
    }

    @Override
    public final RenewSessionInterceptor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        String string = KoinExtensions.androidContext($this$single).getResources().getString(R.string.default_login);
        Intrinsics.e(string, "androidContext().resourc…g(R.string.default_login)");
        String string2 = KoinExtensions.androidContext($this$single).getResources().getString(R.string.default_password);
        Intrinsics.e(string2, "androidContext().resourc….string.default_password)");
        String address = CollectionUtilsKt.firstOrNull(((NetworkMonitor) $this$single.b(Reflection.a(NetworkMonitor.class), null, null)).getAddresses());
        return new RenewSessionInterceptor(string, string2, address, (UserSession) $this$single.b(Reflection.a(UserSession.class), null, null), (SmsRepository) $this$single.b(Reflection.a(SmsRepository.class), null, null));
    }
}
