/*
 * Produces the RenewSessionInterceptor from the default login and password string resources, the
 * first address reported by NetworkMonitor, and the UserSession and SmsRepository bindings.
 */
package app.di;

import app.account.NetworkMonitor;
import app.account.RenewSessionInterceptor;
import app.account.UserSession;
import app.repository.SmsRepository;
import br.yplay.yplaytv.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CredentialsDefinition extends Lambda<RenewSessionInterceptor> implements Function2<Scope, ParametersHolder, RenewSessionInterceptor> {
    public static final CredentialsDefinition instance = new CredentialsDefinition();

    public CredentialsDefinition() {
        super(2);
    }

    @Override
    public final RenewSessionInterceptor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // A resource id that is missing from the build makes getString throw
        // Resources.NotFoundException. The following Kotlin check only guards against a null
        // result.
        String string = ModuleExtKt.androidContext($this$single).getResources().getString(R.string.default_login);
        Intrinsics.checkNotNullExpressionValue(string, "androidContext().resourc…g(R.string.default_login)");
        String string2 = ModuleExtKt.androidContext($this$single).getResources().getString(R.string.default_password);
        Intrinsics.checkNotNullExpressionValue(string2, "androidContext().resourc….string.default_password)");
        // firstOrNull yields null when getAddresses() is empty, so the interceptor can receive a
        // null address. When several addresses exist, only the first is used. The address is read
        // once here, so later changes in NetworkMonitor do not reach this interceptor.
        String address = CollectionsKt.firstOrNull(((NetworkMonitor) $this$single.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null)).getAddresses());
        return new RenewSessionInterceptor(string, string2, address, (UserSession) $this$single.get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null), (SmsRepository) $this$single.get(Reflection.getOrCreateKotlinClass(SmsRepository.class), null, null));
    }
}
