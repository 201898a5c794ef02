/*
 * Adapts an ExoPlayer to the StreamPlayerControl interface: it turns the player's track groups
 * into sorted ExoPlayerTrack options, its current error into a PlayerException, and its callbacks
 * into calls on a set of registered listeners. The inner PlayerListener is attached at
 * construction, and only it updates the timeline offsets, the buffering flag and the edge-tracking
 * booleans; the getters read those fields and the live player state on demand. Audio and caption
 * lists are matched against the Stream model, by language for Unicast and by pid for Multicast.
 * Video options survive only when the stream lists a profile of the same kbps. On the first track
 * update the listener reapplies a stored audio pid or bitrate preference, and progressTicker, once
 * posted, reposts itself every second on the main looper.
 */
package app.player

import android.media.MediaDrm
import android.media.tv.TvView
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import app.account.compareNullable
import app.account.lastPathSegment
import app.player.events.DrmSchemes
import app.player.StreamPlayerControl as PlayerControl
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import eu.obvano.data.model.Stream
import eu.obvano.data.network.exceptions.MwException
import eu.obvano.player.PlayerException
import app.util.toIso6391
import model.StreamType
import subtitles.PlayerConfig
import app.util.isMoreThan
import app.util.toIndexList
import java.io.IOException
import java.util.Date

/**
 * bitrateSession holds the preferred video bitrate: selectTrack writes it, and the first
 * onTracksChanged of a Unicast stream reads it to pin a track.
 */
