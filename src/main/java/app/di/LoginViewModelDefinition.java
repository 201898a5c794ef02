/*
 * Creates a RecordingsViewModel from the customer and recording repositories, both resolved from
 * the Koin scope without a qualifier, plus the Default dispatcher; the Koin parameters are
 * ignored.
 */
package app.di;

import app.repository.CustomerRepository;
import app.repository.RecordingRepository;
import app.viewmodel.RecordingsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.Dispatchers;

public final class LoginViewModelDefinition extends Lambda implements Function2 {
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

    public LoginViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        // Both repositories are resolved on every invocation before the view model is constructed,
        // customer first, then recording.
        return new RecordingsViewModel((CustomerRepository) viewModel.get(Reflection.getOrCreateKotlinClass(CustomerRepository.class), null, null), (RecordingRepository) viewModel.get(Reflection.getOrCreateKotlinClass(RecordingRepository.class), null, null), Dispatchers.getDefault());
    }
}
