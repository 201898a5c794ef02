package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Runs for every emitted state and does nothing. */
public final class Completion implements Function2<Object, Continuation<?>, Object> {
    
    @Override
    public Object invoke(final Object state, final Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
