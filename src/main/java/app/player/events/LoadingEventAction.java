/*
 * Listener event that hands its fixed loading flag to onIsLoadingChanged of each listener it is
 * invoked with.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadingEventAction implements ListenerSet.Event {
    public final boolean loading;

    public LoadingEventAction(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final void invoke(Object o) {
        ((com.google.android.exoplayer2.Player.Listener) o).onIsLoadingChanged(loading);
    }
}
