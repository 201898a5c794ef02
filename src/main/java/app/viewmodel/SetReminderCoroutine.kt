/*
 * Sets a reminder on a home card. The card's item is marked with a reminder in the list store at
 * once, then the repository adds the event to my list with that reminder. If that fails, the mark
 * is cleared again.
 */
package app.viewmodel

import app.logging.Logger
import app.model.ItemType
import kotlinx.coroutines.delay

private fun HomeViewModel.setReminder(eventId: Long, reminderType: ItemType, itemId: Long?) = launch {
    try {
        // The same reminder value goes into the card state and into the repository call.
        val reminder = 10
        listStore.update { state ->
            state.copy(
                rows = state.rows.updateItem(itemId) {
                    it.withMyListItem(myListItem = it.myListItem?.copy(reminderState = reminder))
                },
            )
        }
        delay(100)
        recommendationRepository.addToMyList(eventId, reminder, reminderType)
    } catch (t: Throwable) {
        Logger.error(t, "Failed to set reminder")

        listStore.update { state ->
            state.copy(
                rows = state.rows.updateItem(itemId) {
                    it.withMyListItem(myListItem = it.myListItem?.copy(reminderState = null))
                },
            )
        }
    }
}

/** The bell of a home card: lists the card's item ([itemId], of [itemType]) with a reminder. */
fun HomeViewModel.setReminder(itemId: Long, itemType: ItemType) = setReminder(itemId, itemType, itemId)
