/*
 * Builds the event share text for a vendor, or returns null when the vendor's shareEnabled is
 * false.
 */
package app.detail

import app.repository.SocialShareEventTextCont
import eu.obvano.data.model.Vendor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext

private suspend fun DetailShareText(
    vendor: Deferred<Vendor>,
    ids: AppRepositories,
    vendorId: Long
): String? {
    if (!vendor.await().shareEnabled) return null
    val vendorRepository = ids.vendorRepository
    // The text builder runs on the repository's ioDispatcher, and its result comes back to the
    // caller's context.
    return withContext(vendorRepository.ioDispatcher) {
        app.repository.SocialShareEventTextCont(vendorId, vendorRepository)()
    }
}
