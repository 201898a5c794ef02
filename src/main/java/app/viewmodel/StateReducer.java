/*
 * The scan step of StateViewModel, called with the accumulated state and the next mutation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Folds each mutation into the current state. */
public final class StateReducer implements Function3<Object, Object, Continuation<?>, Object> {
    public final StateViewModel stateViewModel;
    
    public StateReducer(final StateViewModel stateViewModel) {
        this.stateViewModel = stateViewModel;
    }

    @Override
    public Object invoke(final Object state, final Object mutation, final Continuation<?> continuation) {
        // The arguments are swapped because reduce takes the mutation first, while scan supplies
        // the state first.
        return this.stateViewModel.reduce(mutation, state);
    }
}
