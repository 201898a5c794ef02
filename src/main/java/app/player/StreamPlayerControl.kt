/*
 * Declares the player surface that an ExoPlayer-based class implements: track lists and selection,
 * subtitle configuration and cues, surface and TV view binding, state flags, ad events and
 * listener registration. Player events go first to Listener's StreamPlayerControl-typed methods.
 * Their defaults forward each event to the PlayerControl.Listener callback with the matching name,
 * so a listener only has to implement those callbacks. LanguageFormatter likewise forwards to
 * PlayerControl's formatter.
 */
package app.player

import android.media.tv.TvView
import android.view.SurfaceHolder
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.text.Cue
import eu.obvano.player.PlayerException
import subtitles.PlayerConfig

/**
 * [PlayerControl] as ExoStreamPlayer declares it (ExoStreamPlayer.kt imports this interface under the name
 * PlayerControl). The members are PlayerControl's, in the form ExoStreamPlayer overrides them: the flags are
 * functions (`isMuted()`), the track lists properties (`audioTracks`), and the stream, the playback calls
 * (prepare, play, stop, release, seekTo, position) are left to the subclass. On the JVM every member has the
 * signature of PlayerControl's (`isMuted()Z`, `getAudioTracks()`), so a Java subclass of ExoStreamPlayer
 * that adds the playback calls implements PlayerControl as it stands.
 */
interface StreamPlayerControl {
    val error: PlayerException?
    fun selectTrack(type: TrackType, trackOption: TrackInfo?)
    val audioTracks: List<TrackInfo>
    val videoTracks: List<TrackInfo>
    val captionTracks: List<TrackInfo>
    val title: String?
    val subtitleSelection: PlayerConfig?
    val subtitleTracks: List<Cue>
    fun setSubtitle(subtitle: PlayerConfig?)
    val selectedTrackIndex: Int?
    fun isMuted(): Boolean
    val duration: Long
    val bufferedPosition: Long
    fun setSurface(surface: SurfaceHolder?)
    fun isLoading(): Boolean
    fun isCompleted(): Boolean
    fun isPlaying(): Boolean
    val streamUrl: String?
    val seekPosition: Long
    val adEventListener: AdEvent.AdEventListener
    fun isBuffering(): Boolean
    fun pause()
    fun isPrepared(): Boolean
    fun isLive(): Boolean
    /**
     * The listener passed here is also a PlayerControl.Listener, because Listener extends it.
     */
    fun addListener(callback: Listener)
    fun removeListener(callback: Listener)
    fun setTvView(view: TvView?)
    val isAdPlaying: Boolean

    /**
     * [PlayerControl.Listener] with the calls ExoStreamPlayer makes: each passes the player on to the
     * PlayerControl.Listener callback of the same name (as a PlayerControl when it is one, which a player
     * built on ExoStreamPlayer is; otherwise null, as the Listener contract allows). ExoStreamPlayer names
     * PlayerControl.Listener's onTrackChanged, the change of seekability, [onSeekableChanged].
     */
    interface Listener : PlayerControl.Listener {
        /**
         * Each default forwards with a safe cast. A player that is not a PlayerControl reaches the
         * callback as null, so implementations of those callbacks must accept a null player.
         */
        fun onPrepared(player: StreamPlayerControl) = onPrepared(player as? PlayerControl)
        fun onStarted(player: StreamPlayerControl) = onStarted(player as? PlayerControl)
        fun onPaused(player: StreamPlayerControl) = onPaused(player as? PlayerControl)
        fun onResumed(player: StreamPlayerControl) = onResumed(player as? PlayerControl)
        fun onStopped(player: StreamPlayerControl) = onStopped(player as? PlayerControl)
        fun onCompleted(player: StreamPlayerControl) = onCompleted(player as? PlayerControl)
        fun onError(player: StreamPlayerControl) = onError(player as? PlayerControl)
        fun onBuffering(player: StreamPlayerControl) = onBuffering(player as? PlayerControl)
        fun onBufferingEnded(player: StreamPlayerControl) = onBufferingEnded(player as? PlayerControl)
        /**
         * The width and height are passed through unchanged.
         */
        fun onVideoSizeChanged(player: StreamPlayerControl, w: Int, h: Int) =
            onVideoSizeChanged(player as? PlayerControl, w, h)
        fun onSeekStarted(player: StreamPlayerControl) = onSeekStarted(player as? PlayerControl)
        fun onSeekCompleted(player: StreamPlayerControl) = onSeekCompleted(player as? PlayerControl)
        /**
         * An override of onTrackChanged also receives these seekability changes, with no way to
         * tell them apart from the arguments.
         */
        fun onSeekableChanged(player: StreamPlayerControl) = onTrackChanged(player as? PlayerControl)
        fun onStreamChanged(player: StreamPlayerControl) = onStreamChanged(player as? PlayerControl)
        fun onAdStarted(player: StreamPlayerControl) = onAdStarted(player as? PlayerControl)
    }

    /** PlayerControl's language formatter, under the name ExoStreamPlayer calls it by. */
    object LanguageFormatter {
        /**
         * Delegates to PlayerControl's formatter, and a null language is passed on as it is.
         */
        fun formatLanguageName(language: String?): String? = PlayerControl.LanguageFormatter.formatLanguageName(language)
    }
}
