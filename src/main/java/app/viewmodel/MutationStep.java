/*
 * StateViewModel's second flatMapMerge calls this with each action. It returns the subclass's
 * toMutations flow for that action, so the mutation flows of different actions run concurrently.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Turns each action into its flow of mutations. */
public final class MutationStep implements Function2<Object, Continuation<?>, Object> {
    public final StateViewModel stateViewModel;
    
    public MutationStep(final StateViewModel stateViewModel) {
        this.stateViewModel = stateViewModel;
    }
    
    @Override
    public Object invoke(final Object action, final Continuation<?> continuation) {
        return this.stateViewModel.toMutations(action);
    }
}
