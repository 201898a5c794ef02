/*
 * Forwards Koin's scope and parameters to the AccountViewModelDefinition instance, so both names
 * build the same object the same way.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The AppViewModel definition under the name the view-model module registers it with; the construction is
 * {@link AccountViewModelDefinition}'s.
 */
public final class AppViewModelDefinition extends Lambda implements Function2 {
    public static final AppViewModelDefinition INSTANCE = new AppViewModelDefinition();

    public AppViewModelDefinition() {
        // Arity 2 matches Function2: the scope and the parameter holder.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // The casts throw ClassCastException if Koin passes other types; the result is whatever
        // the delegate returns.
        return AccountViewModelDefinition.instance.invoke((Scope) scope, (ParametersHolder) params);
    }
}
