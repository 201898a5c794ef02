package app.player

import app.model.ItemType

class PlayNextEventCoroutine(
    private val controller: PlayerController,
    private val eventId: Long,
    private val channelId: Long
) {
    /**
     * Plays the same channel at the next event's date; does nothing when there is no next event.
     */
    suspend fun invokeSuspend() {
        controller.eventRepository.findNext(eventId)?.let { controller.play(channelId, ItemType.Channel, it.date) }
    }
}
