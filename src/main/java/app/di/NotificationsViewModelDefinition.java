/*
 * Delegates view-model construction: invoke casts the Scope and ParametersHolder arguments and
 * returns what the shared HomeViewModelDefinition instance builds from them, so a change there
 * changes both registrations.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The NotificationsViewModel definition under the name the view-model module registers it with; the construction is
 * {@link HomeViewModelDefinition}'s.
 */
public final class NotificationsViewModelDefinition extends Lambda implements Function2 {
    public static final NotificationsViewModelDefinition INSTANCE = new NotificationsViewModelDefinition();

    public NotificationsViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // A non-Scope argument fails here with ClassCastException.
        return HomeViewModelDefinition.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
