package app.di;

import app.repository.CustomerRepository;
import app.repository.RecommendationRepository;
import app.viewmodel.RecommendationViewModel;
import async.ListUtils;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class SessionViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, RecommendationViewModel> {
    public static final SessionViewModelDefinition instance = new SessionViewModelDefinition();

    public SessionViewModelDefinition() {
        super(2);
    }

    @Override
    public final RecommendationViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.f($this$viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new RecommendationViewModel((CustomerRepository) $this$viewModel.b(Reflection.a(CustomerRepository.class), null, null), (RecommendationRepository) $this$viewModel.b(Reflection.a(RecommendationRepository.class), null, null), ListUtils.forViewModels);
    }
}
