/*
 * Listener event whose invoke passes windowIndex and then positionMs, unchanged, as the two int
 * arguments of the listener's onSurfaceSizeChanged.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class WindowPositionEventAction implements ListenerSet.Event {
    public final int windowIndex;
    public final int positionMs;

    public WindowPositionEventAction(int windowIndex, int positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    @Override
    public final void invoke(Object o) {
        ((com.google.android.exoplayer2.Player.Listener) o).onSurfaceSizeChanged(windowIndex, positionMs);
    }
}
