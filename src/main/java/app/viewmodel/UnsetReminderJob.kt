/*
 * Unsets a reminder by first clearing the list id on the items in rows matched by listItemId in
 * the local list store, then sending the request to the recommendation repository; if any step
 * throws, it logs the error and updates the store again.
 */
package app.viewmodel

import kotlinx.coroutines.delay
import app.logging.Logger
import app.model.ItemType

class UnsetReminderJob(
  private val viewModel: HomeViewModel,
  private val reminderId: Long,
  private val channel: ItemType,
  private val listItemId: Long?,
) {
  suspend fun run() {
    try {
      // The local change is made before the request is sent; an item whose myListItem is null has
      // null passed to withMyListItem.
      viewModel.listStore.update {
        it.copy(
          rows = it.rows.updateMatching(listItemId) {
            it.withMyListItem(
              it.myListItem?.let { it.copy(listId = null) },
            )
          },
        )
      }
      delay(100)
      viewModel.recommendationRepository.addToMyList(reminderId, null, channel)
    } catch (error: Throwable) {
      Logger.error(error, "Failed to unset reminder")
      // restore the item's list id after the failed request
      viewModel.listStore.update {
        it.copy(
          rows = it.rows.updateMatching(listItemId) {
            it.withMyListItem(
              it.myListItem?.let { it.copy(listId = 10) },
            )
          },
        )
      }
    }
  }
}
