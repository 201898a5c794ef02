/*
 * Coordinates one playback screen around a MutableStateFlow of overlay states. play or playChannel
 * records the item through remember, and startLoad cancels the previous work and launches
 * PlayCoroutine. loadStream chooses the VOD, recording or channel path and returns a target,
 * channel info and a state. Player events come back through the listener, the date and seek
 * listeners and the heartbeat source that init wires up. stop cancels the item's jobs and returns
 * to Idle, but the scope stays alive.
 */
package app.player

import android.support.v4.media.session.MediaSessionCompat
import app.account.ExpiringIdTracker
import app.account.UserSession
import app.account.appendSize320
import app.logging.Logger
import app.model.ItemType
import app.repository.ChannelRepository
import app.repository.EventRepository
import app.repository.RecordingRepository
import app.repository.VendorRepository
import app.repository.VodRepository
import eu.obvano.data.model.Event
import eu.obvano.data.model.Stream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * Drives one player screen: loads the stream of a channel (live or catch-up), a VOD or a recording
 * through the repositories, decides what the overlay shows (PIN, locked asset, error, playing),
 * hands the stream to [playerControl] and keeps the heartbeat, the current target and the channel
 * info up to date.
 *
 * Java callers read the state through the public fields; the same values appear under several
 * names (`channelId`/`itemId`/`contentId`, `itemType`/`contentType`, `source`/`lastPlayDate`,
 * `playbackTarget`/`targetState`/`currentTarget`), all kept equal by [remember].
 */
