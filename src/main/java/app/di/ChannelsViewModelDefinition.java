/*
 * Forwards Koin's scope and parameters to the HomeViewModelFactory instance, so this name builds
 * the same object as that factory.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The ChannelsViewModel definition under the name the view-model module registers it with; the construction is
 * {@link HomeViewModelFactory}'s.
 */
public final class ChannelsViewModelDefinition extends Lambda implements Function2 {
    public static final ChannelsViewModelDefinition INSTANCE = new ChannelsViewModelDefinition();

    public ChannelsViewModelDefinition() {
        // Arity 2, for the scope and parameter holder of Function2.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // A wrong argument type throws ClassCastException at the cast; otherwise the delegate's
        // result is returned unchanged.
        return HomeViewModelFactory.instance.invoke((Scope) scope, (ParametersHolder) params);
    }
}
