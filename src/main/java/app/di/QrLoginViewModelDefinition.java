/*
 * Delegates view-model construction: invoke casts the scope and parameters and returns what the
 * shared ChannelViewModelDefinition instance builds from them.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The QrLoginViewModel definition under the name the view-model module registers it with; the construction is
 * {@link ChannelViewModelDefinition}'s.
 */
public final class QrLoginViewModelDefinition extends Lambda implements Function2 {
    public static final QrLoginViewModelDefinition INSTANCE = new QrLoginViewModelDefinition();

    public QrLoginViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // A wrong argument type fails here with ClassCastException before the delegate runs.
        return ChannelViewModelDefinition.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
