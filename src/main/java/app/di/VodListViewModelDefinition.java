/*
 * Delegates view-model construction: invoke casts its arguments to Scope and ParametersHolder and
 * returns what LongIdViewModelDefinition's shared instance builds from them.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The VodListViewModel definition under the name the view-model module registers it with; the construction is
 * {@link LongIdViewModelDefinition}'s.
 */
public final class VodListViewModelDefinition extends Lambda implements Function2 {
    public static final VodListViewModelDefinition INSTANCE = new VodListViewModelDefinition();

    public VodListViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // That delegate is reached through its lowercase instance field, and the parameters pass
        // through unchanged.
        return LongIdViewModelDefinition.instance.invoke((Scope) scope, (ParametersHolder) params);
    }
}
