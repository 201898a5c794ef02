/*
 * Adds a recording for the given id and moves the detail screen's list button through Adding, then
 * to Remove on success or back to Add on failure.
 */
package app.viewmodel

import app.detail.DetailContentState
import app.logging.Logger
import app.repository.RecordingAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.addToRecordings(id: Long, rightState: DetailContentState) {
    // Each state is copied from rightState, so any other change to itemDetailState made during the
    // call is overwritten.
    itemDetailState.value = rightState.copy(myListButtonState = RecordingAction.Adding)
    delay(100)

    try {
        withContext(recordingRepository.ioDispatcher) {
            recordingRepository.addRecording(id)
        }
        itemDetailState.value = rightState.copy(myListButtonState = RecordingAction.Remove)
    } catch (e:Throwable){
        Logger.log(e, "Failed to add to recordings")
        itemDetailState.value = rightState.copy(myListButtonState = RecordingAction.Add)
    }
}
