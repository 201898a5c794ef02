/*
 * Builds a DefaultLoadControl from a single buffer duration in milliseconds. That duration becomes
 * the amount needed to start and to restart playback, and it is also raised into the minimum and
 * maximum buffer bounds. Byte targets and back-buffer settings stay at ExoPlayer's defaults.
 */
package app.playback;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * The player's load control: playback starts (and restarts after a stall) once {@code bufferMs}
 * of media is buffered; the buffer kept ahead is at least that much and at least ExoPlayer's
 * defaults.
 */
public final class AppLoadControl extends DefaultLoadControl {
    public final long bufferMs;

    public AppLoadControl(long bufferMs) {
        // The arguments are, in order: min buffer, max buffer, buffer for playback, buffer after
        // rebuffer, target bytes, time over size, back buffer, and keyframe retention. By
        // construction max ≥ min ≥ start.
        super(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
                minBuffer(bufferMs),
                Math.max(DEFAULT_MAX_BUFFER_MS, minBuffer(bufferMs)),
                startBuffer(bufferMs),
                startBuffer(bufferMs),
                DEFAULT_TARGET_BUFFER_BYTES,
                true,
                DEFAULT_BACK_BUFFER_DURATION_MS,
                false);
        this.bufferMs = bufferMs;
    }

    private static int startBuffer(long bufferMs) {
        // Clamps before the int cast so that large values can't wrap negative. Example: -5 gives
        // 0, and 3,000,000,000 gives Integer.MAX_VALUE.
        return (int) Math.max(0L, Math.min(bufferMs, Integer.MAX_VALUE));
    }

    private static int minBuffer(long bufferMs) {
        // Never below ExoPlayer's default minimum, and never below the start amount, so a large
        // bufferMs also lifts the minimum.
        return Math.max(DEFAULT_MIN_BUFFER_MS, startBuffer(bufferMs));
    }
}
