/*
 * Uses ExoPlayer's default renderers but turns on decoder fallback, so that a codec which fails to
 * initialise is replaced by the next listed decoder.
 */
package app.playback;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

/**
 * The player's renderers: ExoPlayer's defaults, falling back to another decoder when the first
 * one fails to initialise (set-top boxes often list decoders that cannot play every stream).
 */
public final class AppRenderersFactory extends DefaultRenderersFactory {
    public AppRenderersFactory(Context context) {
        super(context);
        setEnableDecoderFallback(true);
    }
}
