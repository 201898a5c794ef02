/*
 * Asks the repository's channel service for channels and maps every returned item to a Channel
 * through the repository's converter.
 */
package app.repository

import eu.obvano.data.model.Channel
import eu.obvano.data.network.model.MwRequestBody

internal class ChannelFindAllSubscribed(
    private val repository: ChannelRepository
) {
    suspend fun findAllSubscribed(): List<Channel> {
        // The four flags are constant, so every call sends the same request body.
        val formParams = mapOf(
            "allDevices" to true,
            "bcastOnly" to true,
            "mcastOnly" to true,
            "whitelisting" to false
        ).let {
            MwRequestBody(it)
        }

        val channels = repository.channelService.getChannels(formParams)

        return channels.map {
            repository.toChannel(it)
        }
    }
}
