/*
 * Builds an AccountViewModel from three flags derived from resources and device state, plus the
 * user session, an optional VendorRepository and the Default coroutine dispatcher.
 */
package app.di;

import android.content.res.Resources;
import app.account.NetworkMonitor;
import app.account.UserSession;
import app.player.TvInputLocator;
import app.repository.VendorRepository;
import app.viewmodel.AccountViewModel;
import br.yplay.yplaytv.R;
import eu.obvano.data.model.Provider;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlinx.coroutines.Dispatchers;

public final class SettingsViewModelDefinition extends Lambda implements Function2 {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // z is true only when both default_login and default_password are non-empty, for example
        // login user and password pw give true. The password is read only after the login turns
        // out non-empty.
        boolean z;
        Resources it2 = ModuleExtKt.androidContext(receiver).getResources();
        String string = it2.getString(R.string.default_login);
        Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.default_login)");
        if (string.length() > 0) {
            String string2 = it2.getString(R.string.default_password);
            Intrinsics.checkNotNullExpressionValue(string2, "it.getString(R.string.default_password)");
            if (string2.length() > 0) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }

        // Arguments in order: the default-credentials flag; true when NetworkMonitor reports at
        // least one MAC address; true when a TV input id is found; the session; the
        // VendorRepository, or null when no Provider is bound, because building that repository
        // needs a Provider; the Default dispatcher.
        return new AccountViewModel(z, !((NetworkMonitor) receiver.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null)).getMacAddresses().isEmpty(), TvInputLocator.INSTANCE.findTvInputId(ModuleExtKt.androidContext(receiver)) != null, (UserSession) receiver.get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null), receiver.getOrNull(Reflection.getOrCreateKotlinClass(Provider.class), null, null) != null ? (VendorRepository) receiver.get(Reflection.getOrCreateKotlinClass(VendorRepository.class), null, null) : null, Dispatchers.getDefault());
    }
}