open class ExoStreamPlayer(
    val bitrateSession: BitrateSetting,
    val player: ExoPlayer
) : PlayerControl {

    /**
     * True only while the last reported playback state was 2; onPlaybackStateChanged rewrites it
     * on every state change and isPlaying returns it.
     */
    var buffering: Boolean = false
    @JvmField
    var active: Boolean = false
    /**
     * Stamped with the current time whenever the timeline changes with reason 0, and used as the
     * wall-clock anchor when liveStart is first computed.
     */
    var sessionStart: Date? = null

    /**
     * startOffset, windowDuration and positionOffset are milliseconds that seekPosition combines
     * with liveStart; all four are reset together on a reason-0 timeline change.
     */
    var startOffset: Long = 0L
    var windowDuration: Long = 0L
    var positionOffset: Long = 0L
    var liveStart: Date? = null

    /**
     * Supplies the stream type, track metadata, video profiles and seekability; while it is null,
     * audio and caption lists fall through unchanged and videoTracks is empty.
     */
    var stream: Stream? = null
    /**
     * Only stored by setSubtitle and returned by subtitleSelection; nothing else in this class
     * reads it.
     */
    var renderer: PlayerConfig? = null

    /**
     * Cleared on the first onTracksChanged and never set back here, so the stored audio pid or
     * bitrate preference is applied at most once per instance.
     */
    var firstTrackUpdate: Boolean = true

    /**
     * mutableSetOf keeps insertion order, so listeners are notified in the order they were added,
     * and adding the same listener twice still yields one callback.
     */
    val listeners: MutableSet<PlayerControl.Listener> = mutableSetOf()
    /**
     * Bound to the main looper, so progressTicker runs on the main thread no matter which thread
     * posts it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Null while the player has no error. Every type other than 0 becomes Unknown, and type 0 is
     * unpacked by the class of its IOException cause.
     */
    override val error: PlayerException?
        get() = player.playerError
            ?.let { exception ->
                if (exception.type != 0) {
                    PlayerException.Unknown
                } else {
                    com.google.android.exoplayer2.util.Assertions.checkState(exception.type == 0)
                    // Relies on a type-0 error carrying a non-null IOException cause; the !! and
                    // the cast throw otherwise.
                    val it = exception.cause!! as IOException
                    val cause = it.cause
                    if (it is DrmSession.DrmSessionException) {
                        when {
                            // A DRM license callback that failed with an MwException surfaces that
                            // server error itself rather than a generic DRM result.
                            cause is MediaDrmCallbackException && cause.cause is MwException ->
                                PlayerException.Mw(cause.cause as MwException)
                            MediaDrm.isCryptoSchemeSupported(DrmSchemes.uuid) -> PlayerException.UnsupportedDrm
                            else -> PlayerException.UnableToDecrypt
                        }
                    } else if (it is HttpDataSource.InvalidResponseCodeException) {
                        // InvalidResponseCodeException is a subclass of HttpDataSourceException,
                        // so it has to be tested first; in the other order every bad status code
                        // would come out as ConnectivityIssue.
                        PlayerException.InvalidResponseCode(it.responseCode)
                    } else if (it is HttpDataSource.HttpDataSourceException) {
                        PlayerException.ConnectivityIssue
                    } else {
                        PlayerException.Unknown
                    }
                }
            }

    /**
     * A single instance serves as both the Player.Listener registered in init and the
     * AdEventListener returned by adEventListener.
     */
    val playerListener: PlayerListener = PlayerListener()
    /**
     * Each run notifies every listener with onResumed and then onStarted, then schedules itself
     * again 1000 ms later, so it repeats until it is removed from handler.
     */
    val progressTicker: Runnable = object : Runnable {
        override fun run() {
            listeners.forEach { it.onResumed(player = this@ExoStreamPlayer) }
            listeners.forEach { it.onStarted(player = this@ExoStreamPlayer) }
            handler.postDelayed(this, 1000L)
        }
    }

    init {
        // The listener is added here and not removed anywhere in this class, so callbacks can
        // arrive as soon as the constructor returns.
        player.addListener(playerListener)
    }

    /**
     * Builds options from player.currentTracks for one TrackType, keeping groups whose type equals
     * TrackTypeUtil.rendererIndex(type) and which are supported, then each supported track inside
     * them.
     */
    fun getTrackOptions(type: TrackType): List<ExoPlayerTrack> {
        val options = mutableListOf<ExoPlayerTrack>()
        player.currentTracks.groups
            .filter { it.mediaTrackGroup.type == TrackTypeUtil.rendererIndex(type) }
            .filter { it.isSupported() }
            .forEach { mappedTrackInfo ->
                val group = mappedTrackInfo.mediaTrackGroup
                for (trackIndex in 0 until group.length) {
                    // Unsupported tracks inside a supported group are skipped one by one, so a
                    // group can contribute fewer options than its length.
                    if (!mappedTrackInfo.isTrackSupported(trackIndex)) continue
                    val format = group.getFormat(trackIndex)
                    // Video tracks taller than maxVideoHeight in the current selection parameters
                    // are dropped, so the list honours the same height cap as the selector.
                    if (type == TrackType.Video && format.height > player.trackSelectionParameters.maxVideoHeight) continue
                    options.add(
                        ExoPlayerTrack(
                            bitrate = format.bitrate,
                            group = group,
                            label = format.id,
                            isSelected = if (type == TrackType.Video) {
                                // Video selection compares against the format actually playing
                                // rather than isTrackSelected, so during adaptive switching the
                                // marked option is the one being rendered.
                                player.videoFormat?.id == format.id
                            } else {
                                mappedTrackInfo.isTrackSelected(trackIndex)
                            },
                            trackName = when {
                                // Integer division drops the remainder: a bitrate of 2,499,999
                                // gives "2499 kbps".
                                type == TrackType.Video -> "${format.bitrate/1000} kbps"
                                else -> PlayerControl.LanguageFormatter.formatLanguageName(format.language)
                            },
                            language = format.language,
                            // Non-video tracks keep the order in which they were found
                            order = if (type == TrackType.Video) -format.bitrate else options.size,
                            pid = format.lastPathSegment,
                            sampleMimeType = format.sampleMimeType,
                            trackIndex = trackIndex,
                            trackType = type
                        )
                    )
                }
            }
        // OptionComparator orders by order only, so video comes out highest bitrate first and
        // other types in discovery order.
        return options.sortedWith(OptionComparator<ExoPlayerTrack>())
    }

    /**
     * A null option returns the type to automatic selection by clearing its overrides; only Text
     * is also disabled, while Audio and Video are explicitly re-enabled.
     */
    override fun selectTrack(type: TrackType, trackOption: TrackInfo?) {
        if (trackOption == null) {
            player.setTrackSelectionParameters(
                player.trackSelectionParameters
                    .buildUpon()
                    .clearOverridesOfType(TrackTypeUtil.rendererIndex(type))
                    .setTrackTypeDisabled(TrackTypeUtil.rendererIndex(type), type == TrackType.Text)
                    .build()
            )
            // Forgetting the preference keeps the next first track update from capping video at an
            // old choice.
            if (type == TrackType.Video) bitrateSession.setPreferredBitrate(null)
        } else if (trackOption is ExoPlayerTrack) {
            // Pins exactly one track of the option's group and enables its type, which undoes an
            // earlier null selection for Text.
            player.setTrackSelectionParameters(
                player.trackSelectionParameters
                    .buildUpon()
                    .setOverrideForType(TrackSelectionOverride(trackOption.group, trackOption.trackIndex.toIndexList()))
                    .setTrackTypeDisabled(TrackTypeUtil.rendererIndex(type), false)
                    .build()
            )
            // Stored so that onTracksChanged of a later Unicast session can choose the closest
            // bitrate not above this one.
            if (type == TrackType.Video) bitrateSession.setPreferredBitrate(trackOption.bitrate)
        }
    }

    override val audioTracks: List<TrackInfo>
        get() = getTrackOptions(TrackType.Audio).let { options ->
            when (stream?.type) {
                // Unicast options take the order of the stream track whose language, converted
                // with toIso6391, matches; unmatched options keep their discovery index.
                StreamType.Unicast -> options.map { trackOption ->
                    stream?.audioTracks?.firstOrNull { it.language.toIso6391() == trackOption.language }
                        ?.let { trackOption.copy(order = it.order) } ?: trackOption
                }
                // Multicast walks the stream's channel list instead of the player options, so only
                // channels with a matching pid appear, and a pid listed twice yields two entries.
                StreamType.Multicast -> stream?.audioTracks.orEmpty().mapNotNull { channel ->
                    options.firstOrNull { it.pid == channel.pid }?.copy(order = channel.order)
                }
                else -> options
            }
        }.sortedWith(AudioOptionComparator<ExoPlayerTrack>())

    /**
     * Keeps a video option only when a stream profile has the same kbps: 3,000,000 bps divided by
     * 1000 matches a profile of 3000, and the option takes that profile's name.
     */
    override val videoTracks: List<TrackInfo>
        get() = getTrackOptions(TrackType.Video)
            .mapNotNull { trackOption ->
                val matchingBitrate = stream?.videoProfiles?.firstOrNull { bitrate ->
                    bitrate.kbps == (trackOption.bitrate ?: 0) / 1000
                }
                return@mapNotNull matchingBitrate?.let { trackOption.copy(trackName = it.name) }
            }
            .sortedWith(VideoOptionComparator<ExoPlayerTrack>())

    override val captionTracks: List<TrackInfo>
        get() = getTrackOptions(TrackType.Text)
            .let { options ->
                when (stream?.type) {
                    StreamType.Unicast -> options.map { trackOption ->
                        stream?.textTracks?.firstOrNull { it.language.toIso6391() == trackOption.language }
                            ?.let { trackOption.copy(order = it.order) } ?: trackOption
                    }
                    // Multicast captions with a matching pid take the stream's order; unmatched
                    // ones survive only if their MIME type is CEA-608 or CEA-708, keeping their
                    // discovery index.
                    StreamType.Multicast -> options.mapNotNull { trackOption ->
                        stream?.textTracks?.firstOrNull { it.pid == trackOption.pid }
                            ?.let { trackOption.copy(order = it.order) }
                            ?: if (trackOption.sampleMimeType == "application/cea-608" || trackOption.sampleMimeType == "application/cea-708") {
                                trackOption
                            } else {
                                null
                            }
                    }
                    else -> options
                }
            }
            .sortedWith(TextOptionComparator<ExoPlayerTrack>())

    /**
     * Language of the first selected text option, or null when no caption track is selected.
     */
    override val title: String?
        get() = getTrackOptions(TrackType.Text).firstOrNull { it.isSelected }?.language

    override val subtitleSelection: PlayerConfig?
        get() = this.renderer

    override val subtitleTracks: List<com.google.android.exoplayer2.text.Cue>
        get() = player.currentCues.cues

    override fun setSubtitle(subtitle: PlayerConfig?) {
        renderer = subtitle
    }

    /**
     * Bitrate of the video format now playing, or null before any video format is known.
     */
    override val selectedTrackIndex: Int?
        get() = player.videoFormat?.bitrate

    override fun isMuted(): Boolean = active

    /**
     * -1 unless isLive holds and the player reports a non-negative duration; for example, state 1
     * or a negative duration both give -1.
     */
    override val duration: Long
        get() = if (isLive()) {
            player.getDuration().takeIf { it >= 0L }
        } else {
            null
        } ?: -1L

    /**
     * The player's current position while isLive holds, and -1 otherwise.
     */
    override val bufferedPosition: Long
        get() = if (isLive()) player.currentPosition else -1L

    override fun setSurface(surface: SurfaceHolder?) {
        player.setVideoSurfaceHolder(surface)
    }

    /**
     * True when any text option is marked selected by getTrackOptions.
     */
    override fun isLoading(): Boolean = getTrackOptions(TrackType.Text).any { it.isSelected }

    /**
     * True when no group of type 2 has an entry in the selection overrides; with no such groups at
     * all, all() returns true.
     */
    override fun isCompleted(): Boolean {
        val renderers = player.currentTracks.groups.filter { it.mediaTrackGroup.type == 2 }
        val tracks = player.trackSelectionParameters.overrides
        return renderers.all { tracks[it.mediaTrackGroup] == null }
    }

    override fun isPlaying(): Boolean = buffering

    fun isPlayingAd(): Boolean = player.isCurrentMediaItemLive

    override val streamUrl: String?
        get() = player.audioFormat?.language

    // Wall-clock time of the current position, or -1 when the live start is not known yet
    override val seekPosition: Long
        get() = if (liveStart == null) -1L else liveStart!!.time +
            (player.currentPosition.takeIf { it != -9223372036854775807L }
                ?.let { windowDuration - startOffset - positionOffset + it } ?: -1L)

    /**
     * Returns the same listener object the player already has, so ad events and player events
     * update one shared set of edge flags.
     */
    override val adEventListener: AdEvent.AdEventListener
        get() = playerListener

    override fun isBuffering(): Boolean = false

    override fun pause() {
        player.pause()
    }

    /**
     * Playback state 4 is also one of the two states that make isAdPlaying false.
     */
    fun isEnded(): Boolean = player.playbackState == 4

    override fun isPrepared(): Boolean = player.isPlayingAd

    /**
     * True for every playback state except 1, which duration, bufferedPosition and the
     * wasBuffering edge rely on.
     */
    override fun isLive(): Boolean = player.playbackState != 1

    override fun addListener(callback: PlayerControl.Listener) {
        listeners.add(callback)
    }

    override fun removeListener(callback: PlayerControl.Listener) {
        listeners.remove(callback)
    }

    /**
     * TvView output is not supported here, so the call is ignored.
     */
    override fun setTvView(view: TvView?) = Unit

    /**
     * Notifies onError only when the value actually changes, so repeated calls with the same
     * value, such as onRenderedFirstFrame on each first frame, send one notice.
     */
    fun setActive(active: Boolean) {
        val changed = this.active != active
        this.active = active
        if (changed) {
            listeners.forEach { it.onError(player = this) }
        }
    }

    /**
     * True when the state is neither 1 nor 4 and playWhenReady is set.
     */
    override val isAdPlaying: Boolean
        get() {
            val state = player.playbackState
            return state != 1 && state != 4 && player.playWhenReady
        }

    /**
     * Each was* flag stores the last value sent to listeners for one derived state (wasPlaying for
     * isPrepared, wasPaused for seekability, wasBufferedReady for isAdPlaying, wasBuffering for
     * isLive, wasLoading for isEnded), so listeners hear only about changes.
     */
    inner class PlayerListener : AdEvent.AdEventListener, Player.Listener {

        var wasLoading = false
        var wasBufferedReady = false
        var wasPlaying = false
        var wasPaused = false
        var wasBuffering = false

        /**
         * The callbacks implemented as Unit drop their events; only those with bodies further down
         * reach listeners.
         */
        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = Unit

        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = Unit

        override fun onMetadata(playbackParameters: com.google.android.exoplayer2.metadata.Metadata) = Unit

        override fun onMediaMetadataChanged(trackSelectionParameters: com.google.android.exoplayer2.MediaMetadata) = Unit

        override fun onRepeatModeChanged(reason: Int) = Unit

        override fun onPlayerError(error: PlaybackException) = Unit

        override fun onDeviceInfoChanged(playbackParameters: com.google.android.exoplayer2.DeviceInfo) = Unit

        override fun onIsLoadingChanged(isLoading: Boolean) = Unit

        override fun onTrackSelectionParametersChanged(parameters: com.google.android.exoplayer2.trackselection.TrackSelectionParameters) = Unit

        override fun onShuffleModeEnabledChanged(cyclicRepeatMode: Boolean) = Unit

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = Unit

        override fun onCues(cues: List<com.google.android.exoplayer2.text.Cue>) = Unit

        override fun onDeviceVolumeChanged(playerState: Int, playbackState: Boolean) = Unit

        override fun onAudioAttributesChanged(audioAttributes: com.google.android.exoplayer2.audio.AudioAttributes) = Unit

        override fun onEvents(player: Player, events: Player.Events) = Unit

        /**
         * Reason 0 re-checks the isPrepared edge, reason 1 sends onResumed and onStarted, and
         * other reasons are ignored.
         */
        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            when (reason) {
                0 -> {
                    if (wasPlaying != isPrepared()) {
                        wasPlaying = isPrepared()
                        listeners.forEach { it.onStopped(player = this@ExoStreamPlayer) }
                    }
                }
                1 -> {
                    listeners.forEach { it.onResumed(player = this@ExoStreamPlayer) }
                    listeners.forEach { it.onStarted(player = this@ExoStreamPlayer) }
                }
            }
        }

        /**
         * Reason 0 resets the offsets, reason 1 fills them in, and after either one the listeners
         * receive the shared notices at the end.
         */
        override fun onTimelineChanged(timeline: Timeline, updateTimelineReason: Int) {
            when (updateTimelineReason) {
                0 -> {
                    // After this reset seekPosition returns -1 until a reason-1 update sets
                    // liveStart again.
                    startOffset = 0L
                    windowDuration = 0L
                    positionOffset = 0L
                    liveStart = null
                    sessionStart = Date()
                }
                1 -> {
                    // The anchor is computed once per reset and only while player.isPlayingAd is
                    // false, so an ad cannot set it.
                    if ((positionOffset == 0L || liveStart == null) && !isPrepared()) {
                        if (player.isCurrentMediaItemSeekable) {
                            val playbackStart = sessionStart.let { start ->
                                if (isPlayingAd() && start != null && start.isMoreThan(1000L)) {
                                    // Moves back by the time since sessionStart: at content
                                    // position 60,000 ms with a session started 15,000 ms ago, it
                                    // seeks to 45,000.
                                    player.seekTo(player.contentPosition - (System.currentTimeMillis() - start.time))
                                    start
                                } else {
                                    start
                                }
                            }
                            // Read after the optional seek. For example, with a duration of
                            // 3,600,000 ms, positionOffset 3,540,000 and session start T,
                            // liveStart becomes T minus 60,000.
                            positionOffset = player.contentPosition
                            // Shift the start back by the part of the window that is already behind the position
                            liveStart = when (val duration = player.getDuration()) {
                                -9223372036854775807L -> playbackStart ?: Date()
                                else -> Date((playbackStart?.time ?: System.currentTimeMillis()) - (duration - positionOffset))
                            }
                        } else {
                            // Without seeking, the anchor is the current time minus the part of
                            // the window behind the position, or just the current time when the
                            // duration equals the sentinel value.
                            positionOffset = player.contentPosition
                            liveStart = Date()
                            liveStart = when (val duration = player.getDuration()) {
                                -9223372036854775807L -> Date()
                                else -> Date(System.currentTimeMillis() - (duration - positionOffset))
                            }
                        }
                    }
                    (0 until timeline.windowCount).forEach {
                        // Each window overwrites windowDuration, so the last window's
                        // positionInFirstPeriod wins, while startOffset keeps the first non-zero
                        // value seen since the last reset.
                        Timeline.Window().let { window ->
                            timeline.getWindow(it, window)
                            windowDuration = com.google.android.exoplayer2.util.Util.usToMs(window.positionInFirstPeriodUs)
                            if (startOffset == 0L) startOffset = com.google.android.exoplayer2.util.Util.usToMs(window.positionInFirstPeriodUs)
                        }
                    }
                }
            }

            // Sent after every timeline change regardless of reason, even when no branch above
            // ran.
            listeners.forEach { it.onResumed(player = this@ExoStreamPlayer) }
            listeners.forEach { it.onStarted(player = this@ExoStreamPlayer) }
            if (wasPlaying != isPrepared()) {
                wasPlaying = isPrepared()
                listeners.forEach { it.onStopped(player = this@ExoStreamPlayer) }
            }
            // Seekable needs all three: player seekability, isPrepared false, and
            // stream.isSeekable exactly true; a null stream counts as not seekable.
            val seekable = player.isCurrentMediaItemSeekable && !isPrepared() && stream?.isSeekable == true
            if (wasPaused != seekable) {
                wasPaused = seekable
                listeners.forEach { it.onSeekableChanged(player = this@ExoStreamPlayer) }
            }
        }

        /**
         * The preference work runs only on the first call, but onStreamChanged goes to listeners
         * on every call.
         */
        override fun onTracksChanged(tracks: Tracks) {
            if (firstTrackUpdate) {
                firstTrackUpdate = false
                if (stream?.type == StreamType.Multicast) {
                    // When the stream names a preferred audio pid that differs from the current
                    // audio format's pid, the first supported track in a type-1 group with that
                    // pid is pinned and its type enabled.
                    stream?.preferredAudioTrack?.pid?.let { pid ->
                        val currentPid = player.audioFormat?.lastPathSegment
                        if (currentPid != pid) {
                            val groups = player.currentTracks.groups
                                .filter { it.mediaTrackGroup.type == 1 }
                                .filter { it.isSupported() }
                            loop@ for (group in groups) {
                                val mappedGroup = group.mediaTrackGroup
                                for (trackIndex in 0 until mappedGroup.length) {
                                    if (!group.isTrackSupported(trackIndex)) continue
                                    val format = mappedGroup.getFormat(trackIndex)
                                    val formatPid = format.lastPathSegment
                                    if (formatPid == pid) {
                                        player.setTrackSelectionParameters(
                                            player.trackSelectionParameters
                                                .buildUpon()
                                                .setTrackTypeDisabled(1, false)
                                                .setOverrideForType(TrackSelectionOverride(mappedGroup, trackIndex.toIndexList()))
                                                .build()
                                        )
                                        // The labelled break stops both loops at the first match,
                                        // so a pid found in several groups is pinned only once.
                                        break@loop
                                    }
                                }
                            }
                        }
                    }
                } else if (stream?.type == StreamType.Unicast) {
                    // Picks the highest-bitrate supported video track that is within the height
                    // cap and not above the preference: with a preference of 3,000,000 and tracks
                    // of 1M, 2.5M and 4M, the 2.5M track is pinned. If none qualifies, nothing
                    // changes.
                    bitrateSession.getPreferredBitrate()?.let { bitrate ->

                        player.currentTracks.groups
                            .filter { it.mediaTrackGroup.type == 2 }
                            .filter { it.isSupported() }
                            .flatMap { mappedTrackInfo ->
                                val group = mappedTrackInfo.mediaTrackGroup
                                (0 until group.length).mapNotNull { trackIndex ->
                                    if (!mappedTrackInfo.isTrackSupported(trackIndex)) return@mapNotNull null
                                    val format = group.getFormat(trackIndex)
                                    if (format.height > player.trackSelectionParameters.maxVideoHeight) return@mapNotNull null
                                    if (format.bitrate > bitrate) return@mapNotNull null
                                    ExoPlayerTrack(
                                        bitrate = format.bitrate,
                                        group = group,
                                        label = format.id,
                                        isSelected = player.videoFormat?.id == format.id,
                                        trackName = "${format.bitrate/1000} kbps",
                                        language = format.language,
                                        order = -format.bitrate,
                                        pid = format.lastPathSegment,
                                        sampleMimeType = format.sampleMimeType,
                                        trackIndex = trackIndex,
                                        trackType = TrackType.Video
                                    )
                                }
                            }
                            .maxByOrNull { it.bitrate ?: 0 }
                            ?.also { trackOption ->
                                player.setTrackSelectionParameters(
                                    player.trackSelectionParameters
                                        .buildUpon()
                                        .setOverrideForType(TrackSelectionOverride(trackOption.group, trackOption.trackIndex.toIndexList()))
                                        .build()
                                )
                            }
                    }
                }
            }
            // Sent even when no preference was applied, so listeners can rebuild their track
            // lists.
            listeners.forEach { it.onStreamChanged(player = this@ExoStreamPlayer) }
        }

        override fun onCues(cueGroup: com.google.android.exoplayer2.text.CueGroup) {
            // Each cue group update, including an empty one, is relayed as onAdStarted.
            listeners.forEach { it.onAdStarted(player = this@ExoStreamPlayer) }
        }

        override fun onRenderedFirstFrame() {
            // setActive notifies only on change, so repeated first frames after the first send no
            // further onError.
            setActive(true)
        }

        override fun onVolumeChanged(volume: Float) = Unit

        override fun onVideoSizeChanged(videoSize: com.google.android.exoplayer2.video.VideoSize) {
            // Passes the decoded width and height straight through, without pixel ratio
            // correction.
            listeners.forEach { it.onVideoSizeChanged(player = this@ExoStreamPlayer, w = videoSize.width, h = videoSize.height) }
        }

        /**
         * onPrepared goes out on every state change; the edge checks follow in a fixed order:
         * onSeekStarted, onBufferingEnded, onStopped, then onSeekCompleted.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Written before the notices go out, so listeners calling isPlaying during them see
            // the new value.
            buffering = (playbackState == 2)
            listeners.forEach { it.onPrepared(player = this@ExoStreamPlayer) }

            if (wasBuffering != isLive()) {
                wasBuffering = isLive()
                listeners.forEach { it.onSeekStarted(player = this@ExoStreamPlayer) }
            }

            // This edge is shared with onPlayWhenReadyChanged through wasBufferedReady.
            if (wasBufferedReady != isAdPlaying) {
                wasBufferedReady = isAdPlaying
                listeners.forEach { it.onBufferingEnded(player = this@ExoStreamPlayer) }
            }

            if (wasPlaying != isPrepared()) {
                wasPlaying = isPrepared()
                listeners.forEach { it.onStopped(player = this@ExoStreamPlayer) }
            }

            if (wasLoading != isEnded()) {
                wasLoading = isEnded()
                listeners.forEach { it.onSeekCompleted(player = this@ExoStreamPlayer) }
            }
        }

        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = Unit

        override fun onPlayerErrorChanged(error: PlaybackException?) {
            // Fires both when an error appears and when it is cleared with null; listeners read
            // error to tell the two apart.
            listeners.forEach { it.onCompleted(player = this@ExoStreamPlayer) }
        }

        override fun onPlaybackSuppressionReasonChanged(reason: Int) = Unit

        override fun onMediaItemTransition(authorizationRequirements: com.google.android.exoplayer2.MediaItem?, renderersMediaEvents: Int) = Unit

        override fun onSurfaceSizeChanged(index: Int, count: Int) = Unit

        /**
         * Same edge check as in onPlaybackStateChanged. Whichever callback sees the change first notifies, and the
         * other then sees no change.
         */
        override fun onPlayWhenReadyChanged(isPlaying: Boolean, userDirectoryList: Int) {
            if (wasBufferedReady != isAdPlaying) {
                wasBufferedReady = isAdPlaying
                listeners.forEach { it.onBufferingEnded(player = this@ExoStreamPlayer) }
            }
        }

        override fun onIsPlayingChanged(playlistMetadata: Boolean) = Unit

        override fun onAvailableCommandsChanged(events: Player.Commands) = Unit

        override fun onPlaybackParametersChanged(streams: com.google.android.exoplayer2.PlaybackParameters) = Unit

        /**
         * Only skippable-state changes and taps reach listeners, as onPaused and onBuffering; all
         * other ad event types are ignored.
         */
        override fun onAdEvent(event: AdEvent) {
            when (event.type) {
                AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED -> listeners.forEach { it.onPaused(player = this@ExoStreamPlayer) }
                AdEvent.AdEventType.TAPPED -> listeners.forEach { it.onBuffering(player = this@ExoStreamPlayer) }
                else -> Unit
            }
        }
    }
}

