/*
 * Creates a ProviderSettingsViewModel from the ProviderRepository resolved from the Koin scope
 * without a qualifier, plus the Default dispatcher; the Koin parameters are ignored.
 */
package app.di;

import app.repository.ProviderRepository;
import app.viewmodel.ProviderSettingsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.Dispatchers;

public final class ProfileViewModelDefinition extends Lambda implements Function2 {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    public ProfileViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        // A new view model is built on every invocation, while the ProviderRepository's lifetime
        // depends on its own definition.
        return new ProviderSettingsViewModel((ProviderRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null), Dispatchers.getDefault());
    }
}
