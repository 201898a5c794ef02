package app.account;

import java.util.ArrayList;
import java.util.List;

import q7.i0_2;
import xe.g0_2;

public final class RefreshSignals {
    public static final RefreshSignals INSTANCE;
    public static final g0_2 myListFlow;
    public static final g0_2 recordingsFlow;
    public static final g0_2 cacheFlow;

    static {
        INSTANCE = new RefreshSignals();
        // Each flow buffers one signal and drops the oldest, so emitting never suspends and
        // repeated signals merge into one.
        we.e_2 bufferOverflow = we.e_2.DROP_OLDEST;
        myListFlow = (g0_2) i0_2.a(0, 1, bufferOverflow, 1);
        recordingsFlow = (g0_2) i0_2.a(0, 1, bufferOverflow, 1);
        cacheFlow = (g0_2) i0_2.a(0, 1, bufferOverflow, 1);
    }

    /**
     * Merges the flows for the requested targets; an empty list gives a flow with no emissions.
     */
    public final xe.e_2<xd.j_2> flowsFor(final List<? extends RefreshTarget> list) {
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
        int defaultConcurrency = xe.s_2.a;
        return (xe.e_2<xd.j_2>) new ye.j_2(list2);
    }
}
