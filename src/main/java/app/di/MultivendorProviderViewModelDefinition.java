/*
 * Forwards Koin's scope and parameters to ChannelViewModelFactory, so this name and that factory
 * build the same kind of object.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The MultivendorProviderViewModel definition under the name the view-model module registers it with; the construction is
 * {@link ChannelViewModelFactory}'s.
 */
public final class MultivendorProviderViewModelDefinition extends Lambda implements Function2 {
    public static final MultivendorProviderViewModelDefinition INSTANCE = new MultivendorProviderViewModelDefinition();

    public MultivendorProviderViewModelDefinition() {
        // Arity 2, the scope and parameter holder of Function2.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // The casts throw ClassCastException on any other argument type; whatever the delegate
        // returns is passed back untouched.
        return ChannelViewModelFactory.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
