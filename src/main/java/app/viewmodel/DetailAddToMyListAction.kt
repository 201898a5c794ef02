/*
 * Adds an item to the user's list while driving the detail screen's button state. The button is
 * set to Adding, then after 100 ms addToMyList is called. On success the button becomes Remove and
 * MyListAdded is sent; on any throwable it goes back to Add and an error event is sent. Every
 * state is a copy of the item captured at construction, so edits made to state in between are
 * overwritten.
 */
package app.viewmodel

import app.detail.DetailContentState
import timber.log.Timber
import app.model.ItemType
import app.repository.ListAction
import app.account.AsyncState
import kotlinx.coroutines.delay

class DetailAddToMyListAction(
    private val viewModel: DetailViewModel,
    private val item: DetailContentState,
    private val id: Long,
    private val optionalId: Int?,
    private val source: ItemType,
) {
    suspend operator fun invoke() {
        viewModel.state.value = AsyncState.ResourceLoading(
            item.copy(
                myListButtonState = ListAction.Adding,
            )
        )

        // The 100 ms pause comes after Adding is set, so that state is visible before the
        // repository call.
        delay(100)

        try {
            viewModel.recommendationRepository.addToMyList(id, optionalId, source)
            viewModel.state.value = AsyncState.ResourceLoading(
                item.copy(
                    myListButtonState = ListAction.Remove,
                )
            )
            viewModel.eventChannel.send(DetailEvent.MyListAdded)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Failed to add to my list")
            viewModel.state.value = AsyncState.ResourceLoading(
                item.copy(
                    myListButtonState = ListAction.Add,
                )
            )
            viewModel.eventChannel.send(DetailEvent.RecordingErrorEvent(throwable))
        }
    }
}
