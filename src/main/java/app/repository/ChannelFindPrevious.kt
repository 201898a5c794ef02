/*
 * Finds the channel before channelId in the repository's full list.
 */
package app.repository

import eu.obvano.data.model.Channel

internal class ChannelFindPrevious(
    private val repository: ChannelRepository,
    private val channelId: Long
) {
    suspend fun findPrevious(): Channel? {
        val channels = repository.findAll()
        val indexOfChannel = channels.indexOfFirst {
            it.id == channelId
        }

        // Accepts 1..lastIndex, so the first channel and a missing id (-1) give null; an empty
        // list makes the range empty.
        return if (indexOfChannel in 1..channels.lastIndex) {
            channels[indexOfChannel - 1]
        } else {
            null
        }
    }
}
