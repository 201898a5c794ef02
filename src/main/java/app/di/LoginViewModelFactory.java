/*
 * A Koin factory that builds a MainMenuViewModel from the scope's NetworkMonitor, AuthTokens and
 * NotificationCleaner, a caller-supplied Portal, and two values read from app resources.
 */
package app.di;

import br.yplay.yplaytv.R;

import eu.obvano.data.model.Portal;

import app.account.AuthTokens;
import app.account.NetworkMonitor;
import kotlinx.coroutines.Dispatchers;
import org.koin.android.ext.koin.ModuleExtKt;
import app.repository.NotificationCleaner;
import app.viewmodel.MainMenuViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginViewModelFactory extends Lambda implements Function2 {
    public static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();

    public LoginViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        // The Portal must be passed as parameter 0, otherwise elementAt fails.
        Portal portal = (Portal) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Portal.class));
        // The login and password are read from string resources on every invocation, not cached.
        String defaultLogin = ModuleExtKt.androidContext(scope).getString(R.string.default_login);
        boolean passwordPresent = true;
        boolean hasDefaultCredentials = false;
        // Default credentials count only when both login and password are configured.
        if (defaultLogin.length() > 0 ? true : hasDefaultCredentials) {
            String defaultPassword = ModuleExtKt.androidContext(scope).getString(R.string.default_password);
            if (defaultPassword.length() <= 0) {
                passwordPresent = hasDefaultCredentials;
            }
            if (passwordPresent) {
                hasDefaultCredentials = true;
            }
        }
        // The show_all_sections boolean resource is read at construction time and passed through
        // unchanged. The view model receives Dispatchers.Default.
        return new MainMenuViewModel((NetworkMonitor) scope.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null), (AuthTokens) scope.get(Reflection.getOrCreateKotlinClass(AuthTokens.class), null, null), hasDefaultCredentials, (NotificationCleaner) scope.get(Reflection.getOrCreateKotlinClass(NotificationCleaner.class), null, null), portal, ModuleExtKt.androidContext(scope).getResources().getBoolean(R.bool.show_all_sections), Dispatchers.getDefault());
    }
}
