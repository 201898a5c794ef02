/*
 * Serves as a Coil image target for playback artwork. When an image loads, it sets the drawable as
 * art on the playback fragment's glue and asks the glue host to redraw the playback row. Start and
 * error callbacks do nothing.
 */
package app.screens;

import android.graphics.drawable.Drawable;

import androidx.leanback.media.PlaybackGlueHost;

import app.playback.CatchupPlaybackAdapter;
import coil.target.Target;


import eu.obvano.tv.fragments.PlaybackFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the playback artwork.
 */
public final class PlaybackArtworkTarget implements Target {
    public final PlaybackFragment playbackFragment;

    public PlaybackArtworkTarget(final PlaybackFragment playbackFragment) {
        this.playbackFragment = playbackFragment;
    }

    @Override
    public final void onStart(final Drawable drawable) {}
    @Override
    public final void onError(final Drawable drawable) {}

    @Override
    public final void onSuccess(final Drawable result) {
        Intrinsics.checkNotNullParameter(result, "result");
        CatchupPlaybackAdapter adapter = this.playbackFragment.playbackGlue;
        // Throws if playbackGlue has not been set by the time the image arrives.
        Intrinsics.checkNotNull(adapter);
        adapter.setArt(result);
        final PlaybackGlueHost callback = adapter.getHost();
        // The host is null while the glue is not attached, and in that case only the art is
        // stored.
        if (callback != null) {
            callback.notifyPlaybackRowChanged();

        }
    }
}
