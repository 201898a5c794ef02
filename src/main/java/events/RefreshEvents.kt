/*
 * Gives the three refresh flows of RefreshSignals the static type MutableSharedFlow<Unit> so that
 * callers can emit into them. Each getter reads and casts the flow again on every access.
 */
package events

import app.account.RefreshSignals
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The refresh signals of [RefreshSignals] as the cache-clearing workers send them: each flow
 * keeps one pending signal and never suspends the sender.
 */
object RefreshEvents {
    /**
     * At runtime only the MutableSharedFlow part of the cast is checked; the Unit element type is
     * erased, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    val cacheFlow: MutableSharedFlow<Unit> get() = RefreshSignals.cacheFlow as MutableSharedFlow<Unit>

    @Suppress("UNCHECKED_CAST")
    val myListFlow: MutableSharedFlow<Unit> get() = RefreshSignals.myListFlow as MutableSharedFlow<Unit>

    @Suppress("UNCHECKED_CAST")
    val recordingsFlow: MutableSharedFlow<Unit> get() = RefreshSignals.recordingsFlow as MutableSharedFlow<Unit>
}
