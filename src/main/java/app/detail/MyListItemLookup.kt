/*
 * Finds the recommendation repository's my-list entry for a recording and item type, running the
 * lookup continuation on that repository's IO dispatcher.
 */
package app.detail

import app.repository.FindMyListItemContinuation
import app.model.ItemType
import app.repository.ioDispatcher

class MyListItemLookup constructor(
  private val repositories: app.detail.AppRepositories,
  private val recordingId: Long,
  private val itemType: ItemType
) {
  suspend operator fun invoke() = repositories.recommendationRepository.let {
    kotlinx.coroutines.withContext(it.ioDispatcher) {
      FindMyListItemContinuation(itemType, it, recordingId).invoke()
    }
  }
}
