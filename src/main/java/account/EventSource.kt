/*
 * Runs suspend blocks one at a time behind a single mutex, and refuses to start a block once the
 * calling coroutine has been cancelled.
 */
package account

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the heartbeat's pending work one block at a time: a block started while another is running
 * waits for it to finish. A block is not started once the caller's job is cancelled (the heartbeat's loop
 * catches every throwable of its block, so it ends here when the heartbeat stops).
 */
class EventSource<T> {
    private val mutex = Mutex()

    suspend fun execute(block: suspend () -> Unit) {
        // Throws CancellationException before waiting on the lock, so a cancelled caller never
        // queues behind a running block.
        currentCoroutineContext().ensureActive()
        // withLock releases the mutex even when block throws, so one failed block does not stall
        // the blocks waiting after it.
        mutex.withLock { block() }
    }
}
