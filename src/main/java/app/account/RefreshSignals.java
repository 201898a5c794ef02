/*
 * Process-wide refresh signals, with one shared flow of Unit per RefreshTarget. Code emits into a
 * flow to signal a refresh; flowsFor merges the flows for the chosen targets into one Flow to
 * collect.
 */
package app.account;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class RefreshSignals {
    public static final RefreshSignals INSTANCE;
    public static final MutableSharedFlow myListFlow;
    public static final MutableSharedFlow recordingsFlow;
    public static final MutableSharedFlow cacheFlow;

    static {
        INSTANCE = new RefreshSignals();
        // Each flow has replay 0, one extra buffer slot and DROP_OLDEST. Emitting therefore never
        // suspends, a backlog collapses to the latest signal, and a signal sent while nobody
        // collects is dropped.
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        myListFlow = (MutableSharedFlow) SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
        recordingsFlow = (MutableSharedFlow) SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
        cacheFlow = (MutableSharedFlow) SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
    }

    /**
     * Adds the flows in a fixed order whatever the list order; duplicate targets add nothing, and
     * an empty list yields a flow that emits nothing.
     */
    public static Flow<Unit> flowsFor(final List<? extends RefreshTarget> list) {
        final ArrayList list2 = new ArrayList();
        if (list.contains(RefreshTarget.Cache)) {
            list2.add(RefreshSignals.cacheFlow);
        }
        if (list.contains(RefreshTarget.MyList)) {
            list2.add(RefreshSignals.myListFlow);
        }
        if (list.contains(RefreshTarget.Recordings)) {
            list2.add(RefreshSignals.recordingsFlow);
        }
        int defaultConcurrency = FlowKt.getDEFAULT_CONCURRENCY();
        return (Flow<Unit>) FlowKt.merge(list2);
    }

    /** The same as {@link #flowsFor(List)}, for a set of targets. */
    public static Flow<Unit> flowsFor(final java.util.Set<? extends RefreshTarget> set) {
        return flowsFor(new ArrayList<RefreshTarget>(set));
    }
}