class PlayerController(
    @JvmField val channelRepository: ChannelRepository,
    @JvmField val expiringIdTracker: ExpiringIdTracker,
    @JvmField val eventRepository: EventRepository,
    @JvmField val heartbeat: Heartbeat,
    @JvmField val mediaSession: MediaSessionCompat,
    @JvmField val playerControl: PlayerControl,
    @JvmField val recordingRepository: RecordingRepository,
    @JvmField val userSession: UserSession,
    @JvmField val vendorRepository: VendorRepository,
    @JvmField val vodRepository: VodRepository,
) {
    /** Shows or hides the playback controls overlay; [visible] is what the screen follows. */
    class Overlay {
        /**
         * This starts true, so the controls show when the screen opens. show and hide write the
         * flow directly, so calling either one twice emits only once.
         */
        @JvmField
        val visible = MutableStateFlow(true)

        fun show() {
            visible.value = true
        }

        fun hide() {
            visible.value = false
        }
    }

    /**
     * Everything launched from scope runs on the main thread. The dispatcher passed explicitly in
     * startLoad and onTimeChanged is this same one.
     */
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Main
    /**
     * context, coroutineScope, control, player and repository are other names for dispatcher,
     * scope, playerControl and channelRepository. They refer to the same objects.
     */
    @JvmField val context: CoroutineContext = dispatcher
    /**
     * With a SupervisorJob, a child that throws (such as a failed load) does not cancel the scope.
     * Later loads and the error watcher keep running, and stop cancels children only, never the
     * scope.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
    @JvmField val coroutineScope: CoroutineScope = scope

    @JvmField val control: PlayerControl = playerControl
    val player: PlayerControl get() = playerControl
    val repository: ChannelRepository get() = channelRepository

    /** Idle-timeout timer of the screen; cancelled when the screen goes away. */
    @JvmField val timer = ResettableTimer()

    @JvmField val overlay = Overlay()
    /**
     * startLoad sets Loading and stop sets Idle. play reads this value to decide whether the same
     * item is already playing.
     */
    @JvmField val overlayState = MutableStateFlow<PlaybackOverlayState>(PlaybackOverlayState.Idle)
    val state: StateFlow<PlaybackOverlayState> get() = overlayState
    /**
     * One flow is reached under five names: the two field aliases and the two getters all return
     * this object. An emission is therefore seen by collectors of every name.
     */
    @JvmField val playbackTarget = MutableStateFlow<PlaybackTarget?>(null)
    @JvmField val targetState: MutableStateFlow<PlaybackTarget?> = playbackTarget
    @JvmField val currentTarget: MutableStateFlow<PlaybackTarget?> = playbackTarget
    val target: StateFlow<PlaybackTarget?> get() = playbackTarget
    val targetFlow: StateFlow<PlaybackTarget?> get() = playbackTarget
    /**
     * This starts null. loadStream builds the values it carries: for a channel, a 320-size logo,
     * the channel name and the event title; for a recording, a null logo, the subtitle and the
     * title.
     */
    @JvmField val channelInfo = MutableStateFlow<ContentType?>(null)
    /**
     * startLoad sets this true and stop sets it false.
     */
    @JvmField val isLoading = MutableStateFlow(false)

    // The item being played, under every name the callers use.
    @JvmField var channelId: Long? = null
    @JvmField var itemId: Long? = null
    @JvmField var contentId: Long? = null
    @JvmField var itemType: ItemType? = null
    @JvmField var contentType: ItemType? = null
    val type: ItemType? get() = itemType
    /**
     * This holds the catch-up date, or null for live. play compares lastPlayDate to detect a
     * repeat request.
     */
    @JvmField var source: Date? = null
    @JvmField var lastPlayDate: Date? = null

    // The last item whose stream loaded, for restoring the screen.
    @JvmField var lastLoadedItemId: Long? = null
    /**
     * These are written only by loadStream, and only on a Playing result. A PIN or lock result
     * therefore keeps the previous item's values.
     */
    @JvmField var lastLoadedType: ItemType? = null
    @JvmField var lastLoadedUntil: Date? = null

    /** The event chosen for the current channel, if the caller named one. */
    @JvmField var selectedEvent: Event? = null

    /** The item whose PIN was entered; it plays without asking again. */
    private var unlockedItem: Pair<Long, ItemType>? = null
    /**
     * playChannel sets this flag, and loadChannel clears it only after getStream returns. A PIN or
     * lock result, or a failed fetch, leaves it set for the next load.
     */
    private var forceUnicast = false

    /**
     * Each kind of background work has its own handle, so a new request can cancel the old job.
     * stop cancels all of them except stopJob.
     */
    @JvmField var loadJob: Job? = null
    @JvmField var updateJob: Job? = null
    @JvmField var previewJob: Job? = null
    @JvmField var channelNumberJob: Job? = null
    @JvmField var bufferingFallbackJob: Job? = null
    @JvmField var progressJob: Job? = null
    @JvmField var seekJob: Job? = null
    @JvmField var trackJob: Job? = null
    @JvmField var eventJob: Job? = null
    /**
     * This is created eagerly and is the one job stop leaves alone.
     */
    @JvmField var stopJob: Job = Job()

    /**
     * Order of registration: the adapter callback, the heartbeat source, and then the date and
     * seek listeners. The last two are added only when the player is a PlaybackSession; any other
     * PlayerControl gets no time-change or seek handling.
     */
    init {
        // Unicast fallback of a stalled multicast/broadcast stream, and the stream errors.
        playerControl.addListener(PlayerAdapterCallback(this))
        // The heartbeat reads its values through HeartbeatSource at call time, so it follows the
        // current player and target.
        heartbeat.playback = HeartbeatSource()
        (playerControl as? PlaybackSession)?.let { session ->
            session.setDateListener(PlaybackSession.DateListener { date -> onTimeChanged(date) })
            session.setSeekListener(SeekCallback())
        }
        // The error watcher runs as a child of the supervisor scope. stop does not cancel it,
        // because it is kept in no job field.
        scope.launch { PlayerErrorWatcher(this@PlayerController).invokeSuspend() }
    }

    /**
     * Writes one item into every alias, so Java callers reading any of them see the same id, type
     * and date.
     */
    private fun remember(id: Long, itemType: ItemType, date: Date?) {
        channelId = id
        itemId = id
        contentId = id
        this.itemType = itemType
        contentType = itemType
        source = date
        lastPlayDate = date
    }

    /**
     * Plays [id] of [itemType], at [date] for catch-up. [autoPlay] is the route's ignore_follow
     * flag, [keepPosition] keeps the player's position for the same item, [forceReload] reloads
     * even the item already playing (the PIN screen uses it after a correct PIN, which unlocks the
     * item), and [retries] is how often a failed load is retried.
     */
    fun play(
        id: Long,
        itemType: ItemType,
        date: Date? = null,
        autoPlay: Boolean = false,
        keepPosition: Boolean = false,
        forceReload: Boolean = false,
        retries: Int = DEFAULT_RETRIES,
    ) {
        // A request is skipped only when the same id, type and date are already Playing. For
        // example, calling play(5, Channel) twice keeps the running stream, while a different date
        // or a forceReload loads again. Two null dates count as equal.
        if (!forceReload && id == channelId && itemType == this.itemType && date == lastPlayDate &&
            overlayState.value is PlaybackOverlayState.Playing
        ) {
            return
        }
        if (forceReload) {
            // Marks this exact id and type as unlocked, so loadChannel skips its PIN check for it.
            // The mark stays until another forceReload replaces it.
            unlockedItem = id to itemType
        }
        remember(id, itemType, date)
        // An event chosen for the previous item must not leak into the new one. Clearing it makes
        // loadChannel look up the event on air.
        selectedEvent = null
        startLoad(id, itemType, autoPlay, keepPosition, forceReload, retries)
    }

    /**
     * Plays a channel again after a stream problem or on zapping; [forceUnicast] asks for the
     * unicast stream instead of multicast/broadcast, [reuseBitrate] keeps the chosen quality.
     */
    fun playChannel(
        channelId: Long,
        itemType: ItemType,
        eventStart: Date? = null,
        eventPreset: Event? = null,
        forceUnicast: Boolean = false,
        reuseBitrate: Boolean = false,
    ) {
        // An explicit start date wins over the preset event's start. When both are null, the
        // channel plays live.
        val date = eventStart ?: eventPreset?.start
        remember(channelId, itemType, date)
        selectedEvent = eventPreset
        this.forceUnicast = forceUnicast
        // Always passes forceReload as true and autoPlay as false. reuseBitrate goes in as
        // keepPosition.
        startLoad(channelId, itemType, false, reuseBitrate, true, DEFAULT_RETRIES)
    }

    private fun startLoad(
        id: Long,
        itemType: ItemType,
        autoPlay: Boolean,
        keepPosition: Boolean,
        forceReload: Boolean,
        retries: Int,
    ) {
        // Older jobs are cancelled first, so an old load stops at its next suspension point
        // instead of racing the new one. The heartbeat stays stopped until the new item plays.
        loadJob?.cancel()
        updateJob?.cancel()
        bufferingFallbackJob?.cancel()
        heartbeat.stop()
        overlayState.value = PlaybackOverlayState.Loading
        isLoading.value = true
        // The job is stored before its first step runs on the main dispatcher. A following
        // startLoad or stop therefore finds it and can cancel it.
        loadJob = scope.launch(dispatcher) {
            PlayCoroutine(retries, this@PlayerController, id, itemType, autoPlay, keepPosition, forceReload).invokeSuspend()
        }
    }

    /**
     * One attempt at loading [id]: the target, the channel info and the overlay state to show.
     * A locked channel or VOD gives the vendor's placeholder; a PIN-protected channel asks for the
     * profile's PIN (or for creating one) unless it was unlocked; otherwise the stream is fetched.
     * Failures (e.g. an MwException for a channel the customer isn't entitled to) are thrown.
     */
    suspend fun loadStream(
        id: Long,
        itemType: ItemType,
        date: Date?,
        autoPlay: Boolean,
        keepPosition: Boolean,
        forceReload: Boolean,
    ): Triple<PlaybackTarget?, ContentType?, PlaybackOverlayState> {
        Logger.debug("loadStream($id, $itemType, $date, autoPlay=$autoPlay, keepPosition=$keepPosition, forceReload=$forceReload)")
        // VOD and Recording have their own paths. Every other ItemType, Channel included, goes to
        // loadChannel with the date.
        val result = when (itemType) {
            ItemType.VOD -> {
                val target = PlaybackTarget.VodTarget(id)
                // VOD has no lock or PIN check here. A repository failure propagates to the
                // caller.
                val stream = vodRepository.getStream(id)
                Triple(target, null, PlaybackOverlayState.Playing(stream))
            }

            ItemType.Recording -> {
                // The lookup may give null. In that case the target has no channel id and the info
                // is null, but the stream is still fetched.
                val recording = recordingRepository.findWithEventId(id)
                val target = PlaybackTarget.Recording(id, recording?.channelId)
                val info = recording?.let { ContentType(null, it.subtitle, it.title) }
                val stream = recordingRepository.getStream(id)
                Triple(target, info, PlaybackOverlayState.Playing(stream))
            }

            else -> loadChannel(id, date)
        }
        // Only a Playing result updates the last-loaded item. A lock or PIN state leaves the
        // previous values in place.
        if (result.third is PlaybackOverlayState.Playing) {
            lastLoadedItemId = id
            lastLoadedType = itemType
            lastLoadedUntil = date
        }
        return result
    }

    private suspend fun loadChannel(channelId: Long, date: Date?): Triple<PlaybackTarget?, ContentType?, PlaybackOverlayState> {
        val channel = channelRepository.findWithId(channelId)
        // Without a date, the lookup uses the current time, so a live channel gets the event on
        // air now.
        val at = date ?: Date()
        // An event set through playChannel's eventPreset is used as it is. Otherwise the first
        // event with start ≤ at < end is taken. For example, at 10:30 an event from 10:00 to 11:00
        // matches, but one ending exactly at 10:30 does not.
        val event = selectedEvent
            ?: eventRepository.findEventsWithChannelIdsAtDate(listOf(channelId), at)
                .firstOrNull { it.channelId == channelId && !it.start.after(at) && it.end.after(at) }
        // The duration is end minus start in milliseconds; an event from 10:00 to 11:00 gives
        // 3600000. With no event found, duration, id and start are all null.
        val target = PlaybackTarget.TvTarget(
            channelId,
            event?.let { it.end.time - it.start.time },
            event?.id,
            event?.start,
        )
        // No channel gives no info. A channel without a logo gets a null logo.
        val info = channel?.let { ContentType(it.logoUrl?.appendSize320(), it.name, event?.title) }
        // The lock check comes before the PIN check, so a locked channel that is also
        // PIN-protected shows the placeholder. Neither case fetches a stream.
        if (channel != null && channel.locked) {
            return Triple(target, info, PlaybackOverlayState.LockedAsset(vendorRepository.getLockedChannelPlaceholder(channelId)))
        }
        // Only an unlock recorded for this id with type Channel lets the channel through. A null
        // channel skips both checks and goes straight to the stream.
        if (channel != null && channel.isPinProtected && unlockedItem != (channelId to ItemType.Channel)) {
            val pin = userSession.profile?.pin
            // A missing profile, or a null or empty PIN, leads to the PIN-creation state.
            val state = if (pin.isNullOrEmpty()) PlaybackOverlayState.CreatePin else PlaybackOverlayState.PinProtected
            return Triple(target, info, state)
        }
        // The third argument is the negation of forceUnicast, and a null date requests live.
        val stream: Stream = channelRepository.getStream(channelId, date, !forceUnicast)
        // This is reset only after the fetch succeeds. If getStream throws, the flag stays set for
        // a retry.
        forceUnicast = false
        return Triple(target, info, PlaybackOverlayState.Playing(stream))
    }

    /** Channel up: plays the channel after [channelId] (PlayNextChannelCoroutine); none after it, nothing. */
    fun playNextChannel(channelId: Long) = scope.launch { PlayNextChannelCoroutine(this@PlayerController, channelId).invokeSuspend() }

    /** Channel down: plays the channel before [channelId] (playPreviousChannelJob). */
    fun playPreviousChannel(channelId: Long) = scope.launch { playPreviousChannelJob(this@PlayerController, channelId) }

    /** Stops playback and every job of the current item; the scope stays usable. */
    fun stop() {
        // Cancels every job field except stopJob. The heartbeat's item is cleared before the
        // heartbeat stops. Ending in Idle means a later play of the same item is no longer
        // skipped.
        loadJob?.cancel()
        updateJob?.cancel()
        previewJob?.cancel()
        channelNumberJob?.cancel()
        bufferingFallbackJob?.cancel()
        progressJob?.cancel()
        seekJob?.cancel()
        trackJob?.cancel()
        eventJob?.cancel()
        heartbeat.itemId = null
        heartbeat.stop()
        playerControl.stop()
        isLoading.value = false
        overlayState.value = PlaybackOverlayState.Idle
    }

    /**
     * The player left the known event window (a time-shifted channel played past the event's end
     * or before its start): the event on air at [date] is loaded into the target and the session's
     * window. Only one update runs, for the latest date; it needs a channel item.
     */
    fun onTimeChanged(date: Date) {
        // Cancelling first keeps only the latest date's update. The cancel happens even when no
        // new update starts below.
        updateJob?.cancel()
        // A player that is not a session, or an unset item, ends here after the cancel.
        val session = playerControl as? PlaybackSession ?: return
        val id = itemId ?: return
        // Only Channel items start an update; VOD and recordings ignore time changes.
        if (itemType == ItemType.Channel) {
            updateJob = scope.launch(dispatcher) { EventUpdateCoroutine(this@PlayerController, id, date, session).invokeSuspend() }
        }
    }

    /**
     * Multicast streams cannot seek inside the player: the session asks for the channel again at
     * the wall-clock [date] (catch-up, with the event on air then), keeping the chosen quality.
     */
    private inner class SeekCallback : playback.Callback {
        /**
         * paused is not used. Every seek becomes a new channel load at the given date.
         */
        override fun onSeekTo(date: Date, paused: Boolean) {
            val id = channelId ?: return
            val type = itemType ?: return
            // Because this goes through playChannel, the current load is cancelled, and
            // reuseBitrate is passed in as keepPosition.
            playChannel(channelId = id, itemType = type, eventStart = date, reuseBitrate = true)
        }
    }

    /** What the heartbeat reports, read from the player. */
    private inner class HeartbeatSource : PlaybackController {
        override fun getStream(): Stream? = playerControl.stream

        /**
         * The track flagged as default counts as the selected one. With no default track, the
         * result is null.
         */
        override fun getAudioLanguage(): String? =
            playerControl.getAudioTracks().firstOrNull { it.isDefault }?.language

        override fun getSubtitleLanguage(): String? =
            playerControl.getCaptionTracks().firstOrNull { it.isDefault }?.language

        /**
         * Only an ExoPlayerTrack carries a bitrate; any other track type gives null.
         */
        override fun getBitrate(): Int? = (playerControl.getVideoTracks().firstOrNull { it.isDefault } as? ExoPlayerTrack)?.bitrate

        override fun isChromecast(): Boolean = false

        override fun getPosition(): Long = playerControl.position

        /**
         * For a TV target with an event start that is not played live, the time shown is start
         * plus position. For example, a start of 10:00 and a position of 900000 ms give 10:15.
         * Live play, or no event start, uses the device clock.
         */
        override fun getPlaybackTime(): Long {
            val start = (playbackTarget.value as? PlaybackTarget.TvTarget)?.eventStart
            return if (start != null && !playerControl.isLive) start.time + playerControl.position else System.currentTimeMillis()
        }
    }

    companion object {
        /**
         * This is the retries default for play and play$default, and playChannel always uses it.
         * For example, a Java call with mask 68 (bits 2 and 6) passes a null date and 3 retries,
         * whatever values it gave.
         */
        const val DEFAULT_RETRIES = 3

        /**
         * Java entry of [play] with Kotlin's defaults: bit i of [mask] set means argument i
         * (counting id as 0) takes its default.
         */
        @JvmStatic
        fun `play$default`(
            controller: PlayerController,
            id: Long,
            itemType: ItemType,
            date: Date?,
            autoPlay: Boolean,
            keepPosition: Boolean,
            forceReload: Boolean,
            retries: Int,
            mask: Int,
        ) = controller.play(
            id,
            itemType,
            if (mask and 4 != 0) null else date,
            if (mask and 8 != 0) false else autoPlay,
            if (mask and 16 != 0) false else keepPosition,
            if (mask and 32 != 0) false else forceReload,
            if (mask and 64 != 0) DEFAULT_RETRIES else retries,
        )

        /** Same as [play$default] (the name the screens use). */
        @JvmStatic
        fun load(
            controller: PlayerController,
            id: Long,
            itemType: ItemType,
            date: Date?,
            autoPlay: Boolean,
            keepPosition: Boolean,
            forceReload: Boolean,
            retries: Int,
            mask: Int,
        ) = `play$default`(controller, id, itemType, date, autoPlay, keepPosition, forceReload, retries, mask)
    }
}
