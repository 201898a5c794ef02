/*
 * Finds the channel before channelId on the repository's IO dispatcher and, if one exists, plays
 * it as a channel item; when there is none, nothing happens.
 */
package app.player

import app.model.ItemType
import kotlinx.coroutines.withContext
import app.repository.ioDispatcher

internal suspend fun playPreviousChannelJob(
    controller: PlayerController,
    channelId: Long
) {
    val channelService = controller.channelRepository
    val channel = withContext(channelService.ioDispatcher) {
        channelService.findPrevious(channelId)
    }
    if (channel != null)
        controller.playChannel(
            channelId = channel.id,
            itemType = ItemType.Channel
        )
}
