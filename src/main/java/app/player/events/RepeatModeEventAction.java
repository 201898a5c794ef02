/*
 * Listener event that hands its fixed repeat mode to onRepeatModeChanged of each listener it is
 * invoked with.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class RepeatModeEventAction implements ListenerSet.Event {
    public final int repeatMode;

    public RepeatModeEventAction(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public final void invoke(Object o) {
        ((com.google.android.exoplayer2.Player.Listener) o).onRepeatModeChanged(repeatMode);
    }
}
