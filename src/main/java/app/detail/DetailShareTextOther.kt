/*
 * Builds the video-on-demand share text for a vendor, or returns null when sharing is disabled.
 */
package app.detail

import app.repository.SocialShareVodTextCont
import eu.obvano.data.model.Vendor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext

private suspend fun DetailShareTextOther(
    vendor: Deferred<Vendor>,
    ids: AppRepositories,
    vendorId: Long
): String? {
    if (!vendor.await().shareEnabled) return null
    val vendorRepository = ids.vendorRepository
    return withContext(vendorRepository.ioDispatcher) {
        // The VOD text builder runs on the repository's ioDispatcher, and its String? result is
        // passed straight back.
        app.repository.SocialShareVodTextCont(vendorId, vendorRepository)()
    }
}
