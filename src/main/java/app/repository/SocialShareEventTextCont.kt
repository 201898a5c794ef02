/*
 * Fetches the social-share detail text for one EPG event from the vendor service, sending the id
 * under epgEventsId, in the caller's context.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

internal class SocialShareEventTextCont(
    private val epgEventId: Long,
    private val vendorRepository: VendorRepository
) {

    suspend operator fun invoke() =
        vendorRepository.vendorService.findSocialShareEventDetailText(
            MwRequestBody(
                hashMapOf<String, Any>("epgEventsId" to epgEventId)
            )
        )
}
