/*
 * Koin view model definition that builds a ContentListViewModel from the scope's unqualified
 * AppRepository, with Dispatchers.Default for its work.
 */
package app.di;

import app.repository.AppRepository;
import app.viewmodel.ContentListViewModel;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AtvLauncherViewModelFactory extends Lambda implements Function2 {
    public static final AtvLauncherViewModelFactory instance = new AtvLauncherViewModelFactory();

    public AtvLauncherViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$viewModel = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The boolean argument is a case-insensitive comparison of two fixed string literals, so
        // it is settled when the code is built; for these two literals it is false. AppRepository
        // is resolved without a qualifier from the requesting scope.
        return new ContentListViewModel(StringsKt.equals("acmeGooglePlayStore", "AtvLauncher", true), (AppRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null), Dispatchers.getDefault());
    }
}
