package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Pairs a target with an int value. Type 0 casts target to PlaybackState and sends its
 * playWhenReady with the value. Any other type casts target to MediaItem and sends it with the value.
 */
public final class ValueEventAction implements ListenerSet.Event {
    public final int type;
    public final Object target;
    public final int value;

    @Override
    public final void invoke(Object o) {
        switch (type) {
            case 0: {
                var playbackState = (PlaybackState) target;
                var listener = (com.google.android.exoplayer2.Player.Listener) o;
                var reason = value;
                listener.onPlayWhenReadyChanged(playbackState.playWhenReady, reason);
                break;
            }
            default: {
                var item = (com.google.android.exoplayer2.MediaItem) target;
                var listener = (com.google.android.exoplayer2.Player.Listener) o;
                var reason = value;
                listener.onMediaItemTransition(item, reason);
            }
        }
    }

    public ValueEventAction(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }
}
