/*
 * Koin view model definition that builds HomeViewModel from a RecommendationTransformer, a
 * RecommendationRepository and the Default dispatcher.
 */
package app.di;

import app.repository.RecommendationRepository;
import app.viewmodel.HomeViewModel;
import app.viewmodel.RecommendationTransformer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DetailViewModelDefinition2 extends Lambda implements Function2 {
  public static final DetailViewModelDefinition2 INSTANCE = new DetailViewModelDefinition2();

  @Override
  public final Object invoke(Object $this$viewModel, Object it) {
    Scope scope = (Scope) $this$viewModel;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    Intrinsics.checkNotNullParameter(parameters, "it");
    // RecommendationRepository is looked up twice: once to wrap in a new RecommendationTransformer
    // and once as a direct argument. The two are the same object only if the scope returns one
    // shared instance for that type.
    return new HomeViewModel(new RecommendationTransformer((RecommendationRepository) scope.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null)),
        (RecommendationRepository) scope.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null), Dispatchers.getDefault());
  }

  public DetailViewModelDefinition2() {
    super(2);
  }
}
