/*
 * Forwards Koin's scope and parameters to LoginViewModelFactory, so this name resolves to whatever
 * that factory builds.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The MainMenuViewModel definition under the name the view-model module registers it with; the construction is
 * {@link LoginViewModelFactory}'s.
 */
public final class MainMenuViewModelDefinition extends Lambda implements Function2 {
    public static final MainMenuViewModelDefinition INSTANCE = new MainMenuViewModelDefinition();

    public MainMenuViewModelDefinition() {
        // Arity 2 matches Function2's scope and parameter-holder arguments.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // The casts throw ClassCastException if Koin passes other types; the delegate's result is
        // returned unchanged.
        return LoginViewModelFactory.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
