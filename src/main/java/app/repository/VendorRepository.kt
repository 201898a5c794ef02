/*
 * Fetches vendor data and locked-asset placeholders through vendorService, and moves each call
 * onto ioDispatcher. Each placeholder request wraps a single id in a request body. The nested Cont
 * classes bind one id to a repository, so the call can be made later through invoke.
 */
package app.repository

import app.api.VendorService
import app.model.CacheEntry
import eu.obvano.data.model.LockedAssetPlaceholder
import eu.obvano.data.model.Vendor
import eu.obvano.data.network.model.MwRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VendorRepository(
    val vendorId: Long,
    val vendorService: VendorService,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The map is built only when value is first read.
     */
    val requestParams = lazy { HashMap<Long, CacheEntry<Vendor>>() }

    /**
     * Loads the vendor whose id was given at construction.
     */
    suspend fun findWithCurrentId(): Vendor = withContext(ioDispatcher) {
        withContext(ioDispatcher) {
            vendorService.findWithId(vendorId)
        }
    }

    /**
     * The channel id is sent under channelsId, while the VOD variant below uses vodsId.
     */
    suspend fun getLockedChannelPlaceholder(channelId: Long): LockedAssetPlaceholder = withContext(ioDispatcher) {
        vendorService.getLockedChannelPlaceholder(
            MwRequestBody(hashMapOf<String, Any>("channelsId" to channelId))
        )
    }

    suspend fun getLockedVodPlaceholder(vodId: Long): LockedAssetPlaceholder = withContext(ioDispatcher) {
        vendorService.getLockedVodPlaceholder(
            MwRequestBody(hashMapOf<String, Any>("vodsId" to vodId))
        )
    }

    /** One call for the placeholder of a locked VOD ([getLockedVodPlaceholder]). */
    class LockedVodPlaceholderCont(
        private val vodId: Long,
        private val vendorRepository: VendorRepository
    ) {
        suspend operator fun invoke(): LockedAssetPlaceholder = vendorRepository.getLockedVodPlaceholder(vodId)
    }

    /** One call for the placeholder of a locked channel ([getLockedChannelPlaceholder]). */
    class LockedChannelPlaceholderCont(
        private val channelId: Long,
        private val vendorRepository: VendorRepository
    ) {
        suspend operator fun invoke(): LockedAssetPlaceholder = vendorRepository.getLockedChannelPlaceholder(channelId)
    }
}
