/*
 * Listener event that hands its fixed volume value to onVolumeChanged of each listener it is
 * invoked with.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class VolumeEventAction implements ListenerSet.Event {
    public final float volume;

    public VolumeEventAction(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object o) {
        ((com.google.android.exoplayer2.Player.Listener) o).onVolumeChanged(volume);
    }
}
