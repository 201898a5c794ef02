/*
 * Delegates view-model construction: invoke casts its arguments to Scope and ParametersHolder and
 * returns what the shared SearchViewModelDefinition instance builds from them.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The ProfilesViewModel definition under the name the view-model module registers it with; the construction is
 * {@link SearchViewModelDefinition}'s.
 */
public final class ProfilesViewModelDefinition extends Lambda implements Function2 {
    public static final ProfilesViewModelDefinition INSTANCE = new ProfilesViewModelDefinition();

    public ProfilesViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // Any change to that definition's construction changes this registration too.
        return SearchViewModelDefinition.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
