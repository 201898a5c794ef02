/*
 * Plays the channel the repository lists after the given one, and does nothing when there is none.
 */
package app.player

import app.model.ItemType

class PlayNextChannelCoroutine(
    private val controller: PlayerController,
    private val channelId: Long
) {
    suspend fun invokeSuspend() {
        controller.repository.findNext(channelId)?.let { controller.play(it.id, ItemType.Channel) }
    }
}
