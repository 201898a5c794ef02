/*
 * Wraps the channel id under the "channelsId" key and sends it through the profile service's
 * addFavoriteChannel call.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

suspend fun addFavoriteChannel(repository: ProfileRepository, channelId: Long) {
    val profileService = repository.profileService
    val params = mapOf("channelsId" to channelId)
    profileService.addFavoriteChannel(MwRequestBody(params))
}
