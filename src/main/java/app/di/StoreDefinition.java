/*
 * Returns a new ActionEmitter with no dependencies, as a Koin definition that receives the
 * resolving scope and a parameters holder.
 */
package app.di;

import app.account.ActionEmitter;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class StoreDefinition extends Lambda implements Function2 {
    public static final StoreDefinition INSTANCE = new StoreDefinition();

    public StoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is looked up in the scope, so this can never fail on a missing binding; whether
        // callers share one emitter depends on how the definition is registered.
        return new ActionEmitter();
    }
}
