/*
 * Wraps each distinct state in a one-element flow for StateViewModel's flatMapConcat, which
 * forwards the states one by one in scan order.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/** Passes each state on unchanged. */
public final class StateEmitter implements Function2<Object, Continuation<?>, Object> {
    
    @Override
    public Object invoke(final Object state, final Continuation<?> continuation) {
        return FlowKt.flowOf(state);
    }
}
