/*
 * Forwards Koin's scope and parameters to the ContentViewModelFactory instance, so this name and
 * that factory produce the same kind of object.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The ChannelCategoriesViewModel definition under the name the view-model module registers it with; the construction is
 * {@link ContentViewModelFactory}'s.
 */
public final class ChannelCategoriesViewModelDefinition extends Lambda implements Function2 {
    public static final ChannelCategoriesViewModelDefinition INSTANCE = new ChannelCategoriesViewModelDefinition();

    public ChannelCategoriesViewModelDefinition() {
        // Arity 2 for Function2: the scope first, then the parameter holder.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // The casts throw ClassCastException if Koin passes other types; whatever the delegate
        // returns, including its class, is returned unchanged.
        return ContentViewModelFactory.instance.invoke((Scope) scope, (ParametersHolder) params);
    }
}
