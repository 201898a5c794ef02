/*
 * StateViewModel's flatMapConcat finishes each one-element flow before starting the next, so
 * mutations keep their arrival order.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/** Passes each mutation on unchanged. */
public final class MutationEmitter implements Function2<Object, Continuation<?>, Object> {
    
    @Override
    public Object invoke(final Object mutation, final Continuation<?> continuation) {
        return FlowKt.flowOf(mutation);
    }
}
