/*
 * Listener event whose invoke passes windowIndex and then playWhenReady, unchanged, as the int and
 * boolean arguments of the listener's onDeviceVolumeChanged.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayWhenReadyEventAction implements ListenerSet.Event {
    public final int windowIndex;
    public final boolean playWhenReady;

    public PlayWhenReadyEventAction(int windowIndex, boolean playWhenReady) {
        this.windowIndex = windowIndex;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final void invoke(Object o) {
        ((com.google.android.exoplayer2.Player.Listener) o).onDeviceVolumeChanged(windowIndex, playWhenReady);
    }
}
