/*
 * Forwards Koin's scope and parameters to SplashViewModelDefinition, so resolving this name builds
 * exactly what that definition builds.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The ChannelCategoriesStore definition under the name the view-model module registers it with; the construction is
 * {@link SplashViewModelDefinition}'s.
 */
public final class ChannelCategoriesStoreDefinition extends Lambda implements Function2 {
    public static final ChannelCategoriesStoreDefinition INSTANCE = new ChannelCategoriesStoreDefinition();

    public ChannelCategoriesStoreDefinition() {
        // Arity 2, matching the scope and parameter holder of Function2.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // Casting the raw arguments throws ClassCastException on any other type; no object is
        // built here beyond the delegate's.
        return SplashViewModelDefinition.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
