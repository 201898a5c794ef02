/*
 * Asks profileService to remove one channel from the favourites, sending its id under channelsId;
 * ProfileRepository.removeFavoriteChannel invokes it on ioDispatcher.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

internal class RemoveFavoriteChannelCont(
    private val repository: ProfileRepository,
    private val channelId: Long,
) {

    suspend operator fun invoke() {
        repository.profileService.removeFavoriteChannel(
            MwRequestBody(
                mapOf("channelsId" to channelId)
            )
        )
    }
}
