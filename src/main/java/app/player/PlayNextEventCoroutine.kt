package app.player

import app.model.ItemType

class PlayNextEventCoroutine(
    private val controller: PlayerController,
    private val eventId: Long,
    private val channelId: Long
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For Java callers that launch it as a coroutine body; the completion is not used. */
    constructor(controller: PlayerController, eventId: Long, channelId: Long, completion: kotlin.coroutines.Continuation<*>?) :
        this(controller, eventId, channelId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    /**
     * Plays the same channel at the next event's date; does nothing when there is no next event.
     */
    suspend fun invokeSuspend() {
        controller.eventRepository.findNext(eventId)?.let { controller.play(channelId, ItemType.Channel, it.date) }
    }
}