/**
 * Orders options by their order field using compareNullable from app.account; the Video, Audio and
 * Text variants below apply the same comparison.
 */
class OptionComparator<T>: Comparator<ExoPlayerTrack> {
    override fun compare(p0: ExoPlayerTrack, p1: ExoPlayerTrack): Int {
        return p0.order.compareNullable(p1.order)
    }
}

/**
 * Same order comparison, used by videoTracks after profile names are applied.
 */
class VideoOptionComparator<T>: Comparator<ExoPlayerTrack> {
    override fun compare(p0: ExoPlayerTrack, p1: ExoPlayerTrack): Int {
        return p0.order.compareNullable(p1.order)
    }
}

/**
 * Same order comparison, used by audioTracks after stream orders replace discovery indexes.
 */
class AudioOptionComparator<T>: Comparator<ExoPlayerTrack> {
    override fun compare(p0: ExoPlayerTrack, p1: ExoPlayerTrack): Int {
        return p0.order.compareNullable(p1.order)
    }
}

/**
 * Same order comparison, used by captionTracks after stream orders are merged in.
 */
class TextOptionComparator<T>: Comparator<ExoPlayerTrack> {
    override fun compare(p0: ExoPlayerTrack, p1: ExoPlayerTrack): Int {
        return p0.order.compareNullable(p1.order)
    }
}
