/*
 * Loads what the player screen shows for a TV event, VOD or recording: the player header, the
 * radio name and logo, and the item detail. load decides whether to clear earlier values, then
 * launches a coroutine on the injected dispatcher that fills playerState, then the radio flows,
 * then itemDetailState, with pauses in between. fetchPlayerState picks a repository by item type
 * and throws MwException when a lookup returns null. The coroutine catches and logs any failure,
 * so flows set before the failure keep their values.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.detail.AppRepositories
import app.detail.ItemDetailContentState
import app.logging.Logger
import eu.obvano.data.model.Channel
import app.model.ChannelType
import app.model.ItemType
import app.model.PlayerState
import app.repository.ChannelRepository
import app.repository.EventRepository
import app.repository.RatingRepositoryImpl
import app.repository.RecommendationRepository
import app.repository.RecordingRepository
import app.repository.VodRepository
import eu.obvano.data.network.exceptions.MwException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PlayerViewModel(
    private val channelRepository: ChannelRepository,
    private val eventRepository: EventRepository,
    private val itemDetailUseCases: AppRepositories,
    private val ratingRepository: RatingRepositoryImpl,
    val recommendationRepository: RecommendationRepository,
    val recordingRepository: RecordingRepository,
    private val vodRepository: VodRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Holds the most recently launched load coroutine; each call to load replaces the reference.
     */
    var loadJob: Job? = null
    val playerState: MutableStateFlow<PlayerState?> = MutableStateFlow(null)
    val itemDetailState: MutableStateFlow<ItemDetailContentState?> = MutableStateFlow(null)
    val radioTitle: MutableStateFlow<String?> = MutableStateFlow(null)
    /** The logo of the radio channel that plays (shown on the radio background); null for anything else. */
    val channelLogo: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Returns logoUrl only when the channel exists and is of type Radio; an unknown id or any
     * other type gives null.
     */
    private suspend fun fetchRadioLogo(channelId: Long): String? {
        val channel: Channel? = channelRepository.findWithId(channelId)
        return if (channel?.channelType == ChannelType.Radio) channel.logoUrl else null
    }

    /**
     * Same lookup as fetchRadioLogo, but returns radioName, and null for unknown ids and non-radio
     * channels.
     */
    private suspend fun fetchRadioName(channelId: Long): String? {
        val channel: Channel? = channelRepository.findWithId(channelId)
        val name = when (channel?.channelType) {
            ChannelType.Radio -> channel.radioName
            else -> null
        }
        return name
    }

    /**
     * Maps each supported item type to a PlayerState. TV, VOD and Recording are handled, and any
     * other type fails through error(). A null from any repository lookup becomes the matching
     * MwException.
     */
    private suspend fun fetchPlayerState(
        eventId: Long,
        itemType: ItemType
    ): PlayerState {
        when (itemType) {
            ItemType.TV -> {
                val event = eventRepository.findEventDetails(eventId)
                    ?: throw MwException.ChannelUnknown
                val channel = channelRepository.findWithId(event.channelId)
                    ?: throw MwException.ChannelUnknown
                // Moves the event's own end one minute back
                val end = event.end
                end.time = end.time - 60000
                // Asks for the channel's event at the shifted time; that event's end, or null if
                // none is found, becomes programEnd.
                val nextEvent = eventRepository.findEventDetailsAt(
                    event.channelId,
                    end
                )
                // channelId takes the channel's number, not its id; title carries the rating text
                // and subtitle the event title.
                return PlayerState(
                    channelId = channel.number,
                    start = event.start,
                    end = event.end,
                    isLive = true,
                    programStart = event.start,
                    programEnd = nextEvent?.end,
                    title = event.ratingId?.let { ratingRepository.findRating(it) }?.text,
                    subtitle = event.title,
                    channelName = channel.name,
                )
            }

            ItemType.VOD -> {
                val vodEvent = vodRepository.fetchVod(eventId)
                    ?: throw MwException.VodUnknown
                // Only the rating text and the VOD title are set here, and the VOD title goes into
                // channelName.
                return PlayerState(
                    title = vodEvent.ratingId?.let { ratingRepository.findRating(it) }?.text,
                    channelName = vodEvent.title,
                )
            }

            ItemType.Recording -> {
                val recording = recordingRepository
                    .findWithEventId(eventId)
                    ?: throw MwException.RecordingUnknown
                val channel = channelRepository
                    .findWithId(recording.channelId)
                    ?: throw MwException.ChannelUnknown
                // Recordings are also flagged isLive but get no programStart or programEnd.
                return PlayerState(
                    start = recording.start,
                    end = recording.end,
                    isLive = true,
                    title = recording.ratingId
                        ?.let { ratingRepository.findRating(it) }?.text,
                    subtitle = recording.title,
                    channelName = channel.name,
                )
            }

            else -> error("Unsupported item type: $itemType")
        }
    }

    /**
     * Identify the item from the previous load call, so the next call can tell whether the item
     * changed.
     */
    private var lastLoadedId: Long? = null
    private var lastItemType: ItemType? = null

    fun load(
        eventId: Long,
        itemType: ItemType,
        radioChannelId: Long?
    ) {
        // For example, load(5, TV) followed by load(5, TV) gives false and keeps the old values on
        // screen until new ones arrive; a change to load(5, VOD) gives true.
        val reset = lastLoadedId == null || lastLoadedId != eventId || lastItemType != itemType
        lastLoadedId = eventId
        lastItemType = itemType

        // Fetch event details
        loadJob = viewModelScope.launch(defaultDispatcher) {
            if (reset) {
                playerState.value = null
                itemDetailState.value = null
                // radioTitle is not cleared here; it is only overwritten once fetchPlayerState
                // succeeds.
                channelLogo.value = null
            }
            // Waits 400 ms before the first lookup, and 400 ms more before the item detail, so the
            // header is published before the detail.
            delay(400)
            try {
                playerState.value = fetchPlayerState(eventId, itemType)
                radioTitle.value = radioChannelId?.let { fetchRadioName(it) }
                channelLogo.value = radioChannelId?.let { fetchRadioLogo(it) }
                delay(400)
                itemDetailState.value = itemDetailUseCases
                    .loadItemDetail(
                        itemType = itemType,
                        itemId = eventId,
                        canWatchLive = false,
                    )
                    .let {
                        // Keeps the recording button visible only if the detail already allows it
                        // and the item is not itself a recording.
                        it.copy(
                            isRecordingButtonVisible = it.isRecordingButtonVisible
                                    && itemType != ItemType.Recording
                        )
                    }
            } catch (ex: Throwable) {
                // Any failure, including a MwException from fetchPlayerState, is only logged, and
                // the steps after it are skipped.
                Logger.error(ex, "Failed to fetch data")
            }
        }
    }
}
