/*
 * Fetches the social-share detail text for one VOD from the vendor service, keyed by vodsId,
 * without a dispatcher switch.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

internal class SocialShareVodTextCont(
    private val vodId: Long,
    private val vendorRepository: VendorRepository
) {

    suspend operator fun invoke() =
        vendorRepository.vendorService.findSocialShareVodDetailText(
            MwRequestBody(
                hashMapOf<String, Any>("vodsId" to vodId)
            )
        )
}
