package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Turns each received action into the flow of actions to process. */
public final class ActionStep implements Function2<Object, Continuation<?>, Object> {
    public final StateViewModel stateViewModel;
    
    public ActionStep(final StateViewModel stateViewModel) {
        this.stateViewModel = stateViewModel;
    }
    
    @Override
    public Object invoke(final Object action, final Continuation<?> continuation) {
        return this.stateViewModel.toActionFlow(action);
    }
}
