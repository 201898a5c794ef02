package app.di;

import app.repository.VodRepository;
import app.viewmodel.VodListSource;
import app.viewmodel.VodListViewModel;
import async.ListUtils;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class LongIdViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, VodListViewModel> {
    public static final LongIdViewModelDefinition instance = new LongIdViewModelDefinition();

    public LongIdViewModelDefinition() {
        super(2);
    }

    @Override
    public final VodListViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.f($this$viewModel, "$this$viewModel");
        Intrinsics.f(it, "<name for destructuring parameter 0>");
        Long l = (Long) it.elementAt(0, Reflection.a(Long.class));
        return new VodListViewModel(new VodListSource(l, (VodRepository) $this$viewModel.b(Reflection.a(VodRepository.class), null, null)), ListUtils.forViewModels);
    }
}
