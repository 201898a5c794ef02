/*
 * Forwards Koin's scope and parameters to the AtvLauncherViewModelFactory instance, so both names
 * construct the same object the same way.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The ContentListViewModel definition under the name the view-model module registers it with; the construction is
 * {@link AtvLauncherViewModelFactory}'s.
 */
public final class ContentListViewModelDefinition extends Lambda implements Function2 {
    public static final ContentListViewModelDefinition INSTANCE = new ContentListViewModelDefinition();

    public ContentListViewModelDefinition() {
        // Arity 2 matches Function2: the scope, then the parameter holder.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object params) {
        // The casts throw ClassCastException if Koin passes other types; the delegate's return
        // value passes through untouched.
        return AtvLauncherViewModelFactory.instance.invoke((Scope) scope, (ParametersHolder) params);
    }
}
