/*
 * Builds a NotificationsViewModel for a Koin view-model definition from an optional
 * NotificationCleaner and the Default coroutine dispatcher.
 */
package app.di;

import app.repository.NotificationCleaner;
import app.viewmodel.NotificationsViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

public final class HomeViewModelDefinition extends Lambda implements Function2 {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // getOrNull returns null instead of throwing when no NotificationCleaner is bound, so the
        // view model can receive a null cleaner here.
        return new NotificationsViewModel((NotificationCleaner) receiver.getOrNull(Reflection.getOrCreateKotlinClass(NotificationCleaner.class), null, null), Dispatchers.getDefault());
    }
}
