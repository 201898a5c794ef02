/*
 * Wraps each of the player screen's collection loops in a suspend block that takes a coroutine
 * scope, so PlayerFragment can launch one from Java just by building the class. Each block ignores
 * its scope and its completion and only delegates to one collector or bind call on the fragment,
 * suspending for as long as that call does.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The player screen's collectors, as PlayerFragment launches them from Java. The last argument of
// each is the completion the decompiled caller passes (always null).

/** Follows the controller's overlay state while the view is started ([PlayerBindUiJob]). */
class ViewStateObserver(
    private val fragment: PlayerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new job object is built on every launch, so nothing carries over when the view starts
     * again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        PlayerBindUiJob(fragment).invokeSuspend()
    }
}

/** Broadcasts the channel and event that play while the view is started ([bindPlayerUi]). */
class ViewEventObserver(
    private val fragment: PlayerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bindPlayerUi()
    }
}

/** Refreshes the TV guide on each cache refresh signal while the fragment is started ([PlaybackCacheCollector]). */
class StartedStateObserver(
    private val fragment: PlayerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * As above, every launch gets a fresh collector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        PlaybackCacheCollector(fragment).collect()
    }
}

/** Handles the service's events (time, messages) while the fragment is started ([PlaybackMessageCollector]). */
class StartedEventObserver(
    private val fragment: PlayerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlaybackMessageCollector(fragment).collect()
    }
}
