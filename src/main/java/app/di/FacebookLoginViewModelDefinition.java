/*
 * Forwards Koin's scope and parameters to CategoryViewModelDefinition, so resolving this name
 * yields exactly what that definition builds.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The FacebookLoginViewModel definition under the name the view-model module registers it with; the construction is
 * {@link CategoryViewModelDefinition}'s.
 */
public final class FacebookLoginViewModelDefinition extends Lambda implements Function2 {
    public static final FacebookLoginViewModelDefinition INSTANCE = new FacebookLoginViewModelDefinition();

    public FacebookLoginViewModelDefinition() {
        // Arity 2 matches Function2: the scope and the parameter holder.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // The casts throw ClassCastException on any other argument type; the delegate's return
        // value passes through unchanged.
        return CategoryViewModelDefinition.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
