package app.player

import app.model.ItemType

class PlayChannelNumberCoroutine(
    private val controller: PlayerController,
    private val channelNumber: Int
) {
    /**
     * Does nothing when no channel has this number.
     */
    suspend fun invokeSuspend() {
        controller.repository.findWithNumber(channelNumber)?.let { controller.play(it.id, ItemType.Channel) }
    }
}
