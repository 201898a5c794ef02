package app.player.events;

import util.ListenerSet;

/**
 * Passes the captured loading flag to each listener it is invoked with.
 */
public final class LoadingEventAction implements ListenerSet.Event {
    public final boolean loading;

    public LoadingEventAction(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final void invoke(Object o) {
        ((com.google.android.exoplayer2.w_2.b_2) o).r(loading);
    }
}
