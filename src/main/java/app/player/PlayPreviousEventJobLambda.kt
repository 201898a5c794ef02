/*
 * Wraps playPreviousEventJob in a suspend function object that takes a CoroutineScope, so Java
 * code can hand it to a coroutine launcher. invoke ignores the scope and forwards the controller,
 * the channel and the last play time.
 */
package app.player

import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The player's "previous" button as the body of a launched coroutine: plays, on channel [channelId],
 * the event before [lastPlayTime] ([playPreviousEventJob]). The completion is not used (Java
 * callers pass null; the coroutine that runs the body supplies its own).
 */
class PlayPreviousEventJob(
    private val controller: PlayerController,
    private val channelId: Long,
    private val lastPlayTime: Date,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = playPreviousEventJob(controller, channelId, lastPlayTime)
}
