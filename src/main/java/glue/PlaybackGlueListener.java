/*
 * Passes each play-state change of the glue to the PlaybackFragment it holds, so auto-hide stays
 * on exactly while the glue reports playing.
 */
package glue;

import androidx.leanback.media.PlaybackGlue;

import eu.obvano.tv.fragments.PlaybackFragment;

/**
 * The playback fragment's listener on its controls glue: when the glue starts or stops playing, the
 * controls overlay's auto-hide is set again (on while playing; the fragment keeps it off while the
 * player is paused).
 */
public final class PlaybackGlueListener extends PlaybackGlue.PlayerCallback {
    public final PlaybackFragment fragment;

    public PlaybackGlueListener(PlaybackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayStateChanged(PlaybackGlue glue) {
        // isPlaying is read when the callback fires, so a pause turns auto-hide off and the
        // controls stay up.
        this.fragment.setControlsOverlayAutoHideEnabled(glue.isPlaying());
    }
}
