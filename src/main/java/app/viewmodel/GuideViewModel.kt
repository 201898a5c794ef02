package app.viewmodel

import app.account.nextIndexed
import app.detail.Revisioned
import app.home.model.GuideData
import app.repository.ChannelRepository
import app.repository.EventRepository
import app.repository.VendorRepository
import app.logging.Logger
import app.home.model.CardModel
import app.account.fillHourlySlots
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Drives the channel guide: actions become mutations in mutate(), and reduce() folds each mutation
 * into State.
 */
class GuideViewModel(
    private val channelRepository: ChannelRepository,
    private val eventRepository: EventRepository,
    private val vendorRepository: VendorRepository,
    defaultDispatcher: CoroutineDispatcher
) : StateViewModel<GuideViewModel.Action, GuideViewModel.Mutation, GuideViewModel.State>(State(), defaultDispatcher) {

    /**
     * Carries the channel index of each ChangeDate action so the view can restore its scroll
     * position after a day change.
     */
    private val _channelIndex = MutableSharedFlow<Int>()
    val channelIndex = _channelIndex.asSharedFlow()

    /** The state as the guide's views read it. */
    val stateFlow: StateFlow<State> get() = state

    /** The current state. */
    val currentState: State get() = getState()

    private val _errors = Channel<Throwable>(Channel.BUFFERED)

    /*
     * The repositories and the error channel under public names, for TvGuideMutateAction, which
     * reads them under their own names (GuideViewModelPieces.kt).
     */
    val channelSource: ChannelRepository get() = channelRepository
    val eventSource: EventRepository get() = eventRepository
    val vendorSource: VendorRepository get() = vendorRepository
    val errorChannel: Channel<Throwable> get() = _errors

    /**
     * Failures of a reload while a guide is already shown: the guide stays, and each error is
     * told once (the screen toasts it).
     */
    val errors: Flow<Throwable> = _errors.receiveAsFlow()

    sealed class Action {
        data class ChangeDate(val date: Date, val currentChannelId: Long? = null, val currentChannelIndex: Int? = null) : Action()
        object Refresh : Action()
        data class NextDay(val currentChannelIndex: Int) : Action()
        object LoadMore : Action()
        data class PreviousDay(val currentChannelIndex: Int) : Action()
        object Dismiss : Action()
    }

    sealed class Mutation {
        object ClearDate : Mutation()
        object ClearData : Mutation()
        data class SetData(
            val model: GuideData?,
            val hasNextChannels: Boolean,
            val hasNextDay: Boolean,
            val hasPreviousChannels: Boolean,
            val hasPreviousDay: Boolean
        ) : Mutation()
        data class SetError(val throwable: Throwable) : Mutation()
        object ToggleLoading : Mutation()

        companion object {
            /**
             * SetData under TvGuideMutateAction's names: more channels below ([loadFuture]) and more
             * days ahead ([canLoadMoreFuture]), more channels above ([loadPast]) and more days back
             * ([canLoadMorePast]).
             */
            fun SetData(
                guideData: GuideData?,
                loadFuture: Boolean,
                canLoadMoreFuture: Boolean,
                loadPast: Boolean,
                canLoadMorePast: Boolean,
            ): Mutation = Mutation.SetData(
                model = guideData,
                hasNextChannels = loadFuture,
                hasNextDay = canLoadMoreFuture,
                hasPreviousChannels = loadPast,
                hasPreviousDay = canLoadMorePast,
            )
        }
    }

    data class State(
        val date: Date? = null,
        val error: Throwable? = null,
        val hasNextChannels: Boolean = false,
        val hasNextDay: Boolean = false,
        val hasPreviousChannels: Boolean = false,
        val hasPreviousDay: Boolean = false,
        val isErrorTextViewVisible: Boolean = false,
        val isLoadingMoreIndicatorVisible: Boolean = false,
        val isNoChannelsTextViewVisible: Boolean = false,
        val isProgressBarVisible: Boolean = false,
        val model: Revisioned<GuideData?> = Revisioned(null)
    )

    /**
     * Each load emits ToggleLoading first so the loading flags and error are reset before
     * getData() replaces them with SetData or SetError.
     */
    override fun toMutations(action: Action): Flow<Mutation> = when (action) {
        is Action.ChangeDate -> flow {
            emit(Mutation.ToggleLoading)
            emit(getData(action))
        }
        // Twenty more channels below the loaded ones over the same days: TvGuideMutateAction's load.
        Action.LoadMore -> flow { TvGuideMutateAction(this@GuideViewModel)(this) }
        Action.Refresh,
        Action.LoadMore -> flow {
            emit(Mutation.ToggleLoading)
            emit(getData())
        }
        Action.Dismiss -> flowOf(Mutation.ClearData)
        else -> {
            Logger.warn("Action $action not handled in mutate()")
            emptyFlow()
        }
    }

    override fun reduce(mutation: Mutation, state: State): State = when (mutation) {
        Mutation.ClearDate -> state.copy(
            isLoadingMoreIndicatorVisible = false
        )
        // Advancing the revision even for a null model makes observers see the clear as a new
        // value.
        Mutation.ClearData -> state.copy(
            model = state.model.nextIndexed(null)
        )
        is Mutation.SetData -> state.copy(
            // Middle of the loaded time range
            date = mutation.model?.run {
                // Averaging the epoch milliseconds gives the midpoint, e.g. a range from 0 to
                // 86,400,000 yields 43,200,000, so day steps start from mid-range.
                Date((startDate.time + endDate.time) / 2)
            },
            hasNextChannels = mutation.hasNextChannels,
            hasNextDay = mutation.hasNextDay,
            hasPreviousChannels = mutation.hasPreviousChannels,
            hasPreviousDay = mutation.hasPreviousDay,
            isLoadingMoreIndicatorVisible = false,
            isNoChannelsTextViewVisible = mutation.model?.channels?.isEmpty() == true,
            isProgressBarVisible = false,
            model = state.model.nextIndexed(mutation.model)
        )
        is Mutation.SetError -> state.copy(
            error = mutation.throwable,
            isErrorTextViewVisible = true,
            isLoadingMoreIndicatorVisible = false,
            isProgressBarVisible = false
        )
        // With a model already loaded only the load-more indicator shows; with no model the full
        // progress bar shows instead.
        Mutation.ToggleLoading -> state.copy(
            error = null,
            isErrorTextViewVisible = false,
            isLoadingMoreIndicatorVisible = state.model.value != null,
            isNoChannelsTextViewVisible = false,
            isProgressBarVisible = state.model.value == null
        )
    }

    override fun toActionFlow(action: Action): Flow<Action> = when (action) {
        is Action.NextDay -> flow<Action> {
            // Falls back to the current time when no data has set a date yet.
            emit(
                Action.ChangeDate(
                    date = (state.date ?: Date()).plusDays(1),
                    currentChannelIndex = action.currentChannelIndex
                )
            )
        }
        is Action.PreviousDay -> flow<Action> {
            emit(
                Action.ChangeDate(
                    date = (state.date ?: Date()).plusDays(-1),
                    currentChannelIndex = action.currentChannelIndex
                )
            )
        }
        is Action.Dismiss -> flow<Action> {
            // Dismiss is split so ClearData runs first and the following Refresh reloads from a
            // cleared model.
            emit(Action.Dismiss)
            emit(Action.Refresh)
        }
        else -> flowOf(action)
    }.map { transformed ->
        if (transformed is Action.ChangeDate) {
            // Runs before the action reaches mutate(), so the index is published before loading
            // starts.
            transformed.currentChannelIndex?.let { _channelIndex.emit(it) }
        }
        transformed
    }

    /**
     * Any failure, including one from the repositories, becomes SetError rather than ending the
     * action flow.
     */
    private suspend fun getData(action: Action.ChangeDate? = null): Mutation = try {
        // Only the first vendor package is used; with no packages the result is SetData with a
        // null model.
        val guideData = vendorRepository.let { vendorPackage ->
            channelRepository.getGuideData(
                date = action?.date ?: state.date ?: Date(),
                initialChannelId = action?.currentChannelId,
                offset = action?.currentChannelIndex,
                sourceId = vendorPackage.vendorId
            )
        }
        guideData?.let {
            val currentEntry = it.channels.firstOrNull()
            val nextEntry = it.channels.getOrNull(1)
            // A single channel sets hasNextChannels and two or more set hasPreviousChannels; with
            // no channels both are false.
            val hasNextChannels = currentEntry != null && nextEntry == null
            // hasNextDay and hasPreviousDay are compared with true so a null counts as false.
            val hasNextDay = it.hasNextDay == true
            val hasPreviousChannels = currentEntry != null && nextEntry != null
            val hasPreviousDay = it.hasPreviousDay == true
            Mutation.SetData(
                model = it,
                hasNextChannels = hasNextChannels,
                hasNextDay = hasNextDay,
                hasPreviousChannels = hasPreviousChannels,
                hasPreviousDay = hasPreviousDay
            )
        } ?: Mutation.SetData(
            model = null,
            hasNextChannels = false,
            hasNextDay = false,
            hasPreviousChannels = false,
            hasPreviousDay = false
        )
    } catch (throwable: Throwable) {
        Mutation.SetError(throwable)
    }

    /**
     * Loads the guide for the local day of [date]: a window of the channel list (see below), the
     * programmes of its channels over that day as guide cards, and whether the day before and the
     * day after can be shown. The window starts up to ten channels above an anchor channel,
     * [initialChannelId] when that channel exists, else the channel at [offset] (the focused row
     * when the day changes); with no anchor it widens the loaded window by [GUIDE_PAGE] channels
     * on each side, or starts at the first channel. [sourceId] (the vendor id) needs no lookup here: the channel list is already
     * the current vendor's.
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun ChannelRepository.getGuideData(
        date: Date,
        initialChannelId: Long?,
        offset: Int?,
        sourceId: Long
    ): GuideData {
        val allChannels = findAll()
        val loaded = state.value.model.value
        val initialIndex = initialChannelId?.let { id -> allChannels.indexOfFirst { it.id == id } }?.takeIf { it >= 0 }
        val anchorIndex = initialIndex ?: offset?.coerceIn(0, maxOf(0, allChannels.size - 1))
        val firstIndex: Int
        val lastIndex: Int
        when {
            anchorIndex != null -> {
                // The anchor channel comes at most ANCHOR_ROWS_ABOVE rows down, the row the screen
                // keeps the focus on across a day change (TvGuideBindUi3).
                firstIndex = maxOf(0, anchorIndex - ANCHOR_ROWS_ABOVE)
                lastIndex = minOf(allChannels.size, anchorIndex + GUIDE_PAGE)
            }
            loaded != null -> {
                firstIndex = maxOf(0, minOf(loaded.firstIndex, allChannels.size) - GUIDE_PAGE)
                lastIndex = minOf(allChannels.size, loaded.lastIndex + GUIDE_PAGE)
            }
            else -> {
                firstIndex = 0
                lastIndex = minOf(allChannels.size, 2 * GUIDE_PAGE)
            }
        }
        val channels = allChannels.subList(firstIndex, maxOf(firstIndex, lastIndex)).toList()

        val startTime = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        val endTime = Calendar.getInstance().apply {
            time = startTime
            add(Calendar.DAY_OF_MONTH, 1)
        }.time

        val now = System.currentTimeMillis()
        // Days back as far as the longest archive of any channel (two days when none is known),
        // days ahead up to five days from now.
        val archiveLimit = Calendar.getInstance().apply {
            add(Calendar.MINUTE, -(allChannels.maxOfOrNull { it.archiveMinutes } ?: (60 * 24 * 2)))
        }.time
        val futureLimit = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 5) }.time

        val events = if (channels.isEmpty()) emptyList() else eventRepository.fetchAndStoreEvents(
            channelIds = channels.map { it.id },
            start = startTime,
            end = endTime
        )
        val eventsByChannel = events.groupBy { it.channelId }
        val programs = channels.associate { channel ->
            val replayStart = now - TimeUnit.MINUTES.toMillis(channel.replayMinutes.toLong())
            val catchupStart = now - TimeUnit.MINUTES.toMillis(channel.catchupMinutes.toLong())
            channel.id to (eventsByChannel[channel.id] ?: emptyList())
                .filter { it.end.after(startTime) && it.start.before(endTime) }
                .sortedBy { it.start }
                .map { event ->
                    val start = event.start.time
                    // Started within the replay window, or on air now.
                    val isPlaying = replayStart + 1 <= start && start < now
                    val isStarted = now < event.end.time && start <= now
                    val canCatchup = channel.isCatchupEnabled && channel.catchupMinutes > 0 &&
                        replayStart < start && catchupStart < start
                    CardModel(program = event, canReplay = isPlaying || isStarted, canCatchup = canCatchup || isStarted)
                }
        }.fillHourlySlots(startTime, endTime)

        val channelIndex = anchorIndex?.let { it - firstIndex }?.takeIf { it in channels.indices }
        val programIndex = channelIndex?.let { index ->
            programs[channels[index].id]?.indexOfFirst { !it.start.after(date) && it.end.after(date) }
        }?.takeIf { it >= 0 }

        return GuideData(
            channels, programs, firstIndex, startTime,
            futureLimit.after(endTime), archiveLimit.before(startTime),
            firstIndex + channels.size, endTime, channelIndex, programIndex
        )
    }

    private companion object {
        /** Channels loaded on each side of the anchor channel, and added on each side by a reload. */
        const val GUIDE_PAGE = 20

        /** Channels loaded above the anchor channel. */
        const val ANCHOR_ROWS_ABOVE = 10
    }

    // Moves the date by the given number of calendar days
    private fun Date.plusDays(days: Int): Date = Calendar.getInstance().let { calendar ->
        calendar.time = this
        // Adding to DAY_OF_MONTH rolls over month and year boundaries, and the time of day is
        // kept.
        calendar.add(Calendar.DAY_OF_MONTH, days)
        calendar.time
    }
}
