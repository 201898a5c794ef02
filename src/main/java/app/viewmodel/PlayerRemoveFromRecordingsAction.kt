/*
 * Removes a recording for the player's detail state using the same pattern as the list removal:
 * Removing, a 100 ms pause, then the repository call. On success the button becomes Add; on
 * failure it is restored to Remove after logging. Each state is a copy of the captured item.
 */
package app.viewmodel

import app.detail.DetailContentState
import timber.log.Timber
import app.repository.RecordingAction
import kotlinx.coroutines.delay

class PlayerRemoveFromRecordingsAction(
    private val viewModel: PlayerViewModel,
    private val item: DetailContentState,
    private val id: Long,
) {
    suspend operator fun invoke() {

        viewModel.itemDetailState.value = item.copy(
            recordingButtonState = RecordingAction.Removing,
        )

        delay(100)

        try {

            viewModel.recordingRepository.remove(id)

            

            viewModel.itemDetailState.value = item.copy(
                recordingButtonState = RecordingAction.Add,
            )

        } catch (throwable: Throwable) {

            Timber.e(throwable, "Failed to remove from recordings")

            viewModel.itemDetailState.value = item.copy(
                recordingButtonState = RecordingAction.Remove,
            )
        }
    }
}
