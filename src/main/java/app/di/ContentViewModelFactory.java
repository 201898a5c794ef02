/*
 * Koin view model definition that builds a ChannelCategoriesViewModel from the unqualified
 * ChannelCategoryRepository in the requesting scope.
 */
package app.di;

import app.repository.ChannelCategoryRepository;
import app.viewmodel.ChannelCategoriesViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ContentViewModelFactory extends Lambda implements Function2 {
    public static final ContentViewModelFactory instance = new ContentViewModelFactory();

    public ContentViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$viewModel = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Koin runs this each time the view model is requested. A null scope or parameters holder
        // fails these checks before any lookup.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The view model gets Dispatchers.Default, like the other view model definitions.
        return new ChannelCategoriesViewModel((ChannelCategoryRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ChannelCategoryRepository.class), null, null), Dispatchers.getDefault());
    }
}
