/*
 * Forwards Koin's scope and parameters to ProviderViewModelDefinition, so this name resolves to
 * whatever that definition constructs.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The DiagnosticsViewModel definition under the name the view-model module registers it with; the construction is
 * {@link ProviderViewModelDefinition}'s.
 */
public final class DiagnosticsViewModelDefinition extends Lambda implements Function2 {
    public static final DiagnosticsViewModelDefinition INSTANCE = new DiagnosticsViewModelDefinition();

    public DiagnosticsViewModelDefinition() {
        // Arity 2, matching Function2's scope and parameter holder.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // The casts throw ClassCastException if Koin passes other types; the delegate's result is
        // returned unchanged.
        return ProviderViewModelDefinition.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
