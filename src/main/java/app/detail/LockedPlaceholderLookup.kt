/*
 * Produces a locked-channel placeholder once the channel, supplied as a Deferred and possibly
 * still being computed, turns out to be locked; an unlocked channel gives null.
 */
package app.detail

import app.repository.VendorRepository
import eu.obvano.data.model.Channel
import eu.obvano.data.model.LockedAssetPlaceholder
import kotlinx.coroutines.Deferred

class LockedPlaceholderLookup constructor(
  private val channelDeferred: Deferred<Channel>,
  private val repositories: app.detail.AppRepositories
) {
  suspend operator fun invoke(): LockedAssetPlaceholder? {
    // Suspends until the Deferred completes, and rethrows here any exception it failed with.
    val channel = channelDeferred.await()
    if (!channel.locked) return null
    val vendorRepository = repositories.vendorRepository
    // The Deferred has already completed, so this second await returns the same channel at once.
    val channelId = channelDeferred.await().id
    return kotlinx.coroutines.withContext(vendorRepository.ioDispatcher) {
      VendorRepository.LockedChannelPlaceholderCont(
          channelId,
          vendorRepository
      ).invoke()
    }
  }
}
