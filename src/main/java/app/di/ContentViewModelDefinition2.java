/*
 * Koin view model definition that builds RegionSelectionViewModel from a String supplied by the
 * caller, ChannelRepository and DeviceRepository from the scope, and the Default coroutine
 * dispatcher.
 */
package app.di;

import app.repository.ChannelRepository;
import app.repository.DeviceRepository;
import app.viewmodel.RegionSelectionViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ContentViewModelDefinition2 extends Lambda implements Function2 {
  public static final ContentViewModelDefinition2 INSTANCE = new ContentViewModelDefinition2();

  @Override
  public final Object invoke(Object $this$viewModel, Object $dstr$_u24__u24$type) {
    Scope scope = (Scope) $this$viewModel;
    ParametersHolder parameters = (ParametersHolder) $dstr$_u24__u24$type;
    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
    // The caller must pass a String as the first parameter. With no parameters, or another type at
    // index 0, elementAt or the cast fails and no view model is built.
    String type = (String) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
    // The repositories are resolved on every invocation, in argument order, so a missing
    // definition makes creation fail here.
    return new RegionSelectionViewModel(type, (ChannelRepository) scope.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, null),
        (DeviceRepository) scope.get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null), Dispatchers.getDefault());
  }

  public ContentViewModelDefinition2() {
    super(2);
  }
}
