package app.viewmodel

import app.account.nextIndexed
import app.detail.Revisioned
import app.home.model.GuideData
import app.repository.ChannelRepository
import app.repository.EventRepository
import app.repository.VendorRepository
import app.logging.Logger
import java.util.Calendar
import java.util.Date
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
    override fun mutate(action: Action): Flow<Mutation> = when (action) {
        is Action.ChangeDate -> flow {
            emit(Mutation.ToggleLoading)
            emit(getData(action))
        }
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

    override fun transformAction(action: Action): Flow<Action> = when (action) {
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
        val guideData = vendorRepository.vendorPackages?.firstOrNull()?.let { vendorPackage ->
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

    // Moves the date by the given number of calendar days
    private fun Date.plusDays(days: Int): Date = Calendar.getInstance().let { calendar ->
        calendar.time = this
        // Adding to DAY_OF_MONTH rolls over month and year boundaries, and the time of day is
        // kept.
        calendar.add(Calendar.DAY_OF_MONTH, days)
        calendar.time
    }
}
