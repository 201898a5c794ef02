/*
 * Creates a SearchViewModel from the RecommendationRepository and the Default dispatcher; the Koin
 * parameters are ignored.
 */
package app.di;

import app.repository.RecommendationRepository;
import app.viewmodel.SearchViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.Dispatchers;

/**
 * The definition is stateless, so the shared INSTANCE is reused for every resolution. The arity of
 * 2 passed to Lambda matches the scope and parameters arguments of Function2.
 */
public final class SettingsViewModelDefinition2 extends Lambda implements Function2 {
    public static final SettingsViewModelDefinition2 INSTANCE = new SettingsViewModelDefinition2();

    public SettingsViewModelDefinition2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        // The recommendation repository is resolved unqualified; the view model also gets
        // Dispatchers.Default.
        return new SearchViewModel((RecommendationRepository) viewModel.get(Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, null), Dispatchers.getDefault());
    }
}
