/*
 * Builds the RecommendationViewModel from the CustomerRepository and RecommendationRepository
 * bindings and the Default dispatcher. Definition parameters are not used.
 */
package app.di;

import app.repository.CustomerRepository;
import app.repository.RecommendationRepository;
import app.viewmodel.RecommendationViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SessionViewModelDefinition extends Lambda<RecommendationViewModel> implements Function2<Scope, ParametersHolder, RecommendationViewModel> {
    public static final SessionViewModelDefinition instance = new SessionViewModelDefinition();

    public SessionViewModelDefinition() {
        super(2);
    }

    @Override
    public final RecommendationViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // CustomerRepository comes from the definition that keys it by Provider.providerId, so
        // this view model depends on a Provider binding too.
        return new RecommendationViewModel((CustomerRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CustomerRepository.class), null, null), (RecommendationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null), Dispatchers.getDefault());
    }
}
