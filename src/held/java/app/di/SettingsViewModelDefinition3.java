package app.di;

import app.repository.ChannelRepository;
import app.repository.EventRepository;
import app.viewmodel.ChannelViewModel;
import checks.Intrinsics;
import dispatch.DispatcherProvider;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

/**
 * Builds ChannelViewModel; it is registered for that type in AppModuleDefinition.
 */
public final class SettingsViewModelDefinition3 extends Lambda implements Function2 {
  public static final SettingsViewModelDefinition3 INSTANCE = new SettingsViewModelDefinition3();

  @Override
  public final Object invoke(Object $this$viewModel, Object it) {
    Scope scope = (Scope) $this$viewModel;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // Channel and event repositories are resolved from the scope; the view model runs on the
    // DEFAULT dispatcher.
    return new ChannelViewModel((ChannelRepository) scope.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null),
        (EventRepository) scope.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null), DispatcherProvider.DEFAULT);
  }

  public SettingsViewModelDefinition3() {
    super(2);
  }
}
