/*
 * Removes an item from the user's list for the player's detail state. It shows Removing, waits 100
 * ms, calls removeFromMyList, then sets Add on success or restores Remove on failure. Unlike the
 * detail screen's add action, it sends no events; failures are only logged.
 */
package app.viewmodel

import app.detail.DetailContentState
import timber.log.Timber
import app.model.ItemType
import app.repository.ListAction
import kotlinx.coroutines.delay

class PlayerRemoveFromMyListAction(
    private val viewModel: PlayerViewModel,
    private val item: DetailContentState,
    private val id: Long,
    private val source: ItemType,
) {
    suspend operator fun invoke() {

        viewModel.itemDetailState.value = item.copy(
            myListButtonState = ListAction.Removing,
        )

        delay(100)

        try {

            viewModel.recommendationRepository.removeFromMyList(id, source)

            

            viewModel.itemDetailState.value = item.copy(
                myListButtonState = ListAction.Add,
            )

        } catch (throwable: Throwable) {
            Timber.e(throwable, "Failed to remove from my list")
            // Restoring Remove reflects that the item is still in the list after a failed call.
            viewModel.itemDetailState.value = item.copy(
                myListButtonState = ListAction.Remove,
            )
        }
    }
}
