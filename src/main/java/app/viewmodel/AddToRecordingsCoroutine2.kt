/*
 * Adds an event to the recordings from a detail item. The button first shows Adding, then the
 * repository add runs on the repository's IO dispatcher, and the outcome sets the button state and
 * emits a detail event.
 */
package app.viewmodel

import app.logging.Logger
import app.account.AsyncState
import app.repository.RecordingAction
import app.detail.DetailContentState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

fun DetailViewModel.addToRecordings(item : DetailContentState, eventId: Long) = launch {
    state.value = AsyncState.ResourceLoading(
        item.copy(
            myListButtonState = RecordingAction.Adding
        )
    )
    delay(100)
    try {
        withContext(recordingRepository.ioDispatcher) {
            recordingRepository.add(eventId)
        }
        state.value = AsyncState.ResourceLoading(
            item.copy(
                myListButtonState = RecordingAction.Remove
            )
        )
        events.emit(DetailEvent.RecordingRemovedEvent)
    } catch (t: Throwable) {
        Logger.error(t, "Failed to add to recordings")
        // A failure puts the button back to Add, so it can be pressed again, and passes the error
        // to observers as an event.
        state.value = AsyncState.ResourceLoading(
            item.copy(
                myListButtonState = RecordingAction.Add
            )
        )
        events.emit(DetailEvent.RecordingErrorEvent(t))
    }
}
