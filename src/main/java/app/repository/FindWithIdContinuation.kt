/*
 * Serves a vendor by id from an in-memory map held in requestParams, returning entries younger
 * than one hour and otherwise calling the vendor service.
 */
package app.repository

import app.model.CacheEntry
import app.util.MathUtils
import eu.obvano.data.model.Vendor
import eu.obvano.data.network.model.MwRequestBody
import java.util.concurrent.TimeUnit

suspend fun VendorRepository.findWithId(vendorId: Long): Vendor {
    val cached = requestParams.value[vendorId]

    if (cached != null && MathUtils.isFresh(
            cached.timestamp,
            TimeUnit.HOURS.toMillis(1L)
        )
    ) {
        return cached.value
    }

    val result = vendorService.getVendor(
        MwRequestBody(
            mapOf(
                "vendors_id" to vendorId
            )
        )
    )

    // Replaces any stale entry for this id with the fresh result.
    requestParams.value[vendorId] = CacheEntry(result)
    return result
}
