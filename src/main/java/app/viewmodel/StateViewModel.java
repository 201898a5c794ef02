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
     * Actions sent here are read once through consumeAsFlow, so the channel feeds only the state
     * pipeline.
     */
    public final Channel<Action> actionChannel = (Channel<Action>)ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
    public final StateFlow<State> state;
    public final Lazy<Object> stateLazy;
    public final Lazy<List<State>> stateListLazy;
    
    public StateViewModel(final State state, final CoroutineDispatcher defaultDispatcher) {
        this.stateLazy = LazyKt.lazy(new StateSupplier(state));
        this.stateListLazy = LazyKt.lazy(() -> (List<State>)this.stateLazy.getValue());
        // actions -> transformed actions -> mutations -> transformed mutations
        final Flow mutations = FlowKt.flatMapMerge(FlowKt.flatMapMerge(FlowKt.flatMapMerge(FlowKt.consumeAsFlow(this.actionChannel), FlowKt.getDEFAULT_CONCURRENCY(), new ActionStep(this)), FlowKt.getDEFAULT_CONCURRENCY(), new MutationStep(this)), FlowKt.getDEFAULT_CONCURRENCY(), new MutationEmitter());
        final StateReducer stateReducer = new StateReducer(this);
        // Scan folds mutations from the initial state, unchanged states are dropped, and eager
        // sharing in the view model scope starts collection at construction with the initial state
        // as value.
        this.state = FlowKt.stateIn(FlowKt.flowOn(FlowKt.onEach(FlowKt.flatMapMerge(FlowKt.distinctUntilChanged(FlowKt.scan(mutations, state, stateReducer)), FlowKt.getDEFAULT_CONCURRENCY(), new StateEmitter()), new Completion()), defaultDispatcher), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), state);
    }
    
    public abstract Flow<Mutation> toMutations(final Action p0);
    
    public abstract State reduce(final Mutation p0, final State p1);
    
    /**
     * Default passes the action through alone; override to expand it.
     */
    public Flow<Action> toActionFlow(final Action action) {
        return FlowKt.flowOf(action);
    }
    
    public final State getState() {
        return (State)this.state.getValue();
    }
}
