/*
 * Koin view model definition that builds ChannelViewModel from the scope's ChannelRepository and
 * EventRepository, with the Default coroutine dispatcher.
 */
package app.di;

import app.repository.ChannelRepository;
import app.repository.EventRepository;
import app.viewmodel.ChannelViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SettingsViewModelDefinition3 extends Lambda implements Function2 {
  public static final SettingsViewModelDefinition3 INSTANCE = new SettingsViewModelDefinition3();

  @Override
  public final Object invoke(Object $this$viewModel, Object it) {
    Scope scope = (Scope) $this$viewModel;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // The parameters holder is unused, so ChannelViewModel lookups need no arguments. Each call
    // yields a new view model over whatever repositories the scope returns.
    return new ChannelViewModel((ChannelRepository) scope.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null),
        (EventRepository) scope.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null), Dispatchers.getDefault());
  }

  public SettingsViewModelDefinition3() {
    super(2);
  }
}
