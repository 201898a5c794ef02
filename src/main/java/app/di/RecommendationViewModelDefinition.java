/*
 * Delegates view-model construction: invoke casts its arguments to Scope and ParametersHolder and
 * returns the result of the shared SessionViewModelDefinition instance unchanged.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The RecommendationViewModel definition under the name the view-model module registers it with; the construction is
 * {@link SessionViewModelDefinition}'s.
 */
public final class RecommendationViewModelDefinition extends Lambda implements Function2 {
    public static final RecommendationViewModelDefinition INSTANCE = new RecommendationViewModelDefinition();

    public RecommendationViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // The delegate is reached through its lowercase instance field, and the parameters pass
        // through untouched.
        return SessionViewModelDefinition.instance.invoke((Scope) scope, (ParametersHolder) params);
    }
}
