/*
 * Delegates view-model construction: the scope and parameters are cast and passed to
 * ContentViewModelDefinition's shared instance, and its result is returned as is.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The PlayerViewModel definition under the name the view-model module registers it with; the construction is
 * {@link ContentViewModelDefinition}'s.
 */
public final class PlayerViewModelDefinition extends Lambda implements Function2 {
    public static final PlayerViewModelDefinition INSTANCE = new PlayerViewModelDefinition();

    public PlayerViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // That delegate is reached through its lowercase instance field, not INSTANCE.
        return ContentViewModelDefinition.instance.invoke((Scope) scope, (ParametersHolder) params);
    }
}
