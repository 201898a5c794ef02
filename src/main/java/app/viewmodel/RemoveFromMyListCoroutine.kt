/*
 * Removes an item from the list on a detail screen. The button first shows Removing, and the
 * repository call runs after a 100 ms pause. The button then becomes Add on success or goes back
 * to Remove on failure, and a matching event is emitted.
 */
package app.viewmodel

import app.account.AsyncState
import kotlinx.coroutines.delay
import app.model.ItemType
import app.repository.ListAction
import detail.DetailViewState
import timber.log.Timber

suspend fun DetailViewModel.removeFromMyList(
    detailModel: DetailViewState,
    myListId: Long,
    itemType: ItemType,
) {
    var model = detailModel
    contentState.value =
        AsyncState.Success(
            model.copy(myListButtonState = ListAction.Removing),
        )

    delay(100L)

    try {
        recommendationRepository.removeFromMyList(myListId, itemType)

        model = model.copy(myListButtonState = ListAction.Add)
        contentState.value = AsyncState.Success(model)
        eventChannel.emit(DetailEvent.MyListRemoved)
    } catch (t: Throwable) {
        Timber.e(t, "Failed to remove from my list")
        // The failure is logged before the button is reset and the error is passed on as an event.
        model = model.copy(myListButtonState = ListAction.Remove)
        contentState.value = AsyncState.Success(model)
        eventChannel.emit(
            DetailEvent.RecordingErrorEvent(
                t,
            ),
        )
    }
}
