/*
 * Removes a recording for the detail screen. It first publishes a Removing state. On success it
 * publishes an Add state and a refresh event, and on failure a Remove state and an error event.
 * Recording-type items also get a delayed signal on recordingChannel.
 */
package app.viewmodel

import app.account.AsyncState
import kotlinx.coroutines.delay
import app.detail.DetailState
import timber.log.Timber
import app.model.ItemType
import app.repository.RecordingAction

internal suspend fun DetailViewModel.removeFromRecordings(
    state: DetailState,
    recordingId: Long,
) {
    // Every update copies the passed-in state rather than the current value, so changes made to
    // the state in the meantime are overwritten.
    this.state.value = AsyncState.ResourceLoading(state.copy(
        recordingAction = RecordingAction.Removing
    ))

    delay(100)
    try {
        recordingRepository.removeFromRecordings(recordingId)

        this.state.value = AsyncState.ResourceLoading(state.copy(
            recordingAction = RecordingAction.Add
        ))
        events.emit(DetailEvent.Refresh)

        // Only a removed recording triggers the extra notification
        if (itemType != ItemType.Recording) return

        delay(400)
        recordingChannel.emit(Unit)
    } catch (t: Throwable) {
        Timber.e(t, "Failed to remove from recordings")
        this.state.value = AsyncState.ResourceLoading(state.copy(
            recordingAction = RecordingAction.Remove
        ))

        events.emit(DetailEvent.RecordingErrorEvent(t))
    }
}
