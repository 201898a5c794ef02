/*
 * Holds the detail screen's content state and turns the outcomes of my-list and recording changes
 * into toasts. Loads and changes run through launch, on the injected dispatcher in viewModelScope,
 * so they are cancelled when the view model is cleared. Outcomes enter through eventChannel into
 * events, a MutableSharedFlow with no replay and no buffer: emit suspends until every current
 * collector has taken the event, and an event sent while nothing collects is dropped. messages is
 * a cold map of events, so each collector of messages subscribes on its own. contentState and
 * recordingUnknownEvents return the same flow objects as state and recordingChannel.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AsyncState
import app.detail.AppRepositories
import app.detail.DetailContentState
import app.model.ItemType
import app.repository.RecommendationRepository
import app.repository.RecordingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The detail screen of one item: its state, and the outcome of my-list and recording changes
 * (addToRecordings, removeFromRecordings, removeFromMyList, DetailAddToMyListAction).
 */
class DetailViewModel(
    val repositories: AppRepositories,
    val recommendationRepository: RecommendationRepository,
    val recordingRepository: RecordingRepository,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The loaded item; kept while loading again or after a failure. */
    val state: MutableStateFlow<AsyncState<DetailContentState>> = MutableStateFlow(AsyncState.Loading())

    /** The same flow as [state]. */
    val contentState: MutableStateFlow<AsyncState<DetailContentState>>
        get() = state

    /** The outcome of each my-list or recording change. */
    val events = MutableSharedFlow<DetailEvent>()

    /** Sends to [events]. */
    val eventChannel = EventSink(events)

    /** The toast for each of [events]. */
    val messages: Flow<DetailMessage> = events.map {
        // The when is exhaustive over the sealed DetailEvent, so a new event subclass does not
        // compile here until it is given a toast. RecordingRemovedEvent maps to the added toast
        // and Refresh to the removed toast.
        when (it) {
            DetailEvent.MyListAdded -> DetailMessage.AddedToMyList
            DetailEvent.MyListRemoved -> DetailMessage.RemovedFromMyList
            DetailEvent.RecordingRemovedEvent -> DetailMessage.AddedToRecordings
            DetailEvent.Refresh -> DetailMessage.RemovedFromRecordings
            is DetailEvent.RecordingErrorEvent -> DetailMessage.Error(it.error)
        }
    }

    /** Fires when the shown recording is gone (removed here, or unknown to the server). */
    val recordingChannel = MutableSharedFlow<Unit>()

    /** The same flow as [recordingChannel]. */
    val recordingUnknownEvents: MutableSharedFlow<Unit>
        get() = recordingChannel

    /** The id of the item shown. */
    var itemId: Long = 0L

    /** The type of the item shown; null until one is loaded. */
    var itemType: ItemType? = null

    /** The row item focused last in the detail's rows; null before any. */
    val selectedItem = MutableStateFlow<Any?>(null)

    /** Keeps [item] as the focused row item ([selectedItem]). */
    fun onItemSelected(item: Any?) {
        // A plain StateFlow write, so choosing the same item again emits nothing new.
        selectedItem.value = item
    }

    /** Runs [block] in this view model's scope on [dispatcher]. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(dispatcher, block = block)

    /** Sends events to a shared flow under both names its callers use. */
    class EventSink(private val flow: MutableSharedFlow<DetailEvent>) {
        // Both methods call flow.emit, so each suspends as long as the shared flow's slowest
        // collector takes to receive the event.
        suspend fun send(event: DetailEvent) = flow.emit(event)

        suspend fun emit(event: DetailEvent) = flow.emit(event)
    }
}
