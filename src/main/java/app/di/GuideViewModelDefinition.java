/*
 * Forwards Koin's scope and parameters to DetailViewModelDefinition, so both names construct the
 * same object the same way.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The GuideViewModel definition under the name the view-model module registers it with; the construction is
 * {@link DetailViewModelDefinition}'s.
 */
public final class GuideViewModelDefinition extends Lambda implements Function2 {
    public static final GuideViewModelDefinition INSTANCE = new GuideViewModelDefinition();

    public GuideViewModelDefinition() {
        // Arity 2, for Function2's scope and parameter holder.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // A wrong argument type throws ClassCastException at the cast; otherwise the delegate's
        // result is returned as is.
        return DetailViewModelDefinition.INSTANCE.invoke((Scope) scope, (ParametersHolder) params);
    }
}
