package account

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the heartbeat's pending work one block at a time: a block started while another is running
 * waits for it to finish.
 */
class EventSource<T> {
    private val mutex = Mutex()

    suspend fun execute(block: suspend () -> Unit) {
        mutex.withLock { block() }
    }
}
