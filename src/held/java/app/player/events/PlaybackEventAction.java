/*
 * Listener event that reports one part of a PlaybackState: type 0 sends its playback parameters,
 * type 1 the info of its track selector result, and any other type its playWhenReady flag with its
 * playback state. The fields are read from state each time invoke runs.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackEventAction implements ListenerSet.Event {
    public final int type;
    public final PlaybackState state;

    @Override
    public final void invoke(Object o1) {
        switch (type) {
            case 0: {
                var listener = (com.google.android.exoplayer2.Player.Listener) o1;
                var s = state;
                listener.onPlaybackParametersChanged(s.playbackParameters);
                break;
            }
            case 1: {
                var listener = (com.google.android.exoplayer2.Player.Listener) o1;
                var s = state;
                listener.onTracksChanged(s.selectorResult.info);
                break;
            }
            default: {
                var listener = (com.google.android.exoplayer2.Player.Listener) o1;
                var s = state;
                listener.onPlayerStateChanged(s.playWhenReady, s.playbackState);
            }
        }
    }

    /**
     * Arguments come as (state, type), not in field order.
     */
    public PlaybackEventAction(PlaybackState state, int type) {
        this.type = type;
        this.state = state;
    }
}
