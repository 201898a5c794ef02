package app.di;

import app.repository.ChannelCategoryRepository;
import app.viewmodel.ChannelCategoriesViewModel;
import coroutines.ListUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

/**
 * ViewModel definition for ChannelCategoriesViewModel; it needs an unqualified
 * ChannelCategoryRepository binding.
 */
public final class ContentViewModelFactory extends Lambda implements Function2 {
    public static final ContentViewModelFactory instance = new ContentViewModelFactory();

    public ContentViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$viewModel = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Results are delivered on the main dispatcher so the view model can update UI state
        // directly.
        return new ChannelCategoriesViewModel((ChannelCategoryRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ChannelCategoryRepository.class), null, null), ListUtils.mainDispatcher);
    }
}
