package app.player

import app.model.ItemType

class PlayChannelNumberCoroutine(
    private val controller: PlayerController,
    private val channelNumber: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Does nothing when no channel has this number.
     */
    /** The decompiled Java caller's form (RcuNumberListener): the last argument is the completion it passes (always null). */
    constructor(
        controller: PlayerController,
        channelNumber: Int,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(controller, channelNumber)

    /** The job's body as BuildersKt.launch runs it (the class is a `suspend (CoroutineScope) -> Unit`). */
    override suspend fun invoke(@Suppress("UNUSED_PARAMETER") scope: kotlinx.coroutines.CoroutineScope) {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        controller.repository.findWithNumber(channelNumber)?.let { controller.play(it.id, ItemType.Channel) }
    }
}
