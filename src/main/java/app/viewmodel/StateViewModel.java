/*
 * Base class for screens that turn actions into a StateFlow of states. Each action sent to
 * actionChannel goes through toActionFlow and toMutations, reduce folds every mutation into the
 * previous state, and an equal consecutive state is dropped. Subclasses supply toMutations and
 * reduce. The pipeline starts in the constructor and runs in the view model's scope.
 */
package app.viewmodel;

import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public abstract class StateViewModel<Action, Mutation, State> extends ViewModel {
    /**
     * Capacity -2 is Channel.BUFFERED, the default buffer size; once the buffer is full, sending
     * an action suspends.
     */
    public final Channel<Action> actionChannel = (Channel<Action>)ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
    public final StateFlow<State> state;
    public final Lazy<Object> stateLazy;
    public final Lazy<List<State>> stateListLazy;
    
    public StateViewModel(final State state, final CoroutineDispatcher defaultDispatcher) {
        this.stateLazy = LazyKt.lazy(new StateSupplier(state));
        this.stateListLazy = LazyKt.lazy(() -> (List<State>)this.stateLazy.getValue());
        // actions -> transformed actions -> mutations -> transformed mutations
        // The actions' mutation flows run side by side, while each mutation and each state is passed
        // on in turn, so an action's mutations and the states keep their order.
        final Flow mutations = FlowKt.flatMapConcat(FlowKt.flatMapMerge(FlowKt.flatMapMerge(FlowKt.consumeAsFlow(this.actionChannel), FlowKt.getDEFAULT_CONCURRENCY(), new ActionStep(this)), FlowKt.getDEFAULT_CONCURRENCY(), new MutationStep(this)), new MutationEmitter());
        final StateReducer stateReducer = new StateReducer(this);
        // scan emits the initial state first and then one state per mutation. The upstream runs on
        // defaultDispatcher, and Eagerly starts collecting at once, so consumeAsFlow's single
        // allowed collection happens here.
        this.state = FlowKt.stateIn(FlowKt.flowOn(FlowKt.onEach(FlowKt.flatMapConcat(FlowKt.distinctUntilChanged(FlowKt.scan(mutations, state, stateReducer)), new StateEmitter()), new Completion()), defaultDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), state);
    }
    
    public abstract Flow<Mutation> toMutations(final Action p0);
    
    public abstract State reduce(final Mutation p0, final State p1);
    
    /**
     * By default each action becomes a one-element flow; a subclass can override this to expand
     * actions or drop them before toMutations.
     */
    public Flow<Action> toActionFlow(final Action action) {
        return FlowKt.flowOf(action);
    }
    
    public final State getState() {
        return (State)this.state.getValue();
    }
}
