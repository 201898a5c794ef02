/*
 * Creates a VodListViewModel for an id given as the first definition parameter. It wraps that id
 * and the VodRepository binding in a VodListSource and adds the Default dispatcher.
 */
package app.di;

import app.repository.VodRepository;
import app.viewmodel.VodListSource;
import app.viewmodel.VodListViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LongIdViewModelDefinition extends Lambda<VodListViewModel> implements Function2<Scope, ParametersHolder, VodListViewModel> {
    public static final LongIdViewModelDefinition instance = new LongIdViewModelDefinition();

    public LongIdViewModelDefinition() {
        super(2);
    }

    @Override
    public final VodListViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // elementAt throws when no parameters were passed. A first value that is not a Long fails
        // at the cast. A null passed as the parameter gets through as a null Long into
        // VodListSource.
        Long l = (Long) it.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class));
        return new VodListViewModel(new VodListSource(l, (VodRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(VodRepository.class), null, null)), Dispatchers.getDefault());
    }
}
