/*
 * Koin view model definition that builds FavoriteChannelsViewModel from the ChannelRepository and
 * ProfileRepository resolved in the calling scope, running its work on the Default coroutine
 * dispatcher.
 */
package app.di;

import app.repository.ChannelRepository;
import app.repository.ProfileRepository;
import app.viewmodel.FavoriteChannelsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PlaybackViewModelDefinition extends Lambda implements Function2 {
  public static final PlaybackViewModelDefinition INSTANCE = new PlaybackViewModelDefinition();

  @Override
  public final Object invoke(Object $this$viewModel, Object it) {
    Scope scope = (Scope) $this$viewModel;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // No parameters are read, so callers need pass none; a missing repository definition makes
    // this get throw and no view model is created.
    return new FavoriteChannelsViewModel((ChannelRepository) scope.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null),
        (ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), Dispatchers.getDefault());
  }

  public PlaybackViewModelDefinition() {
    super(2);
  }
}
