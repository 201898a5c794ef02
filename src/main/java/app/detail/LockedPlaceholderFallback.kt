/*
 * Fetches a locked-VOD placeholder for an EPG event, but only when that event is flagged as
 * locked.
 */
package app.detail

import app.repository.VendorRepository
import eu.obvano.data.model.EpgEvent
import eu.obvano.data.model.LockedAssetPlaceholder

class LockedPlaceholderFallback constructor(
  private val event: EpgEvent,
  private val repositories: app.detail.AppRepositories
) {
  suspend operator fun invoke(): LockedAssetPlaceholder? {
    // An unlocked event returns null at once, without touching the vendor repository.
    if (!event.locked) return null
    // The placeholder continuation runs on the vendor repository's own IO dispatcher.
    return kotlinx.coroutines.withContext(repositories.vendorRepository.ioDispatcher) {
      VendorRepository.LockedVodPlaceholderCont(
          event.id,
          repositories.vendorRepository
      ).invoke()
    }
  }
}
