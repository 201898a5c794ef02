package app.screens;

import android.graphics.drawable.Drawable;

import app.playback.CatchupPlaybackAdapter;

import eu.obvano.tv.fragments.PlaybackFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the playback artwork.
 */
public final class PlaybackArtworkTarget implements r3.b_2 {
    public final PlaybackFragment playbackFragment;

    public PlaybackArtworkTarget(final PlaybackFragment playbackFragment) {
        this.playbackFragment = playbackFragment;
    }

    @Override
    public final void h(final Drawable drawable) {}
    @Override
    public final void j(final Drawable drawable) {}

    @Override
    public final void f(final Drawable result) {
        Intrinsics.checkNotNullParameter(result, "result");
        CatchupPlaybackAdapter adapter = this.playbackFragment.playbackGlue;
        // Assumes the playback glue is already set whenever an image finishes loading; a null
        // adapter throws here.
        Intrinsics.checkNotNull(adapter);
        adapter.artwork = result;
        final f1.d_2 callback = adapter.hostCallback;
        // Without a host callback the artwork is stored but nothing is notified; it shows up on
        // the next redraw.
        if (callback != null) {
            callback.c();
        }
    }
}
