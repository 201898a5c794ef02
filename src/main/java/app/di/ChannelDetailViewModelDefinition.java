/*
 * Forwards Koin's scope and parameters to ChannelViewModelDefinition2, so resolving this name
 * yields whatever that definition constructs.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The DetailViewModel definition under the name the view-model module registers it with; the construction is
 * {@link ChannelViewModelDefinition2}'s.
 */
public final class ChannelDetailViewModelDefinition extends Lambda implements Function2 {
    public static final ChannelDetailViewModelDefinition INSTANCE = new ChannelDetailViewModelDefinition();

    public ChannelDetailViewModelDefinition() {
        // Arity 2 matches Function2's scope and parameter-holder arguments.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // The casts throw ClassCastException on other argument types; the delegate's result is
        // returned as is.
        return ChannelViewModelDefinition2.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
