/*
 * Delegates view-model construction: the two untyped arguments are cast to Scope and
 * ParametersHolder and handed to the shared ProfileViewModelDefinition instance, whose result is
 * returned unchanged.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The ProviderSettingsViewModel definition under the name the view-model module registers it with; the construction is
 * {@link ProfileViewModelDefinition}'s.
 */
public final class ProviderSettingsViewModelDefinition extends Lambda implements Function2 {
    public static final ProviderSettingsViewModelDefinition INSTANCE = new ProviderSettingsViewModelDefinition();

    public ProviderSettingsViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // Both registrations therefore build the same way; a change there changes both.
        return ProfileViewModelDefinition.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
