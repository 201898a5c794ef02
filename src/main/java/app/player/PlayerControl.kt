package app.player

import android.media.tv.TvView
import android.view.SurfaceHolder
import com.google.ads.interactivemedia.v3.api.AdEvent
import eu.obvano.data.model.Stream
import eu.obvano.player.PlayerException
import com.google.android.exoplayer2.text.Cue
import subtitles.PlayerConfig
import java.util.Locale
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.ui.AdViewProvider

/**
 * Playback contract shared by player implementations; observers get state changes through Listener
 * callbacks.
 */
interface PlayerControl {
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun setTvView(view: TvView?)
    fun setSurface(surface: SurfaceHolder?)
    fun prepare()
    var stream: Stream?
    fun play()
    fun pause()
    fun stop()
    fun release()
    val position: Long
        get
    val seekPosition: Long
        get
    fun seekTo(position: Long)
    val duration: Long
        get
    val bufferedPosition: Long
        get
    fun getVideoTracks(): List<TrackInfo>
    fun getAudioTracks(): List<TrackInfo>
    fun getCaptionTracks(): List<TrackInfo>
    val selectedTrackIndex: Int?
    fun selectTrack(type: TrackType?, info: TrackInfo?)
    val subtitleTracks: List<Cue>
    fun setSubtitle(config: PlayerConfig?)
    val adEventListener: AdEvent.AdEventListener?
    val subtitleSelection: PlayerConfig?
        get
    val isMuted: Boolean
    val title: String?
    val streamUrl: String?
    val isLive: Boolean
        get
    val isPrepared: Boolean
    val isPlaying: Boolean
    val isCompleted: Boolean
    val isBuffering: Boolean
    val isLoading: Boolean
        get
    val isAdPlaying: Boolean
        get
    val error: PlayerException?
        get

    /**
     * Fast forward (the controls row's; [stop] goes back). Players that can't do nothing here;
     * the composite players pass it to the player holding the stream.
     */
    fun reset() {
    }

    /** The position inside the current stream (the same as [position] unless a player says otherwise). */
    val currentPosition: Long
        get() = position

    /** Whether a prepared stream stands still by choice: not playing, not buffering and not at its end. */
    fun isPaused(): Boolean = isPrepared && !isPlaying && !isBuffering && !isCompleted

    /**
     * Sets the view that ads render into (the player screen's fragment), or clears it with null:
     * the player's ad view provider ([setSubtitle]/[subtitleSelection]) becomes [provider]'s view
     * group and overlays.
     */
    fun setListener(provider: AdViewProvider?) {
        setSubtitle(
            when (provider) {
                null -> null
                is PlayerConfig -> provider
                else -> object : PlayerConfig {
                    override fun getOverlays(): List<AdOverlayInfo> = provider.adOverlayInfos
                    override fun getViewGroup(): ViewGroup? = provider.adViewGroup
                }
            }
        )
    }

    /**
     * Callbacks pass the player as nullable, so handlers must not assume it is set.
     */
    interface Listener {
        fun onPrepared(player: PlayerControl?)
        fun onStarted(player: PlayerControl?)
        fun onPaused(player: PlayerControl?)
        fun onResumed(player: PlayerControl?)
        fun onStopped(player: PlayerControl?)
        fun onCompleted(player: PlayerControl?)
        fun onError(player: PlayerControl?)
        fun onBuffering(player: PlayerControl?)
        fun onBufferingEnded(player: PlayerControl?)
        fun onVideoSizeChanged(player: PlayerControl?, width: Int, height: Int)
        fun onSeekStarted(player: PlayerControl?)
        fun onSeekCompleted(player: PlayerControl?)
        fun onTrackChanged(player: PlayerControl?)
        fun onStreamChanged(player: PlayerControl?)
        fun onAdStarted(player: PlayerControl?)
    }
    object LanguageFormatter {
        /**
         * Turns a tag like "en-US" into "English (US)"; returns null for null or blank input.
         */
        fun formatLanguageName(language: String?): String? {
            if (language.isNullOrBlank()) {
                return null
            }

            val languageParts = language.split("-")
            // "cze" is mapped to "cs" before building the Locale.
            val languageCode = languageParts.first().let { if (it == "cze") "cs" else it }
            return StringBuilder().apply {
                append(
                    Locale(languageCode).displayLanguage.replaceFirstChar { char ->
                        if (char.isLowerCase()) {
                            val upper = char.uppercase(Locale.getDefault())
                            // Some characters uppercase to more than one character; only the first
                            // stays uppercase here so the name does not start with a run of
                            // capitals.
                            if (upper.length > 1) {
                                // Multi-character uppercase: keep its first character and lowercase the rest, except for 'ŉ'
                                if (char != 'ŉ') {
                                    upper.substring(0, 1) + upper.substring(1).lowercase()
                                } else {
                                    upper
                                }
                            } else {
                                // Use the title-case character unless the default locale uppercases differently
                                if (upper == char.uppercase()) {
                                    char.titlecaseChar().toString()
                                } else {
                                    upper
                                }
                            }
                        } else char.toString()
                    }
                )
                // Everything after the first "-" is kept as typed, rejoined with "-", in
                // parentheses; "zh-Hant-TW" gives the Chinese display name followed by "
                // (Hant-TW)".
                if (languageParts.size > 1) {
                    append(" (${languageParts.subList(1, languageParts.size).joinToString("-")})")
                }
            }.toString()
        }
    }
}
