package app.player.events;

import util.ListenerSet;

/**
 * Pairs a target with an int value. Type 0 casts target to PlaybackState and sends its
 * playWhenReady with the value. Any other type casts target to q_2 and sends it with the value.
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
                var listener = (com.google.android.exoplayer2.w_2.b_2) o;
                var reason = value;
                listener.g0(playbackState.playWhenReady, reason);
                break;
            }
            default: {
                var item = (com.google.android.exoplayer2.q_2) target;
                var listener = (com.google.android.exoplayer2.w_2.b_2) o;
                var reason = value;
                listener.c0(item, reason);
            }
        }
    }

    public ValueEventAction(Object target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }
}
