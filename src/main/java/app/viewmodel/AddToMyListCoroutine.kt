/*
 * Adds an item to my list while moving the detail screen's list button from Adding to Remove, or
 * back to Add if the repository call throws.
 */
package app.viewmodel

import app.logging.Logger
import app.detail.DetailContentState
import app.model.ItemType
import app.repository.ListAction
import kotlinx.coroutines.delay

class AddToMyListCoroutine(
    private val viewModel: PlayerViewModel,
    private val item: DetailContentState,
    private val mediaId: Long,
    private val index: Int?,
    private val listType: ItemType
) {
    suspend operator fun invoke() {
        // Every update copies the item captured at construction, so any change made to the detail
        // state in the meantime is replaced by that snapshot.
        viewModel.itemDetailState.value = item.copy(
            myListButtonState = ListAction.Adding
        )

        delay(100)

        runCatching { viewModel.recommendationRepository.addToMyList(mediaId, index, listType) }
            .onSuccess {
                viewModel.itemDetailState.value = item.copy(
                    myListButtonState = ListAction.Remove
                )
            }
            .onFailure {
                Logger.error(it, "Failed to add to my list")
                viewModel.itemDetailState.value = item.copy(
                    myListButtonState = ListAction.Add
                )
            }
    }
}
