/*
 * Koin view model definition that builds GoogleLoginViewModel from the scope's GoogleRepository
 * and SmsRepository plus the Default coroutine dispatcher; the parameters holder is checked but
 * not read.
 */
package app.di;

import app.repository.GoogleRepository;
import app.repository.SmsRepository;
import app.viewmodel.GoogleLoginViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HomeViewModelDefinition2 extends Lambda implements Function2 {
  public static final HomeViewModelDefinition2 INSTANCE = new HomeViewModelDefinition2();

  @Override
  public final Object invoke(Object $this$viewModel, Object it) {
    Scope scope = (Scope) $this$viewModel;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // Each invocation constructs a new view model; the repositories are whatever the scope returns
    // for those types at that moment.
    return new GoogleLoginViewModel((GoogleRepository) scope.get(Reflection.getOrCreateKotlinClass(GoogleRepository.class), null, null),
        (SmsRepository) scope.get(Reflection.getOrCreateKotlinClass(SmsRepository.class), null, null), Dispatchers.getDefault());
  }

  public HomeViewModelDefinition2() {
    super(2);
  }
}
