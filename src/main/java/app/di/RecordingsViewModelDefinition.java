/*
 * Delegates view-model construction: invoke casts the scope and parameters and returns whatever
 * the shared LoginViewModelDefinition instance builds from them.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The RecordingsViewModel definition under the name the view-model module registers it with; the construction is
 * {@link LoginViewModelDefinition}'s.
 */
public final class RecordingsViewModelDefinition extends Lambda implements Function2 {
    public static final RecordingsViewModelDefinition INSTANCE = new RecordingsViewModelDefinition();

    public RecordingsViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // Both registrations therefore build the same way; a change there reaches this one.
        return LoginViewModelDefinition.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
