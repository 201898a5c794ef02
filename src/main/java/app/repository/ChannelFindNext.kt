/*
 * Finds the channel after channelId in the repository's full list.
 */
package app.repository

import eu.obvano.data.model.Channel

internal class ChannelFindNext(
    private val repository: ChannelRepository,
    private val channelId: Long
) {
    suspend fun findNext(): Channel? {
        val channels = repository.findAll()
        val indexOfChannel = channels.indexOfFirst {
            it.id == channelId
        }

        // Accepts 0..size-2, so the last channel and a missing id (-1) give null; with three
        // channels only indexes 0 and 1 match.
        return if (indexOfChannel in 0..<channels.size - 1) {
            channels[indexOfChannel + 1]
        } else {
            null
        }
    }
}
