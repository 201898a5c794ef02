/*
 * Resolves a view model by delegation only: invoke casts its two untyped arguments to the Koin
 * Scope and ParametersHolder, passes them to the shared ChannelDetailViewModelFactory instance and
 * returns its result unchanged.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The NextPlaybackItemsViewModel definition under the name the view-model module registers it with; the construction is
 * {@link ChannelDetailViewModelFactory}'s.
 */
public final class NextPlaybackItemsViewModelDefinition extends Lambda implements Function2 {
    public static final NextPlaybackItemsViewModelDefinition INSTANCE = new NextPlaybackItemsViewModelDefinition();

    public NextPlaybackItemsViewModelDefinition() {
        // Arity 2 matches Function2: the scope and the parameters.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        return ChannelDetailViewModelFactory.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
