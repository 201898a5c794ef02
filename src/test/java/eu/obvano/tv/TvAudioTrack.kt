/*
 * A Robolectric shadow of AudioTrack whose playback head follows elapsed wall-clock time rather
 * than the frames written. played keeps the frames of earlier runs and since the start of the
 * current run. play() starts the clock, pause() folds the running time into played and stops the
 * clock, and flush() resets the count while keeping a running clock going.
 */
package eu.obvano.tv

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The TV's audio output: what the player writes plays in real time. Robolectric's track counts each frame as played
 * once it is written, so a player's position (which its audio drives) ran ahead of the clock as fast as the stream
 * came in, and with it a live stream's wall-clock time.
 */
@Implements(AudioTrack::class)
class TvAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack

    /** Frames played before the last play(); the System.nanoTime() of that play(), null while not playing. */
    private var played = 0L
    private var since: Long? = null

    private fun played(): Long =
        minOf(since?.let { played + (System.nanoTime() - it) * track.sampleRate / 1_000_000_000L } ?: played, super.getPlaybackHeadPosition().toLong())

    @Implementation
    override fun play() {
        super.play()
        // A second play() while already playing keeps the earlier start.
        if (since == null) since = System.nanoTime()
    }

    @Implementation
    protected fun pause() {
        // @Direct calls AudioTrack's own pause instead of coming back into this shadow method.
        reflector(Track::class.java, track).pause()
        // played() is read before since is cleared, otherwise the current run's frames would be
        // lost.
        played = played()
        since = null
    }

    @Implementation
    override fun flush() {
        super.flush()
        played = 0
        if (since != null) since = System.nanoTime()
    }

    /** The frames written, as far as they have played. */
    @Implementation
    override fun getPlaybackHeadPosition(): Int = played().toInt()

    @ForType(AudioTrack::class)
    interface Track {
        @Direct
        fun pause()
    }
}
